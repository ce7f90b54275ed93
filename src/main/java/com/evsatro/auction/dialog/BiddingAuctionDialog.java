/*
 * Lets the user enter and submit a bid in a bottom dialog that also shows the current price, the
 * struck-through original price, the bid step and up to five recent bids. setAuctionDetailsEntity
 * fills maxAmount and addPrice, which the plus, minus and bid buttons then read; it needs to run
 * after onCreate, because before that the views are null and the field is not prefilled. A
 * TextWatcher keeps a ¥ prefix on the input, every reader strips that prefix before parsing, and a
 * valid bid reaches BiddingDialogListener as the bare number string.
 */
package com.evsatro.auction.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.auction.R;
import com.evsatro.auction.adapter.AuctionHistoryAdapter;
import com.evsatro.auction.bean.AuctionDetailsEntity;
import com.evsatro.auction.bean.AuctionEntity;
import com.evsatro.auction.utils.AuctionUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;

import java.util.List;

/**
 * 拍卖出价Dialog
 *
 */
public class BiddingAuctionDialog extends Dialog {

    private Context mContext;
    //竞价金额
    private EditText biddingEdit;
    private AuctionHistoryAdapter auctionHistoryAdapter;
    //无竞拍
    private ConstraintLayout noData;
    private RecyclerView recyclerView;

    //当前金额
    private TextView tvCurrentPrice;
    //原价金额，需要划线
    private TextView tvPrice;
    //加价提示
    private TextView tvTip;
    //当前拍卖价，出价需大于此值
    private int maxAmount = 0;
    //增加最小梯度
    private int addPrice = 0;

