package com.evsatro.msg.ui.bargainMsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgModuleInit;
import com.evsatro.msg.databinding.ItemBargainAllMsgBinding;
import com.evsatro.msg.entity.BoxListBean;
import com.evsatro.res.glide.CornerTransform;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Lists the sessions inside one bargain box and marks the bid that equals the highest price among
 * items with statusSort 0.
 */
public class BoxDialogAdapter extends RecyclerView.Adapter<BoxDialogAdapter.ItemBargainAllMsgViewHolder> {
    public OnItemClickListener mOnItemClickListener;
    private List<BoxListBean> mData = new ArrayList<>();
    private CornerTransform transform;

    /**
     * 缓存历史最高出价
     */
    private String highestPrice;

    public BoxDialogAdapter(Context context) {
        // Corner radius of 50dp for the avatar transform.
        int radius = ConvertUtils.dp2px(50);
        transform = new CornerTransform(context, radius);
        transform.setNeedCorner(true, true, true, true);
    }

    public List<BoxListBean> getmData() {
        return mData;
    }

    @NonNull
    @Override
    public ItemBargainAllMsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBargainAllMsgBinding binding = ItemBargainAllMsgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemBargainAllMsgViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemBargainAllMsgViewHolder holder, int position) {
        // Guards against a bind arriving after the data has shrunk.
        if (CollectionUtil.isEmpty(mData) || position < 0 || position >= mData.size()) {
            return;
        }
        BoxListBean bargainListBean = mData.get(position);

        Glide.with(Utils.getContext())
                .load(bargainListBean.getPortrait())
                .apply(RequestOptions.bitmapTransform(transform))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.ivAvatar);


        if (StringUtils.isNotEmpty(bargainListBean.getSentTime())) {
            try {
                String sentTime = formatData(DateUtils.dateToStamp(bargainListBean.getSentTime()));
                holder.binding.tvTime.setText(sentTime);

            } catch (Exception e) {
                holder.binding.tvTime.setText("");
            }
        }
        if (StringUtils.isNotEmpty(bargainListBean.getMessageInfo())) {
            holder.binding.tvContent.setText(bargainListBean.getMessageInfo());
        } else {
            // Fallback when there is no message text.
            holder.binding.tvContent.setText("买家");
        }
        if (bargainListBean.getUnreadMessageCount() > 0) {
            holder.binding.messageNumber.setVisibility(View.VISIBLE);
            // The badge caps at "99+". For example, 150 unread shows "99+".
            if (bargainListBean.getUnreadMessageCount() > 99) {
                holder.binding.messageNumber.setText("99+");
            } else {
                holder.binding.messageNumber.setText(bargainListBean.getUnreadMessageCount() + "");
            }
        } else {
            holder.binding.messageNumber.setVisibility(View.GONE);
        }

        holder.binding.tvTitle.setText(StringUtils.isNotEmpty(bargainListBean.getPriceInfo()) ? bargainListBean.getPriceInfo() : "");


        holder.binding.getRoot().setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(bargainListBean);
            }
        });
        //出价等于当前最高价时显示最高价标识
        if (StringUtils.isNotEmpty(highestPrice) &&
                StringUtils.isNotEmpty(bargainListBean.getPrice()) &&
                bargainListBean.getPrice().equals(highestPrice)) {
            // The comparison uses the raw price strings. "100" and "100.00" do not match, even
            // though updateHighestPrice parses both as 100.0.
            holder.binding.tvHighest.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the label's space so rows line up whether or not it is shown.
            holder.binding.tvHighest.setVisibility(View.INVISIBLE);
        }

        if (StringUtils.isNotEmpty(bargainListBean.getBargainId())) {
            Glide.with(holder.itemView.getContext())
                    .load(bargainListBean.getPortrait())
                    .apply(RequestOptions.bitmapTransform(transform))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.binding.ivAvatar);

            //聊天用户在线状态，0为在线
            Integer status = MsgModuleInit.getStatusMap().get(bargainListBean.getBargainId());
            // A session missing from the status map counts as offline.
            if (status != null && status == 0) {
                holder.binding.messageStatus.setBackgroundResource(R.drawable.style_user_online_status_on);
            } else {
                holder.binding.messageStatus.setBackgroundResource(R.drawable.style_user_online_status_off);
            }
        }
        // When text exists, this replaces the plain text set above with the prefixed form. When it
        // is empty, the "买家" fallback stays.
        if (StringUtils.isNotEmpty(bargainListBean.getMessageInfo())) {
            holder.binding.tvContent.setText("买家说：" + bargainListBean.getMessageInfo());
        }
    }

    /**
     * Times from today show as HH:mm and other days as MM-dd. A timestamp of 0 gives an empty
     * string, and any failure gives "00:00".
     */
    public String formatData(long timestamp) {
        try {
            if (timestamp == 0L) {
                return "";
            } else {
                // 按本地时区计算日期，判断是否为同一天
                long now = System.currentTimeMillis();
                TimeZone timeZone = TimeZone.getDefault();
                // Day number in local time: the zone offset is added before dividing by 86,400,000
                // ms. For example, at UTC+8 the offset is 28,800,000, so 20:00 UTC counts as 04:00
                // on the next local day.
                int day1 = (int) ((timestamp + timeZone.getOffset(timestamp)) / (24 * 60 * 60 * 1000));
                int day2 = (int) ((now + timeZone.getOffset(now)) / (24 * 60 * 60 * 1000));
                if (day1 == day2) {
                    return formatDate(timestamp, "HH:mm");
                } else {
                    return formatDate(timestamp, "MM-dd");
                }
            }
        } catch (Exception e) {
            return "00:00";
        }
    }

    private String formatDate(long datetime, String dateTimeFormatter) {
        // SimpleDateFormat uses the default time zone, which matches the local-day test in
        // formatData.
        SimpleDateFormat sdf = new SimpleDateFormat(dateTimeFormatter);
        return sdf.format(new Date(datetime));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Non-empty input becomes the backing list by reference, while empty input clears the current
     * list in place. The highest price is recomputed before notifying so rebound rows see the new
     * value.
     */
    public void setData(List<BoxListBean> data) {
        if (CollectionUtil.isNotEmpty(data)) {
            mData = data;
        } else {
            mData.clear();
        }
        updateHighestPrice();
        notifyDataSetChanged();
    }

    public void addData(List<BoxListBean> data) {
        mData.addAll(data);
        updateHighestPrice();
        notifyDataSetChanged();
    }


    /**
     * 删除某个议价记录
     *
     * @param index 要删除的位置
     */
    public void del(int index) {
        synchronized (this) {
            try {
                if (CollectionUtil.isEmpty(mData) || index < 0 || index >= mData.size()) {
                    return;
                }
                // Removes from a copy, so the list passed to setData is left unchanged.
                List<BoxListBean> list = new ArrayList<>(mData);
                list.remove(index);
                mData = list;
                updateHighestPrice();
                notifyDataSetChanged();
            } catch (Exception e) {
            }
        }

    }

    /**
     * 更新缓存的历史最高出价
     */
    private void updateHighestPrice() {
        // Starts below zero so a price of 0 can still be the highest.
        Double highest = -1.0;

        highestPrice = null;
        if (!CollectionUtil.isEmpty(mData)) {
            for (BoxListBean item : mData) {
                // Only items with statusSort 0 count toward the highest price.
                if (StringUtils.isNotEmpty(item.getPrice()) && item.getStatusSort() == 0) {
                    try {
                        double p = Double.parseDouble(item.getPrice());
                        // Strict greater-than keeps the first of equal prices, so highestPrice
                        // holds that item's exact text.
                        if (p > highest) {
                            highest = p;
                            highestPrice = item.getPrice();
                        }
                    } catch (NumberFormatException e) {
                        // 忽略非数字出价
                    }
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class ItemBargainAllMsgViewHolder extends RecyclerView.ViewHolder {
        ItemBargainAllMsgBinding binding;

        public ItemBargainAllMsgViewHolder(ItemBargainAllMsgBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    /**
     * Both callbacks have empty defaults, so a listener overrides only the ones it uses.
     */
    interface OnItemClickListener {
        default void onItemClick(BoxListBean bargainListBean) {
        }

        default void onDeleteClick(BoxListBean bargainListBean, int position) {
        }
    }
}
