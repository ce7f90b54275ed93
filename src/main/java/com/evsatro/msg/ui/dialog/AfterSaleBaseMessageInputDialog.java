/*
 * Shows a bottom-sheet form of after-sale questions and submits the answers against a business id.
 * The adapter's callbacks write answers into the shared afterSaleMessageEntities list; text,
 * checkbox and single-select changes each re-evaluate formValidatorUi, which keeps the submit
 * button disabled while any required answer is empty. Layout is done in two steps. First the
 * content is measured at wrap height, then the dialog height is locked to that measurement, capped
 * at MAX_DIALOG_HEIGHT_DP, and the form switches to filling the space left inside that height.
 * After locking, the window-insets listener shrinks the dialog while the keyboard is showing and
 * turns scrolling on. It restores the locked height when the keyboard hides. show and dismiss
 * bracket the dialog with the ConversationImeHelper prepare and restore calls.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.KeyboardUtils;
import com.evsatro.core.utils.PLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.AfterSaleMessageEntity;
import com.evsatro.msg.ui.adapter.vh.TaskOrderCheckBoxFormVH;
import com.evsatro.msg.ui.adapter.vh.TaskOrderSingleFormVH;
import com.evsatro.msg.ui.custom.AfterSaleBaseMessageInputSubmitAdapter;
import com.evsatro.msg.ui.view.TaskOrderFormDividerDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSaleBaseMessageInputDialog extends Dialog implements AfterSaleBaseMessageInputSubmitAdapter.OnWorkOrderV3SubmitAdapterListener{

    private static final String TAG = "AfterSaleBaseMessageInputDialog";
    /**
     * Upper limit for the locked dialog height, converted to pixels with dp2px before comparing
     * with measured sizes.
     */
    private static final int MAX_DIALOG_HEIGHT_DP = 690;
    private final Context context;
    private TextView dialog_submit;
    private FrameLayout flForm;
    /**
     * The same list reference is handed to the adapter and later sent in the request, so every
     * answer change made here is what gets submitted.
     */
    private List<AfterSaleMessageEntity> afterSaleMessageEntities;
    private RecyclerView recycler_input;
    private AfterSaleBaseMessageInputSubmitAdapter adapter;
    private ImageView dialog_close;
    private final String businessId;
    private View rootView;
    /**
     * These four fields are shared by lockDialogHeightOnce, the insets listener and the layout
     * manager's canScrollVertically; lockedDialogHeight stays 0 until a successful lock.
     */
    private boolean dialogHeightLocked;
    private boolean formScrollable;
    private boolean contentExceedsMaxHeight;
    private int lockedDialogHeight;
    public AfterSaleBaseMessageInputDialog(@NonNull Context context, List<AfterSaleMessageEntity> afterSaleMessageEntities, String businessId) {
        super(context, R.style.BottomFormInputDialogStyle);
        this.context = context;
        this.afterSaleMessageEntities = afterSaleMessageEntities;
        this.businessId = businessId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_after_sale_base_message_input);
        Window window = this.getWindow();
        if (window != null){
            // The window is made full-screen and transparent to touches only through its content
            // frame. ADJUST_RESIZE lets the keyboard produce IME insets for the listener, while
            // STATE_HIDDEN keeps the keyboard closed when the dialog opens.
            WindowCompat.setDecorFitsSystemWindows(window, true);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setWindowAnimations(R.style.PickerAnim);
        }
        // initView must run first, because setupImeInsets returns early while rootView is still
        // null.
        initView();
        setupImeInsets();
    }

    private void initView() {
        rootView = findViewById(R.id.dialog_after_sale_root);
        flForm = findViewById(R.id.fl_form);
        dialog_close = findViewById(R.id.dialog_close);
        recycler_input = findViewById(R.id.recycler_input);
        dialog_submit = findViewById(R.id.dialog_submit);
        // The content frame spans the whole MATCH_PARENT window, so a tap that reaches it rather
        // than a form view dismisses the dialog, acting as tap-outside.
        View dimView = findViewById(android.R.id.content);
        if (dimView != null) {
            dimView.setOnClickListener(v -> {
                if (isShowing()) {
                    dismiss();
                }
            });
        }

        // With no item animator, refreshFormList re-binds rows without change animations.
        recycler_input.setItemAnimator(null);
        recycler_input.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is allowed only while formScrollable is set: when content
                // exceeded the height cap, or while the keyboard is up.
                return formScrollable && super.canScrollVertically();
            }
        });
        // The divider is added only when none exists, so running setup again does not stack
        // spacing.
        if (recycler_input.getItemDecorationCount() == 0) {
            recycler_input.addItemDecoration(new TaskOrderFormDividerDecoration(
                    ConvertUtils.dp2px(8),
                    ContextCompat.getColor(context, R.color.colorF7F7F7),
                    false));
        }
        // clearExpandState is called on the view-holder classes themselves, so whatever it resets
        // is class-wide. It is reset before this dialog's adapter binds.
        TaskOrderSingleFormVH.clearExpandState();
        TaskOrderCheckBoxFormVH.clearExpandState();
        dialogHeightLocked = false;
        formScrollable = false;
        contentExceedsMaxHeight = false;
        lockedDialogHeight = 0;
        adapter = new AfterSaleBaseMessageInputSubmitAdapter(context, afterSaleMessageEntities);
        adapter.setListener(this);
        recycler_input.setAdapter(adapter);
        // The order matters. Sizes go back to wrap content first, so that lockDialogHeightOnce
        // measures the natural form height before fixing it.
        resetDialogHeightToWrap();
        lockDialogHeightOnce();

        dialog_close.setOnClickListener(v -> {
            if (isShowing()){
                this.dismiss();
            }
        });

        dialog_submit.setOnClickListener(v -> formValidator());

        // Sets the initial enabled state of the submit button from the answers already present.
        formValidatorUi();
    }

    private void setupImeInsets() {
        Window window = getWindow();
        if (window == null || rootView == null) {
            return;
        }
        View decorView = window.getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, windowInsets) -> {
            // Insets are passed through untouched until the height has been locked. If locking
            // failed (measured height 0), keyboard handling never resizes the dialog.
            if (!dialogHeightLocked || lockedDialogHeight <= 0 || rootView == null) {
                return windowInsets;
            }
            Insets imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
            Insets systemInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            boolean keyboardVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
                    && imeInsets.bottom > 0;
            if (keyboardVisible) {
                int displayHeight = context.getResources().getDisplayMetrics().heightPixels;
                // For example, with a 2400 px display, an 80 px top bar, a 1000 px keyboard and a
                // 1500 px locked height, available is 1320. That gives min(1500, max(1320, 200dp))
                // = 1320, unless 200dp converts to more than 1320 px.
                int availableHeight = displayHeight - systemInsets.top - imeInsets.bottom;
                int imeDialogHeight = Math.min(lockedDialogHeight,
                        Math.max(availableHeight, ConvertUtils.dp2px(200)));
                setHeight(rootView, imeDialogHeight);
                formScrollable = true;
                scrollFocusedEditTextIntoView();
            } else {
                // With the keyboard gone, the dialog returns to its locked height and scrolls only
                // if the content was taller than the cap.
                setHeight(rootView, lockedDialogHeight);
                formScrollable = contentExceedsMaxHeight;
            }
            return windowInsets;
        });
        // Asks for an insets dispatch right away, so the listener sees the current keyboard state.
        ViewCompat.requestApplyInsets(decorView);
    }

    private void scrollFocusedEditTextIntoView() {
        if (recycler_input == null) {
            return;
        }
        // Posting lets focus and the resize settle before the focused view is read.
        recycler_input.post(() -> {
            View focused = getCurrentFocus();
            if (!(focused instanceof EditText)) {
                return;
            }
            View itemView = focused;
            // Walks up from the focused EditText to the row that is a direct child of the
            // RecyclerView; an EditText outside the list is ignored.
            while (itemView.getParent() instanceof View
                    && itemView.getParent() != recycler_input) {
                itemView = (View) itemView.getParent();
            }
            if (itemView.getParent() != recycler_input) {
                return;
            }
            View inputView = itemView;
            recycler_input.postDelayed(() -> {
                // Scrolls so the row's bottom sits 24dp above the list's bottom edge. For example,
                // a row bottom of 900, a list height of 700 and 24dp equal to 66 px give a scroll
                // of 266. A negative offset means the row is already visible, so there is no
                // scroll.
                int offset = inputView.getBottom() - recycler_input.getHeight()
                        + ConvertUtils.dp2px(24);
                recycler_input.smoothScrollBy(0, Math.max(0, offset));
            }, 50);
        });
    }

    private void resetDialogHeightToWrap() {
        if (rootView == null || flForm == null || recycler_input == null) {
            return;
        }
        setHeight(rootView, ViewGroup.LayoutParams.WRAP_CONTENT);
        // flForm's layout params are cast to LinearLayout.LayoutParams, so it must sit directly in
        // a LinearLayout. Weight 0 lets it size to its content while measuring.
        LinearLayout.LayoutParams formParams = (LinearLayout.LayoutParams) flForm.getLayoutParams();
        formParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        formParams.weight = 0;
        flForm.setLayoutParams(formParams);
        setHeight(recycler_input, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void lockDialogHeightOnce() {
        if (rootView == null || flForm == null || recycler_input == null || dialogHeightLocked) {
            return;
        }
        // Measures at the exact screen width with an unspecified height, to get the full natural
        // height of the content.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                context.getResources().getDisplayMetrics().widthPixels,
                View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rootView.measure(widthSpec, heightSpec);
        int measuredHeight = rootView.getMeasuredHeight();
        int maxHeightPx = ConvertUtils.dp2px(MAX_DIALOG_HEIGHT_DP);
        // For example, a measured height of 2200 px against a cap of 1898 px (690dp at a density
        // of 2.75) locks 1898 px and marks the content as exceeding, so the form scrolls.
        int dialogHeight = Math.min(measuredHeight, maxHeightPx);
        // A zero height leaves the dialog unlocked, so a later call could still try again.
        if (dialogHeight <= 0) {
            return;
        }
        contentExceedsMaxHeight = measuredHeight > maxHeightPx;
        formScrollable = contentExceedsMaxHeight;
        dialogHeightLocked = true;
        lockedDialogHeight = dialogHeight;
        setHeight(rootView, dialogHeight);
        LinearLayout.LayoutParams formParams = (LinearLayout.LayoutParams) flForm.getLayoutParams();
        // Inside the locked root, the form takes the space left over, and the list fills the form,
        // so the list scrolls within a fixed frame.
        formParams.height = 0;
        formParams.weight = 1;
        flForm.setLayoutParams(formParams);
        setHeight(recycler_input, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams rootParams = rootView.getLayoutParams();
        // When the root sits in a FrameLayout, it is pinned to the bottom at the locked height.
        if (rootParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) rootParams;
            frameParams.gravity = Gravity.BOTTOM;
            frameParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            frameParams.height = dialogHeight;
            rootView.setLayoutParams(frameParams);
        }
    }

    private void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Layout params are reapplied only when the height actually changes, which avoids
        // redundant layout passes from repeated inset callbacks. A view without params is left
        // alone.
        if (params != null && params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    private void refreshFormList() {
        // Hands the same, already mutated list back to the adapter so the rows re-bind with the
        // new values.
        adapter.setFromEntities(afterSaleMessageEntities);
    }

    /**
     * Uses the same rule as formValidatorUi: only required entries with an empty value block
     * submission, and the first one found is named in the toast.
     */
    private void formValidator() {
        for (AfterSaleMessageEntity entity : afterSaleMessageEntities){
            if (StringUtils.isEmpty(entity.getValue()) && entity.isRequired()){
                Toaster.showShort(entity.getName() + "不能为空");
                return;
            }
        }
        commitAfterSaleQuest();
    }
    //提交 售后 信息
    private void commitAfterSaleQuest() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("businessId", businessId);
        // Every entry is sent as an id and answer pair, including optional ones left empty. An
        // empty or null list still sends an empty answerList.
        JSONArray answerList = new JSONArray();
        if (CollectionUtil.isNotEmpty(afterSaleMessageEntities)){
            for (AfterSaleMessageEntity entity : afterSaleMessageEntities){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", entity.getId());
                jsonObject.put("answer", entity.getValue());
                answerList.add(jsonObject);
            }
        }
        paramMap.put("answerList", answerList);
        Loading.showLoading(context);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .commitAfterSaleQuest(paramMap)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object result) {
                        Loading.stopLoading();
                        Toaster.showShort("提交成功");
                        // Goes through the overridden dismiss, so the keyboard is hidden and the
                        // IME helper is restored on success too.
                        AfterSaleBaseMessageInputDialog.this.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first. The dialog stays open,
                        // keeping its answers, so the user can retry.
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    @Override
    public void onTextInput(int index, String content) {
        // Text edits update the entity and the button state but do not refresh the adapter.
        afterSaleMessageEntities.get(index).setValue(content);
        formValidatorUi();
    }

    @Override
    public void onCheckBoxSelect(int parentPosition, int position) {
        try {
            // Positions outside the list or the option range are ignored without changing
            // anything.
            if (afterSaleMessageEntities == null
                    || parentPosition < 0
                    || parentPosition >= afterSaleMessageEntities.size()) {
                return;
            }
            AfterSaleMessageEntity entity = afterSaleMessageEntities.get(parentPosition);
            if (entity == null || entity.getConf() == null
                    || position < 0 || position >= entity.getConf().size()) {
                return;
            }
            String selectValue = entity.getConf().get(position).getValue();
            // Checkbox answers are stored as comma-separated option values. For example, "A,B"
            // with B selected becomes "A,", then "A" once the trailing comma is trimmed; with C
            // selected it becomes "A,B,C". Empty segments are dropped.
            String value = entity.getValue() == null ? "" : entity.getValue();
            if (TextUtils.isEmpty(value)) {
                entity.setValue(selectValue);
            } else {
                // toggle the selected option in the comma-separated value list
                String[] values = value.split(",");
                boolean exist = false;
                StringBuilder valueBuilder = new StringBuilder();
                for (String item : values) {
                    if (TextUtils.isEmpty(item)) {
                        continue;
                    }
                    if (!item.equals(selectValue)) {
                        valueBuilder.append(item).append(",");
                    } else {
                        exist = true;
                    }
                }
                if (!exist) {
                    valueBuilder.append(selectValue).append(",");
                }
                if (valueBuilder.length() > 0) {
                    valueBuilder.deleteCharAt(valueBuilder.length() - 1);
                }
                // Removing the last selected option stores an empty string, so a required checkbox
                // field counts as unanswered again.
                entity.setValue(valueBuilder.toString());
            }
            refreshFormList();
            formValidatorUi();
        } catch (Exception e) {
            PLog.e(TAG, "onCheckBoxSelect error", e);
        }
    }

    @Override
    public void onCheckBoxValueChanged(int parentPosition, String value) {
        // Unlike onCheckBoxSelect, the adapter here supplies the complete value string, which
        // replaces the stored answer as is.
        if (afterSaleMessageEntities != null
                && parentPosition >= 0
                && parentPosition < afterSaleMessageEntities.size()) {
            afterSaleMessageEntities.get(parentPosition).setValue(value);
            refreshFormList();
            formValidatorUi();
        }
    }

    @Override
    public void onPictureRemove(int parentPosition, int position) {

    }

    @Override
    public void onPictureSelect(int parentPosition, int position) {

    }

    @Override
    public void onSingleSelect(int parentPosition, int position) {
        // A single choice replaces the stored answer with the chosen option's value. Out-of-range
        // positions are ignored.
        if (afterSaleMessageEntities != null
                && parentPosition >= 0
                && parentPosition < afterSaleMessageEntities.size()) {
            AfterSaleMessageEntity entity = afterSaleMessageEntities.get(parentPosition);
            if (entity != null && entity.getConf() != null
                    && position >= 0 && position < entity.getConf().size()) {
                entity.setValue(entity.getConf().get(position).getValue());
                refreshFormList();
                formValidatorUi();
            }
        }
    }

    private void formValidatorUi() {
        // While any required answer is empty, the submit button is half transparent and disabled;
        // otherwise it is fully opaque and enabled.
        for (AfterSaleMessageEntity entity : afterSaleMessageEntities){
            if (StringUtils.isEmpty(entity.getValue()) && entity.isRequired()){
                dialog_submit.setAlpha((float) 0.5);
                dialog_submit.setEnabled(false);
                return;
            }
        }
        dialog_submit.setAlpha((float) 1);
        dialog_submit.setEnabled(true);
    }

    @Override
    public void show() {
        // The IME helper's preparation runs before the window appears, paired with the restore
        // call in dismiss.
        ConversationImeHelper.prepareForFormDialog(context);
        super.show();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden and focus cleared before the window goes away. The close button,
        // a tap outside and a successful submit all pass through here, so the helper restore runs
        // on each of these paths.
        View focus = getCurrentFocus();
        if (focus != null) {
            KeyboardUtils.hideKeyboard(focus);
            focus.clearFocus();
        }
        super.dismiss();
        ConversationImeHelper.restoreAfterFormDialog(context);
    }
}
