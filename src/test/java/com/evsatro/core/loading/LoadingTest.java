/*
 * Checks that Loading's static helpers show a plain and a pay loading dialog over one screen, with
 * the pay dialog showing the given message, and that a single stopLoading closes both. Also shows
 * a LoadingDialog directly and checks that it has a content view.
 */
package com.evsatro.core.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evsatro.core.R;
import com.evsatro.core.widget.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The loading dialogs that screens show around their requests.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingTest {

    @Test
    public void loadingShowsOverItsScreenAndStopClosesEveryOne() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        Loading.showLoading(screen);
        // Each dialog is captured immediately after its own show call, because the latest-dialog
        // slot moves on with every new dialog.
        Dialog plain = ShadowDialog.getLatestDialog();
        Loading.showPayLoading(screen, "支付结果获取中...", false);
        Dialog pay = ShadowDialog.getLatestDialog();
        // Runs work queued on the main looper before checking that both dialogs are showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(plain.isShowing() && pay.isShowing());
        TextView message = pay.findViewById(R.id.pay_loading_message);
        assertEquals("支付结果获取中...", message.getText().toString());

        // One call closes both dialogs, so stopping does not depend on which helper opened a
        // dialog.
        Loading.stopLoading();
        assertFalse(plain.isShowing());
        assertFalse(pay.isShowing());

        LoadingDialog dialog = new LoadingDialog(screen);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(android.R.id.content));
        dialog.dismiss();
    }
}
