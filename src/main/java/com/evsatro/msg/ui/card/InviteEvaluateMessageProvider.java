/*
 * Renders an in-chat satisfaction card for a customer-service evaluation message in the IM kit's
 * message list, and submits the user's rating. Each bind decodes the message payload to JSON and
 * applies the server status stored in the message expansion. It then wires the click and text
 * listeners and restores the draft from a per-message EvaluationState. That state lives in a
 * static map keyed by message id, so a chosen score, tag choices and typed text survive view
 * recycling. Picking a score from 1 to 5 loads a negative or positive tag set into the grid
 * adapter. The submit button posts the score, text and chosen tags through Retrofit, and a
 * separate link fetches a past evaluation and shows it in a dialog.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.ExposureEventTracker;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.EvaluateTheContentEntity;
import com.evsatro.msg.entity.EvaluationEntity;
import com.evsatro.msg.ui.adapter.EvaluationTagsAdapter;
import com.evsatro.msg.ui.dialog.InviteEvaluateResultDialog;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Message item provider for InviteEvaluateMessageContent. Per-card state is kept outside the views
 * in stateMap, so a recycled holder can be rebound to any message.
 */
public class InviteEvaluateMessageProvider extends BaseMessageItemProvider<InviteEvaluateMessageContent> {

    /**
     * Tag names loaded for scores 1 to 3 (type 1). There are six entries, shown in a two-column
     * grid.
     */
    private static final String[] OPTION_NAMES_NEGATIVE = new String[]{"态度差", "效率低", "业务不熟练", "产品功能不友好", "平台政策不友好", "问题未解决"};
    /**
     * Tag names loaded for scores 4 and 5 (type 2). There are four entries, and the one-click
     * toggle can select them together.
     */
    private static final String[] OPTION_NAMES_POSITIVE = new String[]{"态度友好", "处理快速", "专业能力强", "有责任心"};
    private static final String TAG = "InviteEvaluateMessageProvider";
    /**
     * Set by the first bind that calls exposure(), so the exposure event is reported once until
     * clearAllStates resets it. It is shared by every card, not kept per message.
     */
    private static boolean exposure = false;
    /**
     * Draft state per message id. The map is synchronized, and compound get-then-put sequences
     * also lock on it. Values are weak references, so a state stays reachable through the lambdas
     * of a bound view that captured it.
     */
    private static final Map<String, WeakReference<EvaluationState>> stateMap = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Mutable draft for one card. satisfaction stays -1 until a score is tapped, and submit treats
     * that as nothing chosen. isSelect mirrors the one-click select-all toggle. The two text lists
     * are rebuilt from optionsList on each submit.
     */
    private static class EvaluationState {
        public String inputText = "";
        public int satisfaction = -1;
        public boolean isSelect = false;
        public List<EvaluationEntity.Options> optionsList = new ArrayList<>();
        public List<String> highSatisfactionTexts = new ArrayList<>();
        public List<String> lowSatisfactionTexts = new ArrayList<>();
    }

    /**
     * Bundle of the card's child views, looked up anew on each bind. The adapter field is not set
     * here; setupRecyclerView fills it.
     */
    private static class ViewHolderViews {
        TextView title;
        TextView btnView;
        TextView lookEvaluation;
        RelativeLayout customRelaHaveCommit;
        RelativeLayout dialogFatherRela;
        RelativeLayout relaBottom;
        LinearLayout dialogEvaluateCSContentLayout;
        LinearLayout dialogOneClickFullLike;
        RelativeLayout dialogEvaluateCsInputLayout;
        TextView evaluationTagTitle;
        RecyclerView recyclerEvaluation;
        ImageView dialogOneClickFullLikeImg;
        EditText dialogEvaluateCsInput;
        TextView dialogEvaluateCs1;
        TextView dialogEvaluateCs2;
        TextView dialogEvaluateCs3;
        TextView dialogEvaluateCs4;
        TextView dialogEvaluateCs5;
        TextView dialogEvaluateCsInputCount;
        FrameLayout ll_item_task_order_root;
        EvaluationTagsAdapter evaluationTagsAdapter;

