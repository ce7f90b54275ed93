/*
 * Bottom dialog that lists service items, each with a name and an optional HTML detail rendered
 * through RichText, under a title and a close button. initData must supply the title and the items
 * before the first show, because onCreate reads them once. onCreate uses them to set the title and
 * to decide whether to attach the adapter. The inner adapter then reads the same list for every
 * row it binds.
 */
package com.evsatro.res.dialog;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.entity.BaoPeiEntity;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RegexUtils;
import com.evsatro.res.R;
import com.evsatro.res.extension.ViewExtKt;
import com.evsatro.res.richtext.RichText;

import java.util.List;

/*服务说明*/
public class BaoPeiServiceExplainDialog extends Dialog {
    private Context context;
    private String title;
    private TextView buy_notice_title;
    private RecyclerView recycler_content;
    private ServiceAdapter serviceAdapter;
    private List<BaoPeiEntity> list;
    private OnServiceExplaninListener onServiceExplaninListener;

    public void setOnServiceExplaninListenerListener(OnServiceExplaninListener onServiceExplaninListener){
        this.onServiceExplaninListener = onServiceExplaninListener;
    }

    public BaoPeiServiceExplainDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        // Passes the context to RichText.initCacheDir before any detail is rendered in
        // onBindViewHolder.
        RichText.initCacheDir(context);
        this.context = context;
    }

    public void initData(String title, List<BaoPeiEntity> list) {
        this.title = title;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_baopei_service_explain);
        Window w = getWindow();
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        w.setAttributes(lp);
        buy_notice_title = findViewById(R.id.buy_notice_title);
        recycler_content = findViewById(R.id.recycler_content);
        buy_notice_title.setText(title);
        ImageView buy_notice_close = findViewById(R.id.buy_notice_close);
        // Enlarges the close icon's touch area by 100 through ViewExtKt.expendTouchArea, so taps
        // just outside the icon also dismiss the dialog.
        ViewExtKt.expendTouchArea(buy_notice_close, 100);
        buy_notice_close.setOnClickListener(view -> dismiss());
        recycler_content.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is attached only when CollectionUtil.isNotEmpty accepts the list. Otherwise
        // the RecyclerView has no adapter and shows nothing, so getItemCount, which calls
        // list.size(), is never reached.
        if (CollectionUtil.isNotEmpty(list)) {
            serviceAdapter = new ServiceAdapter();
            recycler_content.setAdapter(serviceAdapter);
        }
    }

    /**
     * 适配器
     */
    public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_baopei, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            BaoPeiEntity entity = list.get(i);
            viewHolder.item_bao_pei_title.setText(entity.getName());
            // Rows are recycled, so both branches must set visibility. Otherwise a reused row
            // hidden for an item without detail would stay hidden for an item that has one.
            if(!TextUtils.isEmpty(entity.getDetail())){
                viewHolder.item_bao_pei_content.setVisibility(View.VISIBLE);
                // Trailing paragraph tags are removed with RegexUtils.removeLastPTags, and
                // RichText then renders the HTML into the content view, bound to the dialog's
                // context. The size, resetSize and autoFix values are passed to RichText as they
                // stand.
                RichText.fromHtml(RegexUtils.removeLastPTags(entity.getDetail())).bind(context).size(Integer.MAX_VALUE,Integer.MIN_VALUE).resetSize(true).autoFix(true).into(viewHolder.item_bao_pei_content);
            }else{
                viewHolder.item_bao_pei_content.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private TextView item_bao_pei_title;
            private TextView item_bao_pei_content;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                item_bao_pei_title = itemView.findViewById(R.id.item_bao_pei_title);
                item_bao_pei_content = itemView.findViewById(R.id.item_bao_pei_content);
            }
        }
    }

    public interface OnServiceExplaninListener {
        void selectAddValue(int number);
    }
}
