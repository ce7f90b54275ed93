/*
 * Centred, full-width dialog explaining a coupon: its code, its business scope text, a line naming
 * where it applies, and a list of explanation sections. MyAdapter draws one row per entry of
 * getCouponsExplainList, each with a title and a nested vertical RecyclerView. ContentAdapter
 * fills that nested list with the entry's content strings. Both adapters read the CouponEntity
 * given to the constructor on each bind, so it must be non-null when onCreate runs, or the first
 * getter call throws.
 */
package com.evsatro.other.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.CouponEntity;
import com.evsatro.other.R;

import java.util.List;

@SuppressLint("InflateParams")
public class CouponExplainDialog extends Dialog {

    private TextView text_cancle;
    /**
     * Public field read by both adapters at bind time, not copied into them.
     */
    public CouponEntity detailListBean;
    private Context context;
    private TextView couponsId;
    private TextView scopeUse;
    private RecyclerView recycler;
    private TextView scopeGameNames;

    public CouponExplainDialog(Context context,CouponEntity detailListBean) {
        super(context, R.style.DialogStyle);
        this.detailListBean = detailListBean;
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_explain);

        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);// 居中显示
        WindowManager.LayoutParams lp = win.getAttributes();
        // Widens the window to the full width while the height still comes from the layout.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);

        text_cancle =findViewById(R.id.text_cancle);
        couponsId=findViewById(R.id.couponsId);
        scopeUse=findViewById(R.id.scopeUse);

        recycler=findViewById(R.id.recycler);
        scopeGameNames=findViewById(R.id.scopeGameNames);

        couponsId.setText("券ID: "+detailListBean.getCouponsCode());
        scopeUse.setText(detailListBean.getScopeBusinessExplain());

        // TextUtils.isEmpty treats null as empty, so missing game names show 所有游戏 whatever the
        // scope type. Otherwise scope type 2 shows 商品 plus the business number in place of the
        // names.
        if (TextUtils.isEmpty(detailListBean.getScopeGameNames())){
            scopeGameNames.setText("所有游戏");
        }else {
            if(detailListBean.getScopeType()==2){
                scopeGameNames.setText("商品 "+detailListBean.getScopeBusinessNo());
            }else {
                scopeGameNames.setText(detailListBean.getScopeGameNames());
            }
        }

        text_cancle.setOnClickListener(view -> dismiss());

        // The outer list is vertical. MyAdapter pulls sections from detailListBean on each bind
        // rather than holding its own copy.
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(new MyAdapter());

    }


    /**
     * Inner class, so it can read the enclosing dialog's detailListBean and context.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder>{


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
          View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_dialog_explain, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Position indexes getCouponsExplainList directly. getItemCount returns 0 for a null
            // list, so this line is reached only when the list is non-null.
            CouponEntity.CouponsExplainListBean couponsExplainListBean=detailListBean.getCouponsExplainList().get(position);

            holder. title.setText(couponsExplainListBean.getTitle());


            // Each bind creates its own LinearLayoutManager, because one manager cannot serve two
            // RecyclerViews and a recycled row may be bound to another section.
            LinearLayoutManager manager=new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            holder.contentRecyc.setLayoutManager(manager);

            // Null or empty content clears the nested adapter, so a recycled row does not keep the
            // lines of the section it showed before.
            if(couponsExplainListBean.getContent()!=null&&couponsExplainListBean.getContent().size()>0){
                holder. contentRecyc.setAdapter(new ContentAdapter((List<String>) couponsExplainListBean.getContent()));
            }else {
                holder.contentRecyc.setAdapter(null);
            }

        }

        @Override
        public int getItemCount() {
            if(detailListBean.getCouponsExplainList()==null){
                return 0;
            }else {
                return detailListBean.getCouponsExplainList().size();
            }

        }

        class MyViewHolder extends RecyclerView.ViewHolder{


            private TextView title;
            private RecyclerView contentRecyc;
            public MyViewHolder(View itemView) {
                super(itemView);
                this. title=itemView.findViewById(R.id.title);
                this.contentRecyc=itemView.findViewById(R.id.contentRecyc);
            }
        }
    }



    /**
     * Flat list of text lines for one explanation section. A null list yields no rows.
     */
    private  class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ViewHolder>{



        private List<String> contentList;

        public ContentAdapter(List<String> contentList) {
            this.contentList = contentList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_dialog_explain_content_child, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder. content.setText(contentList.get(position));
        }

        @Override
        public int getItemCount() {
            if(contentList==null){
                return 0;
            }else {
                return contentList.size();
            }

        }

        class ViewHolder extends RecyclerView.ViewHolder{


            private TextView content;
            public ViewHolder(View itemView) {
                super(itemView);
                this. content=itemView.findViewById(R.id.content);
            }
        }
    }

}