        ViewHolderViews(ViewHolder holder) {
            title = holder.getView(R.id.custom_msg_common_title);
            btnView = holder.getView(R.id.dialog_evaluate_cs_submit);
            lookEvaluation = holder.getView(R.id.look_evaluation);
            customRelaHaveCommit = holder.getView(R.id.custom_rela_have_commit);
            dialogFatherRela = holder.getView(R.id.dialog_father_rela);
            relaBottom = holder.getView(R.id.rela_bottom);
            dialogEvaluateCSContentLayout = holder.getView(R.id.dialog_evaluate_cs_content_layout);
            dialogOneClickFullLike = holder.getView(R.id.dialog_one_click_full_like);
            dialogEvaluateCsInputLayout = holder.getView(R.id.dialog_evaluate_cs_input_layout);
            evaluationTagTitle = holder.getView(R.id.evaluation_tag_title);
            recyclerEvaluation = holder.getView(R.id.recycler_evaluation);
            dialogOneClickFullLikeImg = holder.getView(R.id.dialog_one_click_full_like_img);
            dialogEvaluateCsInput = holder.getView(R.id.dialog_evaluate_cs_input);
            dialogEvaluateCs1 = holder.getView(R.id.dialog_evaluate_cs_1);
            dialogEvaluateCs2 = holder.getView(R.id.dialog_evaluate_cs_2);
            dialogEvaluateCs3 = holder.getView(R.id.dialog_evaluate_cs_3);
            dialogEvaluateCs4 = holder.getView(R.id.dialog_evaluate_cs_4);
            dialogEvaluateCs5 = holder.getView(R.id.dialog_evaluate_cs_5);
            dialogEvaluateCsInputCount = holder.getView(R.id.dialog_evaluate_cs_input_count);
            ll_item_task_order_root = holder.getView(R.id.ll_item_task_order_root);
        }
    }

    /**
     * Drops one card's draft. It is called after a successful submit and when a card is bound in
     * the SUBMITTED status. A null id is ignored.
     */
    public static void clearState(String messageId) {
        if (messageId != null) {
            synchronized (stateMap) {
                stateMap.remove(messageId);
            }
        }
    }

