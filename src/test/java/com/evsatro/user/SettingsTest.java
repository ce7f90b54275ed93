/*
 * Walks the settings and account screens against the test server: profile editing, contact info,
 * phone rebinding, password changes, WeChat binding, version checks, logout and avatar upload.
 * Each test logs in by writing a token and profile, opens a screen by route, fills its fields and
 * clicks by visible text. It waits on the server with settle or settleUntil, then checks the user
 * record in the server's store or the login state. The static text and fields helpers search a
 * view tree depth-first and are also used by other test classes.
 */
package com.evsatro.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.res.dialog.UpdateDialog;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.testing.ServerRule;
import com.evsatro.user.databinding.ActivityBindPhoneBinding;
import com.evsatro.user.ui.activity.bindPhone.BindPhoneActivity;
import com.evsatro.user.ui.activity.changeBindPhone.ChangeBindPhoneActivity;
import com.evsatro.user.ui.activity.contactSetting.SetContactActivity;
import com.evsatro.user.ui.activity.dataManage.DataManageActivity;
import com.evsatro.user.ui.activity.otherAccountBind.AccountBindActivity;
import com.evsatro.user.ui.activity.password.ModPasswordActivity;
import com.evsatro.user.ui.activity.setNickName.SetNickNameActivity;
import com.evsatro.user.ui.activity.setting.SettingActivity;
import com.evsatro.user.ui.activity.verify.VerifyActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings and the account: data management loads the profile and opens its editors, whose saves
 * reach the server; the phone is rebound after its checks; the password is changed with an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * A fresh server and store for each test, so edits to users and config do not leak between
     * tests.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void start() {
        // Runs before every test so the modules are initialised and the routes exist.
        UserApp.start();
    }

    private void logIn(String phone) {
        UserApp.logIn(server, phone);
    }

    /**
     * Searches depth-first, parent before children, and returns the first TextView whose text
     * equals the string exactly. contentEquals compares characters only, so styled text matches
     * too. Buttons extend TextView and are found the same way. Returns null when nothing matches.
     */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // Children are searched in index order, so the first match in layout order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView text(Activity page, String text) {
        // Searching from the decor view covers the whole window, the title bar included.
        return text(page.getWindow().getDecorView(), text);
    }

    /** The text fields of a page, in layout order. */
    static List<EditText> fields(View root) {
        // Collects in preorder, so index 0 is the first EditText in the layout; an empty list
        // means the page has none.
        List<EditText> out = new ArrayList<>();
        if (root instanceof EditText) {
            out.add((EditText) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(fields(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    static List<EditText> fields(Activity page) {
        return fields(page.getWindow().getDecorView());
    }

    <T extends Activity> T next(Class<T> type) {
        // Waits on the server until an activity is started, then builds it, failing if it is not
        // of this type.
        return UserApp.next(server, type);
    }

    private String user(String phone, String field) {
        // Reads the field from the server's stored user with this phone and returns it as a
        // string.
        return server.store().find("users", "phone", phone).get(field).getAsString();
    }

    @Test
    public void settingsOpenDataManagementWhoseNicknameEditorSavesTheNewName() {
        logIn("13800000001");
        SettingActivity settings = UserApp.open("/user/Setting", SettingActivity.class);
        UserApp.click(text(settings, "资料管理"));
        DataManageActivity data = next(DataManageActivity.class);
        // The profile loads asynchronously, so this waits until the nickname appears instead of
        // settling once.
        UserApp.settleUntil(server, () -> text(data, "玩家小明") != null);
        // The phone number is shown beside the nickname.
        assertNotNull(text(data, "13800000001"));

        UserApp.click(text(data, "玩家小明"));
        SetNickNameActivity editor = next(SetNickNameActivity.class);
        EditText name = fields(editor).get(0);
        // The editor opens pre-filled with the current nickname.
        assertEquals("玩家小明", name.getText().toString());
        name.setText("新昵称");
        UserApp.click(text(editor, "保存"));
        // The editor finishes only after the save is answered, so the store is read after that.
        UserApp.settleUntil(server, editor::isFinishing);
        assertEquals("新昵称", user("13800000001", "nickname"));
    }

    @Test
    public void contactInformationIsSavedOnlyWhenComplete() {
        logIn("13800000001");
        SetContactActivity page = UserApp.open("/user/ContactInfo", SetContactActivity.class);
        List<EditText> fields = fields(page);
        fields.get(0).setText("13911112222");
        fields.get(1).setText("");
        fields.get(2).setText("wx_ming");
        UserApp.click(text(page, "保存"));
        // With the second field empty nothing is sent, only a toast is shown.
        assertEquals("请输入完整", ShadowToast.getTextOfLatestToast());

        fields.get(1).setText("10086");
        // Advances the clock past the click throttle so the second save is not dropped.
        UserApp.later();
        UserApp.click(text(page, "保存"));
        UserApp.settleUntil(server, page::isFinishing);
        // The fields map in order: first the link phone, second qq, third wx.
        assertEquals("10086", user("13800000001", "qq"));
        assertEquals("wx_ming", user("13800000001", "wx"));
        assertEquals("13911112222", user("13800000001", "linkPhone"));
    }

    @Test
    public void theOldPhoneIsCheckedThenTheNewPhoneIsBoundWithItsCode() {
        logIn("13800000003");
        VerifyActivity verify = UserApp.open("/user/PhoneIdentityVerify", VerifyActivity.class);
        fields(verify).get(0).setText("13800000009");
        UserApp.click(text(verify, "下一步"));
        server.settle();
        // A number that is not the logged-in one starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        fields(verify).get(0).setText("13800000003");
        UserApp.later();
        UserApp.click(text(verify, "下一步"));
        server.settle();

        ChangeBindPhoneActivity change = next(ChangeBindPhoneActivity.class);
        List<EditText> fields = fields(change);
        fields.get(0).setText("13900000003");
        UserApp.click(text(change, "发送验证码"));
        server.settle();
        // The code the server issued for the new number is read from its store.
        fields.get(1).setText(server.store().smsCodes.get("13900000003"));
        UserApp.click(text(change, "确定"));
        server.settle();
        assertNotNull(server.store().find("users", "phone", "13900000003"));
        // After rebinding the new phone exists on the server and the user is logged out.
        assertFalse(PanZhiUtils.isLogin());
    }

    @Test
    public void aPasswordMustBeComplexAndIsSavedWithTheSmsCode() {
        logIn("13800000002");
        ModPasswordActivity page = UserApp.open("/user/PasswordManage", ModPasswordActivity.class);
        UserApp.click(text(page, "发送验证码"));
        server.settle();
        List<EditText> fields = fields(page);
        fields.get(0).setText(server.store().smsCodes.get("13800000002"));
        // Lowercase letters and digits only: the hint turns red and the stored password keeps its
        // old value.
        fields.get(1).setText("simple1234");
        fields.get(2).setText("simple1234");
        UserApp.click(text(page, "确定"));
        server.settle();
        assertEquals(page.getColor(R.color.colorE60F0F), ((TextView) page.findViewById(R.id.tv_hint)).getCurrentTextColor());
        assertEquals("seller888", user("13800000002", "password"));

        // Upper, lower, digit and special characters pass; the store then holds the MD5 of the new
        // password.
        fields.get(1).setText("Seller!8888");
        fields.get(2).setText("Seller!8888");
        UserApp.later();
        UserApp.click(text(page, "确定"));
        UserApp.settleUntil(server, page::isFinishing);
        assertEquals(PanZhiUtils.getMD5("Seller!8888"), user("13800000002", "password"));
    }

    @Test
    public void aPasswordOfThreeKindsWithoutASpecialCharacterIsSaved() {
        logIn("13800000002");
        ModPasswordActivity page = UserApp.open("/user/PasswordManage", ModPasswordActivity.class);
        UserApp.click(text(page, "发送验证码"));
        server.settle();
        List<EditText> fields = fields(page);
        fields.get(0).setText(server.store().smsCodes.get("13800000002"));
        // Upper, lower and digits, three kinds and no special character, are enough to be
        // accepted.
        fields.get(1).setText("Seller8888");
        fields.get(2).setText("Seller8888");
        UserApp.click(text(page, "确定"));
        UserApp.settleUntil(server, page::isFinishing);
        assertEquals(PanZhiUtils.getMD5("Seller8888"), user("13800000002", "password"));
    }

    @Test
    public void theWechatBindingShowsItsStateAsksForWechatAndIsUnboundOnceConfirmed() {
        logIn("13800000001");
        AccountBindActivity page = UserApp.open("/user/BindOtherAccount", AccountBindActivity.class);
        // The binding state loads asynchronously; the page shows unbound and not followed.
        UserApp.settleUntil(server, () -> text(page, "未绑定") != null);
        assertNotNull(text(page, "未关注"));
        UserApp.click(text(page, "未绑定"));
        // Without WeChat installed, the tap on unbound only shows a toast.
        assertEquals("检测到手机未安装微信，请先下载微信", ShadowToast.getTextOfLatestToast());

        server.store().find("users", "phone", "13800000001").addProperty("isBindWx", true);
        // A new page instance is opened so that its load reads the bound flag just set in the
        // store.
        AccountBindActivity bound = UserApp.open("/user/BindOtherAccount", AccountBindActivity.class);
        UserApp.settleUntil(server, () -> text(bound, "已绑定") != null);
        UserApp.later();
        UserApp.click(text(bound, "已绑定"));
        // The unbind waits for confirmation in a dialog; its confirm button is clicked.
        UserApp.click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解除绑定"));
        UserApp.settleUntil(server, () -> text(bound, "未绑定") != null);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // The flag on the server's user is cleared after the unbind.
        assertFalse(server.store().find("users", "phone", "13800000001").get("isBindWx").getAsBoolean());
    }

    @Test
    public void thePhoneIsReboundWithTheCodesOfTheOldAndTheNewNumberUnlessTheUserIsBlacklisted() {
        logIn("13800000001");
        // A blacklisted user, stored as the string true, is refused the rebind with a toast.
        server.store().find("users", "phone", "13800000001").addProperty("blacklist", "true");
        DataManageActivity data = UserApp.open("/user/DataManage", DataManageActivity.class);
        UserApp.settleUntil(server, () -> text(data, "13800000001") != null);
        AccountsTest.tap(data.getWindow().getDecorView(), "13800000001");
        server.settle();
        assertEquals("该手机号存在异常行为,暂不支持换绑", ShadowToast.getTextOfLatestToast());

        server.store().find("users", "phone", "13800000001").addProperty("blacklist", "false");
        UserApp.later();
        // With the flag cleared, the same tap opens the rebind page.
        AccountsTest.tap(data.getWindow().getDecorView(), "13800000001");
        BindPhoneActivity page = next(BindPhoneActivity.class);
        // The send-code buttons are reached through the binding, since their labels are not
        // searched.
        ActivityBindPhoneBinding binding = UserApp.binding(page);
        List<EditText> fields = fields(page);
        fields.get(0).setText("13800000001");
        UserApp.click(binding.modMobileOldSendSmscodeBtn);
        server.settle();
        fields.get(2).setText("13900000001");
        UserApp.click(binding.modMobileNewSendSmscodeBtn);
        server.settle();
        // A code the server did not issue for the old number stops the rebind: the phone is
        // unchanged and the user stays logged in.
        fields.get(1).setText("000000");
        fields.get(3).setText(server.store().smsCodes.get("13900000001"));
        UserApp.click(text(page, "提交"));
        server.settle();
        assertEquals("13800000001", user("13800000001", "phone"));
        assertTrue(PanZhiUtils.isLogin());

        // With the old number's issued code the rebind goes through and logs the user out.
        fields.get(1).setText(server.store().smsCodes.get("13800000001"));
        UserApp.later();
        UserApp.click(text(page, "提交"));
        server.settle();
        assertNotNull(server.store().find("users", "phone", "13900000001"));
        assertFalse(PanZhiUtils.isLogin());
    }

    @Test
    public void settingsOfferANewerVersionOpenThePrivacyPolicyAndLogOutOnlyOnceConfirmed() {
        logIn("13800000001");
        SettingActivity page = UserApp.open("/user/Setting", SettingActivity.class);
        // the app's version code is below the server's
        UserApp.click(text(page, "检查更新"));
        server.settle();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof UpdateDialog);
        assertNotNull(text(update.getWindow().getDecorView(), "修复已知问题"));
        update.dismiss();
        // Setting the server's version code to 0 makes the app's own version current, so only a
        // toast follows.
        server.store().config().getAsJsonObject("appVersion").addProperty("versionCode", "0");
        UserApp.later();
        UserApp.click(text(page, "检查更新"));
        server.settle();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        UserApp.later();
        UserApp.click(text(page, "隐私政策"));
        // The policy opens a screen of another module; only its class name is checked.
        assertTrue(UserApp.nextName(server).endsWith("RichTextActivity"));

        UserApp.later();
        UserApp.click(text(page, "退出登录"));
        // Cancelling the confirm dialog keeps the user logged in.
        UserApp.click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "再想想"));
        assertTrue(PanZhiUtils.isLogin());
        UserApp.later();
        UserApp.click(text(page, "退出登录"));
        UserApp.click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出"));
        assertFalse(PanZhiUtils.isLogin());
    }

    @Test
    public void anAvatarPickedAndCroppedIsUploadedAndSaved() {
        logIn("13800000001");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the gallery opens without a permission prompt.
        shadowOf(app).grantPermissions(PermissionHelper.getStorageAndCameraPermissions(app));
        DataManageActivity data = UserApp.open("/user/DataManage", DataManageActivity.class);
        UserApp.settleUntil(server, () -> text(data, "玩家小明") != null);
        UserApp.later();
        // The second child of the layout's root starts picking the avatar.
        UserApp.click(((ViewGroup) UserApp.binding(data).getRoot()).getChildAt(1));
        UserApp.pickPicture(server, "avatar.jpg");

        // the crop screen (a library's) writes its output where it was asked to
        Intent crop = UserApp.nextIntent(server);
        // The crop request names the file it will write to.
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            // Writes bytes that differ from the picked file's content, so the upload can be told
            // apart from the original.
            Files.write(new File(output.getPath()).toPath(), "cropped".getBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Hands the crop result back to the page, as the crop screen would.
        shadowOf(data).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        // The profile holds a cropped image's address once the upload and the save have both been
        // answered.
        UserApp.settleUntil(server, () -> user("13800000001", "headImage").contains("CropImage_"));
        String avatar = user("13800000001", "headImage");
        // The upload stored at that address's path holds the cropped bytes, not the picked
        // picture.
        assertEquals("cropped", new String(server.store().uploads.get(Uri.parse(avatar).getPath())));
    }
}
