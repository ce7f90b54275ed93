/*
 * Draws the goods-card message in the chat list and handles taps on it. Each bind and each tap
 * encodes the message content to UTF-8 bytes, decodes them back to a string and reads the nested
 * "content" object, which holds title, goodsNo, price, goodsImg and goodsCatalogueId.
 * onCreateMessageContentViewHolder inflates the card layout, and bindMessageContentViewHolder
 * fills it for the message being shown. A tap opens the goods details route only when the
 * catalogue id is 6. isMessageViewType matches only RecyclingMyGoodsMessageContent.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 商品类型消息展示商品图片、标题、编号和价格，此类为商品消息的 itemView 定义
 */
public class RecyclingMyGoodsMessageProvider extends BaseMessageItemProvider<RecyclingMyGoodsMessageContent> {


    public RecyclingMyGoodsMessageProvider() {
        // No content bubble is drawn around the card, but read state is still shown.
        mConfig.showContentBubble = false;
        mConfig.showReadState = true;
    }

    /**
     * 创建 ViewHolder
     *
     * @param parent   parent view
     * @param viewType 消息布局 id
     * @return ViewHolder 消息内容view的容器
     */
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_my_goods, parent,
                false);
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * @param holder            holder
     * @param parentHolder      父级holder
     * @param content           消息内容
     * @param message           完整的消息实体
     * @param position          消息位置
     * @param list              消息列表
     * @param listener          view 的 listener
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, RecyclingMyGoodsMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ShapeableImageView mImage = holder.getView(R.id.custom_msg_my_goods_icon);
        TextView mTitle = holder.getView(R.id.custom_msg_my_goods_title);//商品名称
        TextView tv_goods_no = holder.getView(R.id.tv_goods_no);//商品编号
        TextView mPrice = holder.getView(R.id.custom_msg_my_goods_price);//商品价格

        // ViewHolders are reused for other messages, so the text views are blanked and any pending
        // Glide request on the image is cleared before new data is bound. Without this, a failed
        // parse or a late image load could show another message's goods.
        mTitle.setText(null);
        tv_goods_no.setText(null);
        mPrice.setText(null);
        Glide.with(holder.getContext()).clear(mImage);
        byte[] data = content.encode();
        try {
            String jsonStr = new String(data, "UTF-8");
            MLog.e(jsonStr);

            JSONObject jsonObject = JSONObject.parseObject(jsonStr);
            // Fields are read from the nested "content" object, not from the top level. If it is
            // missing, the next line throws and control goes to the catch.
            JSONObject contentJSON = jsonObject.getJSONObject("content");
            mTitle.setText(contentJSON.getString("title"));

            String goodsNo = contentJSON.getString("goodsNo");
            // A non-empty number gets a "#" prefix, so "A1024" shows as "#A1024". A null or empty
            // value is set unchanged.
            tv_goods_no.setText(!TextUtils.isEmpty(goodsNo) ? "#" + goodsNo : goodsNo);

            // The price string is passed through AmountUtils.getAmount and prefixed with the yuan
            // sign.
            mPrice.setText("¥" + AmountUtils.getAmount(contentJSON.getString("price")));

            // Loads goodsImg into the cleared image view. The earlier clear keeps an older request
            // from landing here.
            Glide.with(holder.getContext()).load(contentJSON.getString("goodsImg")).into(mImage);
        } catch (Exception e) {
            // Any failure, such as a missing "content" object, is only printed. Views set earlier
            // in the try keep their new text, and the rest stay cleared.
            e.printStackTrace();
        }
    }


    /**
     * 点击消息触发
     *
     * @param holder  holder
     * @param content 消息体内容
     * @param message 完整的消息实体
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, RecyclingMyGoodsMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        byte[] data = content.encode();
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = JSONObject.parseObject(jsonStr);
            JSONObject contentJSON = jsonObject.getJSONObject("content");
            // An absent or empty goodsCatalogueId only shows a short toast and navigates nowhere.
            if (StringUtils.isEmpty(contentJSON.getString("goodsCatalogueId"))) {

                Toaster.showShort("goodsCatalogueId == null");
            } else {
                // getIntValue converts the id to an int. Ids other than 6 do nothing.
                int goodsCatalogueId = contentJSON.getIntValue("goodsCatalogueId");
                if (goodsCatalogueId == 6) {//商品详情页
                    // AppManager is asked to finish the activity named GoodsDetailsActivity before
                    // routing. The details route then gets this card's goodsNo and a fixed
                    // click_location label.
                    AppManager.getAppManager().finishActivity("GoodsDetailsActivity");
                    ARouter.getInstance().build("/goods/GoodsDetails")
                            .withString("goodsNo", contentJSON.getString("goodsNo"))
                            .withString("click_location", "回收商品卡片")
                            .navigation();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false in every case, including after navigation.
        return false;
    }

    /**
     * 决定该 ViewHolder 显示哪些 MessageContent
     *
     * @param messageContent 消息内容
     * @return 是否显示此 MessageContent
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Only RecyclingMyGoodsMessageContent is drawn by this provider.
        return messageContent instanceof RecyclingMyGoodsMessageContent;
    }


    /**
     * 会话界面或会话列表界面需要显示商品消息时的展示文字
     */
    @Override
    public Spannable getSummarySpannable(Context context, RecyclingMyGoodsMessageContent messageContent) {
        // A fixed summary text; the message body is not read.
        return new SpannableString("[商品消息]");
    }
}
