package com.evsatro.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.testing.ServerRule;
import com.evsatro.user.ui.activity.dataManage.DataManageActivity;
import com.evsatro.user.ui.activity.setNickName.SetNickNameActivity;
import com.evsatro.user.ui.activity.setting.SettingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings and the profile: the settings page leads to data management, which loads the profile and
 * opens its editors, whose saves reach the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void logIn() {
        UserApp.start();
        PanZhiUtils.saveToken(server.token("13800000001"));
    }

    static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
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

    @Test
    public void settingsOpenDataManagementWhichShowsTheProfile() {
        SettingActivity settings = UserApp.open("/user/Setting", SettingActivity.class);
        UserApp.click(text(settings.getWindow().getDecorView(), "资料管理"));
        DataManageActivity data = UserApp.started(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), DataManageActivity.class);
        server.settle();
        assertTrue(text(data.getWindow().getDecorView(), "玩家小明") != null);
    }

    @Test
    public void aNewNicknameIsSaved() {
        SetNickNameActivity page = UserApp.open("/user/SetNickName", SetNickNameActivity.class);
        com.evsatro.user.databinding.ActivitySetNickNameBinding views = UserApp.binding(page);
        ((TextView) ((ViewGroup) views.getRoot()).getChildAt(1)).setText("新昵称");
        UserApp.click(text(views.getRoot(), "保存"));
        UserApp.settleUntil(server, page::isFinishing);
        assertEquals("新昵称", server.store().find("users", "phone", "13800000001").get("nickname").getAsString());
    }
}
