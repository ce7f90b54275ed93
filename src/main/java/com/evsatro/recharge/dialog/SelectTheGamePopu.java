/*
 * Full-width popup that shows the given game categories in a five-column grid and reports a tapped
 * item to the caller. The list is passed to the adapter when the popup is built. A tap forwards
 * the item and its position to the listener and then closes the popup. The popup takes focus and
 * closes on outside touches, on its button, or on a tap on its background view.
 */
package com.evsatro.recharge.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.recharge.R;
import com.evsatro.recharge.adapter.PopuGamenAdapte;
import com.evsatro.recharge.entity.ClassificationBean;
import com.evsatro.res.pop.BasePopupWindow;

import java.util.List;

public class SelectTheGamePopu extends BasePopupWindow {

    private Context mContext;
    private List<ClassificationBean> mData;
    private PopuGamenAdapte mAdapter;
    private OnItemClickListener onItemClickListener;

    public SelectTheGamePopu(Context context, List<ClassificationBean> data) {
        this.mContext = context;
        this.mData = data;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popu_game, null);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Style 0 turns off the popup's enter and exit animation.
        setAnimationStyle(0);
        setFocusable(true);
        setOutsideTouchable(true);

        mAdapter = new PopuGamenAdapte();
        mAdapter.setData(mData);
        mAdapter.setOnItemClickListener((data, position) -> {
            // The popup closes after a tap only when a listener is set; with no listener, tapping
            // an item leaves it open.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(data, position);
                dismiss();
            }
        });


        RecyclerView recyclerView = view.findViewById(R.id.rc_game);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        // The button and the background both dismiss, so a tap on the background area closes the
        // popup as well.
        view.findViewById(R.id.ll_btn).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.cl_bg).setOnClickListener(v -> dismiss());

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ClassificationBean data, int position);
    }


}
