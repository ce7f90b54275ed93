/*
 * Drives the permission pages, the debug routing page and the real-name, real-person and ID-card
 * checks in a Robolectric app that talks to the server of ServerRule. Each test starts the
 * modules, often logs in, then opens a screen by route or by class. It follows each move to the
 * next screen with UserApp.next, which lets the server answer until an activity has been started.
 * It then checks what the screens show and what the server's store or the shared preferences hold.
 * The view searches text and fields are shared from SettingsTest.
 */
package com.evsatro.user;

import static com.evsatro.user.SettingsTest.fields;
import static com.evsatro.user.SettingsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.res.dialog.CentreDialog;
import com.evsatro.res.switchView.SwitchButton;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.testing.ServerRule;
import com.evsatro.user.ui.activity.auth.game.AuthGameActivity;
import com.evsatro.user.ui.activity.auth.game.RealGameSuccessActivity;
import com.evsatro.user.ui.activity.auth.ocr.OcrActivity;
import com.evsatro.user.ui.activity.auth.ocr.OcrResultActivity;
import com.evsatro.user.ui.activity.auth.realname.RealNameActivity;
import com.evsatro.user.ui.activity.auth.realname.RealNameSuccessActivity;
import com.evsatro.user.ui.activity.permission.PermissionActivity;
import com.evsatro.user.ui.activity.permission.PermissionRuleActivity;
import com.evsatro.user.ui.activity.permission.SDKInfoActivity;
import com.evsatro.user.ui.activity.permission.SystemPermissionActivity;
import com.evsatro.user.ui.activity.testview.RoutingViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The permission pages, the debug routing page, and real-name and real-person verification.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionAndAuthTest {

    /**
     * A server and data store for each test, so edits such as a config property or a user field
     * stay within that test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void start() {
        // Runs the modules' inits and registers the routes before any test opens a screen.
        UserApp.start();
    }

    @Test
    public void permissionPagesLeadToTheRulesAndKeepTheSwitches() {
        PermissionActivity page = UserApp.open("/user/Accredit", PermissionActivity.class);
        SwitchButton individuation = page.findViewById(R.id.permission_swicth);
        // The preference is read with a default of true, so false can only come from the click
        // having written it.
        individuation.performClick();
        assertFalse(SPUtils.getInstance().getBoolean("individuation_state", true));

        // The first page is clicked again directly; its views still respond while the screens it
        // started stay open.
        UserApp.click(page, R.id.permission_system);
        SystemPermissionActivity system = UserApp.next(server, SystemPermissionActivity.class);
        UserApp.click(system, R.id.system_permission_camera_rule);
        PermissionRuleActivity rule = UserApp.next(server, PermissionRuleActivity.class);
        // The rule page shows the camera text that the system page passed for the tapped camera
        // entry.
        assertEquals(PanZhiUtils.PERMISSION_CAMERA_CONTENT, ((TextView) rule.findViewById(R.id.permission_rule_content)).getText().toString());

        UserApp.click(page, R.id.permission_sdk);
        SDKInfoActivity sdk = UserApp.next(server, SDKInfoActivity.class);
        assertNotNull(text(sdk, "第三方SDK信息"));
        assertNotNull(text(sdk, "支付宝SDK（com.alipay.sdk）\n用途：支付宝支付"));
        // The back text is found by its label and must be enabled, or the click fails the test.
        UserApp.click(text(sdk, "返回"));
        assertTrue(sdk.isFinishing());
    }

    @Test
    public void theRoutingPageStoresTheH5HostAndTheServerEnvironment() {
        RoutingViewActivity page = UserApp.open("/user/RoutingView", RoutingViewActivity.class);
        ((EditText) page.findViewById(R.id.et_h5_host)).setText("http://10.0.2.2:8080/");
        UserApp.click(page, R.id.btn_save_h5_host);
        // The entered host is written to the preferences unchanged.
        assertEquals("http://10.0.2.2:8080/", SPUtils.getInstance().getString("h5HostCache"));

        UserApp.click(page, R.id.tv_server_env);
        // The tap on the environment label opens a list dialog, the newest one shown.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Picks the item at position 2, the third, as if tapped; the label then names the chosen
        // environment.
        dialog.getListView().performItemClick(null, 2, 2);
        assertEquals("当前: 开发环境", ((TextView) page.findViewById(R.id.tv_server_env)).getText().toString());
    }

    @Test
    public void aRealNameMatchingTheIdCardIsVerified() {
        // The token and profile are written locally, so the page makes its calls as this user.
        UserApp.logIn(server, "13800000003");
        // the route goes to the React Native page (goods' ParamInterceptor); the native page opens by its class
        RealNameActivity page = UserApp.started(new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), RealNameActivity.class), RealNameActivity.class);
        List<EditText> fields = fields(page);
        // Commit stays disabled until both fields hold text.
        assertFalse(page.findViewById(R.id.btn_commit).isEnabled());
        fields.get(0).setText("王新");
        fields.get(1).setText("110101200001011232");
        UserApp.click(page, R.id.btn_commit);
        // The commit shows a confirmation dialog; only its button sends the check.
        UserApp.click(((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_real_name_btn));
        RealNameSuccessActivity success = UserApp.next(server, RealNameSuccessActivity.class);
        assertNotNull(success);
        // The server's record of this user is flagged as verified once the name matches the ID
        // number.
        assertEquals("true", server.store().find("users", "phone", "13800000003").get("isRealName").getAsString());
    }

    @Test
    public void aRealPersonCheckThatTheFaceServiceCannotVerifyEndsOnTheErrorPage() {
        UserApp.logIn(server, "13800000001");
        AuthGameActivity page = UserApp.open("/user/RealGame", AuthGameActivity.class);
        List<EditText> fields = fields(page);
        fields.get(0).setText("张明");
        fields.get(1).setText("110101199001011234");
        UserApp.click(page, R.id.tv_next);
        // Without the agreement ticked, the next button only shows a toast and opens no screen.
        assertEquals("请先阅读并勾选实人认证服务授权协议", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        UserApp.click(page, R.id.read_img);
        // Moves the clock past the one-click-a-second throttle, or the second click on the next
        // button would be swallowed.
        UserApp.later();
        UserApp.click(page, R.id.tv_next);
        // The face check cannot pass here, so the flow ends on the OCR result screen, used as the
        // error page.
        OcrResultActivity result = UserApp.next(server, OcrResultActivity.class);
        assertNotNull(result);
    }

    @Test
    public void aVolcanoFaceCheckThatCannotRunEndsOnTheErrorPageWithNothingLeftLoading() {
        // Set before the page opens so that its config request returns this provider.
        server.store().config().addProperty("faceVerifyPrio", "volcano");
        UserApp.logIn(server, "13800000001");
        AuthGameActivity page = UserApp.open("/user/RealGame", AuthGameActivity.class);
        // Lets the page's first requests, the config among them, be answered before the form is
        // used.
        server.settle();
        List<EditText> fields = fields(page);
        fields.get(0).setText("张明");
        fields.get(1).setText("110101199001011234");
        UserApp.click(page, R.id.read_img);
        UserApp.click(page, R.id.tv_next);
        assertNotNull(UserApp.next(server, OcrResultActivity.class));
        // The exact class check matches only plain AppCompatDialog, the loading dialog, and none
        // may still be showing after the failure.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog.getClass() == androidx.appcompat.app.AppCompatDialog.class && dialog.isShowing()));
    }

    @Test
    public void anIdCardPhotoIsUploadedButOneTheRecognitionCannotReadLeavesTheCheckClosed() {
        UserApp.logIn(server, "13800000001");
        // Grants camera and storage up front so no permission prompt stands between the tap and
        // the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.getStorageAndCameraPermissions(RuntimeEnvironment.getApplication()));
        // the route goes to the React Native page (goods' ParamInterceptor); the native page opens by its class
        OcrActivity page = UserApp.started(new Intent(RuntimeEnvironment.getApplication(), OcrActivity.class), OcrActivity.class);
        // The page opens with a centred dialog already shown.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CentreDialog);
        // The OCR button stays disabled until the ID card has been read.
        assertFalse(page.findViewById(R.id.ocr_btn).isEnabled());

        UserApp.later();
        UserApp.click(page, R.id.id_card_img_just);
        // The picked file holds only its own name as bytes, which recognition cannot read.
        UserApp.pickPicture(server, "front.jpg");
        assertEquals("身份证识别失败，请上传清晰的身份证照片", ShadowToast.getTextOfLatestToast());
        // The photo still reached the server: an upload whose path ends in the file name exists.
        assertTrue(server.store().uploads.keySet().stream().anyMatch(path -> path.endsWith("-front.jpg")));
        // A failed read leaves the button disabled.
        assertFalse(page.findViewById(R.id.ocr_btn).isEnabled());
    }

    @Test
    public void theRealPersonSuccessPageClosesByItsBackButton() {
        // reached after a passed face check, which the stand-in face service never gives
        RealGameSuccessActivity page = UserApp.open("/user/RealGameSuccess", RealGameSuccessActivity.class);
        // The back text is the page's only way out checked here; the click must finish the
        // activity.
        UserApp.click(text(page, "返回"));
        assertTrue(page.isFinishing());
    }
}
