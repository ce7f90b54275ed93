/*
 * Shows a centered, full-width dialog that explains one coupon: its code, the business scope text,
 * the game names, and a list of explanation sections. MyAdapter makes one row per section, with a
 * title and a nested RecyclerView, and ContentAdapter fills that nested list with one text line
 * per string. The coupon comes in through the constructor and is read in onCreate, so it must be
 * non-null before the dialog is shown. The cancel text dismisses the dialog.
 */
package com.evsatro.msg.ui.activity.modifyThePrice;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.CouponEntity;
import com.evsatro.msg.R;

import java.util.List;

public class MsgCouponExplainDialog extends Dialog {
    private TextView text_cancle;
    private TextView couponsId;
    private TextView scopeUse;
    private TextView scopeGameNames;
    private RecyclerView recycler;
    private Context context;
    public CouponEntity detailListBean;

    /**
     * The context is kept for the layout managers created in onCreate and in section binding.
     */
    public MsgCouponExplainDialog(@NonNull Context context, CouponEntity detailListBean) {
        super(context, R.style.DialogStyle);
        this.detailListBean = detailListBean;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_msg_coupon_explain);
        // The window attributes are changed after setContentView, so the dialog spans the screen
        // width and sits centered.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        text_cancle = findViewById(R.id.text_cancle);
        couponsId = findViewById(R.id.couponsId);
        scopeUse = findViewById(R.id.scopeUse);
        recycler = findViewById(R.id.recycler);
        scopeGameNames = findViewById(R.id.scopeGameNames);

        // Shows the coupon code (getCouponsCode), not the numeric id that the list adapter uses
        // for matching.
        couponsId.setText("券ID: " + detailListBean.getCouponsCode());
        scopeUse.setText(detailListBean.getScopeBusinessExplain());
        scopeGameNames.setText(detailListBean.getScopeGameNames());

        text_cancle.setOnClickListener(v -> {
            dismiss();
        });


        // The section list reads detailListBean's explanation list on every call rather than a
        // copy held by the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        MyAdapter myAdapter = new MyAdapter();
        recycler.setAdapter(myAdapter);

    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        public MyAdapter() {
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_coupon_dialog_explain, parent, false);
            return new MyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // getItemCount returns 0 when the explanation list is null, so this lookup only runs
            // when the list exists.
            CouponEntity.CouponsExplainListBean couponsExplainListBean = detailListBean.getCouponsExplainList().get(position);
            holder.title.setText(couponsExplainListBean.getTitle());

            // Each bind gives the nested RecyclerView a new vertical layout manager, because the
            // holder is reused across sections.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            holder.contentRecyc.setLayoutManager(layoutManager);

            // The nested adapter is set only when the section has at least one line. A null or
            // empty content list clears the nested list's adapter.
            if (couponsExplainListBean.getContent() != null && couponsExplainListBean.getContent().size() > 0) {
                // The section content is cast to List<String>, and each string becomes one line in
                // the nested list.
                ContentAdapter contentAdapter = new ContentAdapter((List<String>) couponsExplainListBean.getContent());
                holder.contentRecyc.setAdapter(contentAdapter);
            } else {
                holder.contentRecyc.setAdapter(null);
            }
        }

        @Override
        public int getItemCount() {
            // A null explanation list shows no sections instead of failing.
            if (detailListBean.getCouponsExplainList() == null) {
                return 0;
            } else {
                return detailListBean.getCouponsExplainList().size();
            }
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView title;
            private RecyclerView contentRecyc;

            public MyViewHolder(View itemView) {
                super(itemView);
                this.title = itemView.findViewById(R.id.title);
                this.contentRecyc = itemView.findViewById(R.id.contentRecyc);
            }
        }
    }


    /**
     * Shows one TextView per string and keeps a reference to the list it was given.
     */
    private class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ViewHolder> {
        private List<String> contentList;

        public ContentAdapter(List<String> contentList) {
            this.contentList = contentList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_coupon_dialog_explain_child, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.content.setText(contentList.get(position));
        }

        @Override
        public int getItemCount() {
            // A null content list gives an empty nested list.
            if (contentList == null) {
                return 0;
            } else {
                return contentList.size();
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView content;

            public ViewHolder(View itemView) {
                super(itemView);
                this.content = itemView.findViewById(R.id.content);
            }
        }
    }


}
