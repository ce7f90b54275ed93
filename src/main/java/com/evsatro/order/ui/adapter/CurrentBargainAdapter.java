/*
 * Shows each seller bargaining record as a card, with one footer row added after the last record.
 * Each card holds a nested SellerCurrentBargainingAdapter list of that record's offers. setBut
 * then chooses the visible status text, pay-status views, placeholder panel and action buttons
 * from the record's status, substatus, pay status and cancel flag. It also builds a
 * BuyerOrderDetailsEntity snapshot of the record, including its last buyer and seller prices.
 * Every action button passes the row position, its own label and that snapshot to the listener set
 * through setListener. The constructor's context supplies strings, colours and drawables.
 */
package com.evsatro.order.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ItemCurrentBargainBinding;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.entity.SellerBargainingDetailsEntity;

import java.util.ArrayList;
import java.util.List;

public class CurrentBargainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a record card; getItemViewType returns it for every position below
     * mData.size().
     */
    private static final int TYPE_ITEM = 0;//正常条目
    /**
     * View type for the single trailing row at position mData.size(), inflated from
     * base_item_foot.
     */
    private static final int TYPE_FOOTER = 1;//脚布局
    /**
     * After setEntities this is the caller's own list reference, not a copy.
     */
    private List<SellerBargainingDetailsEntity> mData = new ArrayList<>();
    private Context context;
    /**
     * Null until setListener is called; button clicks do nothing while it is null.
     */
    public OnItemBtnListener onItemBtnListener;

    /**
     * pos is the adapter position captured at bind time, status is the clicked button's visible
     * text rather than the record's status field, and entity is the snapshot built in setBut.
     */
    public interface OnItemBtnListener {
        void onItemBtn(int pos, String status,BuyerOrderDetailsEntity entity);
    }

    public CurrentBargainAdapter(Context context) {
        this.context =context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // Cards use view binding so setBut can reach every button and text view through the
            // holder's binding field.
            return new CurrentBargainViewHolder(ItemCurrentBargainBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_item_foot, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer holder fails this check, so the footer keeps its layout exactly as inflated.
        if (holder instanceof CurrentBargainViewHolder) {
            CurrentBargainViewHolder viewHolder = (CurrentBargainViewHolder) holder;

            SellerBargainingDetailsEntity entity = mData.get(position);
            if (null != mData) {
                if (entity.getCurrentBargainList() != null && entity.getCurrentBargainList().size() > 0) {
                    // A new nested adapter and layout manager are attached on every bind, so a
                    // recycled card shows only the current record's offers.
                    SellerCurrentBargainingAdapter bargainingAdapter = new SellerCurrentBargainingAdapter();
                    viewHolder.binding.rvBargainPriceList.setAdapter(bargainingAdapter);
                    viewHolder.binding.rvBargainPriceList.setLayoutManager(new LinearLayoutManager(context));
                    // The record's status is passed to the nested adapter along with its offers.
                    bargainingAdapter.setData(entity.getCurrentBargainList(), entity.getStatus());
                } else {
                    // Removing the adapter empties the nested list; otherwise a recycled card
                    // would still show the previous record's offers.
                    viewHolder.binding.rvBargainPriceList.setAdapter(null);
                }
                // setBut runs after the nested list is set because some statuses then hide that
                // list.
                setBut(entity, viewHolder, position);


            }

        }
    }

    @Override
    public int getItemCount() {

        // A null list gives no rows at all, not even the footer. An empty list gives 1 row, the
        // footer alone. Three records give 4 rows: positions 0–2 are cards and 3 is the footer.
        if (mData == null) {
            return 0;
        }
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the record count is the extra row that getItemCount adds.
        if (position == mData.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setEntities(List<SellerBargainingDetailsEntity> data) {
        // The list is held as given and every row is rebound.
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<SellerBargainingDetailsEntity> list) {
        notifyDataSetChanged();
    }


    public class CurrentBargainViewHolder extends RecyclerView.ViewHolder {

        /**
         * setBut and onBindViewHolder read every view of the card through this binding.
         */
        ItemCurrentBargainBinding binding;
        public CurrentBargainViewHolder(ItemCurrentBargainBinding binding) {
            super(binding.getRoot());
            this.binding =binding;
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Recycled holders keep earlier visibility, so every view that a branch below toggles is first
     * reset. The title, contact tip, both button rows and the placeholder panel start hidden; the
     * offer list, status text and button area start shown.
     */
    private void setBut(SellerBargainingDetailsEntity entity, CurrentBargainViewHolder viewHolder, int position) {
        viewHolder.binding.tvContactServiceTip.setVisibility(View.GONE);
        viewHolder.binding.llBtnListInProgress.setVisibility(View.GONE);
        viewHolder.binding.llBtnListEnd.setVisibility(View.GONE);
        viewHolder.binding.clCurrentBargaining.setVisibility(View.GONE);
        viewHolder.binding.rvBargainPriceList.setVisibility(View.VISIBLE);
        viewHolder.binding.tvBargainPricePeople.setVisibility(View.VISIBLE);
        viewHolder.binding.clBtnList.setVisibility(View.VISIBLE);
        viewHolder.binding.tvBargainPriceTitle.setVisibility(View.GONE);

        //判断订单是否取消
        if (null != entity.getBargainSuccessSale()) {
            // The cancelled title appears only when the flag is exactly 0; null or any other value
            // hides it.
            if (entity.getBargainSuccessSale() == 0) {//已取消
                viewHolder.binding.tvBargainPriceTitle.setVisibility(View.VISIBLE);
                viewHolder.binding.tvBargainPriceTitle.setText("订单已取消");
            } else {
                viewHolder.binding.tvBargainPriceTitle.setVisibility(View.GONE);
            }
        } else {
            viewHolder.binding.tvBargainPriceTitle.setVisibility(View.GONE);
        }

        // With a null or empty status the switch is skipped and only the defaults above apply, but
        // the click listeners below are still attached.
        if (!StringUtils.isEmpty(entity.getStatus())) {
            switch (entity.getStatus()) {
                case "IN_PROGRESS": {
                    viewHolder.binding.llBtnListInProgress.setVisibility(View.VISIBLE);
                    // All four in-progress buttons start hidden. WAITING_FOR_BUYER_RESPONSE then
                    // shows end-bargain alone, and WAITING_FOR_SELLER_RESPONSE shows refuse, offer
                    // again and agree. Any other substatus shows none of them.
                    viewHolder.binding.tvBtnEndBargain.setVisibility(View.GONE);

                    viewHolder.binding.tvBtnRefuse.setVisibility(View.GONE);
                    viewHolder.binding.tvBtnAgainOffer.setVisibility(View.GONE);
                    viewHolder.binding.tvBtnAgreeOffer.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(entity.getSubstatus())) {
                        if ("WAITING_FOR_BUYER_RESPONSE".equals(entity.getSubstatus())) {
                            viewHolder.binding.tvBtnEndBargain.setVisibility(View.VISIBLE);
                        } else if ("WAITING_FOR_SELLER_RESPONSE".equals(entity.getSubstatus())) {//卖家可以看到的按钮
                            viewHolder.binding.tvBtnRefuse.setVisibility(View.VISIBLE);
                            viewHolder.binding.tvBtnAgainOffer.setVisibility(View.VISIBLE);
                            viewHolder.binding.tvBtnAgreeOffer.setVisibility(View.VISIBLE);
                        }
                    }
                    // Fills bargain_price_people_format with the status name and the sub-status
                    // name, using "" for a null name. The sub-status "砍价自动同意" is replaced by
                    // "卖家已同意".
                    String content = context.getString(R.string.bargain_price_people_format,
                            entity.getStatusName()==null?"":entity.getStatusName(),
                            entity.getSubStatusName()==null?"":entity.getSubStatusName().equals("砍价自动同意")?"卖家已同意":entity.getSubStatusName());
                    {
                        // Inside this case the status is always IN_PROGRESS, so the text is set
                        // only through setTextStyle, and only when it contains 买家 or 卖家.
                        if (!StringUtils.isEmpty(entity.getStatus()) && ("IN_PROGRESS".equals(entity.getStatus()))){
                        // The buyer check comes first, so text that names both parties gets the
                        // 0082E6 colour on its first 买…家 span. The 13BF78 colour is used only when
                        // 买家 is absent.
                        if (!StringUtils.isEmpty(content) && content.contains("买家")) {
                            setTextStyle(viewHolder.binding.tvBargainPricePeople, content, "买", "家",
                                    ContextCompat.getColor(context, R.color.color0082E6));
                        } else if (!StringUtils.isEmpty(content) && content.contains("卖家")) {
                            setTextStyle(viewHolder.binding.tvBargainPricePeople, content, "卖", "家",
                                    ContextCompat.getColor(context, R.color.color13BF78));
                        }
                        }else {
                            viewHolder.binding.tvBargainPricePeople.setText(content);
                        }
                    }

                }
                break;
                case "SUCCESS": {

                    // The end-state row is shown; the contact button and tip start hidden and
                    // reappear only for PAID.
                    viewHolder.binding.llBtnListEnd.setVisibility(View.VISIBLE);

                    viewHolder.binding.tvContactServiceTip.setVisibility(View.GONE);
                    viewHolder.binding.tvBtnContactService.setVisibility(View.GONE);

                    if (!StringUtils.isEmpty(entity.getBargainOrderPayStatus())) {

                        if ("PAID".equals(entity.getBargainOrderPayStatus())) {//已支付
                            // When paid, the button's style depends on the cancel flag. Exactly 0
                            // gives a white button with dark text and no tip; any other value, or
                            // null, gives a red-filled button with white text and shows the tip.
                            viewHolder.binding.tvBtnContactService.setVisibility(View.VISIBLE);
                            viewHolder.binding.tvPayStatus.setText("买家已支付");
                            if (null != entity.getBargainSuccessSale()) {
                                if (entity.getBargainSuccessSale() == 0) {//已取消
                                    viewHolder.binding.tvBtnContactService.setBackgroundResource(R.drawable.style_ffffff_ebebeb_round14);
                                    viewHolder.binding.tvBtnContactService.setTextColor(Color.parseColor("#333333"));


                                    viewHolder.binding.tvContactServiceTip.setVisibility(View.GONE);
                                } else {
                                    viewHolder.binding.tvBtnContactService.setBackgroundResource(R.drawable.style_e60f0e_30);
                                    viewHolder.binding.tvBtnContactService.setTextColor(Color.parseColor("#FFFFFF"));


                                    viewHolder.binding.tvContactServiceTip.setVisibility(View.VISIBLE);
                                }
                            } else {
                                viewHolder.binding.tvBtnContactService.setBackgroundResource(R.drawable.style_e60f0e_30);
                                viewHolder.binding.tvBtnContactService.setTextColor(Color.parseColor("#FFFFFF"));

                                viewHolder.binding.tvContactServiceTip.setVisibility(View.VISIBLE);
                            }
                            // Plain concatenation joins the status name and sub-status name with
                            // "-", with no coloured span. The same auto-agree substitution as
                            // IN_PROGRESS applies.
                            viewHolder.binding.tvBargainPricePeople.setText(entity.getStatusName() + "-" + (entity.getSubStatusName()==null?"":entity.getSubStatusName().equals("砍价自动同意")?"卖家已同意":entity.getSubStatusName()));

                            viewHolder.binding.ivPayStatus.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.tab_paid_gre));
                        } else if ("NOT_PAID".equals(entity.getBargainOrderPayStatus())) {//待支付
                            viewHolder.binding.tvPayStatus.setText("待买家支付");
                            viewHolder.binding.tvBargainPricePeople.setText(entity.getStatusName() + "-" + (entity.getSubStatusName()==null?"":entity.getSubStatusName().equals("砍价自动同意")?"卖家已同意":entity.getSubStatusName()));
                            viewHolder.binding.ivPayStatus.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.tab_time_red));
                        } else if ("CANCELLED".equals(entity.getBargainOrderPayStatus())) {
                            viewHolder.binding.rvBargainPriceList.setVisibility(View.GONE);
                            viewHolder.binding.tvBargainPricePeople.setVisibility(View.GONE);
                            viewHolder.binding.clBtnList.setVisibility(View.GONE);
                            viewHolder.binding.llBtnListEnd.setVisibility(View.GONE);
                            viewHolder.binding.clCurrentBargaining.setVisibility(View.VISIBLE);
                            viewHolder.binding.tvCurrentBargaining.setText("暂无最新报价～");
                        }
                    }
                }
                break;
                case "CANCEL":
                case "FAILED":
                    // Both statuses hide the offer list, status text and all buttons, and show
                    // only the placeholder panel.
                    viewHolder.binding.rvBargainPriceList.setVisibility(View.GONE);
                    viewHolder.binding.tvBargainPricePeople.setVisibility(View.GONE);
                    viewHolder.binding.clBtnList.setVisibility(View.GONE);
                    viewHolder.binding.clCurrentBargaining.setVisibility(View.VISIBLE);
                    viewHolder.binding.tvCurrentBargaining.setText("暂无最新报价～");

                    break;
                default:
                    break;
            }
        }

        // The snapshot is rebuilt on every bind for every status and captured by the listeners
        // below. Null or empty strings become "", while ids and the remainder count are copied as
        // they are.
        BuyerOrderDetailsEntity buyerOrderDetailsEntity = new BuyerOrderDetailsEntity();
        buyerOrderDetailsEntity.setTitle(StringUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle());
        buyerOrderDetailsEntity.setSimpleMessage(StringUtils.isEmpty(entity.getSimpleMessage()) ? "" : entity.getSimpleMessage());
        buyerOrderDetailsEntity.setGoodsPrice(StringUtils.isEmpty(entity.getGoodsPrice()) ? "" : entity.getGoodsPrice());
        buyerOrderDetailsEntity.setId(entity.getId());
        buyerOrderDetailsEntity.setGameId(entity.getGameId());
        buyerOrderDetailsEntity.setGoodsCatalogueId(entity.getGoodsCatalogueId());
        buyerOrderDetailsEntity.setGoodsNo(StringUtils.isEmpty(entity.getGoodsNo()) ? "" : entity.getGoodsNo());
        buyerOrderDetailsEntity.setOrderNo(StringUtils.isEmpty(entity.getOrderNo()) ? "" : entity.getOrderNo());
        buyerOrderDetailsEntity.setBargainOrderNo(StringUtils.isEmpty(entity.getBargainOrderNo()) ? "" : entity.getBargainOrderNo());
        buyerOrderDetailsEntity.setGoodsRemainderCount(entity.getGoodsRemainderCount());

        //卖家最后一次报价、买家最后一次报价
        try {
            // Each matching offer overwrites the earlier one, so the last priced buyer offer in
            // list order becomes buyerPrice and the last priced non-buyer offer becomes
            // sellerPrice. For offers [buyer 100, seller 120, buyer 110] that gives buyerPrice 110
            // and sellerPrice 120. Any exception is swallowed, keeping whatever prices were
            // already set.
            if (CollectionUtil.isNotEmpty(entity.getCurrentBargainList())) {
                for (SellerBargainingDetailsEntity.CurrentBargainListBean bean : entity.getCurrentBargainList()) {
                    // A buyer offer with an empty price also fails the else-if, so it sets neither
                    // price.
                    if (bean.isBuyer() && !StringUtils.isEmpty(bean.getBargainPrice())) {
                        buyerOrderDetailsEntity.setBuyerPrice(bean.getBargainPrice());
                    } else if (!StringUtils.isEmpty(bean.getBargainPrice())) {
                        buyerOrderDetailsEntity.setSellerPrice(bean.getBargainPrice());
                    }
                }
            }

        } catch (Exception e) {
        }

        // Listeners are attached again on each bind so the captured position and snapshot match
        // the record now shown in this holder. The status sent is the button's visible text.
        viewHolder.binding.tvBtnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemBtnListener != null) {
                    onItemBtnListener.onItemBtn(position, viewHolder.binding.tvBtnRefuse.getText().toString(), buyerOrderDetailsEntity);
                }
            }
        });
        viewHolder.binding.tvBtnAgainOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemBtnListener != null) {
                    onItemBtnListener.onItemBtn(position, viewHolder.binding.tvBtnAgainOffer.getText().toString(), buyerOrderDetailsEntity);
                }
            }
        });
        viewHolder.binding.tvBtnEndBargain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemBtnListener != null) {
                    onItemBtnListener.onItemBtn(position, viewHolder.binding.tvBtnEndBargain.getText().toString(), buyerOrderDetailsEntity);
                }
            }
        });
        viewHolder.binding.tvBtnContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemBtnListener != null) {
                    onItemBtnListener.onItemBtn(position, viewHolder.binding.tvBtnContactService.getText().toString(), buyerOrderDetailsEntity);
                }
            }
        });
        viewHolder.binding.tvBtnAgreeOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemBtnListener != null) {
                    onItemBtnListener.onItemBtn(position, viewHolder.binding.tvBtnAgreeOffer.getText().toString(), buyerOrderDetailsEntity);
                }
            }
        });
    }

    public void setListener(OnItemBtnListener itemBtnListener) {
        // Only one listener is held; a later call replaces the earlier one.
        this.onItemBtnListener = itemBtnListener;
    }

    /**
     * Colours the text from the first occurrence of start through the first occurrence of end at or
     * after it, inclusive. The span's click does nothing. If either character is missing, setSpan
     * throws, and the text is left unset.
     */
    private void setTextStyle(TextView textView, String str, String start, String end, int color) {
        if (!StringUtils.isEmpty(str)){
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            // 把第一部分内容添加到 builder 里
            builder.append(str);

            int startIndex = str.indexOf(start);
            // Because the search for end starts at startIndex, the span ends at the first end
            // character at or after start. For "ab买家c", startIndex is 2 and endIndex is 3.
            int endIndex = str.indexOf(end, startIndex);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(false); // 去掉下划线
                }

                @Override
                public void onClick(@NonNull View widget) {

                }
            };
            // setSpan's end is exclusive, so endIndex + 1 keeps the end character inside the span;
            // in the example the span covers [2, 4).
            builder.setSpan(clickableSpan, startIndex, endIndex + 1, 0);

            // textView 设置 MovementMethod 后才会有效果
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // 给 textView 设置文本
            textView.setText(builder, TextView.BufferType.SPANNABLE);
        } catch (Exception ignored) {
        }
        }
    }
}
