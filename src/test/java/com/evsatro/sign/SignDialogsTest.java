/*
 * Opens each of the sign module's dialogs on a plain AppCompatActivity host and checks what it
 * shows and hands back. Real-name verification goes through the router service with a saved token,
 * and the server judges the entries. The other dialogs are built directly, given listeners that
 * count or collect what they receive, and have their controls clicked by id. Most tests also check
 * that the action dismissed the dialog.
 */
package com.evsatro.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.ApplyC2cResultBean;
import com.evsatro.base.router.service.RouterServiceHelper;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.webview.service.IWebRouterServiceInSign;
import com.evsatro.sign.dialog.AuthQueryResultDialog;
import com.evsatro.sign.dialog.ChangeAlipayDialog;
import com.evsatro.sign.dialog.RealNameConfirmDialog;
import com.evsatro.sign.dialog.general.DialogAtTheBottom;
import com.evsatro.sign.helper.RealNameIncomingArticlesHelper;
import com.evsatro.testing.ServerRule;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The sign module's dialogs as their callers open them: real-name verification through the web
 * router service, its confirmation, changing the Alipay account, the collection-binding status the
 * real-name helper shows, the authorization query result and the bottom choice list.
 */
@RunWith(RobolectricTestRunner.class)
public class SignDialogsTest {

    @Rule
    public ServerRule server = new ServerRule();

    private AppCompatActivity host;

