package com.evsatro.msg.ui.custom;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MediatorLiveData;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.ContextExtKt;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.entity.GoodsInfoEntity;
import com.evsatro.msg.entity.GoodsTopQuestionEntity;
import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.msg.ui.card.ConsultProductMessageContent;
import com.evsatro.msg.ui.card.QuickShortcutSpacerMessageContent;
import com.evsatro.msg.ui.dialog.ConsultGoodsDialog;
import com.evsatro.msg.ui.dialog.MessageReceiverDialog;
import com.evsatro.sign.entity.AliOssEntity;
import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.event.uievent.ScrollToEndEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class PZConversationFragment extends ConversationFragment {
    private ConstraintLayout rootView;
    private PZConversationViewModel mPZConversationViewModel;
    private RelativeLayout textConsultView;
    private LinearLayout quickShortcutView;
    private UiMessage quickShortcutSpacerUiMessage;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private boolean isIntelligentGroup = false;
    private boolean autoSendGreeting = false;
    private boolean spacerRepositionObserverAdded = false;
    private boolean isRepositioningSpacer = false;
    private TextView tvTipStatus;
    private EditText mEditText;
    private ImageView mEmojiToggleBtn, mAddBtn;
    private TextView senBtn;

    private void createAiTextConsultView() {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        textConsultView =
                (RelativeLayout) getLayoutInflater().inflate(R.layout.cuustom_group_text_tips, null, false);
        TextView textView = textConsultView.findViewById(R.id.tv_ctc_tips);
        ImageView hideTips = textConsultView.findViewById(R.id.img_tips_close);
        RelativeLayout relaTips = textConsultView.findViewById(R.id.rela_tips);


        textConsultView.setLayoutParams(params);
        rootView.addView(textConsultView);
    }

    private void consultGoodsMsg(GoodsInfoEntity goodsInfo, boolean willSendLabelQuestionsMessage) {
        // 单聊或智选群中只发送目录为 6 的商品卡片
        if ((conversationType == Conversation.ConversationType.PRIVATE || isIntelligentGroup)
                && goodsInfo.getGoodsCatalogueId() != 6) {
            return;
        }
        if (mPZConversationViewModel != null) {
            // Records the goods and the send time before the message is sent, so this happens even
            // if the send fails.
            mPZConversationViewModel.saveConsultProductMsgInfo(goodsInfo, System.currentTimeMillis());
        }
        String price = goodsInfo.getPrice();
        String link = goodsInfo.getShareUrl();
        String goodsNo = goodsInfo.getGoodsNo();

        String title = removeGoodsNoPrefixFromTitle(goodsInfo.getTitle(), goodsNo);
        JSONObject contentObj = new JSONObject();
        contentObj.put("goodsId", goodsNo);
        contentObj.put("gameId", goodsInfo.getGameId());
        contentObj.put("title", title);
        contentObj.put("desc", goodsInfo.getDescription());
        contentObj.put("price", AmountUtils.getAmount(price));
        contentObj.put("share", goodsInfo.isShare());
        contentObj.put("shareEndTime", goodsInfo.getShareEndTime());
        // lastPrice is included only for shared goods.
        if (goodsInfo.isShare()) {
            contentObj.put("lastPrice", AmountUtils.getAmount(goodsInfo.getLastPrice()));
        }
        String originalPriceStr = goodsInfo.getOriginalPrice();
        // An empty original price falls back to lastPrice, which is written raw rather than
        // through AmountUtils.
        contentObj.put("originalPrice", TextUtils.isEmpty(originalPriceStr) ? goodsInfo.getLastPrice() : originalPriceStr);
        contentObj.put("priceUpdateTime", goodsInfo.getPriceUpdateTime());
        contentObj.put("poster", goodsInfo.getGoodsImg());
        contentObj.put("goodsCatalogueId", goodsInfo.getGoodsCatalogueId());
        contentObj.put("link", link);

        contentObj.put("bargain", goodsInfo.isBargain());
        contentObj.put("compensation", goodsInfo.isCompensation());
        contentObj.put("isConfidenceBuy", goodsInfo.isConfidenceBuy());
        contentObj.put("status", goodsInfo.getStatus());
        contentObj.put("singles", goodsInfo.getSingles());
        contentObj.put("sellingPointLabels", goodsInfo.getSellingPointLabels());
        contentObj.put("sellerId", goodsInfo.getSellerId());

        JSONObject userJson = new JSONObject();
        userJson.put("id", PanZhiUtils.getUserId());
        userJson.put("name", PanZhiUtils.getNickName());
        userJson.put("portrait", PanZhiUtils.getHeadImg());

        JSONObject dataObj = new JSONObject();
        dataObj.put("content", contentObj);
        dataObj.put("user", userJson);
        dataObj.put("goodsNo", goodsNo);
        dataObj.put("cardName", goodsNo);

        ConsultProductMessageContent content = new ConsultProductMessageContent(dataObj.toString().getBytes());
        content.setUserInfo(RongUserInfoManager.getInstance().getCurrentUserInfo());
        Message message = Message.obtain(targetId, conversationType, content);
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                if (getActivity() != null && getActivity() instanceof ConversationActivity) {
                    //发完会话窗口顶部banner 收起
                    ((ConversationActivity) getActivity()).foldTopGoodsBannerCardView();
                }
                // In private chats, a peer whose work identity is set and is not 6, 0 or 4 always
                // gets the quick-question area. Otherwise it is shown only in an intelligent group
                // when the caller asked for label questions: goods in on-stand status show the
                // area, and other goods fetch questions.
                if (conversationType == Conversation.ConversationType.PRIVATE
                        && userEntity != null && userEntity.getWorkIdentity() != null
                        && userEntity.getWorkIdentity() != 6
                        && userEntity.getWorkIdentity() != 0 && userEntity.getWorkIdentity() != 4) {
                    checkGoodsInHistoryThenShowQuickArea(goodsNo);
                } else {
                    if (willSendLabelQuestionsMessage && isIntelligentGroup) {
                        if (goodsInfo.isOnStandStatus()) {
                            checkGoodsInHistoryThenShowQuickArea(goodsNo);
                        } else {
                            getPrivateGoodsQuestion(goodsNo);
                        }
                    }
                }
            }

            // Send failures are ignored here: no toast is shown and no follow-up step runs.
            @Override
            public void onError(Message message, RongIMClient.ErrorCode e) {
            }
        });
    }

    private void getPrivateGoodsQuestion(String goodsNo) {
        if (mPZConversationViewModel != null) {
            // autoSendGreeting is used once. It is reset before the request, so only the first
            // call after it is set passes true.
            boolean willLoadLocalAnswerThenSend = autoSendGreeting;
            autoSendGreeting = false;
            mPZConversationViewModel.getPrivateGoodsQuestion(conversationType, willLoadLocalAnswerThenSend, "AUTO", "3", targetId, goodsNo);
        }
    }

    private void createTextConsultView(String title) {
        int margin = ConvertUtils.dp2px(10);
        int bottom = ConvertUtils.dp2px(55);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.leftToLeft = rootView.getId();
        // Anchored 55dp above the bottom of the message list, with 10dp side margins.
        params.bottomToBottom = mRefreshLayout.getId();
        params.leftMargin = margin;
        params.rightMargin = margin;
        params.bottomMargin = bottom;
        textConsultView =
                (RelativeLayout) getLayoutInflater().inflate(R.layout.custom_consult_text_view, null, false);
        TextView textView = textConsultView.findViewById(R.id.custom_consult_text_title);
        textView.setText(title);
        View delete = textConsultView.findViewById(R.id.custom_consult_text_close);
        // Closing only removes the view. textConsultView still points at it.
        delete.setOnClickListener(it -> {
            if (textConsultView != null) {
                rootView.removeView(textConsultView);
            }
        });
        View send = textConsultView.findViewById(R.id.custom_consult_text_send);
        send.setOnClickListener(it -> {
            textConsultMsg(title);
        });


        textConsultView.setLayoutParams(params);
        rootView.addView(textConsultView);
    }

    private void showQuickShortcutArea(List<GoodsTopQuestionEntity> questions) {
        if (!ContextExtKt.isAlive(getActivity()) || rootView == null || mRefreshLayout == null) {
            return;
        }

        // Clears any earlier area and spacer first, so repeated calls never stack areas. An empty
        // or null list therefore just hides the current area.
        if (quickShortcutView != null && quickShortcutView.getParent() != null) {
            rootView.removeView(quickShortcutView);
            quickShortcutView = null;
        }
        removeQuickShortcutSpacerMessage();

        if (questions == null || questions.isEmpty()) {
            return;
        }

        int margin = ConvertUtils.dp2px(12);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.leftToLeft = rootView.getId();
        params.bottomToBottom = mRefreshLayout.getId();
        params.leftMargin = margin;
        params.rightMargin = margin;

        quickShortcutView = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_goods_quick_shortcut, rootView, false);
        quickShortcutView.setLayoutParams(params);

        // At most three question chips are shown; for example, five questions give three chips.
        int maxChips = Math.min(3, questions.size());
        for (int i = 0; i < maxChips; i++) {
            GoodsTopQuestionEntity item = questions.get(i);
            View chipView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_goods_quick_shortcut, quickShortcutView, false);
            TextView chipText = chipView.findViewById(R.id.tv_quick_shortcut_question);
            chipText.setText(item.getQuestion());
            String question = item.getQuestion();
            chipView.setOnClickListener(v -> {
                textConsultMsg(question);
            });
            quickShortcutView.addView(chipView);
        }

        rootView.addView(quickShortcutView);

        // The height is still 0 until the area has been laid out, so it is read in a post. By then
        // the area may have been removed or the activity closed, and in those cases no spacer is
        // added.
        quickShortcutView.post(() -> {
            if (!ContextExtKt.isAlive(getActivity()) || quickShortcutView == null || quickShortcutView.getParent() == null) {
                return;
            }
            int areaHeight = quickShortcutView.getHeight();
            if (areaHeight > 0 && targetId != null && conversationType != null) {
                addQuickShortcutSpacerMessage(areaHeight);
            }
        });
    }

    /**
     * These users back the receiver dialog opened for click type -100.
     */
    public void setGroupUsers(List<UserEntity> list) {
        groupUsers = list;
    }


    /**
     * Does nothing while the activity is finishing, so the area and spacer are left as they are.
     */
    private void hideQuickShortcutView() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (quickShortcutView != null && quickShortcutView.getParent() != null) {
            rootView.removeView(quickShortcutView);
        }
        quickShortcutView = null;
        removeQuickShortcutSpacerMessage();
    }

    /**
     * Adds a local-only placeholder message as tall as the shortcut area so the last real message
     * can scroll clear of the overlay. It is only put into the UI list and never passed to
     * sendMessage.
     */
    private void addQuickShortcutSpacerMessage(int areaHeight) {
        QuickShortcutSpacerMessageContent content = new QuickShortcutSpacerMessageContent(areaHeight);
        Message spacerMessage = Message.obtain(targetId, conversationType, content);
        // Marked as an already-sent outgoing message from the current user, so it is shown on the
        // sender's side.
        spacerMessage.setSentStatus(Message.SentStatus.SENT);
        spacerMessage.setMessageDirection(Message.MessageDirection.SEND);
        spacerMessage.setSenderUserId(RongIMClient.getInstance().getCurrentUserId());
        quickShortcutSpacerUiMessage = new UiMessage(spacerMessage);

        List<UiMessage> currentList = mMessageViewModel.getUiMessages();
        if (currentList != null) {
            currentList.add(quickShortcutSpacerUiMessage);
            ((MediatorLiveData)mMessageViewModel.getUiMessageLiveData()).setValue(currentList);
            // Scrolls to the end so the spacer, and the message above it, come into view.
            mMessageViewModel.executePageEvent(new ScrollToEndEvent());
        }
        // The observer is registered only once per fragment, however many times a spacer is added.
        // It is tied to the view lifecycle, so it goes away with the view.
        if (!spacerRepositionObserverAdded) {
            spacerRepositionObserverAdded = true;
            mMessageViewModel.getUiMessageLiveData().observe(getViewLifecycleOwner(), list -> {
                ensureSpacerAtEnd();
            });
        }
    }

    private void removeQuickShortcutSpacerMessage() {
        if (quickShortcutSpacerUiMessage != null) {
            UiMessage temp = quickShortcutSpacerUiMessage;
            // The field is cleared before setValue is called. The observer then runs
            // ensureSpacerAtEnd, sees null and returns, instead of adding back the spacer that is
            // being removed.
            quickShortcutSpacerUiMessage = null;
            List<UiMessage> currentList = mMessageViewModel.getUiMessages();
            if (currentList != null) {
                currentList.remove(temp);
                ((MediatorLiveData)mMessageViewModel.getUiMessageLiveData()).setValue(currentList);
            }
        }
    }

    /**
     * Keeps the spacer as the last item of the message list. Any list update from the IM kit, such
     * as new or loaded messages, lands through the observer added in
     * addQuickShortcutSpacerMessage, so the spacer is moved back to the end each time.
     */
    private void ensureSpacerAtEnd() {
        if (isRepositioningSpacer || quickShortcutSpacerUiMessage == null) {
            return;
        }
        List<UiMessage> currentList = mMessageViewModel.getUiMessages();
        if (currentList == null || currentList.isEmpty()) {
            return;
        }
        UiMessage last = currentList.get(currentList.size() - 1);
        if (last != quickShortcutSpacerUiMessage) {
            // MediatorLiveData.setValue notifies observers at once on the calling thread, and that
            // includes this method's own observer. The flag makes that nested call return early
            // instead of working on the list again while it is being reordered.
            isRepositioningSpacer = true;
            currentList.remove(quickShortcutSpacerUiMessage);
            currentList.add(quickShortcutSpacerUiMessage);
            ((MediatorLiveData)mMessageViewModel.getUiMessageLiveData()).setValue(currentList);
            isRepositioningSpacer = false;
        }
    }

    private void textConsultMsg(String title) {
        TextMessage textMsg = TextMessage.obtain(title);
        textMsg.setUserInfo(RongUserInfoManager.getInstance().getCurrentUserInfo());
        Message message = Message.obtain(targetId, conversationType, textMsg);
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // After a successful send, both the consult tip and the shortcut area are closed.
                // On failure they stay so the user can retry.
                if (textConsultView != null) {
                    rootView.removeView(textConsultView);
                }
                hideQuickShortcutView();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Toaster.show("发送失败" + errorCode);
            }
        });
    }

    public void updateMutedView(int status, String text) {
        // The input panel views are looked up again on every call before setSendStatus is applied.
        // The local rootView hides the fragment's rootView field.
        View rootView = getRongExtension().getInputPanel().getRootView();
        if (rootView != null) {
            senBtn = rootView.findViewById(R.id.input_panel_send_btn);
            mEditText = rootView.findViewById(R.id.edit_btn);
            mEmojiToggleBtn = rootView.findViewById(R.id.input_panel_emoji_btn);
            mAddBtn = rootView.findViewById(R.id.input_panel_add_btn);
            tvTipStatus = rootView.findViewById(R.id.tv_ry_tips_status);
            setSendStatus(status, text);
        }
    }

    private List<UserEntity> groupUsers;
    private MessageReceiverDialog receiverDialog;
    private UserEntity userEntity;
    private View msgGoodsDetailAnchorView;

    @Override
    public void onViewClick(int clickType, UiMessage message) {

        // -12 is consumed here with no action, so the base class never sees it.
        if (clickType == -11) {
            showConsultGoodsDialog();
            return;
        }
        if (clickType == -12) {
            return;
        }
        if (clickType == -13) {
            if (mPZConversationViewModel != null && message != null) {
                mPZConversationViewModel.useOldAnswer(message.getAnswerId());
            }
            return;
        }

        if (clickType == -14) {
            if (mList != null && mAdapter != null && message != null) {
                // Finds the quoted message among the loaded items by UId. If it has not been
                // loaded yet, nothing scrolls.
                final int position = CollectionsKt.indexOfFirst(mAdapter.getData(), item -> TextUtils.equals(item.getUId(), message.getQuoteMsgId()));
                if (position != -1) {
                    mList.scrollToPosition(position);
                    if (mAdapter instanceof CustomerMessageListAdapter) {
                        ((CustomerMessageListAdapter) mAdapter).changeScrolledPositionBg(position);
                    }
                }
            }
            return;
        }
        // -1 on an image or sight message resends it. -1 on other types goes to the default
        // handling. -100 opens the receiver list, built from groupUsers.
        if (clickType == -1 || clickType == -100) {
            if (clickType == -1) {
                if ("RC:ImgMsg".equals(message.getObjectName()) || "RC:SightMsg".equals(message.getObjectName())) {
                    onWarnClick(message);
                } else {
                    super.onViewClick(clickType, message);
                }
                return;
            }
            if (receiverDialog != null) {
                receiverDialog = null;
            }
            receiverDialog = new MessageReceiverDialog(getContext(), targetId, groupUsers);
            receiverDialog.setUiMessage(message);
            receiverDialog.show();
            return;
        }

        super.onViewClick(clickType, message);
    }

    @Override
    public void onViewClick(View v, int viewId, Map<String, Object> extraMap) {
        if (extraMap != null) {
            if (viewId == -15) {
                String goodsNo = (String) extraMap.getOrDefault("goodsNo", "");
                // An empty or missing goodsNo shows a toast and never reaches the view model.
                if (TextUtils.isEmpty(goodsNo)) {
                    Toaster.showShort("商品不存在");
                } else {
                    // Stores the clicked view in msgGoodsDetailAnchorView before the detail
                    // request is made.
                    msgGoodsDetailAnchorView = v;
                    if (mPZConversationViewModel != null) {
                        mPZConversationViewModel.getGoodsDetail(goodsNo);
                    }
                }
                return;
            }
        }
        super.onViewClick(v, viewId, extraMap);
    }

    /**
     * Used for failed image and video messages. The old message is dropped from the list and from
     * local storage, then its content is sent again as a new message. If it is not found in the
     * list, the content is still resent.
     */
    public void onWarnClick(UiMessage uiMessage) {
        // 移除原消息后重新发送
        Message message = uiMessage.getMessage();
        int index = mMessageViewModel.findPositionByMessageId(message.getMessageId());
        if (index >= 0) {
            mMessageViewModel.getUiMessages().remove(index);
            int[] deleteIds = new int[]{uiMessage.getMessageId()};
            RongIMClient.getInstance().deleteMessages(deleteIds, null);
            ((MediatorLiveData) mMessageViewModel.getUiMessageLiveData()).setValue(mMessageViewModel.getUiMessages());
        }
        MessageContent messageContent = message.getContent();
        auth(messageContent);
    }

    private void auth(MessageContent messageContent) {
        // 重新发送该消息内容
        sendMessage(messageContent);
    }

    private void showConsultGoodsDialog() {
        ConsultGoodsDialog dialog = new ConsultGoodsDialog(this);
        dialog.show();

        // The callback dismisses the dialog. Only a non-empty goods number goes on, wrapped as a
        // one-item list.
        dialog.addOnSendGoodsCallback(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String goodsNo) {
                dialog.dismiss();
                if (!TextUtils.isEmpty(goodsNo)) {
                    List<String> goodsNoList = new ArrayList<>();
                    goodsNoList.add(goodsNo);
                    findGoodsNos(goodsNoList);
                }
                return null;
            }
        });
    }

    private OSSCredentialProvider credentialProvider;
    private ClientConfiguration conf;

    /**
     * Builds a client from temporary STS credentials: 15 s connect and socket timeouts, at most 5
     * requests at once, and 2 retries on error. The provider and configuration are also kept in
     * fields.
     */
    private OSS initOss(AliOssEntity config) {
        credentialProvider = new OSSStsTokenCredentialProvider(config.getAccessKeyId(), config.getAccessKeySecret(), config.getSecurityToken());
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSS oss = new OSSClient(Utils.getContext(), config.getEndpoint(), credentialProvider, conf);
        return oss;
    }

}
