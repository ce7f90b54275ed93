package com.evsatro.pzds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The README's start command (not in the suite; run with -Dtest=ShowStart): the server stand-in
 * started, the app's PanZhiApplication made from the manifest, the launcher activity started as the
 * launcher starts it and the main looper run; prints the activity in front, the dialog in front and
 * their texts. With -Dpz.start.agree=true it taps "同意" and prints the screen that follows too.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowStart {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    @SuppressWarnings("unchecked")
    public void show() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Application: " + app.getClass().getName());
        print("Activity", activity, activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print("Dialog", dialog, dialog.getWindow().getDecorView());
            TextView agree = StartTest.find(dialog.getWindow().getDecorView(), "同意");
            if (Boolean.getBoolean("pz.start.agree") && agree != null) {
                agree.performClick();
                Intent[] next = new Intent[1];
                StartTest.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
                Activity shown = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName()), next[0]).setup().get();
                server.settle();
                print("Activity", shown, shown.getWindow().getDecorView());
            }
        }
    }

    private static void print(String kind, Object shown, View root) {
        System.out.println(kind + ": " + shown.getClass().getName());
        for (String text : StartTest.texts(root).split("\\|")) {
            if (!text.trim().isEmpty()) {
                System.out.println("    " + text.replace("\n", "\n    "));
            }
        }
    }
}
