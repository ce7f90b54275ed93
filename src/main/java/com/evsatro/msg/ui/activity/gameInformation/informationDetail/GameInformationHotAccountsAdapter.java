/*
 * Renders GoodsDetailsEntity items as hot-account cards in a RecyclerView. addData replaces the
 * whole list and redraws it. onBindViewHolder fills the image, title, price, listing date, view
 * count and labels, plus a summary whose first segment is highlighted; tapping a card opens the
 * goods detail screen for that goodsNo. ViewHolder finds every child view once per inflated row,
 * so binding only sets values. The context passed to the constructor drives Glide image loading.
 */
package com.evsatro.msg.ui.activity.gameInformation.informationDetail;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.msg.R;

import java.util.ArrayList;
import java.util.List;

public class GameInformationHotAccountsAdapter extends RecyclerView.Adapter<GameInformationHotAccountsAdapter.ViewHolder> {

    private List<GoodsDetailsEntity> hotList = new ArrayList<>();
    private Context context;

    public GameInformationHotAccountsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces rather than appends: the old items are dropped, the new ones added, then the whole
     * list is redrawn.
     */
    public void addData(List<GoodsDetailsEntity> data){
        if (hotList != null) {
            hotList.clear();
        }
        this.hotList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public GameInformationHotAccountsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_information_hot_number_list, parent, false);
        return new GameInformationHotAccountsAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(GameInformationHotAccountsAdapter.ViewHolder holder, int position) {
        GoodsDetailsEntity good = hotList.get(position);
        // A failed image load shows img_load_error instead of leaving the view blank.
        Glide.with(context).load(good.getGoodsImg()).error(R.drawable.img_load_error).into(holder.goodsImg);
        holder.goodTitle.setText(good.getTitle());//商品标题
        holder.goodsPrice.setText("￥" + AmountUtils.getAmount(good.getPrice()));//商品价格

        // Text is set in both branches, including an empty string, because a recycled row would
        // otherwise keep the previous item's date.
        if(!TextUtils.isEmpty(good.getOnStandTime())){
          String  uptime = DateUtils.stampToDate(DateUtils.dateToStamp(good.getOnStandTime()) + "", "yyyy.MM.dd");
            holder.onStandTime.setText(uptime);
        } else {
            holder.onStandTime.setText("");
        }
        //商品浏览次数
        holder.goodViewsNum.setText(good.getViewsNum() + "");

        //置顶
        holder.goodsLabelTop.setVisibility(good.isTop() ? View.VISIBLE : View.GONE);
        //赔
        holder.goodsLabelCompensate.setVisibility(good.isCompensation() ? View.VISIBLE : View.GONE);
        //非赔
        holder.goodsLabelCompensateNo.setVisibility(!good.isCompensation() ? View.VISIBLE : View.GONE);
        // 商品的简要说明
        String simpleContent = good.getSimpleMessage();
        // A null or empty summary sets empty text so a recycled row shows nothing stale.
        if (!StringUtils.isEmpty(simpleContent)) {
            String result = simpleContent + "";
            result = result.replace("-", " | ");
            // Dashes become " | " separators and n marks the end of the highlight. For example
            // "Lv50-Warrior" becomes "Lv50 | Warrior" and n is 5, the index of the first '|', so
            // "Lv50 " is highlighted. With no dash, n stays the full length and the whole text is
            // highlighted.
            int n = result.length();//角色描述内容的长度
            if (result.contains(" | "))//如果内容中包含“|”则以第一个为分界线
                n = result.indexOf("|");
            // A ClickableSpan is used to color the range 0..n blue without an underline through
            // updateDrawState.
            SpannableStringBuilder spanText = new SpannableStringBuilder();//待处理spanText
            spanText.append(result);//添加到spanText中
            // 高亮第一个分界线之前的文字
            spanText.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    //设置文件颜色
                    ds.setColor(Utils.getContext().getResources().getColor(R.color.color0082FF)); // Y0082FF
                    //设置下划线 如果不用下划线
                    ds.setUnderlineText(false);

                }

                @Override
                public void onClick(View widget) {

                }
            }, 0, n, 0);
            // LinkMovementMethod makes the TextView pass touches to the span instead of treating
            // the text as plain.
            holder.goodSimpleMessage.setMovementMethod(LinkMovementMethod.getInstance());
            holder.goodSimpleMessage.setText(spanText, TextView.BufferType.SPANNABLE);
            //显示内容
        } else {
            holder.goodSimpleMessage.setText("");
        }
        //跳转详情页
        holder.linear.setOnClickListener(v -> {
            //登记埋点信息
            String location = "游戏资讯详情页";
            // The good captured for this position is used, so each card opens its own goodsNo;
            // click_location tags this screen as the source.
            ARouter.getInstance().build("/goods/GoodsDetails")
                    .withString("goodsNo", good.getGoodsNo())
                    .withString("click_location", location)
                    .navigation();
        });

    }

    @Override
    public int getItemCount() {
        return hotList == null ? null : hotList.size();
    }

    /**
     * Holds direct references to one row's views, found once when
     * item_game_information_hot_number_list is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        //扩圆角
        ShapeableImageView goodsImg;
        TextView goodTitle, goodsPrice, onStandTime, goodSimpleMessage, goodViewsNum;
        LinearLayout linear;
        ImageView goodsLabelTop, goodsLabelCompensate, goodsLabelCompensateNo;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsImg = itemView.findViewById(R.id.goodsImg);
            goodsLabelTop = itemView.findViewById(R.id.goods_label_top);
            goodsLabelCompensate = itemView.findViewById(R.id.goods_label_compensate);
            goodsLabelCompensateNo = itemView.findViewById(R.id.goods_label_compensate_no);
            goodTitle = itemView.findViewById(R.id.good_title);
            goodsPrice = itemView.findViewById(R.id.goods_price);
            onStandTime = itemView.findViewById(R.id.onStandTime);
            goodSimpleMessage = itemView.findViewById(R.id.goods_simpleMessage);
            goodViewsNum = itemView.findViewById(R.id.good_viewsNum);
            linear = itemView.findViewById(R.id.linear);
        }
    }

}
