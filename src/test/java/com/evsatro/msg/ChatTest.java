/*
 * Exercises what a conversation page does beyond plain text, mixing UI clicks with messages
 * published straight into the IM's MessageStore as if another user sent them. Each test logs in as
 * 13800000001 and goes through open(), which routes, turns the started intent into the
 * ConversationActivity and settles. say() publishes texts from 10002 to 10001, and lastImage()
 * reads the newest row's picture so a settle can wait for it. Assertions read the server store's
 * uploads, the views on screen, the clipboard and the activities that clicks start.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.ui.activity.PZPicturePagerActivity;
import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.msg.ui.activity.conversation.PZMentionMemberSelectActivity;
import com.evsatro.msg.ui.custom.PZFilePreviewActivity;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.testing.ServerRule;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import io.rong.imkit.R;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;

/**
 * What a chat offers beside text: a picture picked, uploaded, sent and opened full screen; a file
 * that came, opened in its preview; an '@' in a group that picks the member to mention; the
 * message menu that copies a text; a quote that leads to the message it quotes.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * A new rule per test; its store's uploads map records the picture upload checked below.
     */
    @Rule
    public ServerRule server = new ServerRule();

    // at a phone's size, where the chat keeps room for the picture's row above the open plugin board
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPictureIsPickedUploadedSentAndOpenedFullScreenAndAFileInItsPreview() throws Exception {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // Storage and camera permissions are granted up front so the album entry on the plugin
        // board is not held up by a permission request.
        shadowOf(app).grantPermissions(PermissionHelper.getStorageAndCameraPermissions(app));
        ConversationActivity chat = open(app, Conversation.ConversationType.PRIVATE, "10002");
        MsgApp.click(chat.findViewById(R.id.input_panel_add_btn));
        // 相册 is found by its text on the plugin board that the add button opened.
        MsgApp.click(Views.rowOf(Views.withText(chat, "相册")));

        // the picker hands back the picture the user chose
        File picture = new File(app.getExternalCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The test calls the selector's result listener itself with the one picked item, as the
        // picker does once a user chooses.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        RecyclerView list = chat.findViewById(R.id.rc_message_list);
        // Both must hold: the file reached the server and the newest row shows an image; either
        // one alone can come before the other.
        MsgApp.settleUntil(server, () -> !server.store().uploads.isEmpty() && lastImage(list) != null);
        // With one picture sent there is one upload key, and its path must begin with /pz-files/.
        String upload = server.store().uploads.keySet().iterator().next();
        assertTrue(upload, upload.startsWith("/pz-files/"));

        MsgApp.click(Views.clickable(lastImage(list)));
        PZPicturePagerActivity pager = MsgApp.started(MsgApp.awaitStarted(), PZPicturePagerActivity.class);
        server.settle();
        // The pager is opened from the one picture sent, so its ViewPager2 holds exactly one page.
        assertEquals(1, Views.all(pager, androidx.viewpager2.widget.ViewPager2.class).get(0).getAdapter().getItemCount());

        // A file message from 10002 is published with a name, a size of 20480 bytes and a PDF type
        // in its JSON; the chat shows it by its name.
        MessageStore.getInstance().publish("10002", Conversation.ConversationType.PRIVATE, "10001", "RC:FileMsg",
                "{\"name\":\"账号交接清单.pdf\",\"size\":20480,\"type\":\"application/pdf\"}".getBytes(StandardCharsets.UTF_8));
        // The incoming message is rendered later, so the test settles until its name is on screen
        // before clicking it.
        MsgApp.settleUntil(server, () -> Views.texts(chat).contains("账号交接清单.pdf"));
        MsgApp.click(Views.clickable(Views.withText(chat, "账号交接清单.pdf")));
        PZFilePreviewActivity preview = MsgApp.started(MsgApp.awaitStarted(), PZFilePreviewActivity.class);
        assertTrue(Views.texts(preview).contains("账号交接清单.pdf"));
    }

    @Test
    public void anAtInAGroupPicksTheMemberAndTheMenuCopiesTheMessage() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        ConversationActivity chat = open(app, Conversation.ConversationType.GROUP, "TG20250001");
        // The '@' only opens the member picker once the group members provider is set, so the test
        // waits for it before typing.
        MsgApp.settleUntil(server, () -> io.rong.imkit.RongIM.getInstance().getGroupMembersProvider() != null);
        EditText input = chat.findViewById(R.id.edit_btn);
        // Typing '@' into the field, with no send, is what opens PZMentionMemberSelectActivity.
        input.getText().insert(0, "@");
        PZMentionMemberSelectActivity picker = MsgApp.started(MsgApp.awaitStarted(), PZMentionMemberSelectActivity.class);
        ListView members = Views.all(picker, ListView.class).get(0);
        // The member's row is found by its display name; seller stays -1 if no row matches, and
        // the click below then picks no seller.
        int seller = -1;
        for (int i = 0; i < members.getAdapter().getCount(); i++) {
            if ("诚信卖家".equals(members.getAdapter().getItem(i))) {
                seller = i;
            }
        }
        shadowOf(members).performItemClick(seller);
        // The pick turns the typed '@' into '@', the name and a trailing space, ready for the text
        // that follows.
        assertEquals("@诚信卖家 ", input.getText().toString());

        input.append("号还在吗");
        MsgApp.click(chat.findViewById(R.id.input_panel_send_btn));
        server.settle();
        View sent = Views.withText(chat, "@诚信卖家 号还在吗");
        // Walks up from the text view to the first ancestor that takes long clicks, since that
        // view, not the text itself, opens the message menu.
        while (!sent.isLongClickable()) {
            sent = (View) sent.getParent();
        }
        sent.performLongClick();
        // The menu is an AlertDialog whose first item must be 复制; choosing it puts the whole
        // message text on the clipboard.
        ListView menu = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals("复制", menu.getAdapter().getItem(0));
        shadowOf(menu).performItemClick(0);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("@诚信卖家 号还在吗", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aQuoteLeadsToTheMessageItQuotes() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // The question is sent first and its UId read back from history, because the quote refers
        // to it by messageUid.
        say("这个号的皮肤是永久的吗");
        java.util.List<io.rong.imlib.model.Message> quoted = MsgApp.history(server, Conversation.ConversationType.PRIVATE, "10002", 1);
        // Fifteen more messages push the question off screen once the chat opens at the newest
        // message.
        for (int i = 0; i < 15; i++) {
            say("补充说明" + i);
        }
        // The reply is a panzhi:referenceMsg whose refArray names the quoted message's type, uid
        // and content.
        MessageStore.getInstance().publish("10002", Conversation.ConversationType.PRIVATE, "10001", "panzhi:referenceMsg",
                ("{\"content\":{\"text\":\"是永久的\",\"refArray\":[{\"messageType\":\"RC:TxtMsg\",\"messageUid\":\""
                        + quoted.get(0).getUId() + "\",\"content\":{\"content\":\"这个号的皮肤是永久的吗\"}}]}}").getBytes(StandardCharsets.UTF_8));
        ConversationActivity chat = open(app, Conversation.ConversationType.PRIVATE, "10002");
        RecyclerView list = chat.findViewById(R.id.rc_message_list);
        // original is the adapter position of the first row holding the question, found before any
        // scrolling.
        int original = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (Views.row(list, i).contains("这个号的皮肤是永久的吗")) {
                original = i;
                break;
            }
        }
        androidx.recyclerview.widget.LinearLayoutManager rows = (androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager();
        // The first visible row must come after the question, proving it is off screen before the
        // quote is tapped.
        assertTrue(rows.findFirstVisibleItemPosition() > original);
        // The newest row is the quoting reply; tapping its tv_quote_text must scroll the list
        // until the question is the first visible row.
        MsgApp.click(Views.clickable(list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1)
                .itemView.findViewById(com.evsatro.msg.R.id.tv_quote_text)));
        assertEquals(original, rows.findFirstVisibleItemPosition());
    }

    /**
     * The text is spliced into the JSON unescaped, so it must hold no double quote or backslash.
     */
    private static void say(String text) {
        MessageStore.getInstance().publish("10002", Conversation.ConversationType.PRIVATE, "10001", "RC:TxtMsg",
                ("{\"content\":\"" + text + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Routes to the conversation, takes the started intent as a ConversationActivity and settles
     * so its first loads finish.
     */
    private ConversationActivity open(Application app, Conversation.ConversationType type, String targetId) {
        RouteUtils.routeToConversationActivity(app, type, targetId, (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        return chat;
    }

    /** The picture of the newest message, once it shows one. */
    private static View lastImage(RecyclerView list) {
        // last is -1 on an empty list, and findViewHolderForAdapterPosition gives null for a row
        // not laid out, so null means the picture is not shown yet.
        int last = list.getAdapter().getItemCount() - 1;
        RecyclerView.ViewHolder holder = last < 0 ? null : list.findViewHolderForAdapterPosition(last);
        return holder == null ? null : holder.itemView.findViewById(com.evsatro.msg.R.id.rc_image);
    }
}