    /**
     * Resets the shared exposure flag and all drafts, so the next bound card reports exposure
     * again and every card starts from an empty draft.
     */
    public static void clearAllStates() {
        try {
            exposure = false;
            synchronized (stateMap) {
                if (stateMap != null)
                    stateMap.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public InviteEvaluateMessageProvider() {
        // Turns off the sender portrait for this item type through the inherited provider config.
        mConfig.showPortrait = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        // Inflated with attachToRoot false; the list adapter attaches the view itself.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.custom_invitation_evaluation, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder,
                                                ViewHolder parentHolder,
                                                InviteEvaluateMessageContent content,
                                                UiMessage uiMessage,
                                                int position,
                                                List<UiMessage> list,
                                                IViewProviderListener<UiMessage> listener) {
        // The numeric message id, as a string, is the key for the draft, so rebinding the same
        // message finds the same EvaluationState.
        String messageId = String.valueOf(uiMessage.getMessage().getMessageId());
        EvaluationState state = getOrCreateState(messageId);
        // A fresh wrapper is built on each bind, so nothing stored on it carries over. State that
        // must persist goes into EvaluationState or into view tags.
        ViewHolderViews views = new ViewHolderViews(holder);
        setupRecyclerView(views, holder.getContext());
        views.title.setText("您对本次服务满意吗？");
        try {
            // The message content serialises itself to JSON bytes, read here as UTF-8. The fields
            // used later (csId, idToken, staffId) sit under its content object.
            byte[] dataByte = content.encode();
            String dataString = new String(dataByte, "UTF-8");
            JSONObject contentJson = JSONObject.parseObject(dataString).getJSONObject("content");
            // Only the first card bound since start or since clearAllStates reports exposure.
            if (!exposure) {
                exposure(contentJson);
            }
            // Order matters here. The status sets the card's mode first, and the listeners and
            // text watcher are wired next. restoreState runs last, so its visibility choices for
            // the tag area and its Boolean tags on the score views win over earlier ones.
            handleStatus(views, uiMessage, state, messageId);
            setupClickListeners(views, holder, state, contentJson, messageId, uiMessage);
            setupEditText(views, state, listener, holder, uiMessage, list);
            restoreState(views, state, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the tag grid its adapter. Once per RecyclerView, it also sets a two-column layout with
     * 11dp spacing.
     */
    private void setupRecyclerView(ViewHolderViews views, Context context) {
        // ViewHolderViews is constructed fresh in each bind, so this finds null and a new adapter
        // is created every time.
        if (views.evaluationTagsAdapter == null) {
            views.evaluationTagsAdapter = new EvaluationTagsAdapter();
        }

        // A recycled RecyclerView keeps its layout manager, so this guard stops a second spacing
        // decoration from being stacked on each rebind.
        if (views.recyclerEvaluation.getLayoutManager() == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            views.recyclerEvaluation.setLayoutManager(gridLayoutManager);
            GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, ConvertUtils.dp2px(11), false);
            views.recyclerEvaluation.addItemDecoration(itemDecoration);
        }
        views.recyclerEvaluation.setAdapter(views.evaluationTagsAdapter);
    }

    /**
     * Maps the status value from the message expansion to the card's mode. WAIT_SUBMIT keeps the
     * scores enabled only if sentTime falls on today; otherwise the card looks the same as
     * EXPIRED. SUBMITTED shows the committed area and discards the draft. A missing expansion, an
     * empty status or any other value leaves the views unchanged.
     */
    private void handleStatus(ViewHolderViews views, UiMessage uiMessage, EvaluationState state, String messageId) {
        if (uiMessage.getMessage().getExpansion() != null) {
            String status = uiMessage.getMessage().getExpansion().get("status");
            long sentTime = uiMessage.getMessage().getSentTime();
            if (!StringUtils.isEmpty(status)) {
                switch (status) {
                    case "WAIT_SUBMIT":
                        // Pending evaluations can only be submitted on the day they were sent
                        if (DateUtils.isToday(sentTime)) {
                            views.customRelaHaveCommit.setVisibility(View.GONE);
                            views.dialogEvaluateCSContentLayout.setVisibility(View.VISIBLE);
                            views.dialogFatherRela.setVisibility(View.GONE);
                            views.evaluationTagTitle.setVisibility(View.GONE);
                            views.relaBottom.setVisibility(View.GONE);
                            views.title.setText("您对本次服务满意吗？");
                            views.dialogEvaluateCs1.setEnabled(true);
                            views.dialogEvaluateCs2.setEnabled(true);
                            views.dialogEvaluateCs3.setEnabled(true);
                            views.dialogEvaluateCs4.setEnabled(true);
                            views.dialogEvaluateCs5.setEnabled(true);
                        } else {
                            views.title.setText("评价已过期");
                            views.customRelaHaveCommit.setVisibility(View.GONE);
                            views.dialogEvaluateCSContentLayout.setVisibility(View.VISIBLE);
                            views.dialogFatherRela.setVisibility(View.GONE);
                            views.evaluationTagTitle.setVisibility(View.GONE);
                            views.relaBottom.setVisibility(View.GONE);
                            views.dialogEvaluateCs1.setEnabled(false);
                            views.dialogEvaluateCs2.setEnabled(false);
                            views.dialogEvaluateCs3.setEnabled(false);
                            views.dialogEvaluateCs4.setEnabled(false);
                            views.dialogEvaluateCs5.setEnabled(false);
                        }
                        break;
                    case "SUBMITTED":
                        views.customRelaHaveCommit.setVisibility(View.VISIBLE);
                        views.dialogEvaluateCSContentLayout.setVisibility(View.GONE);
                        views.title.setText("评价成功");
                        // Only the map entry is removed. The local state object is still used for
                        // the rest of this bind.
                        clearState(messageId);
                        break;
                    case "EXPIRED":
                        views.title.setText("评价已过期");
                        views.customRelaHaveCommit.setVisibility(View.GONE);
                        views.dialogEvaluateCSContentLayout.setVisibility(View.VISIBLE);
                        views.dialogFatherRela.setVisibility(View.GONE);
                        views.evaluationTagTitle.setVisibility(View.GONE);
                        views.relaBottom.setVisibility(View.GONE);
                        views.dialogEvaluateCs1.setEnabled(false);
                        views.dialogEvaluateCs2.setEnabled(false);
                        views.dialogEvaluateCs3.setEnabled(false);
                        views.dialogEvaluateCs4.setEnabled(false);
                        views.dialogEvaluateCs5.setEnabled(false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void setupClickListeners(ViewHolderViews views, ViewHolder holder,
                                     EvaluationState state, JSONObject contentObj,
                                     String messageId, UiMessage uiMessage) {

        // Scores 1 to 3 pass tag type 1 (negative set); scores 4 and 5 pass type 2 (positive set).
        views.dialogEvaluateCs1.setOnClickListener(v ->
                handleSatisfactionClick(views, holder, state, 1, 1, messageId));
        views.dialogEvaluateCs2.setOnClickListener(v ->
                handleSatisfactionClick(views, holder, state, 2, 1, messageId));
        views.dialogEvaluateCs3.setOnClickListener(v ->
                handleSatisfactionClick(views, holder, state, 3, 1, messageId));
        views.dialogEvaluateCs4.setOnClickListener(v ->
                handleSatisfactionClick(views, holder, state, 4, 2, messageId));
        views.dialogEvaluateCs5.setOnClickListener(v ->
                handleSatisfactionClick(views, holder, state, 5, 2, messageId));

        // Flips the select-all toggle. updateTagViewStatus then sets every current tag to the new
        // value.
        views.dialogOneClickFullLike.setOnClickListener(v -> {
            state.isSelect = !state.isSelect;
            updateTagViewStatus(views, state);
        });

        setupTagClickListener(views, state);

        // The listener captures this bind's state and contentObj, so a submit uses the draft and
        // ids of the message bound at that moment.
        views.btnView.setOnClickListener(v ->
                submit(holder, contentObj, state, messageId, uiMessage));

        // The link is wired only when the layout provides that view.
        if (views.lookEvaluation != null) {
            views.lookEvaluation.setOnClickListener(v ->
                    getEvaluateTheContent(holder, contentObj, uiMessage));
        }
    }

    /**
     * Records a tapped score. Boolean tags on the five score views mark which one is checked, and
     * updateSelectEvaluate reads them to pick icons and colours. The tag list is replaced with a
     * fresh set for the score's type, so switching from 2 to 4 discards any negative tags picked
     * before. Example: tapping the fourth view sets satisfaction 4 and type 2, loads the four
     * positive tags, shows the toggle and sets the praise hint.
     */
    private void handleSatisfactionClick(ViewHolderViews views, ViewHolder holder,
                                         EvaluationState state, int satisfaction,
                                         int type, String messageId) {
        views.dialogEvaluateCs1.setTag(false);
        views.dialogEvaluateCs2.setTag(false);
        views.dialogEvaluateCs3.setTag(false);
        views.dialogEvaluateCs4.setTag(false);
        views.dialogEvaluateCs5.setTag(false);

        TextView selectedView = getSatisfactionView(views, satisfaction);
        if (selectedView != null) {
            selectedView.setTag(true);
        }

        state.satisfaction = satisfaction;
        // The toggle is reset so updateTagViewStatus applies "none selected" to the newly loaded
        // options.
        state.isSelect = false;

        updateSelectEvaluate(views, holder);
        loadLabelData(type, state.optionsList);
        updateTagViewStatus(views, state);
        setViewDisplay(type, views);
        views.evaluationTagsAdapter.setData(state.optionsList);
        // Rebinding the item listener makes it close over the same state whose optionsList the
        // adapter now shows.
        setupTagClickListener(views, state);

        // The hint depends on the score: 1–2 ask for the problem, 3 asks for suggestions, 4–5
        // invite praise.
        if (state.satisfaction == 1 || state.satisfaction == 2) {
            views.dialogEvaluateCsInput.setHint("请详细描述您遇到的问题");
        } else if (state.satisfaction == 3) {
            views.dialogEvaluateCsInput.setHint("您的建议是我们进步的方向");
        } else if (state.satisfaction == 4 || state.satisfaction == 5) {
            views.dialogEvaluateCsInput.setHint("走心的好评会传达给客服哦~");
        }
    }

    /**
     * Toggles one tag and recomputes the select-all flag, which is true only when every non-null
     * option is selected. Example: with the four positive tags, selecting the last unselected one
     * makes allSelected true, and the toggle icon turns red. Out-of-range positions and null
     * options are ignored.
     */
    private void setupTagClickListener(ViewHolderViews views, EvaluationState state) {
        if (views.evaluationTagsAdapter != null) {
            views.evaluationTagsAdapter.setOnItemClickListener((adapter, position) -> {
                if (position >= 0 && position < state.optionsList.size()) {
                    EvaluationEntity.Options option = state.optionsList.get(position);
                    if (option != null) {
                        option.setSelect(!option.isSelect());
                        boolean oldSelectState = state.isSelect;
                        boolean allSelected = true;
                        for (EvaluationEntity.Options opt : state.optionsList) {
                            if (opt != null && !opt.isSelect()) {
                                allSelected = false;
                                break;
                            }
                        }
                        state.isSelect = allSelected;

                        // updateTagViewStatus also rewrites every option's selection to the toggle
                        // value, so it runs only when the toggle actually flips.
                        if (oldSelectState != state.isSelect) {
                            updateTagViewStatus(views, state);
                        }
                        views.evaluationTagsAdapter.setData(state.optionsList);
                        views.evaluationTagsAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Wires the comment box. A watcher copies each edit into state.inputText and updates the
     * counter, and focus changes go to the list listener unless this card is the newest message.
     */
    private void setupEditText(ViewHolderViews views, EvaluationState state,
                               IViewProviderListener<UiMessage> iViewProviderListener,
                               ViewHolder holder, UiMessage uiMessage, List<UiMessage> list) {
        // The active watchers are kept in the view tag so a recycled view can drop the previous ones
        TextWatcher[] textWatcher = null;
        // The input view's tag holds the TextWatcher array from the previous bind. Removing those
        // watchers stops a recycled view from writing into another message's state.
        if (views.dialogEvaluateCsInput.getTag() != null) {
            textWatcher = (TextWatcher[]) views.dialogEvaluateCsInput.getTag();
        }
        if (textWatcher != null) {
            for (TextWatcher watcher : textWatcher) {
                views.dialogEvaluateCsInput.removeTextChangedListener(watcher);
            }
        }

        TextWatcher newTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                state.inputText = s.toString();
                // Example: 12 typed characters show as 12/500.
                views.dialogEvaluateCsInputCount.setText(s.length() + "/" + 500);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        };

        views.dialogEvaluateCsInput.addTextChangedListener(newTextWatcher);
        views.dialogEvaluateCsInput.setTag(new TextWatcher[]{newTextWatcher});

        views.dialogEvaluateCsInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focus changes are passed on only for cards that are not the last entry in the
                // list. A null list counts as not last, so its focus changes are forwarded.
                if (!checkIsLastMessage(uiMessage, list))
                    if (iViewProviderListener != null)
                        iViewProviderListener.onChildViewFocusChange(view, b);
            }
        });
    }

    private boolean checkIsLastMessage(UiMessage uiMessage, List<UiMessage> list) {
        // Compares the message id with the list's final entry; a null list returns false.
        return list != null && list.get(list.size() - 1).getMessage().getMessageId() == uiMessage.getMessage().getMessageId();
    }

    /**
     * Pushes the draft back into the views: saved text and counter, the checked score, the tag
     * area for that score's type, and the tag list. With no score yet (satisfaction -1), the tag
     * title, grid, input box and bottom bar are hidden.
     */
    private void restoreState(ViewHolderViews views, EvaluationState state, ViewHolder holder) {
        if (state.inputText != null) {
            // Watchers are detached around setText so the programmatic restore does not fire
            // onTextChanged. They are then reattached from the same tag array.
            TextWatcher[] textWatcher = null;
            if (views.dialogEvaluateCsInput.getTag() != null) {
                textWatcher = (TextWatcher[]) views.dialogEvaluateCsInput.getTag();
            }
            if (textWatcher != null) {
                for (TextWatcher watcher : textWatcher) {
                    views.dialogEvaluateCsInput.removeTextChangedListener(watcher);
                }
            }
            views.dialogEvaluateCsInput.setText(state.inputText);
            // Puts the cursor at the end of the restored text.
            views.dialogEvaluateCsInput.setSelection(state.inputText.length());
            views.dialogEvaluateCsInputCount.setText(state.inputText.length() + "/" + 500);
            if (textWatcher != null) {
                for (TextWatcher watcher : textWatcher) {
                    views.dialogEvaluateCsInput.addTextChangedListener(watcher);
                }
            }
        }

        // All five Boolean tags are reset before the saved score is marked again, since a recycled
        // view may still carry another card's choice.
        views.dialogEvaluateCs1.setTag(false);
        views.dialogEvaluateCs2.setTag(false);
        views.dialogEvaluateCs3.setTag(false);
        views.dialogEvaluateCs4.setTag(false);
        views.dialogEvaluateCs5.setTag(false);
        if (state.satisfaction > 0) {
            TextView selectedView = getSatisfactionView(views, state.satisfaction);
            if (selectedView != null) {
                selectedView.setTag(true);
            }

            // Same split as the click listeners: 1 to 3 give type 1, and any higher score gives
            // type 2.
            int type;
            if (state.satisfaction == 1 || state.satisfaction == 2 || state.satisfaction == 3) {
                type = 1;
            } else {
                type = 2;
            }
            setViewDisplay(type, views);
        } else {
            views.dialogFatherRela.setVisibility(View.GONE);
            views.evaluationTagTitle.setVisibility(View.GONE);
            views.relaBottom.setVisibility(View.GONE);
            views.recyclerEvaluation.setVisibility(View.GONE);
            views.dialogEvaluateCsInputLayout.setVisibility(View.GONE);
        }

        // Only a draft that has already loaded tags refills the adapter and its item listener;
        // otherwise the adapter is left as created.
        if (!state.optionsList.isEmpty()) {
            views.evaluationTagsAdapter.setData(state.optionsList);
            updateTagViewStatus(views, state);
            setupTagClickListener(views, state);
        }

        // Runs after the Boolean tags are set, so icons and colours match the restored score.
        updateSelectEvaluate(views, holder);
    }

    /**
     * Shows the toggle as a red or grey radio icon, forces every tag's selection to match it, then
     * redraws the grid.
     */
    private void updateTagViewStatus(ViewHolderViews views, EvaluationState state) {
        int imgRes = state.isSelect ? com.evsatro.res.R.mipmap.icon_radio_red : com.evsatro.res.R.mipmap.icon_radio_grey;
        views.dialogOneClickFullLikeImg.setBackgroundResource(imgRes);

        for (EvaluationEntity.Options option : state.optionsList) {
            option.setSelect(state.isSelect);
        }
        views.evaluationTagsAdapter.notifyDataSetChanged();
    }

    /**
     * Reveals the tag title, grid, input box and bottom bar. Type 1 shows the complaint title with
     * the select-all toggle hidden; any other type shows the praise title with the toggle.
     */
    private void setViewDisplay(int type, ViewHolderViews views) {
        views.dialogFatherRela.setVisibility(View.VISIBLE);
        views.evaluationTagTitle.setVisibility(View.VISIBLE);
        views.relaBottom.setVisibility(View.VISIBLE);
        views.recyclerEvaluation.setVisibility(View.VISIBLE);
        views.dialogEvaluateCsInputLayout.setVisibility(View.VISIBLE);

        if (type == 1) {
            views.evaluationTagTitle.setText("\""+"太糟糕了!我要吐槽"+"\"");
            views.dialogOneClickFullLike.setVisibility(View.GONE);
        } else {
            views.evaluationTagTitle.setText("\""+"太棒啦!我想夸夸"+"\"");
            views.dialogOneClickFullLike.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the list in place, so the same list object held by the state is reused. It then
     * appends one new option per name: six for type 1 and four for any other type.
     */
    private void loadLabelData(int type, List<EvaluationEntity.Options> optionsList) {
        optionsList.clear();
        String[] optionNames = (type == 1) ? OPTION_NAMES_NEGATIVE : OPTION_NAMES_POSITIVE;
        for (String name : optionNames) {
            EvaluationEntity.Options option = new EvaluationEntity.Options();
            option.setName(name);
            optionsList.add(option);
        }
    }

    /**
     * Refreshes all five score views from their Boolean tags.
     */
    private void updateSelectEvaluate(ViewHolderViews views, ViewHolder holder) {
        setIconAndColor(holder, views.dialogEvaluateCs1, R.mipmap.icon_evaluate_1_checked, R.mipmap.icon_evaluate_1_normal);
        setIconAndColor(holder, views.dialogEvaluateCs2, R.mipmap.icon_evaluate_2_checked, R.mipmap.icon_evaluate_2_normal);
        setIconAndColor(holder, views.dialogEvaluateCs3, R.mipmap.icon_evaluate_3_checked, R.mipmap.icon_evaluate_3_normal);
        setIconAndColor(holder, views.dialogEvaluateCs4, R.mipmap.icon_evaluate_4_checked, R.mipmap.icon_evaluate_4_normal);
        setIconAndColor(holder, views.dialogEvaluateCs5, R.mipmap.icon_evaluate_5_checked, R.mipmap.icon_evaluate_5_normal);
    }

    /**
     * A view tagged true gets the checked icon and red text. Any other tag, including none, gets
     * the normal icon and grey text.
     */
    private void setIconAndColor(ViewHolder holder, TextView view, int checkedIcon, int normalIcon) {
        Drawable icon;
        if (view.getTag() != null && (boolean) view.getTag()) {
            icon = holder.getContext().getResources().getDrawable(checkedIcon);
            view.setTextColor(holder.getContext().getResources().getColor(R.color.colorE60F0F));
        } else {
            icon = holder.getContext().getResources().getDrawable(normalIcon);
            view.setTextColor(holder.getContext().getResources().getColor(R.color.color999999));
        }
        // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are first set
        // from its minimum size. The icon is placed above the text.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        view.setCompoundDrawables(null, icon, null, null);
    }

    /**
     * Maps a score from 1 to 5 to its view. Any other value returns null, which callers check.
     */
    private TextView getSatisfactionView(ViewHolderViews views, int satisfaction) {
        switch (satisfaction) {
            case 1:
                return views.dialogEvaluateCs1;
            case 2:
                return views.dialogEvaluateCs2;
            case 3:
                return views.dialogEvaluateCs3;
            case 4:
                return views.dialogEvaluateCs4;
            case 5:
                return views.dialogEvaluateCs5;
            default:
                return null;
        }
    }

    /**
     * Sends the rating, and requires a score to have been tapped first. Selected tag names go to
     * highSatisfactionTexts for scores 4 and 5, or to lowSatisfactionTexts for 1 to 3, and the
     * other list is sent empty. Example: score 2 with one negative tag picked sends satisfaction
     * 2, that name in the low list and an empty high list.
     */
    private void submit(ViewHolder holder, JSONObject contentObj, EvaluationState state,
                        String messageId, UiMessage uiMessage) {
        if (state.satisfaction < 0) {
            Toaster.show("请选择满意度");
            return;
        }

        // Both lists are cleared first, so repeated taps on submit do not pile up names from
        // earlier attempts.
        if (state.highSatisfactionTexts != null) state.highSatisfactionTexts.clear();
        if (state.lowSatisfactionTexts != null) state.lowSatisfactionTexts.clear();

        if (state.satisfaction == 4 || state.satisfaction == 5) {
            for (EvaluationEntity.Options option : state.optionsList) {
                if (option != null && option.isSelect()) {
                    state.highSatisfactionTexts.add(option.getName());
                }
            }
        }

        if (state.satisfaction == 1 || state.satisfaction == 2 || state.satisfaction == 3) {
            for (EvaluationEntity.Options option : state.optionsList) {
                if (option != null && option.isSelect()) {
                    state.lowSatisfactionTexts.add(option.getName());
                }
            }
        }

        Loading.showLoading(holder.getContext());
        Map<String, Object> params = new HashMap<>();
        params.put("csId", contentObj.getString("csId"));
        // groupId is included only for group conversations and comes from the message's target id.
        if(uiMessage.getConversationType() == Conversation.ConversationType.GROUP) {
            params.put("groupId", uiMessage.getMessage().getTargetId() );
        }
        params.put("idToken", contentObj.getString("idToken"));
        params.put("satisfaction", state.satisfaction);
        params.put("text", state.inputText);
        params.put("highSatisfactionTexts", state.highSatisfactionTexts);
        params.put("lowSatisfactionTexts", state.lowSatisfactionTexts);

        // The request is tied to the holder context's lifecycle and runs through the shared
        // scheduler and error transformers. The loading spinner stops on both the result and the
        // error path.
        RetrofitClient.getInstance().create(MsgApiService.class)
                .submitEvaluateCs(params)
                .compose(RxUtils.bindToLifecycle(holder.getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        Loading.stopLoading();
                        Toaster.show("提交成功");
                        // Only the draft entry is dropped here; this callback changes no view of
                        // the card.
                        clearState(messageId);
                        // Reports the submit click with the same fields as the exposure event.
                        click(contentObj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * Fetches a submitted evaluation by csId, the message's send time and staffId, then shows it
     * in InviteEvaluateResultDialog. The millisecond sentTime is turned into a string, then
     * formatted as yyyy-MM-dd HH:mm:ss for the call.
     */
    private void getEvaluateTheContent(ViewHolder holder, JSONObject contentObj, UiMessage uiMessage) {
        Loading.showLoading(holder.getContext());
        String _date = "" + uiMessage.getMessage().getSentTime();
        String date = DateUtils.stampToDate(_date, "yyyy-MM-dd HH:mm:ss");
        RetrofitClient.getInstance().create(MsgApiService.class)
                .getEvaluateTheContent(contentObj.getString("csId"), date, contentObj.getString("staffId"))
                .compose(RxUtils.bindToLifecycle(holder.getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<EvaluateTheContentEntity>() {
                    @Override
                    public void onResult(EvaluateTheContentEntity ent) {
                        Loading.stopLoading();
                        // A null result only stops the spinner and shows nothing.
                        if (ent != null) showReviewDetailsDialog(ent, holder);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    private void showReviewDetailsDialog(EvaluateTheContentEntity ent, ViewHolder holder) {
        InviteEvaluateResultDialog dialog = new InviteEvaluateResultDialog(holder.getContext(), ent);
        dialog.show();
    }

    /**
     * Returns the live draft for the id. When there is no entry, or its reference was cleared, it
     * stores and returns a new one. Locking the map makes the lookup and insert a single step.
     */
    private EvaluationState getOrCreateState(String messageId) {
        synchronized (stateMap) {
            WeakReference<EvaluationState> weakRef = stateMap.get(messageId);
            EvaluationState state = (weakRef != null) ? weakRef.get() : null;
            if (state == null) {
                state = new EvaluationState();
                stateMap.put(messageId, new WeakReference<>(state));
            }
            return state;
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // This provider claims only InviteEvaluateMessageContent messages.
        return messageContent instanceof InviteEvaluateMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, InviteEvaluateMessageContent messageContent) {
        // Fixed text used wherever the IM kit shows a one-line summary of this message.
        return new SpannableString("[评价卡片消息]");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, InviteEvaluateMessageContent content,
                                  UiMessage uiMessage, int position, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        // Returning false leaves taps on the card unhandled by this provider.
        return false;
    }

    /**
     * Reports the form exposure with csId sent under the staffId key and source 1, and sets the
     * shared flag that bind checks.
     */
    private void exposure(JSONObject contentObj) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("staffId", contentObj.getString("csId"));
        params.put("evaluateSource", 1);
        exposure = true;
        ExposureEventTracker.ExposureClickEvent("接待客服评价表单曝光", "ConversationActivity", ConstantsTagUtils.BROWSE_DURATION, params);
    }

    /**
     * Reports the submit with csId under the staffId key and source 1, matching exposure.
     */
    private void click(JSONObject contentObj) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("staffId", contentObj.getString("csId"));
        params.put("evaluateSource", 1);
        ClickEventTracker.trackClickEventNew("接待客服评价提交", "Button", "ConversationActivity", params);
    }
}
