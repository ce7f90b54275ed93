package com.evsatro.core.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.evsatro.core.base.v2.ILoadingCountLiveDataObserver;
import com.evsatro.core.base.v2.ILoadingCountProcessor;
import com.evsatro.core.base.v2.LiveDataLoadingCountProcessor;
import com.evsatro.core.bus.event.SingleLiveEvent;

import java.lang.ref.WeakReference;

/**
 * View model of a screen. The screen hands it its context, activity and lifecycle
 * (setContext, setActivity, injectLifecycleProvider), observes it as a lifecycle observer and
 * finishes when getUC().getFinishEvent() fires.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleEventObserver,
        ILoadingCountProcessor, ILoadingCountLiveDataObserver {

    protected M model;

    private final UIChangeLiveData uc = new UIChangeLiveData();

    private WeakReference<LifecycleOwner> lifecycle = new WeakReference<>(null);
    private WeakReference<Context> context = new WeakReference<>(null);
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    /**
     * The lifecycle that request chains are bound to (RxUtils.bindToLifecycle).
     */
    public void injectLifecycleProvider(LifecycleOwner lifecycle) {
        this.lifecycle = new WeakReference<>(lifecycle);
    }

    public LifecycleOwner getLifecycleProvider() {
        return lifecycle.get();
    }

    public Context getContext() {
        return context.get();
    }

    public void setContext(Context context) {
        this.context = new WeakReference<>(context);
    }

    public Activity getActivity() {
        return activity.get();
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /**
     * Counts the requests running through LoadingCountProcessorTransformer(this); a screen shows
     * its loading while the count is above 0.
     */
    private final LiveDataLoadingCountProcessor loadingCount = new LiveDataLoadingCountProcessor();

    @Override
    public void onLoadingStart() {
        loadingCount.onLoadingStart();
    }

    @Override
    public void onLoadingFinish() {
        loadingCount.onLoadingFinish();
    }

    @NonNull
    @Override
    public LiveData<Integer> getLoadingCountLiveData() {
        return loadingCount.getLoadingCountLiveData();
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    /**
     * Asks the screen to close.
     */
    public void finish() {
        uc.finishEvent.call();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    }

    /**
     * Runs when the observing screen is destroyed.
     */
    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (model != null) {
            model.onCleared();
        }
    }

    /**
     * Events the screen acts on.
     */
    public final class UIChangeLiveData {
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }
    }
}
