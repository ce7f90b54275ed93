/*
 * Collects a one-to-five satisfaction rating and a solved or unsolved answer in a full-width
 * dialog pinned to the bottom, then posts them with the id from setId through submitEvaluate when
 * the commit button is tapped. evaluateScore and solveProblem hold the current choices, defaulting
 * to five stars and solved, and only the star listener and the two answer buttons change them.
 * Choosing unsolved also opens a confirm dialog whose sure button runs complaintCs, which asks the
 * server for the on-duty agent and opens a private chat with them. Call setId and setListener
 * before the user commits, since submitEvaluate reads both.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.star.StarView;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;

import java.util.HashMap;
import java.util.Map;

public class ServiceAssessDialog extends Dialog {

    /**
     * Kept for reading colors, binding requests to the lifecycle and showing the loading
     * indicator.
     */
    private Context context;
    private ImageView dialog_img_close;
    private TextView dialog_btn_solve, dialog_btn_no_solve, dialog_btn_commit;

    private StarView dialog_question_star_view;
    /**
     * Always the star index plus one, so it stays in step with the star view; the default 5
     * matches the fifth star preselected in onCreate.
     */
    private int evaluateScore = 5;
    private boolean solveProblem = true;
    /**
     * Sent as the "id" field of the evaluation; it stays null if setId is never called.
     */
    private String id;
    /**
     * Called after the evaluation request ends, on success and on error alike.
     */
    private OnCommitClick onCommitClick;

    public ServiceAssessDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }
    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_assess);
        // Anchors the dialog to the bottom edge at full screen width and gives it the picker slide
        // animation.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);

        dialog_btn_solve = findViewById(R.id.dialog_btn_solve);
        dialog_btn_no_solve = findViewById(R.id.dialog_btn_no_solve);
        dialog_btn_commit = findViewById(R.id.dialog_btn_commit);
        dialog_question_star_view = findViewById(R.id.dialog_question_star_view);
        dialog_img_close = findViewById(R.id.dialog_img_close);

        // The star view index starts at zero, so index 4 is the fifth star; tapping the third star
        // gives index 2 and the listener stores score 3.
        dialog_question_star_view.setIndex(4);
        dialog_question_star_view.setOnStarListener(index -> evaluateScore = index + 1);

        // The two answer buttons swap the highlighted and plain backgrounds and text colors so
        // exactly one looks selected; the solved button only changes the flag and sends nothing.
        dialog_btn_solve.setOnClickListener(view -> {
            dialog_btn_solve.setBackgroundResource(R.drawable.style_ffeeee_round8);
            dialog_btn_no_solve.setBackgroundResource(R.drawable.style_f7f7f7_round8_new);
            dialog_btn_solve.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            dialog_btn_no_solve.setTextColor(context.getResources().getColor(R.color.color333333));
            solveProblem = true;
        });
        dialog_btn_no_solve.setOnClickListener(view -> {
            dialog_btn_no_solve.setBackgroundResource(R.drawable.style_ffeeee_round8);
            dialog_btn_solve.setBackgroundResource(R.drawable.style_f7f7f7_round8_new);
            dialog_btn_no_solve.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            dialog_btn_solve.setTextColor(context.getResources().getColor(R.color.color333333));
            solveProblem = false;

            // Only the sure button gets a listener here, and it calls complaintCs; solveProblem
            // stays false whichever button closes this confirm dialog.
            new DoubleButtonDialogBuilder(getContext())
                    .title("联系客服")
                    .message("如果您的问题未得到解决，可以通过下方入口联系我们，我们将尝试为您提供更好的解决方案。")
                    .cancelText("我没问题了")
                    .setCancelTextColor(com.evsatro.res.R.color.color333333)
                    .setcancelTextDrawable(com.evsatro.res.R.drawable.style_ffffff_ebebeb_round8)
                    .sureText("联系客服")
                    .setSureOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            complaintCs();
                        }
                    })
                    .build()
                    .show();
        });
        // Closes without submitting, so the rating and answer are dropped.
        dialog_img_close.setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
            }
        });
        dialog_btn_commit.setOnClickListener(view -> {
            submitEvaluate();
        });
    }
    /**
     * Asks the server for the on-duty agent of the current user; a null reply or one with an empty
     * username shows the no-agent toast and stops.
     */
    private void complaintCs() {
        RetrofitClient.getInstance().create(MsgApiService.class)
                .complaintCs(PanZhiUtils.getUserId())
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<UserEntity>() {
                    @Override
                    public void onResult(UserEntity o) {
                        Loading.stopLoading();
                        if (o == null) {
                            Toaster.showShort("暂无值班客服");
                            return;
                        }
                        String headImage = o.getHeadImage();
                        String nickname = o.getNickname();
                        String userId = o.getUsername();
                        if (StringUtils.isEmpty(userId)) {
                            Toaster.showShort("暂无值班客服");
                            return;
                        }
                        // Uri.parse does not accept null, so a missing head image becomes a null
                        // avatar; refreshing the user info cache lets the chat screen show the
                        // agent's name and avatar before routing to a private conversation keyed
                        // by the username.
                        io.rong.imlib.model.UserInfo userInfo = new io.rong.imlib.model.UserInfo(userId, nickname, headImage == null ? null : Uri.parse(headImage));
                        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                        RouteUtils.routeToConversationActivity(getContext(), io.rong.imlib.model.Conversation.ConversationType.PRIVATE, userId, null);
                    }
                });
    }

    /**
     * Builds the request map from the current choices and the id, shows the loading indicator, and
     * posts it; both outcomes stop loading, call the listener and close the dialog, but only
     * success shows the submitted toast.
     */
    public void submitEvaluate() {
        Map<String, Object> map = new HashMap<>();
        map.put("evaluateScore", evaluateScore);
        map.put("solveProblem", solveProblem);
        map.put("id", id);
        Loading.showLoading(context);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .submitEvaluate(map)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object o) {
                        Loading.stopLoading();
                        Toaster.show("提交成功");
                        if(onCommitClick != null) {
                            onCommitClick.onCommit();
                        }
                        if (isShowing()) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        if(onCommitClick != null) {
                            onCommitClick.onCommit();
                        }
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                });
    }

    /**
     * Lets the caller react once the evaluation round trip has finished, whatever its outcome.
     */
    public interface OnCommitClick{
        void onCommit();
    }

    public void setListener(OnCommitClick onCommitClick){
        this.onCommitClick = onCommitClick;
    }




}
