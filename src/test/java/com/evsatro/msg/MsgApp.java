package com.evsatro.msg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.base.mvvm.BaseApplication;
import com.evsatro.base.common.UserInfoEntity;
import com.evsatro.base.im.ImUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.msg.base.MsgModuleInit;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.testing.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.rong.imkit.RongIM;

/**
 * The start the msg screens need (the modules' application, the routes, the module's IM init), a
 * user of the server stand-in logged in as the login does it (token, user info, IM token, IM
 * connection), and opening a screen by its route as the app navigates to it.
 */
final class MsgApp {

    private MsgApp() {
    }

    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.setApplication(app);
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstStart) {
            // not started yet
        }
        ARouter.init(app);
        new MsgModuleInit().onInitAhead(app);
        return app;
    }

    /** Logs the user of data.json with this phone in, as the login does, and connects the IM. */
    static void loginAs(ServerRule server, String phone) {
        RongIM.getInstance().disconnect();
        PanZhiUtils.saveToken(server.token(phone));
        UserInfoEntity user = RetrofitClient.getInstance().create(BaseApiService.class).userInfo()
                .blockingFirst().getResult();
        String imToken = RetrofitClient.getInstance().create(SignApiService.class).imToken()
                .blockingFirst().getResult();
        SPUtils.getInstance().put("USER_IM_TOKEN", imToken);
        SPUtils.getInstance().put("USER_INFO", JSON.toJSONString(user));
        ImUtils.connect(false, RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(String path, Class<T> type) {
        return open(ARouter.getInstance().build(path), type);
    }

    static <T extends Activity> T open(com.alibaba.android.arouter.facade.Postcard postcard, Class<T> type) {
        postcard.navigation(RuntimeEnvironment.getApplication());
        return started(awaitStarted(), type);
    }

    /** The activity the app asks to start next (routes run their interceptors off the main thread first). */
    static Intent awaitStarted() {
        long deadline = System.currentTimeMillis() + 5_000;
        Intent intent;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        } while (intent == null && System.currentTimeMillis() < deadline);
        return intent;
    }

    static <T extends Activity> T started(Intent intent, Class<T> type) {
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getName() + ", but " + intent);
        }
        return ServerRule.closedAtTheEnd(Robolectric.buildActivity(type, intent).setup()).get();
    }

    /** Lets the server answer and the app handle the answers until the condition holds. */
    static void settleUntil(ServerRule server, BooleanSupplier done) {
        server.settleUntil(done);
    }

    /** Runs what the screen put off (a list's automatic refresh starts after its animation), then lets the server answer. */
    static void later(ServerRule server) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.settle();
    }

    /** The IM server sets the expansion (key/value state beside the content) of the conversation's newest message. */
    static void expand(ServerRule server, io.rong.imlib.model.Conversation.ConversationType type, String targetId,
                       java.util.Map<String, String> expansion) {
        io.rong.imlib.MessageStore.getInstance().updateExpansion(history(server, type, targetId, 1).get(0).getUId(), expansion);
    }

    /** The conversation's newest messages as the IM client hands them, newest first. */
    static java.util.List<io.rong.imlib.model.Message> history(ServerRule server, io.rong.imlib.model.Conversation.ConversationType type,
                                                              String targetId, int count) {
        java.util.List<io.rong.imlib.model.Message> last = new java.util.ArrayList<>();
        io.rong.imlib.RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, count,
                new io.rong.imlib.RongIMClient.ResultCallback<java.util.List<io.rong.imlib.model.Message>>() {
                    @Override
                    public void onSuccess(java.util.List<io.rong.imlib.model.Message> messages) {
                        last.addAll(messages);
                    }

                    @Override
                    public void onError(io.rong.imlib.RongIMClient.ErrorCode errorCode) {
                    }
                });
        settleUntil(server, () -> !last.isEmpty());
        return last;
    }

    /** Takes a test's chats off a user's chat list (the IM keeps them across tests, and other tests read the lists). */
    static void forget(ServerRule server, String phone, io.rong.imlib.model.Conversation.ConversationType type, String... targetIds) {
        loginAs(server, phone);
        for (String targetId : targetIds) {
            io.rong.imlib.RongIMClient.getInstance().removeConversation(type, targetId, null);
        }
    }

    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
