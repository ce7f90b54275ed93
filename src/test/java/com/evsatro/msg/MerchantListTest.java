/*
 * Opens the merchant list for game id 1 by its route, with the route's interceptors skipped, and
 * follows whichever pager list is on screen. The account tab shows one row first, the item tab
 * shows the item merchant, and tapping a row or "去咨询" starts a ConversationActivity for a group
 * chat kept in the server store. The back button closes the page.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;
import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.msg.ui.activity.cs.MerchantListActivity;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.utils.RouteUtils;

/**
 * The recycle merchants of a game: its account merchants first, a tab for its item merchants when
 * it has some, and a tap on one opens the group chat with it; back closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantListTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aGamesMerchantsAreListedByKindAndOneOpensItsChat() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        GameEntity game = new GameEntity();
        game.setId(1);
        MerchantListActivity page = MsgApp.open(ARouter.getInstance().build("/msg/MerchantGameCsList").greenChannel()
                .withSerializable("gameEntity", game), MerchantListActivity.class);
        // Waits until the on-screen list exists and holds exactly one row, the account merchant.
        MsgApp.settleUntil(server, () -> shown(page) != null && shown(page).getChildCount() == 1);
        assertTrue(Views.texts(shown(page)).contains("王者荣耀账号回收"));
        // Views.clickable finds the clickable view around the tab's label.
        MsgApp.click(Views.clickable(Views.withText(page, "道具")));
        MsgApp.settleUntil(server, () -> shown(page) != null && Views.texts(shown(page)).contains("王者荣耀道具回收"));

        // Views.rowOf clicks the whole row that holds the merchant's name.
        MsgApp.click(Views.rowOf(Views.withText(shown(page), "王者荣耀道具回收")));
        server.settle();
        Intent chat = MsgApp.awaitStarted();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The item merchant's group is the store's second group (index 1), and the chat intent
        // must target it.
        String group = server.store().all("imGroups").get(1).get("id").getAsString();
        assertEquals(group, chat.getStringExtra(RouteUtils.TARGET_ID));

        MsgApp.click(Views.clickable(Views.withText(page, "账号")));
        MsgApp.click(Views.withText(shown(page), "去咨询"));
        server.settle();
        assertEquals(ConversationActivity.class.getName(), MsgApp.awaitStarted().getComponent().getClassName());
        // The "去咨询" tap leaves three groups in the store.
        assertEquals(3, server.store().all("imGroups").size());
        MsgApp.click(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }

    /** The list of the page the pager shows. */
    private static RecyclerView shown(MerchantListActivity page) {
        // The pager keeps neighbouring pages attached, so several lists exist at once.
        ViewPager pager = page.findViewById(R.id.view_pager);
        for (RecyclerView list : Views.all(pager, RecyclerView.class)) {
            // Only the list with a visible area on screen counts; if none has one, null is
            // returned, which is why the wait conditions check for null first.
            if (list.getGlobalVisibleRect(new android.graphics.Rect())) {
                return list;
            }
        }
        return null;
    }
}
