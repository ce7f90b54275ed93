package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.GroupInfoEntity;
import com.evsatro.res.extension.TextViewExtKt;
import com.evsatro.res.progressview.ProgressLinearLayout;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UiMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageReceiverDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String targetId;
    private UiMessage uiMessage;

    private ProgressLinearLayout dialog_message_receiver_content;
    private LinearLayout ll_empty;
    private RecyclerView dialog_message_receiver_recycler;
    // 所有人
    private List<UserEntity> users;
    private List<UserEntity> readUsers;
    private List<UserEntity> unReadUsers;
    private List<String> tabTitle;
    private MessageReceiverAdapter adapter;

    public MessageReceiverDialog(@NonNull Context context, String targetId, List<UserEntity> users) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.targetId = targetId;
        this.users = users;
    }

    public void setUiMessage(UiMessage uiMessage) {
        this.uiMessage = uiMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_receiver);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attr = win.getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(attr);
        win.setWindowAnimations(R.style.PickerAnim);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_unread_tab).setOnClickListener(this);
        findViewById(R.id.tv_read_tab).setOnClickListener(this);
        findViewById(R.id.dialog_message_receiver_close).setOnClickListener(v -> dismiss());
        dialog_message_receiver_content = findViewById(R.id.dialog_message_receiver_content);
        dialog_message_receiver_content.showLoading();
        ll_empty = findViewById(R.id.ll_empty);
        dialog_message_receiver_recycler = findViewById(R.id.dialog_message_receiver_recycler);
        dialog_message_receiver_recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MessageReceiverAdapter(null, context);
        dialog_message_receiver_recycler.setAdapter(adapter);
        if (users == null || users.size() == 0) {
            findGroupInfo();
        } else {
            initTab();
        }
    }

    private void initTab() {
        readUsers = new ArrayList<>();
        unReadUsers = new ArrayList<>();
        tabTitle = new ArrayList<>();

        HashMap<String, Long> respondUserIdList = uiMessage.getMessage().getReadReceiptInfo().getRespondUserIdList();
        for (int i = 0; i < users.size(); i++) {
            if (respondUserIdList.containsKey(users.get(i).getId() + "")) {
                readUsers.add(users.get(i));
            } else {
                unReadUsers.add(users.get(i));
            }
        }
        tabTitle.add("未读(" + unReadUsers.size() + ")");
        tabTitle.add("已读(" + readUsers.size() + ")");

        initUnreadTabView(true);
        initReadTabView(false);
        adapter.setUsers(unReadUsers);
        dialog_message_receiver_content.showContent();
        if (!unReadUsers.isEmpty()) {
            ll_empty.setVisibility(View.GONE);
        } else {
            showEmptyView(R.mipmap.msg_img_all_red, "全部成员已读");
        }
    }

    private void initUnreadTabView(boolean select) {
        TextView tv_unread_tab = findViewById(R.id.tv_unread_tab);
        tv_unread_tab.setText(tabTitle.get(0));
        if (select) {
            tv_unread_tab.setTextColor(ContextCompat.getColor(context, R.color.color333333));
            TextViewExtKt.setTextBold(tv_unread_tab);
            tv_unread_tab.setBackgroundResource(R.drawable.style_white_round3);
            adapter.setUsers(unReadUsers);
            if (!unReadUsers.isEmpty()) {
                ll_empty.setVisibility(View.GONE);
            } else {
                showEmptyView(R.mipmap.msg_img_all_red, "全部成员已读");
            }
        } else {
            tv_unread_tab.setTextColor(ContextCompat.getColor(context, R.color.color666666));
            TextViewExtKt.setTextNormal(tv_unread_tab);
            tv_unread_tab.setBackground(null);
        }
    }

    private void initReadTabView(boolean select) {
        TextView tv_read_tab = findViewById(R.id.tv_read_tab);
        tv_read_tab.setText(tabTitle.get(1));
        if (select) {
            tv_read_tab.setTextColor(ContextCompat.getColor(context, R.color.color333333));
            TextViewExtKt.setTextBold(tv_read_tab);
            tv_read_tab.setBackgroundResource(R.drawable.style_white_round3);
            adapter.setUsers(readUsers);
            if (!readUsers.isEmpty()) {
                ll_empty.setVisibility(View.GONE);
            } else {
                showEmptyView(R.mipmap.msg_img_all_unread, "全部成员未读");
            }
        } else {
            tv_read_tab.setTextColor(ContextCompat.getColor(context, R.color.color666666));
            TextViewExtKt.setTextNormal(tv_read_tab);
            tv_read_tab.setBackground(null);
        }
    }

    private void showEmptyView(int resource, String msg) {
        ll_empty.setVisibility(View.VISIBLE);
        TextView tv_empty = findViewById(R.id.tv_empty);
        tv_empty.setText(msg);
        ImageView iv_empty = findViewById(R.id.iv_empty);
        iv_empty.setImageResource(resource);
    }

    public void findGroupInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", targetId);
        CommonRequest request = new CommonRequest();
        request.setAction(params);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .findGroup(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GroupInfoEntity>() {
                    @Override
                    public void onResult(GroupInfoEntity groupInfoEntity) {
                        if (groupInfoEntity == null) return;
                        users = new ArrayList<>();
                        for (UserEntity user : groupInfoEntity.getUsers()) {
                            if (user.getId() > 100 && !("" + user.getId()).equals(PanZhiUtils.getUserId())) {
                                users.add(user);
                            }
                        }
                        //刷新群人数：用户id大于100、去掉自己
                        RongIM.getInstance().putGroupCount(targetId, users.size());
                        initTab();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int tabId = v.getId();
        if (tabId == R.id.tv_unread_tab || tabId == R.id.tv_read_tab) {
            initUnreadTabView(tabId == R.id.tv_unread_tab);
            initReadTabView(tabId == R.id.tv_read_tab);
        }
    }
}
