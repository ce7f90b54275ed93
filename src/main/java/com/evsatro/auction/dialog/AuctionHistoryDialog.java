/*
 * Shows a bottom-anchored, full-width dialog listing bid history in a paged list, with an
 * empty-state label and a close button. The views are built in onCreate, which runs when the
 * dialog is first shown, so the public setters null-check them and drop their input before then.
 * Paging goes one way: the load-more gesture calls RefreshListener.more(), the caller fetches a
 * page, passes it to addData, and ends the loading state with setMoreOver.
 */
package com.evsatro.auction.dialog;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.auction.R;
import com.evsatro.auction.adapter.AuctionHistoryAdapter;
import com.evsatro.auction.bean.AuctionEntity;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞价历史dialog
 *
 */
public class AuctionHistoryDialog extends Dialog {

    private Context mContext;
    private AuctionHistoryAdapter dialogAdapter;
    private TextView thereAreNoBids;
    /**
     * May stay null, in which case the load-more footer starts but no page is requested.
     */
    private RefreshListener listener;
    private SmartRefreshLayout refreshLayout;

    public AuctionHistoryDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bid_history, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The default height is 288dp; setData raises it to 495dp once ten or more entries arrive.
        params.height = ConvertUtils.dp2px(288);
        window.setAttributes(params);
        thereAreNoBids = findViewById(R.id.tv_there_are_no_bids);
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (isShowing()) dismiss();
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_auction_history);
        dialogAdapter = new AuctionHistoryAdapter();
        recyclerView.setAdapter(dialogAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout = contentView.findViewById(R.id.refresh);
        // Pull-down refresh is off, so the empty onRefresh below never fires and only load-more
        // reaches the listener.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (listener != null) {
                    listener.more();
                }
            }
        });
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    public interface RefreshListener {
        void more();
    }

    /**
     * Replaces the whole list and switches between the empty label and the list.
     */
    public void setData(List<AuctionEntity> list) {
        if (CollectionUtil.isEmpty(list)) {
            if (thereAreNoBids != null) thereAreNoBids.setVisibility(View.VISIBLE);
            if (refreshLayout != null) refreshLayout.setVisibility(View.GONE);
            // A null or empty list becomes a fresh empty list, so the adapter is cleared rather
            // than handed null.
            list = new ArrayList<>();
        } else {
            if (thereAreNoBids != null) thereAreNoBids.setVisibility(View.GONE);
            if (refreshLayout != null) refreshLayout.setVisibility(View.VISIBLE);
        }
        if (dialogAdapter != null) {
            dialogAdapter.setData(list);
        }
        // For example, 12 entries resize the window to 495dp; nothing here shrinks it back, so a
        // later call with 3 entries keeps the larger height.
        if (CollectionUtil.isNotEmpty(list) && list.size() >= 10) {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ConvertUtils.dp2px(495);
            window.setAttributes(params);
        }
    }

    /**
     * Appends a page through the adapter without touching the empty label or list visibility.
     */
    public void addData(List<AuctionEntity> list) {
        if (dialogAdapter != null) {
            dialogAdapter.addData(list);
        }
    }

    public void setAuctionStatus(String status) {
        if (dialogAdapter != null) {
            dialogAdapter.setAuctionStatus(status);
        }
    }

    /**
     * Call this after each more() result: true marks that no pages remain and false re-enables
     * load-more, and in both cases the current loading animation is ended.
     */
    public void setMoreOver(boolean moreOver) {
        if (refreshLayout != null) {
            if (moreOver) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
            refreshLayout.finishLoadMore();
        }
    }
}