    public BiddingAuctionDialog(Context context) {
        super(context, R.style.BottomDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bidding, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Keeps the keyboard hidden when the dialog opens and resizes the window to fit above the
        // keyboard once it appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvCurrentPrice = contentView.findViewById(R.id.tv_current_price);
        tvPrice = contentView.findViewById(R.id.tv_price);
        tvTip = contentView.findViewById(R.id.tv_tip);
        noData = contentView.findViewById(R.id.cl_no_history);
        biddingEdit = contentView.findViewById(R.id.et_bidding);
        biddingEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // setText re-enters afterTextChanged, but the new text starts with ¥, so the
                // second pass stops; for example, typing 5 into an empty field gives ¥5, with the
                // cursor at old length 1 plus 1, after the 5.
                if (!str.startsWith("¥")) {
                    biddingEdit.setText("¥" + s.toString());
                    biddingEdit.setSelection(s.length() + 1);
                }
            }
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (isShowing()) dismiss();
        });

        //减少价格
        contentView.findViewById(R.id.iv_minus).setOnClickListener(v -> {
            updateBiddingAmount(biddingEdit, -addPrice);
        });

        //增加价格
        contentView.findViewById(R.id.iv_add).setOnClickListener(v -> {
            updateBiddingAmount(biddingEdit, addPrice);
        });
        //立即出价
        contentView.findViewById(R.id.tv_bid_now).setOnClickListener(v -> {
            try {
                // Strips the prefix and requires a strictly higher whole number: with maxAmount
                // 1000, ¥1050 sends "1050" to the listener, ¥1000 shows the must-exceed toast, and
                // ¥10.5 fails parseInt and falls to the catch toast.
                String str = biddingEdit.getText().toString().replace("¥", "");
                if (!str.isEmpty()) {
                    int amount = Integer.parseInt(str);
                    if (amount > maxAmount) {
                        if (biddingDialogListener != null) {
                            biddingDialogListener.onBiddingDialogListener(str);
                        }
                    } else {
                        Toaster.show("出价必须大于" + maxAmount);
                    }
                } else {
                    Toaster.show("请输入出价");
                }
            } catch (Exception e) {
                Toaster.show("输入价格有问题");
            }
        });
        recyclerView = contentView.findViewById(R.id.rv_auction_history);
        auctionHistoryAdapter = new AuctionHistoryAdapter();
        recyclerView.setAdapter(auctionHistoryAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }


    //加减价格
    private void updateBiddingAmount(EditText editText, int change) {
        String str = editText.getText().toString().replace("¥", "");
        try {
            int amount = (str.isEmpty() ? 0 : Integer.parseInt(str)) + change;
            editText.setText(amount >= maxAmount ? "¥" + amount : "¥" + maxAmount);
            // Moves the cursor to the end so further typing appends digits.
            editText.setSelection(editText.getText().length());
        } catch (NumberFormatException e) {
            Toaster.show("输入价格有问题");
        }
    }

    /**
     * Any null or parse failure jumps to the empty catch and silently skips every later step, such
     * as the price labels.
     */
    public void setAuctionDetailsEntity(AuctionDetailsEntity auctionDetailsEntity) {
        try {
            if (auctionDetailsEntity != null && auctionDetailsEntity.getAuctionPrice() != null) {
                // Prefills only an empty field, so a bid already typed survives repeated updates.
                // For example, a price of 1000 and an increment of 50 give 1050.0, which getPrice
                // formats, and the watcher then adds the ¥ prefix.
                if (biddingEdit != null && StringUtils.isEmpty(biddingEdit.getText())) {
                    if (auctionDetailsEntity.getAuctionConfigVO() != null) {
                        double allPrice = Double.parseDouble(auctionDetailsEntity.getAuctionPrice()) + Double.parseDouble(auctionDetailsEntity.getAuctionConfigVO().getBidIncrement());
                        biddingEdit.setText(AuctionUtils.getInstance().getPrice(String.valueOf(allPrice)));
                    } else {
                        biddingEdit.setText(AuctionUtils.getInstance().getPrice(auctionDetailsEntity.getAuctionPrice()));
                    }
                }
                // Both limits pass through getPrice and then parseInt; if parsing throws, the
                // assignment is skipped and the previous value stays.
                maxAmount = Integer.parseInt(AuctionUtils.getInstance().getPrice(auctionDetailsEntity.getAuctionPrice()));
                if (auctionDetailsEntity.getAuctionConfigVO() != null) {
                    addPrice = Integer.parseInt(AuctionUtils.getInstance().getPrice(auctionDetailsEntity.getAuctionConfigVO().getBidIncrement()));
                    if (tvTip != null)
                        tvTip.setText("加价需大于单次加价幅度 " + AuctionUtils.getInstance().getPrice(auctionDetailsEntity.getAuctionConfigVO().getBidIncrement()) + "元");
                }
            }
            if (tvCurrentPrice != null)
                tvCurrentPrice.setText(AuctionUtils.getInstance().getPrice(auctionDetailsEntity.getAuctionPrice()));
            if (tvPrice != null) {
                tvPrice.setText("原价¥" + AuctionUtils.getInstance().getPrice(auctionDetailsEntity.getPrice()));
                // OR-ing the flag in adds the strike-through and keeps the other paint flags.
                tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Shows at most the first five entries, so 8 bids display the first 5. A null or empty list
     * only reveals the no-data view and leaves the adapter's earlier rows in place.
     */
    public void setListAuctionEntity(List<AuctionEntity> list) {
        if (CollectionUtil.isNotEmpty(list)) {
            //只显示前5个
            list = list.subList(0, Math.min(list.size(), 5));
            if (auctionHistoryAdapter != null) {
                auctionHistoryAdapter.setData(list);
            }
            if (noData != null) noData.setVisibility(View.GONE);
        } else {
            if (noData != null) noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When null, a bid that passes every check goes nowhere.
     */
    private BiddingDialogListener biddingDialogListener;

    public void setBiddingDialogListener(BiddingDialogListener dialogListener) {
        this.biddingDialogListener = dialogListener;
    }

    public interface BiddingDialogListener {

        //出价返回
        void onBiddingDialogListener(String prices);
    }
}
