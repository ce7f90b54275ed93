/*
 * Shows chat messages in an embedded conversation fragment, in one of two modes. In selection mode
 * it opens the live conversation named by targetId and conversationTypeName in edit state, and
 * when the fragment reports selected messages it returns them as a JSON string with result code
 * 20001. In complaint-details mode it asks the view model for the stored history and, once a
 * non-empty list arrives, shows it in a read-only fragment keyed by the complaint and record ids.
 * The public fields are filled by ARouter injection in initParam.
 */
package com.evsatro.msg.ui.activity.complaint;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivitySelectChatHistoryBinding;
import com.evsatro.msg.ui.custom.PZConversationFragment;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.Locale;

public class SelectChatHistoryActivity extends BaseActivity<ActivitySelectChatHistoryBinding, SelectChatHistoryViewModel> implements PZConversationFragment.OnMessageSelectListener {
    /**
     * Assigned directly by the generated injector from the launching intent's extras.
     */
    public String targetId;
    public String conversationTypeName;
    public String complaintDetailsId;
    public long recordId;
    public boolean isFromComplaintDetails;
    /**
     * Derived from conversationTypeName only in selection mode; it stays null in complaint-details
     * mode.
     */
    private Conversation.ConversationType conversationType;
    private PZConversationFragment conversationFragment;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_chat_history;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.selectChatHistoryBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

        });
        // In complaint-details mode no fragment is created yet; it waits for fetched messages in
        // initViewObservable.
        if (isFromComplaintDetails) {
            binding.selectChatHistoryBar.setTitle("聊天记录");
            return;
        }
        // Upper-casing with Locale.US maps a name such as "private" to PRIVATE on any device
        // locale; an unknown name throws IllegalArgumentException and a null name throws
        // NullPointerException.
        conversationType = Conversation.ConversationType.valueOf(conversationTypeName.toUpperCase(Locale.US));
        initConversationFragment(targetId, conversationType, true, false);
    }

    @Override
    public void initData() {
        if (isFromComplaintDetails) {
            viewModel.fetchChatHistory(complaintDetailsId, recordId);
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.parsedMessages.observe(this, messages -> {
            if (isFromComplaintDetails) {
                // A null or empty result leaves the container empty; the view model posts null for
                // every failure case.
                if (messages == null || messages.isEmpty()) {
                    return;
                }
                showComplaintHistory(messages);
            }
        });
    }

    @Override
    public void messageSelect(List<UiMessage> messages) {

        // Each selected message becomes an object with its encoded content re-parsed as JSON, its
        // sent time and its object name, in the order the fragment gave them.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < messages.size(); i++) {
            JSONObject item = new JSONObject();
            UiMessage uiMessage = messages.get(i);
            item.put("content", JSONObject.parseObject(new String(uiMessage.getContent().encode())));
            item.put("sentTime", uiMessage.getSentTime());
            item.put("objectName", uiMessage.getObjectName());
            jsonArray.add(item);
        }
        Intent intent = getIntent();
        intent.putExtra("messages", jsonArray.toJSONString());
        // The launching intent is reused, so its incoming extras go back to the caller along with
        // "messages".
        setResult(20001, intent);
        finish();
    }

    private void showComplaintHistory(List<UiMessage> messages) {
        // Built the same way as the id the view model gives each parsed message; for example, id
        // "42" and record 7 give "complaint_history_42_7".
        String conversationId = "complaint_history_" + complaintDetailsId + "_" + recordId;
        initConversationFragment(conversationId, Conversation.ConversationType.PRIVATE, false, true);
        if (conversationFragment != null) {
            conversationFragment.setExternalUiMessages(messages);
        }
    }

    /**
     * Each call creates a new fragment and replaces whatever the container held;
     * commitAllowingStateLoss lets the replace go through without throwing if state was already
     * saved.
     */
    private void initConversationFragment(String conversationId, Conversation.ConversationType type, boolean editState, boolean fromComplaintDetails) {
        conversationFragment = new PZConversationFragment();
        conversationFragment.initConversation(conversationId, type, null);
        conversationFragment.initBaseInfo(conversationId, type, false, fromComplaintDetails, false, "");
        conversationFragment.setEditState(editState);
        conversationFragment.setFromComplaintDetails(fromComplaintDetails);
        conversationFragment.setListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.select_chat_history_container, conversationFragment);
        transaction.commitAllowingStateLoss();
    }
}
