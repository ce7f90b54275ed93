/*
 * Shows a ticket's fields in a list inside a bottom dialog and posts the filled-in values to the
 * server. The constructor stores the ticket, the group id and the card id; onCreate hands the
 * ticket's submit list to SubmissionsAdapter and sets the warning and button labels from it.
 * Tapping submit reads the list back from the adapter, checks that every text, picture and
 * single-choice field has a value, then sends groupId, idToken, id and the list together. The
 * dialog closes when the request returns a result.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.TicketTextBean;
import com.evsatro.msg.ui.adapter.SubmissionsAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmissionsDialog extends Dialog {

    private String groupId, cardId;
    private TicketTextBean ticketTextBean;

    /**
     * The ticket must be non-null, because onCreate reads its submit list, warning and name with
     * no null check; the id argument is stored as cardId and sent as "id".
     */
    public SubmissionsDialog(Context context, TicketTextBean text,String groupId,String id) {
        super(context, R.style.DialogStyle);
        this.ticketTextBean = text;
        this.groupId = groupId;
        this.cardId = id;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_submissions);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);

        RecyclerView rc_content = findViewById(R.id.rc_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rc_content.setLayoutManager(layoutManager);
        final SubmissionsAdapter adapter = new SubmissionsAdapter(getContext());
        rc_content.setAdapter(adapter);
        // The adapter is given the ticket's list and later returns it from getmData, so the submit
        // button sends the values the adapter holds.
        adapter.setData(ticketTextBean.getSubmitList());

        ((TextView) findViewById(R.id.tv_warning)).setText(StringUtils.isNotEmpty(ticketTextBean.getWarning()) ? ticketTextBean.getWarning() : "");
        ((TextView) findViewById(R.id.tv_submit)).setText(StringUtils.isNotEmpty(ticketTextBean.getName()) ? ticketTextBean.getName() : "提交");

        findViewById(R.id.iv_cancel).setOnClickListener(v -> dismiss());
        // The label falls back to "提交" when the ticket has no name, and the warning falls back to
        // an empty text.
        findViewById(R.id.tv_submit).setOnClickListener(v -> submitData(adapter.getmData()));

    }

    /**
     * An empty or null list makes submit do nothing at all, with no request and no message.
     */
    private void submitData(List<TicketTextBean.SubmitListBean> list) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        // Fields are checked in list order and the first empty text, picture or single-choice
        // value stops the submit with a not-empty toast naming that field; fields of other data
        // types are not checked.
        for (TicketTextBean.SubmitListBean bean : list) {
            if ("TEXT".equals(bean.getDataType()) && StringUtils.isEmpty(bean.getValue())) {
                Toaster.show(bean.getName() + "不能为空");
                return;
            }
            if ("PICTURE".equals(bean.getDataType()) && StringUtils.isEmpty(bean.getValue())) {
                Toaster.show(bean.getName() + "不能为空");
                return;
            }
            if ("SINGLE".equals(bean.getDataType()) && StringUtils.isEmpty(bean.getValue())) {
                Toaster.show(bean.getName() + "不能为空");
                return;
            }
        }


        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("idToken", ticketTextBean.getIdToken());
        map.put("id", cardId);
        map.put("submitList", list);
        // Only onResult is overridden here, so the dialog closes only when a result arrives and
        // stays open otherwise.
        RetrofitClient.getInstance().create(MsgApiService.class)
                .submitInformation(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        dismiss();
                    }
                });

    }
}
