package com.evsatro.base.base.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evsatro.core.utils.Utils;
import com.evsatro.sign.databinding.ActivityForgetPasswordBinding;
import com.evsatro.sign.ui.activity.ForgetPasswordActivity;
import com.evsatro.sign.ui.activity.ForgetPasswordViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A screen of the tree on BaseActivity (forgotten password): the binding comes from its layout,
 * the view model of its type is bound to it both ways and gets the screen and its lifecycle, and
 * the view model's finish event closes the screen.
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
}
