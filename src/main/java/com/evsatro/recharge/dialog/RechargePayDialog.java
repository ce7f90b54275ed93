/*
 * Bottom-sheet payment dialog for a top-up order: it shows the product, denomination and price,
 * lists the pay channels, and collects an optional voucher or card code. The caller sets the data
 * bean and the channel list before the dialog is first shown, because init reads both in onCreate.
 * The selected channel lives in payType; it starts as the first channel and changes through
 * clickItem from the adapter. When pay is tapped, the dialog closes and hands the channel and the
 * entered code to the listener. For any service type other than "SN_CARD", the pay button stays
 * disabled while the code field is empty.
 */
package com.evsatro.recharge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.core.entity.PayTypeEntity;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.recharge.adapter.PayMethodAdapter;
import com.evsatro.recharge.entity.PayDialogDataBean;
import com.evsatro.res.R;

import java.util.List;

public class RechargePayDialog extends Dialog implements PayMethodAdapter.OnItemAdapterListener {


    private DialogOnClickListener listener;
    private Context context;
    private RecyclerView pay_type_recycler;
    private List<PayTypeEntity> payTypeEntityList;
    private PayMethodAdapter payMethodAdapter;
    /**
     * Pay channel handed to the listener; stays null when no channel list was supplied.
     */
    private String payType;
    private TextView order_title_explain;
    PayDialogDataBean payDialogDataBean;
    private TextView order_details_stamps;
    private TextView order_sell_value;
    private TextView order_total_price;
    private ImageView order_details_goods_img;
    private EditText order_ed_card;

    public void setPayDialogDataBean(PayDialogDataBean payDialogDataBean) {
        this.payDialogDataBean = payDialogDataBean;
    }
    public void setPayTypeEntityList(List<PayTypeEntity> payTypeEntityList) {
        this.payTypeEntityList = payTypeEntityList;
    }

    private TextView tv_pay,card_tips;
    private LinearLayout ll_condition;

