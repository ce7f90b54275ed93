/*
 * Lists the user-center menu entries from server data, each with a name, an icon and a click
 * action chosen by its open type. A consultation entry can carry a numeric badge whose count is
 * set separately. Clicks are tracked first and then routed to an in-app web page, the browser, a
 * native page, or the registered listener for the recharge route. Data and badge count are stored
 * in fields and applied on the next full refresh.
 */
package com.evsatro.user.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsatro.base.common.UserCenterModulesEntiy;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.badgeview.Badge;
import com.evsatro.res.badgeview.QBadgeView;
import com.evsatro.user.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCenterConfigAdapter extends RecyclerView.Adapter<UserCenterConfigAdapter.ViewHolder> {

    /**
     * Looks up the name, icon and clickable container once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView iconUrl;
        private LinearLayout item_linear;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            iconUrl = itemView.findViewById(R.id.iconUrl);
            item_linear = itemView.findViewById(R.id.item_linear);
        }
    }

    private Context context;
    /**
     * Unread count for the consultation entry; zero or less hides the badge.
     */
    private int redDot;

    /**
     * Starts empty and only grows; items are never removed here.
     */
    private List<UserCenterModulesEntiy> userCenterModulesEntiyList;

    public UserCenterConfigAdapter(Context context) {
        this.context = context;
        userCenterModulesEntiyList = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows each entry twice.
     */
    public void addData(List<UserCenterModulesEntiy> list) {
        userCenterModulesEntiyList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Stores the count and redraws every row, so the badge is rebuilt or hidden on the next bind.
     */
    public void addRedDot(int redDot) {
        this.redDot = redDot;
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so caller changes show up after the next refresh.
     */
    public List getData() {
        return userCenterModulesEntiyList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_me_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (null != userCenterModulesEntiyList) {
            UserCenterModulesEntiy entiy = userCenterModulesEntiyList.get(position);
            holder.name.setText(entiy.getName());
            Glide.with(context).load(entiy.getIconUrl()).into(holder.iconUrl);
            // The badge logic applies only to the entry whose open URL equals the consultation
            // route.
            if (StringUtils.isNotEmpty(entiy.getAppOpenUrl())&&entiy.getAppOpenUrl().equals("/other/consultationRespone")){
                if (redDot>0) {
                    // The badge is created once and bound to the first holder that binds this
                    // entry; later binds only change its text.
                    if (consultationBadge ==null){
                        consultationBadge = new QBadgeView(context)
                                .bindTarget(holder.item_linear)
                                .setGravityOffset(12,4,true)
                                .setBadgeBackgroundColor(Color.parseColor("#FF4754"))
                                .stroke(Color.WHITE, 2, true)
                                .setBadgeTextSize(10,true)
                                .setShowShadow(false)
                                .setBadgeText(redDot <=99?""+redDot:"99+");
                    }else {
                        consultationBadge.setBadgeText(redDot <=99?""+redDot:"99+");
                    }
                }else {
                    // A count of zero hides an existing badge without animation; if none exists,
                    // nothing is drawn.
                    if (consultationBadge !=null){
                        consultationBadge.hide(false);
                    }
                }
            }
            // The click is tracked with the entry's name and sort order before any route check, so
            // entries without a URL are still tracked.
            holder.item_linear.setOnClickListener(view -> {
                Map<String,Object> flags = new HashMap();
                flags.put("activityName",StringUtils.isNotEmpty(entiy.getName())?entiy.getName():"");
                flags.put("order",entiy.getSort());
                ClickEventTracker.trackClickEventNew("功能区点击","Button","MeFragment",flags);
                String appUrl = entiy.getAppOpenUrl();
                // An empty URL ends the click after tracking.
                if (TextUtils.isEmpty(appUrl)){
                    return;
                }
                // Open types other than 1, 2 and 3 do nothing after tracking.
                switch (entiy.getAppOpenType()){
                    case 1://内部外链
                    {
                        if (StringUtils.isNotEmpty(appUrl)) {
                            // This path opens with an empty title instead of the entry name.
                            if (appUrl.contains("pages/proRebate/index")){
                                OutLinkUtils.jumpInSide(context, appUrl, "");
                                return;
                            }
                            // A URL ending in this parameter gets the current user id appended as
                            // its value.
                            if (appUrl.endsWith("x_field_1=")){
                                String url = appUrl + PanZhiUtils.getUserId();
                                OutLinkUtils.jumpInSide(context, url, entiy.getName());
                            }else {
                                OutLinkUtils.jumpInSide(context, appUrl, entiy.getName());
                            }

                        }
                        return;
                    }
                    case 2://外部外链
                    {
                        OutLinkUtils.jumpToBrowser(context,appUrl);
                        return;
                    }
                    case 3://内部原生
                    {
                        // The recharge route is not opened here; it goes to the listener, and
                        // nothing happens if none is set.
                        if(TextUtils.equals(appUrl,"/recharge/Center")){
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(entiy);
                            }
                        }else{
                            // The game-picker route is opened with a different source label than
                            // the other native pages.
                            if(TextUtils.equals(appUrl,"/goods/gamePicker")){
                                OutLinkUtils.jumpNativeInSide(appUrl,context,"我的-联系客服");
                            }else {
                                OutLinkUtils.jumpNativeInSide(appUrl, context, "我的");
                            }
                        }
                        return;
                    }
                }
            });
        }
    }

    /**
     * Set by the host; may stay null, which the recharge branch checks.
     */
    private ItemClickListener itemClickListener;

    /**
     * A single badge shared across binds, not one per holder.
     */
    private Badge consultationBadge;

    @Override
    public int getItemCount() {
        // Guards against a null list, although the constructor always creates one.
        return userCenterModulesEntiyList == null ? 0 : userCenterModulesEntiyList.size();
    }

    //使用接口回调形式
    public interface ItemClickListener {
        void onItemClick(UserCenterModulesEntiy item);
    }

    /**
     * Replaces any earlier listener; only the recharge route calls it.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so holders are never reused
        // across positions and the badge stays on the consultation row.
        return position;
    }

}
