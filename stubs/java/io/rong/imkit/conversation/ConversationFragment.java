// Stand-in for the IM kit's ConversationFragment: one conversation on screen, from the layout
// rc_conversation_fragment: the messages in a RecyclerView (pull down for older ones) drawn by the registered
// message providers, and the input bar (RongExtension) that sends text and runs plugins. The conversation is the
// one given to initConversation, else the one in the activity's intent (RouteUtils' extras).
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.RongExtensionViewModel;
import io.rong.imkit.conversation.messgelist.provider.MessageClickType;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.event.uievent.ScrollToEndEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationFragment extends Fragment implements IViewProviderListener<UiMessage> {
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mList;
    protected RecyclerView.LayoutManager mLinearLayoutManager;
    protected MessageListAdapter mAdapter;
    protected MessageViewModel mMessageViewModel;
    protected RongExtension mRongExtension;
    protected RongExtensionViewModel mRongExtensionViewModel;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private boolean firstLoad = true;
    private long lastMsgSendTime;

    /** Which conversation to show (else the activity's intent says). */
    public void initConversation(String targetId, Conversation.ConversationType type, Bundle extras) {
        this.targetId = targetId;
        this.conversationType = type;
    }

    /** Opens at the messages sent before this time (a search result's) instead of the latest; 0: the latest. */
    public void setLastMsgSendTime(long lastMsgSendTime) {
        this.lastMsgSendTime = lastMsgSendTime;
    }

    public RongExtension getRongExtension() {
        return mRongExtension;
    }

    protected MessageListAdapter onResolveAdapter() {
        return new MessageListAdapter(this);
    }

    /** The plugin or emoticon board under the input bar opened (true) or closed. */
    protected void dispatchExtensionBoardState(Boolean show) {
    }

    /** Called once the first page of a private conversation is on screen, for what the app sends on entering. */
    protected void sendPrivateConsultProductMsg() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_conversation_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (targetId == null && getActivity() != null) {
            Intent intent = getActivity().getIntent();
            targetId = intent.getStringExtra(RouteUtils.TARGET_ID);
            String type = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
            if (type != null) conversationType = Conversation.ConversationType.valueOf(type.toUpperCase(java.util.Locale.ROOT));
        }
        mRefreshLayout = view.findViewById(R.id.rc_refresh);
        mList = view.findViewById(R.id.rc_message_list);
        mRongExtension = view.findViewById(R.id.rc_extension);

        mAdapter = onResolveAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setStackFromEnd(true);
        mLinearLayoutManager = manager;
        mList.setLayoutManager(manager);
        mList.setAdapter(mAdapter);
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mMessageViewModel.setAtEnd(!recyclerView.canScrollVertically(1));
            }
        });

        mMessageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        mMessageViewModel.getUiMessageLiveData().observe(getViewLifecycleOwner(), list -> mAdapter.setDataCollection(list));
        mMessageViewModel.getPageEventLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event instanceof ScrollToEndEvent && mAdapter.getItemCount() > 0) mList.scrollToPosition(mAdapter.getItemCount() - 1);
        });
        TextView newMessages = view.findViewById(R.id.rc_new_message_number);
        if (newMessages != null) {
            newMessages.setOnClickListener(v -> mMessageViewModel.executePageEvent(new ScrollToEndEvent()));
            mMessageViewModel.getNewMessageCountLiveData().observe(getViewLifecycleOwner(), count -> {
                boolean show = RongIM.getInstance().isNewComingMessageIconEnabled() && count != null && count > 0;
                newMessages.setVisibility(show ? View.VISIBLE : View.GONE);
                if (show) newMessages.setText(String.valueOf(count));
            });
        }
        mMessageViewModel.getLoadedLiveData().observe(getViewLifecycleOwner(), latest -> {
            if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
            if (Boolean.TRUE.equals(latest) && firstLoad) {
                firstLoad = false;
                if (conversationType == Conversation.ConversationType.PRIVATE) sendPrivateConsultProductMsg();
            }
        });
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setOnRefreshListener(layout -> mMessageViewModel.loadOlder());
        }

        if (mRongExtension != null) {
            mRongExtension.bindToConversation(this, conversationType, targetId);
            mRongExtensionViewModel = mRongExtension.getExtensionViewModel();
            mRongExtensionViewModel.getExtensionBoardState().observe(getViewLifecycleOwner(), this::dispatchExtensionBoardState);
        }
        showUnreadCount(view.findViewById(R.id.rc_unread_message_count));
        mMessageViewModel.bindConversation(conversationType, targetId, lastMsgSendTime);
    }

    /** How many messages were unread on entering, when the kit is set to show it. */
    private void showUnreadCount(TextView view) {
        if (view == null || !RongIM.getInstance().isUnreadMessageIconEnabled()) return;
        RongIMClient.getInstance().getConversation(conversationType, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                int unread = conversation == null ? 0 : conversation.getUnreadMessageCount();
                view.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                view.setText(getResources().getString(R.string.rc_kit_unread_message_count, unread));
                view.setOnClickListener(v -> v.setVisibility(View.GONE));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                view.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mMessageViewModel.setForeground(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMessageViewModel.setForeground(false);
    }

    @Override
    public void onDestroyView() {
        if (mRongExtension != null) {
            EditText input = mRongExtension.getInputEditText();
            if (input != null && targetId != null) {
                IMCenter.getInstance().saveTextMessageDraft(conversationType, targetId, input.getText().toString());
            }
            mRongExtension.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mRongExtension == null || !mRongExtension.onRequestPermissionResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mRongExtension == null || !mRongExtension.onActivityPluginResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onViewClick(int clickType, UiMessage data) {
        if (data == null) return;
        if (clickType == MessageClickType.WARNING_CLICK) {
            Message message = data.getMessage();
            IMCenter.getInstance().sendMessage(message, null, null, null);
        } else if (clickType == MessageClickType.EDIT_CLICK) {
            mMessageViewModel.onItemSelect(data);
        }
    }

    /** An input inside a message row took the focus: the input bar's board makes room. */
    @Override
    public void onChildViewFocusChange(View view, boolean hasFocus) {
        if (hasFocus && mRongExtension != null) mRongExtension.collapseExtension();
    }

    @Override
    public boolean onViewLongClick(int clickType, UiMessage data) {
        // A long click on a message does nothing in this stub, because it returns false. In the IM
        // kit, a long press on a message opens a menu of message actions.
        return false;
    }
}
