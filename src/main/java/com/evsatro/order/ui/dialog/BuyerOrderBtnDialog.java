/*
 * Shows an anchored PopupWindow menu of buyer order actions, choosing which rows appear from flags
 * and an order entity set beforehand. show() drops any earlier popup, inflates a fresh layout,
 * binds visibility and click handlers, and positions the popup against the anchor. Each row click
 * sends its fixed label string to the listener and then dismisses the popup. The popupWindow field
 * tracks the live popup and is cleared both by dismiss() and by the popup's own dismiss listener.
 */
package com.evsatro.order.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.order.R;
import com.evsatro.order.entity.BuyerOrderListEntity;

public class BuyerOrderBtnDialog {
    private final Context mContext;
    private TextView tv_lookAccount, tv_proofIndemnity, tv_transaction_snapshots, tv_join_group, tv_delete_order, tv_go_rate;
    /**
     * The flags are read only in bindContent during show(), so they must be set before show() to
     * take effect. By default the join group row is shown and the go rate row is hidden.
     */
    private boolean isMyself = true;
    private boolean showGoRate = false;
    private boolean showDeleteOnly = false;
    private BuyerOrderListEntity mBuyerOrderListEntity;

    private BtnClickDiaLoglogListener listener;
    private PopupWindow popupWindow;

    public BuyerOrderBtnDialog(Context mContext){
        this.mContext = mContext;
    }

    public boolean isShowGoRate() {
        return showGoRate;
    }

    public void setShowGoRate(boolean showGoRate) {
        this.showGoRate = showGoRate;
    }

    public void setShowDeleteOnly(boolean showDeleteOnly) {
        this.showDeleteOnly = showDeleteOnly;
    }

    public boolean isMyself() {
        return isMyself;
    }

    public void setMyself(boolean myself) {
        isMyself = myself;
    }

    public BuyerOrderListEntity getmBuyerOrderListEntity() {
        return mBuyerOrderListEntity;
    }

    public void setmBuyerOrderListEntity(BuyerOrderListEntity mBuyerOrderListEntity) {
        this.mBuyerOrderListEntity = mBuyerOrderListEntity;
    }

    public void setListener(BtnClickDiaLoglogListener listener){
        this.listener = listener;
    }
    public void show(View anchorView){
        // Returns without showing anything when the anchor is not attached, since a popup needs
        // the anchor's window.
        if (!anchorView.isAttachedToWindow()) {
            return;
        }
        // Closing any current popup first keeps at most one popup per instance.
        dismiss();

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_buyer_order_btn, null, false);
        bindContent(contentView);

        // The last argument makes the popup focusable, so it receives key events such as back.
        // Together with outside touch enabled and the transparent background, taps outside close
        // it.
        PopupWindow pw = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setOutsideTouchable(true);
        pw.setTouchable(true);
        pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw.setClippingEnabled(true);
        // Clears the field when the popup closes by outside touch or back, so isShowing() and
        // dismiss() never see a stale popup.
        pw.setOnDismissListener(() -> popupWindow = null);

