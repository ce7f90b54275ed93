/*
 * Each test logs in as one user, opens the game's service-account list through its ARouter path
 * with a GameEntity that carries only an id, and reads the screen after server.settle(). Game 1
 * lists its own account and not another game's, and its consult button starts a
 * ConversationActivity aimed at account 90101. Game 3 has no accounts, so the list shows its empty
 * text instead.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;
import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.msg.ui.activity.cs.GameCsListActivity;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.utils.RouteUtils;

/**
 * The service accounts of a game: listed by game, and a tap opens the chat with one.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aGamesServiceAccountsAreListedAndOneOpensItsChat() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        GameEntity game = new GameEntity();
        game.setId(1);
        GameCsListActivity list = MsgApp.open(ARouter.getInstance().build("/msg/GameCsList").withSerializable("gameEntity", game),
                GameCsListActivity.class);
        server.settle();
        String texts = Views.texts(list);
        // Both halves are needed: the list must show game 1's account and leave out the other
        // game's, so a list that ignored the game id would fail here.
        assertTrue(texts, texts.contains("王者荣耀担保客服") && !texts.contains("和平精英担保客服"));

        MsgApp.click(Views.withText(list, "咨询"));
        server.settle();
        // The chat opens as a started Intent, so the checks are on that Intent's component and its
        // target id extra rather than on a live activity.
        Intent chat = MsgApp.awaitStarted();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("90101", chat.getStringExtra(RouteUtils.TARGET_ID));
    }

    @Test
    public void aGameWithoutServiceAccountsSaysSo() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        GameEntity game = new GameEntity();
        game.setId(3);
        GameCsListActivity list = MsgApp.open(ARouter.getInstance().build("/msg/GameCsList").withSerializable("gameEntity", game),
                GameCsListActivity.class);
        server.settle();
        assertTrue(Views.texts(list).contains("该游戏暂无客服"));
    }
}
