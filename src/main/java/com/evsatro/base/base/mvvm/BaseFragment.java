package com.evsatro.base.base.mvvm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.evsatro.core.base.BaseViewModel;

/**
 * Fragment of the MVVM modules: initParam in onCreate (arguments), the binding from
 * initContentView's layout in onCreateView, then with the view the view model of the VM type
 * argument bound at initVariableId, initUi, initData and initViewObservable. isVisibleToUser,
 * isCreated and hasLoaded are the lazy-load flags subclasses keep.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    protected V binding;
    protected VM viewModel;
    protected Context mContext;
    protected Activity mActivity;
    protected boolean isVisibleToUser;
    protected boolean isCreated;
    protected boolean hasLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = BaseActivity.createViewModel(this, getClass(), 1);
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        viewModel.injectLifecycleProvider(this);
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        getLifecycle().addObserver(viewModel);
        viewModel.getUC().getFinishEvent().observe(getViewLifecycleOwner(), v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        initUi();
        initData();
        initViewObservable();
        subscribeData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * The layout of the fragment's data binding.
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * The binding variable that holds the view model (BR.viewModel).
     */
    public abstract int initVariableId();

    public void initParam() {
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
