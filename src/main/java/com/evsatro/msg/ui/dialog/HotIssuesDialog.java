/*
 * Shows a bottom-anchored, full-width list of hot problems and passes a tapped entry to the
 * caller. The list must be set through setHotProblemEntityList before the dialog is first shown,
 * because onCreate reads it once in init(). A null or empty list leaves the RecyclerView with no
 * adapter. Taps arrive from HotlssuesAdapter in onItemClick and go on to the dialog's own listener
 * without the position.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.msg.R;
import com.evsatro.msg.entity.HotProblemEntity;
import com.evsatro.msg.ui.adapter.HotlssuesAdapter;

import java.util.List;

/**
 * 热点问题
 */
public class HotIssuesDialog extends Dialog implements HotlssuesAdapter.OnItemClickListener {
    private RecyclerView rc_hotspot;
    private HotlssuesAdapter hotlssuesAdapter;
    private ImageView dialog_close;
    private List<HotProblemEntity> hotProblemEntityList;
    public HotIssuesDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    public HotIssuesDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HotIssuesDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setHotProblemEntityList(List<HotProblemEntity> list){
        hotProblemEntityList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_hot_issues);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度为全屏
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim); // 添加动画
        init();

    }

    private void init() {
        rc_hotspot = findViewById(R.id.rc_hotspot);
        dialog_close = findViewById(R.id.dialog_close);
        rc_hotspot.setLayoutManager(new LinearLayoutManager(getContext()));
        dialog_close.setOnClickListener(view -> {
            if (HotIssuesDialog.this.isShowing()) HotIssuesDialog.this.dismiss();
        });
        // Keeps one adapter for the dialog's life, and the dialog registers itself as the
        // adapter's click listener.
        if(hotlssuesAdapter==null){
            hotlssuesAdapter = new HotlssuesAdapter();
        }
        hotlssuesAdapter.setOnItemClickListener(this);
        // Only a non-empty list gets the adapter attached and filled.
        if(CollectionUtil.isNotEmpty(hotProblemEntityList)){
            rc_hotspot.setAdapter(hotlssuesAdapter);
            hotlssuesAdapter.setData(hotProblemEntityList);
        }
    }

    @Override
    public void onItemClick(HotProblemEntity entity,int position) {
        // A tap is forwarded only when both the entity and the listener are set; otherwise nothing
        // happens.
        if(entity!=null){
            if(mOnItemClickListener!=null) {
                mOnItemClickListener.onItemClick(entity);
            }
        }
    }
    /**
     *@描述 item点击
     **/
    public interface OnItemClickListener {
        void onItemClick(HotProblemEntity entity);
    }

    /**
     * Read at tap time, so it can be set before or after the dialog is shown.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
