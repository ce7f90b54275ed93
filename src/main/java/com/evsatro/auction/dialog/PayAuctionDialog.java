/*
 * Collects a payment choice for an auction in a bottom dialog showing the earnest money, two terms
 * lines with tappable links, an agree toggle and a list of payment channels. The constructor keeps
 * the auction details and channel list, and onCreate builds every view from them, preselecting an
 * ALIPAY channel if one exists. Results go out through OnPayItemClickListener: openAgreement
 * receives a numeric code when a link is tapped, and onPayItemClick receives the chosen channel
 * once the pay button's checks pass.
 */
package com.evsatro.auction.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.auction.R;
import com.evsatro.auction.adapter.AuctionPayItemAdapter;
import com.evsatro.auction.bean.AuctionDetailsEntity;
import com.evsatro.auction.bean.PayTypeAuctionEntity;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;

import java.util.List;

public class PayAuctionDialog extends Dialog {

    private Context mContext;
    //服务协议
    private TextView tvAgreement;
    private TextView tvNotice;
    //确定支付
    private TextView tvPay;
    //同意
    private ImageView ivChecked;
    private RecyclerView recyclerView;
    private AuctionPayItemAdapter payItemAdapter;
    /**
     * Holds the ALIPAY default from onCreate, replaced by any tap in the list; it stays null when
     * no channel matches and none is tapped, which blocks payment.
     */
    private PayTypeAuctionEntity payTypeEntity;
    //保证金
    private TextView tvSecurityDeposit;

    private OnPayItemClickListener onPayItemClickListener;

    private AuctionDetailsEntity auctionDetails;
    private List<PayTypeAuctionEntity> payTypeEntities;

    /**
     * auctionDetails may be null; onCreate then leaves the earnest money text unset.
     */
    public PayAuctionDialog(Context context, AuctionDetailsEntity auctionDetails, List<PayTypeAuctionEntity> payTypeEntities) {
        super(context, R.style.BottomDialog);
        mContext = context;
        this.auctionDetails = auctionDetails;
        this.payTypeEntities = payTypeEntities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_auction_cread_order, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        tvSecurityDeposit = contentView.findViewById(R.id.tv_security_deposit);
        if (auctionDetails != null) {
            if (tvSecurityDeposit != null && auctionDetails.getAuctionConfigVO() != null) {
                // A null or empty amount is written as an empty string.
                tvSecurityDeposit.setText(StringUtils.isNotEmpty(auctionDetails.getAuctionConfigVO().getEarnestMoney()) ? auctionDetails.getAuctionConfigVO().getEarnestMoney() : "");
            }
        }

        tvAgreement = contentView.findViewById(R.id.tv_agreement);
        SpannableStringBuilder agreementSpan = new SpannableStringBuilder();
        String agreementText = "6、已阅读并同意《拍卖服务协议》";
        agreementSpan.append(agreementText);
        // Offsets 8 to 16 cover 《拍卖服务协议》 with both brackets: index 8 is 《 and the text is 16
        // characters long, so rewording the sentence means moving these offsets.
        agreementSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (onPayItemClickListener != null) {
                    //拍卖服务协议
                    onPayItemClickListener.openAgreement(100);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the default link look with a fixed colour and no underline.
                ds.setColor(Color.parseColor("#0082E6"));
                ds.setUnderlineText(false);
            }
        }, 8, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // link does nothing.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(agreementSpan, TextView.BufferType.SPANNABLE);

        tvNotice = contentView.findViewById(R.id.tv_notice);
        SpannableStringBuilder noticeSpan = new SpannableStringBuilder();
        String noticeText = "5、交易中其他违约行为，受到《示例购买须知》限制";
        noticeSpan.append(noticeText);
        // Offsets 14 to 22 cover 《示例购买须知》: index 14 is 《 and index 21 is 》.
        noticeSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (onPayItemClickListener != null) {
                    //购买须知
                    onPayItemClickListener.openAgreement(99);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0082E6"));
                ds.setUnderlineText(false);
            }
        }, 14, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvNotice.setMovementMethod(LinkMovementMethod.getInstance());
        tvNotice.setText(noticeSpan, TextView.BufferType.SPANNABLE);


        recyclerView = contentView.findViewById(R.id.rc_pay);
        payItemAdapter = new AuctionPayItemAdapter();
        recyclerView.setAdapter(payItemAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The loop does not stop at a match, so if several channels are ALIPAY, the last one
        // becomes the selection.
        if (CollectionUtil.isNotEmpty(payTypeEntities)) {
            for (int i = 0; i < payTypeEntities.size(); i++) {
                if (StringUtils.isNotEmpty(payTypeEntities.get(i).getPayChannel())
                        && payTypeEntities.get(i).getPayChannel().equals("ALIPAY")) {
                    payItemAdapter.setSelectedPosition(i);
                    payTypeEntity = payTypeEntities.get(i);
                }
            }
        }
        payItemAdapter.setData(payTypeEntities);
        //支付方式监听
        payItemAdapter.setOnPayItemClickListener(typeEntity -> payTypeEntity = typeEntity);

        ivChecked = contentView.findViewById(R.id.iv_checked);
        // Toggles both the selected state, which the pay button reads, and the checkbox image; it
        // starts unselected, so agreement must be given each time the dialog is built.
        ivChecked.setOnClickListener(v -> {
            if (ivChecked.isSelected()) {
                ivChecked.setSelected(false);
                ivChecked.setImageResource(R.mipmap.icon_checked_normal);
            } else {
                ivChecked.setSelected(true);
                ivChecked.setImageResource(R.mipmap.icon_checked);
            }
        });
        tvPay = contentView.findViewById(R.id.tv_pay);
        tvPay.setOnClickListener(v -> {
            // Checks run in order, agreement first and then a channel, before the callback; with
            // no listener set, a valid tap does nothing.
            if (!ivChecked.isSelected()) {
                Toaster.show("请先先阅读并同意《示例购买须知》《拍卖服务协议》");
                return;
            }
            if (payTypeEntity == null) {
                Toaster.show("请选择支付方式");
                return;
            }
            if (onPayItemClickListener != null) {
                onPayItemClickListener.onPayItemClick(payTypeEntity);
            }
        });
    }

    /**
     * Before onCreate, tvSecurityDeposit is null, so the new entity is neither shown nor stored
     * and the one from the constructor stays in use.
     */
    public void setAuctionDetailsEntity(AuctionDetailsEntity auctionDetailsEntity) {
        if (auctionDetailsEntity != null) {
            if (tvSecurityDeposit != null && auctionDetailsEntity.getAuctionConfigVO() != null) {
                this.auctionDetails = auctionDetailsEntity;
                tvSecurityDeposit.setText(StringUtils.isNotEmpty(auctionDetailsEntity.getAuctionConfigVO().getEarnestMoney()) ? auctionDetailsEntity.getAuctionConfigVO().getEarnestMoney() : "");
            }
        }
    }

    public void setOnPayItemClickListener(OnPayItemClickListener onPayItemClickListener) {
        this.onPayItemClickListener = onPayItemClickListener;
    }

    public interface OnPayItemClickListener {

        void onPayItemClick(PayTypeAuctionEntity payTypeEntity);

        //打开协议
        void openAgreement(int type);
    }
}