    public RechargePayDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.evsatro.recharge.R.layout.dialog_recharge_pay);

        Window window = this.getWindow();
        // The dialog sits at the bottom of the screen at full width and uses the picker enter and
        // exit animation.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);

        pay_type_recycler = findViewById(com.evsatro.recharge.R.id.pay_type_recycler);
        order_title_explain = findViewById(com.evsatro.recharge.R.id.order_title_explain);
        order_details_stamps = findViewById(com.evsatro.recharge.R.id.order_details_stamps);
        order_sell_value = findViewById(com.evsatro.recharge.R.id.order_sell_value);
        order_total_price = findViewById(com.evsatro.recharge.R.id.order_total_price);
        order_details_goods_img = findViewById(com.evsatro.recharge.R.id.order_details_goods_img);
        order_ed_card = findViewById(com.evsatro.recharge.R.id.order_ed_card);
        tv_pay = findViewById(com.evsatro.recharge.R.id.tv_pay);
        card_tips = (TextView) findViewById(com.evsatro.recharge.R.id.card_tips);
        ll_condition = findViewById(com.evsatro.recharge.R.id.ll_condition);

        // Closing records a click event under the top-up screen's tag before dismissing.
        findViewById(com.evsatro.recharge.R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickEventTracker.trackClickEvent(v, "TopUpCenterActivity", null);
                dismiss();
            }
        });
        init();

        // Order matters: setupEditText replaces every filter on the field, and the length limit is
        // appended after it. Calling them the other way round would drop the 20-character limit.
        setupEditText(order_ed_card);
        setupEditTextWithMaxLength(order_ed_card, 20);

    }

    private void init() {

        order_ed_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!payDialogDataBean.getDenominationBen().getServiceType().equals("SN_CARD")){
                    if (editable.length() == 0) {
                        tv_pay.setEnabled(false);
                        tv_pay.setBackgroundResource(com.evsatro.recharge.R.drawable.style_ffe60f0f_round12);
                        card_tips.setVisibility(View.VISIBLE);
                    }else{
                        tv_pay.setEnabled(true);
                        tv_pay.setBackgroundResource(com.evsatro.recharge.R.drawable.style_e60f0f_round12);
                        card_tips.setVisibility(View.GONE);
                    }
                }

            }
        });
        tv_pay.setOnClickListener(v -> {
            ClickEventTracker.trackClickEvent(v, "TopUpCenterActivity", null);
            // Without a listener the tap does nothing and the dialog stays open. Otherwise the
            // dialog is dismissed first, then the listener gets the channel and the field's text,
            // which may be empty for "SN_CARD" orders.
            if (listener != null) {
                dismiss();
                listener.clickPay(payType,order_ed_card.getText().toString());
            }
        });
        pay_type_recycler.setLayoutManager(new LinearLayoutManager(context));
        payMethodAdapter = new PayMethodAdapter();
        pay_type_recycler.setAdapter(payMethodAdapter);
        // With a null or empty list, payType stays null and the adapter gets no item listener, so
        // channel taps never reach clickItem.
        if (CollectionUtil.isNotEmpty(payTypeEntityList)) {
            payMethodAdapter.setData(payTypeEntityList);
            payType = payTypeEntityList.get(0).getPayChannel();
            payMethodAdapter.setListener(this);
        }
        if (payDialogDataBean!=null) {
            if (payDialogDataBean.getFirstBen() != null) {
                Glide.with(context).load(payDialogDataBean.getFirstBen().getCover()).into(order_details_goods_img);
            }
            // The title joins both names with a dash, for example "Game" and "Asia" become
            // "Game-Asia". If the second name is empty, the title keeps a trailing dash, as in
            // "Game-".
            if (payDialogDataBean.getFirstBen() != null && payDialogDataBean.getTwoBen() != null) {
                String mainNmae = "", twoName = "";
                if (StringUtils.isNotEmpty(payDialogDataBean.getFirstBen().getName())) {
                    mainNmae = payDialogDataBean.getFirstBen().getName() + "-";
                }
                if (StringUtils.isNotEmpty(payDialogDataBean.getTwoBen().getName())) {
                    twoName = payDialogDataBean.getTwoBen().getName();
                }
                order_title_explain.setText(mainNmae + twoName);
            }
            if (payDialogDataBean.getDenominationBen() != null) {
                String mainName = "", chargeAccounts = "", sellingPrice = "";

                if (StringUtils.isNotEmpty(payDialogDataBean.getDenominationBen().getName())) {
                    mainName = payDialogDataBean.getDenominationBen().getName();
                }
                // Both the selling value and the total come from the denomination's price, so a
                // price of "30" shows "¥30" twice. An empty price shows just "¥".
                if (StringUtils.isNotEmpty(payDialogDataBean.getDenominationBen().getPrice())) {
                    sellingPrice = payDialogDataBean.getDenominationBen().getPrice();
                }
                if (StringUtils.isNotEmpty(payDialogDataBean.getDenominationBen().getPrice())) {
                    chargeAccounts = payDialogDataBean.getDenominationBen().getPrice();
                }
                order_details_stamps.setText(mainName);
                order_sell_value.setText("¥"+sellingPrice);
                order_total_price.setText("¥"+chargeAccounts);

                // "SN_CARD" orders need no code: the condition row is hidden and pay is enabled at
                // once. For other types the row is shown and pay starts disabled while the field
                // is empty, which is normal on first open.
                if (payDialogDataBean.getDenominationBen().getServiceType().equals("SN_CARD")){
                    ll_condition.setVisibility(View.GONE);
                    tv_pay.setEnabled(true);
                    card_tips.setVisibility(View.GONE);
                    tv_pay.setBackgroundResource(com.evsatro.recharge.R.drawable.style_e60f0f_round12);
                }else {
                    ll_condition.setVisibility(View.VISIBLE);
                    tv_pay.setBackgroundResource(com.evsatro.recharge.R.drawable.style_ffe60f0f_round12);
                    if (StringUtils.isEmpty(order_ed_card.getText().toString())) {
                        tv_pay.setEnabled(false);
                    }else{
                        tv_pay.setEnabled(true);
                        card_tips.setVisibility(View.GONE);
                    }

                }

            }
        }
    }
    public void setupEditText(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted chunk is rejected if any one character is neither a letter, a
                // digit nor whitespace. Pasting "AB-12" inserts nothing, because of the dash.
                // Letters from any script pass Character.isLetterOrDigit.
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.isWhitespace(source.charAt(i))) {
                        // 如果不是字母或数字，并且不是空格，返回空字符串，即不接受输入
                        return "";
                    }
                }
                // 如果都是字母、数字或空格，接受输入
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    public void setupEditTextWithMaxLength(EditText editText, int maxLength) {
        // The new filter array copies the existing filters, so earlier filters keep running ahead
        // of the length limit.
        InputFilter[] existingFilters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[existingFilters.length + 1];
        System.arraycopy(existingFilters, 0, newFilters, 0, existingFilters.length);
        // LengthFilter keeps only as many characters as fit within maxLength. With 18 characters
        // typed, pasting "ABCD" keeps "AB".
        newFilters[existingFilters.length] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(newFilters);
    }

    @Override
    public void clickItem(int position) {
        // Position indexes the same list given to the adapter, so the list must not change after
        // setPayTypeEntityList.
        payType = payTypeEntityList.get(position).getPayChannel();
    }

    public void setOnDialogOnClickListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    public interface DialogOnClickListener {
        void clickPay(String payType, String voucher);
    }
}
