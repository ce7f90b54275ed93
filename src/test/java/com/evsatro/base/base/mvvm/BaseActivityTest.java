package com.evsatro.base.base.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.startup.InitializationProvider;

import com.evsatro.base.applifecycle.AppLifecycleObserverManager;
import com.evsatro.base.applifecycle.IAppLifecycleObserverListener;
import com.evsatro.core.utils.Utils;
import com.evsatro.sign.databinding.ActivityForgetPasswordBinding;
import com.evsatro.sign.ui.activity.ForgetPasswordActivity;
import com.evsatro.sign.ui.activity.ForgetPasswordViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A screen of the tree on BaseActivity (forgotten password): the binding comes from its layout,
 * the view model of its type is bound to it both ways and gets the screen and its lifecycle, and
 * the view model's finish event closes the screen. The app's lifecycle listeners hear the app go to
 * the background and come back as its screen stops and starts again.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void theScreenGetsItsBindingAndViewModel() {
        Utils.init(RuntimeEnvironment.getApplication());
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();

        ForgetPasswordViewModel viewModel = (ForgetPasswordViewModel) activity.viewModel;
        ActivityForgetPasswordBinding binding = (ActivityForgetPasswordBinding) activity.binding;
        assertSame(activity.findViewById(android.R.id.content), binding.getRoot().getParent());
        assertSame(viewModel, binding.getViewModel());
        assertSame(activity, viewModel.getActivity());
        assertSame(activity, viewModel.getLifecycleProvider());

        binding.etPhone.setText("13800000001");
        assertEquals("13800000001", viewModel.mobile.get());

        viewModel.finish();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAppsListenersHearItGoToTheBackgroundAndComeBack() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // the startup provider that the app's merged manifest holds on a device
        ProviderInfo startup = new ProviderInfo();
        startup.name = InitializationProvider.class.getName();
        startup.packageName = app.getPackageName();
        startup.authority = app.getPackageName() + ".androidx-startup";
        startup.metaData = new Bundle();
        startup.metaData.putString(ProcessLifecycleInitializer.class.getName(), "androidx.startup");
        shadowOf(app.getPackageManager()).addOrUpdateProvider(startup);
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<ForgetPasswordActivity> screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup();
        List<String> heard = new ArrayList<>();
        new AppLifecycleObserverManager().addAppLifecycleObserverListener(new IAppLifecycleObserverListener() {
            @Override
            public void onAppForegrounded() {
                heard.add("foreground");
            }

            @Override
            public void onAppBackgrounded() {
                heard.add("background");
            }
        });

        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.start().resume();

        assertEquals(List.of("background", "foreground"), heard);
    }
}