    @Before
    public void startHost() {
        SignApp.start();
        // A bare activity is the window the dialogs attach to. Its shadow also records any
        // activity a dialog starts.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Runs the main-looper work queued by a click or a show, for steps that need no server answer.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog openRealNameDialog(boolean[] verified) {
        // The verification is sent as this logged-in user, so the server updates that user's
        // record.
        PanZhiUtils.saveToken(server.token("13800000003"));
        // The dialog is reached through the router service instead of by its class. The callback
        // sets verified[0] only on success.
        IWebRouterServiceInSign service = RouterServiceHelper.Companion.getService(IWebRouterServiceInSign.class);
        service.openRealNameDialog(host, () -> verified[0] = true);
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theWebRouterServiceVerifiesTheUsersRealName() {
        boolean[] verified = {false};
        Dialog dialog = openRealNameDialog(verified);
        ((EditText) dialog.findViewById(R.id.dialog_auth_submit_input_name)).setText("王小明");
        ((EditText) dialog.findViewById(R.id.dialog_auth_submit_input_id)).setText("110105199003071239");

        dialog.findViewById(R.id.dialog_auth_submit_btn).performClick();
        // Settles until the success callback has run, which happens after the server's answer has
        // been handled.
        SignApp.settleUntil(server, () -> verified[0]);

        assertTrue(verified[0]);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals("true", server.store().find("users", "phone", "13800000003").get("isRealName").getAsString());
        // On success the saved user info is refreshed to include the verified name.
        assertTrue(PanZhiUtils.getUserInfo().contains("王小明"));
    }

    @Test
    public void aRefusedRealNameShowsWhyAndRetryGoesBackToTheForm() {
        boolean[] verified = {false};
        Dialog dialog = openRealNameDialog(verified);
        // An empty submit is refused on the client with a prompt for the name, before anything is
        // sent.
        dialog.findViewById(R.id.dialog_auth_submit_btn).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.dialog_auth_submit_input_name)).setText("王小明");
        ((EditText) dialog.findViewById(R.id.dialog_auth_submit_input_id)).setText("110105199003071230");
        // These entries differ from the first test's only in the last character of the ID, and the
        // server refuses them. The dialog then swaps its form for a failure panel with the
        // server's reason.
        dialog.findViewById(R.id.dialog_auth_submit_btn).performClick();
        server.settle();

        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_real_name_fail).getVisibility());
        assertEquals("姓名与身份证号不匹配，请核对后重试",
                ((TextView) dialog.findViewById(R.id.tv_real_name_fail_tips)).getText().toString());
        // Retry brings the form back. The success callback never ran.
        dialog.findViewById(R.id.btn_real_name_fail_retry).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_real_name_form).getVisibility());
        assertFalse(verified[0]);
    }

    @Test
    public void theConfirmationShowsTheEntriesAndConfirmsOnce() {
        int[] confirmed = {0};
        // Built directly with the entries to confirm. The counter shows how many times the confirm
        // listener runs.
        RealNameConfirmDialog dialog = new RealNameConfirmDialog(host, "王小明", "110105199003071239", () -> confirmed[0]++);
        dialog.show();

        assertEquals("王小明", ((TextView) dialog.findViewById(R.id.tv_confirm_name)).getText().toString());
        dialog.findViewById(R.id.btn_confirm_submit).performClick();

        // Exactly one call per click, and the dialog closes itself after confirming.
        assertEquals(1, confirmed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void changingTheAlipayAccountHidesTheFailureAndHandsOnTheTrimmedAccount() {
        List<String> submitted = new ArrayList<>();
        ChangeAlipayDialog dialog = new ChangeAlipayDialog(host);
        dialog.setOnSubmitListener(submitted::add);
        dialog.setRealName("王小明");
        dialog.setAlipayAccount("old@example.com");
        // A failure reason set before show makes the reason line visible.
        dialog.setFailReason("账号与实名不一致");
        dialog.show();
        TextView failReason = dialog.findViewById(R.id.tv_fail_reason);
        assertEquals(View.VISIBLE, failReason.getVisibility());

        ((EditText) dialog.findViewById(R.id.et_alipay_account)).setText("  new@example.com ");
        // Typing a new account hides the earlier failure reason straight away, before any submit.
        assertEquals(View.GONE, failReason.getVisibility());
        dialog.findViewById(R.id.tv_submit).performClick();

        // The listener receives the account once, with the surrounding spaces trimmed.
        assertEquals(Arrays.asList("new@example.com"), submitted);
    }

    @Test
    public void aFailedCollectionBindingOffersToAuthorizeAgainThroughAlipay() {
        // A FAIL status with an error message, parsed the way the server's JSON would be.
        ApplyC2cResultBean failed = new Gson().fromJson("{\"status\":\"FAIL\",\"errMsg\":\"账户异常\"}", ApplyC2cResultBean.class);
        // Only currentAuthorizationStatus is exercised. Given the FAIL bean, it shows a tip dialog
        // that quotes the error message after a fixed prefix.
        new RealNameIncomingArticlesHelper(host, () -> null, new HashMap<>(), 6L).currentAuthorizationStatus(failed, host);
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals("支付宝收款账号授权失败，失败原因账户异常", ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());
        // Confirming tries to authorize again in another app. With that app not installed, it
        // toasts, starts a VIEW intent instead and closes the dialog.
        dialog.findViewById(R.id.tv_confirm).performClick();

        assertEquals("请先安装支付宝", ShadowToast.getTextOfLatestToast());
        Intent download = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theSingleButtonOfTheQueryResultAuthorizesAgain() {
        int[] reauthorized = {0};
        // Single-button mode hides the two-button row and shows one button, which reports a
        // re-authorize click.
        AuthQueryResultDialog dialog = new AuthQueryResultDialog(host).showSingleButtonMode().setMessage("授权审核中")
                .setOnDialogButtonClickListener(new AuthQueryResultDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onQueryResultClick() {
                    }

                    @Override
                    public void onReAuthorizeClick() {
                        reauthorized[0]++;
                    }
                });
        dialog.show();

        assertEquals(View.GONE, dialog.findViewById(R.id.layout_buttons).getVisibility());
        dialog.findViewById(R.id.tv_single_button).performClick();

        // The single button calls onReAuthorizeClick, not onQueryResultClick, exactly once and
        // then dismisses the dialog.
        assertEquals(1, reauthorized[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theBottomChoiceReportsThePickedItem() {
        List<String> picked = new ArrayList<>();
        DialogAtTheBottom dialog = new DialogAtTheBottom(host, Arrays.asList("更换账号", "解除绑定"));
        dialog.setOnItemClickListener(picked::add);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.rc_content);
        // The list is measured and laid out by hand so its item views exist; without this there is
        // no child to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);

        // Child 1 is the second entry, so the picked value must be that entry and the dialog must
        // close.
        list.getChildAt(1).performClick();

        assertEquals(Arrays.asList("解除绑定"), picked);
        assertFalse(dialog.isShowing());
    }
}
