package com.evsatro.base.base.mvvm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.utils.statusbar.StatusBarUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Screen of the MVVM modules. onCreate runs the hooks in this order: setStatusBar, initParam (intent extras),
 * the binding from initContentView's layout, the view model of the VM type argument bound at
 * initVariableId, then initUi, initData and initViewObservable. The view model gets this screen's
 * context, activity and lifecycle, and its finish event closes the screen.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected V binding;
    protected VM viewModel;
    protected Context mContext;
    protected Activity mActivity;
    /** Whether the screen is in the foreground (between onResume and onPause). */
    protected boolean isResume;
    private int viewModelId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        mContext = this;
        mActivity = this;
        initParam();
        initViewDataBinding(savedInstanceState);
        initUi();
        initData();
        initViewObservable();
        subscribeData();
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModelId = initVariableId();
        viewModel = createViewModel(this, getClass(), 1);
        viewModel.setContext(this);
        viewModel.setActivity(this);
        viewModel.injectLifecycleProvider(this);
        binding.setVariable(viewModelId, viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        viewModel.getUC().getFinishEvent().observe(this, v -> finish());
    }

    /**
     * The view model of the screen's type argument at {@code index} (its class's own, else BaseViewModel),
     * scoped to the given owner.
     */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM createViewModel(androidx.lifecycle.ViewModelStoreOwner owner, Class<?> screen, int index) {
        Class<?> modelClass = BaseViewModel.class;
        for (Class<?> c = screen; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                if (argument instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) argument)) {
                    modelClass = (Class<?>) argument;
                    break;
                }
            }
        }
        return (VM) new ViewModelProvider(owner).get((Class<BaseViewModel>) modelClass);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * The status bar of the screen: dark icons on the light bar; a screen with another bar overrides it.
     */
    public void setStatusBar() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    /**
     * The layout of the screen's data binding.
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * The binding variable that holds the view model (BR.viewModel).
     */
    public abstract int initVariableId();

    public void initParam() {
    }

    /**
     * The unread count on the app's launcher icon; the screens that keep it (main, launch) set it.
     */
    public void setBadgeNum(int num) {
    }

    public void initUi() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    /**
     * Where a screen starts observing its view model's data, after initViewObservable.
     */
    public void subscribeData() {
    }
}
