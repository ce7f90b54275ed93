/*
 * Checks the flow on a waiting goods whose account password was refused. The page must first offer
 * the resubmit operation. Submitting the password dialog with empty fields only toasts. Submitting
 * an account and a password stores the new secret and opens the sign-up dialog. After three
 * seconds of main-looper time and a settle, that dialog must be closed.
 */
package com.evsatro.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.evsatro.goods.databinding.ActivityWaitReleaseDetailsBinding;
import com.evsatro.goods.ui.activity.manage.waitRelease.WaitReleaseDetailsActivity;
import com.evsatro.goods.ui.view.dialog.CsSignUpDialog;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The platform's login to the account of goods waiting to be published: the account given again, then signed up. */
@RunWith(RobolectricTestRunner.class)
public class SignUpDialogsTest {

    @Rule
    public ServerRule server = GoodsApp.loggedIn("13800000001");

    @Test
    public void aRefusedPasswordIsGivenAgainAndTheAccountSignedUpAgain() {
        // The waiting goods page is opened through SellerGoodsTest's shared helper with this
        // test's server.
        WaitReleaseDetailsActivity page = SellerGoodsTest.openWaitingGoods(server);
        ActivityWaitReleaseDetailsBinding binding = GoodsApp.binding(page);
        // The operation text is read from the view model, so the test waits for the loaded state,
        // not for any view.
        GoodsApp.settleUntil(server, () -> "重新提交账号密码".equals(binding.getViewModel().operationText.get()));

        // both are needed
        binding.getViewModel().operationClick.execute();
        Dialog password = ShadowDialog.getLatestDialog();
        // With both inputs still empty, the sure tap only shows the toast and leaves the dialog
        // up.
        password.findViewById(R.id.dialog_account_pwd_sure).performClick();
        assertEquals("请输入正确的游戏账号和密码", ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.dialog_account_pwd_account)).setText("qq20250104");
        ((EditText) password.findViewById(R.id.dialog_account_pwd_pwd)).setText("secret4");
        password.findViewById(R.id.dialog_account_pwd_sure).performClick();
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() instanceof CsSignUpDialog);
        // The store's gameSecret for the goods must now hold the newly typed password.
        assertEquals("secret4", server.store().find("goods", "goodsNo", "G202501040004").get("gameSecret").getAsString());

        // its server has no login of the platform's: the sign-up ends and the details load again
        Dialog signUp = ShadowDialog.getLatestDialog();
        // idleFor advances the main looper's clock by 3 s, so tasks the sign-up dialog posted with
        // delays up to then run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        GoodsApp.settleUntil(server, () -> !signUp.isShowing());
        assertFalse(signUp.isShowing());
    }
}