        popupWindow = pw;
        // x shifts the popup 16dp left of the anchor. y is 16dp, and showAtAnchor negates it so
        // the popup overlaps the anchor's bottom edge by 16dp.
        showAtAnchor(pw, contentView, anchorView, -ConvertUtils.dp2px(16), ConvertUtils.dp2px(16));
    }

    // Shows the popup below the anchor; flips above it when there is no room, and clamps to the visible frame as a last resort.
    private void showAtAnchor(PopupWindow popupWindow, View contentView, View anchor, int x, int y) {
        Rect windowFrame = new Rect();
        anchor.getRootView().getWindowVisibleDisplayFrame(windowFrame);

        // Width is capped at the visible frame and height is unbounded, so measuredHeight is the
        // popup's full natural height before it is shown.
        contentView.measure(
                View.MeasureSpec.makeMeasureSpec(windowFrame.width(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        int measuredHeight = contentView.getMeasuredHeight();

        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        int anchorBottom = loc[1] + anchor.getHeight();

        // Example: an anchor top of 1500 px and height 100 give anchorBottom 1600. With y 48 and
        // measuredHeight 400, the default offset -48 would end at 1952, past a frame bottom of
        // 1900. yOffset then becomes -(100+400+48) = -548, so the popup spans 1052 to 1452 and
        // ends 48 px above the anchor's top.
        int yOffset = -y;
        if (anchorBottom + yOffset + measuredHeight > windowFrame.bottom) {
            yOffset = -(anchor.getHeight() + measuredHeight + y);
            // If even the flipped position starts above the frame top, the popup is pinned so its
            // bottom meets the frame bottom, and it may then cover the anchor.
            if (anchorBottom + yOffset < windowFrame.top) {
                yOffset = windowFrame.bottom - anchorBottom - measuredHeight;
            }
        }
        PopupWindowCompat.showAsDropDown(popupWindow, anchor, x, yOffset, 0);
    }

    public void dismiss(){
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The field is cleared even when the popup was not showing, so no closed popup is kept.
        popupWindow = null;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * The fields are reassigned on every show(), because a new layout is inflated each time.
     */
    private void bindContent(View inflate) {
        tv_lookAccount = inflate.findViewById(R.id.tv_lookAccount);
        tv_proofIndemnity = inflate.findViewById(R.id.tv_proofIndemnity);
        tv_transaction_snapshots = inflate.findViewById(R.id.tv_transaction_snapshots);
        tv_join_group = inflate.findViewById(R.id.tv_join_group);
        tv_go_rate = inflate.findViewById(R.id.tv_go_rate);
        tv_delete_order = inflate.findViewById(R.id.tv_delete_order);

        // Delete-only mode overrides showGoRate, isMyself and the entity.
        if (showDeleteOnly) {
            tv_lookAccount.setVisibility(View.GONE);
            tv_proofIndemnity.setVisibility(View.GONE);
            tv_transaction_snapshots.setVisibility(View.GONE);
            tv_join_group.setVisibility(View.GONE);
            tv_go_rate.setVisibility(View.GONE);
            tv_delete_order.setVisibility(View.VISIBLE);
        } else {
            tv_delete_order.setVisibility(View.GONE);

            if (showGoRate) {
                tv_go_rate.setVisibility(View.VISIBLE);
            } else {
                tv_go_rate.setVisibility(View.GONE);
            }

            // With no entity, the account and indemnity rows keep the visibility the layout
            // declares. tv_transaction_snapshots is never changed in this branch either.
            if(mBuyerOrderListEntity!=null){
                if (PanZhiUtils.isGeneralGoods(mBuyerOrderListEntity.getGoodsCatalogueId())) {
                    tv_proofIndemnity.setVisibility(View.VISIBLE);
                    tv_lookAccount.setVisibility(View.VISIBLE);
                } else {
                    tv_proofIndemnity.setVisibility(View.GONE);
                    tv_lookAccount.setVisibility(View.GONE);
                }
            }
            if (isMyself) {
                tv_join_group.setVisibility(View.VISIBLE);
            } else {
                tv_join_group.setVisibility(View.GONE);
            }
        }

        // Each handler calls the listener before dismissing. Callers tell the rows apart by
        // matching these exact label strings.
        tv_delete_order.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick("删除订单");
            }
            dismiss();
        });

        tv_go_rate.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick("去评分");
            }
            dismiss();
        });

        tv_lookAccount.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick("查看账号");
            }
            dismiss();
        });

        tv_proofIndemnity.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick("包赔证明");
            }
            dismiss();
        });

        tv_transaction_snapshots.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick("交易快照");
            }
            dismiss();
        });

        tv_join_group.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick("进入群聊");
            }
            dismiss();
        });

    }

    public interface BtnClickDiaLoglogListener{
        public void onClick(String btnName);
    }
}
