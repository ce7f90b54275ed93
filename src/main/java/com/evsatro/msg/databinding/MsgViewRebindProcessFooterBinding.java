/*
 * Binds the msg_view_rebind_process_footer layout after its views are inflated into a caller's
 * parent, which then acts as the root. The only inflate path adds the views to that parent and
 * passes the parent to bind. bind can also be called directly on a container that already holds
 * the views. bind resolves six children, a goods icon, a goods name in a MediumFontTextView and
 * four texts, and returns a binding only when every one is present.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgViewRebindProcessFooterBinding implements ViewBinding {
    /**
     * This is the container that received the inflated views, kept without a cast so any View type
     * can serve as the root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivGoodsIcon;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvBuyerRebindPhone;

    @NonNull
    public final MediumFontTextView tvGoodsName;

    @NonNull
    public final TextView tvSelfRebind;

    @NonNull
    public final TextView tvUniqueFlag;

    private MsgViewRebindProcessFooterBinding(@NonNull View rootView, @NonNull ImageView ivGoodsIcon,
            @NonNull TextView tvAccount, @NonNull TextView tvBuyerRebindPhone,
            @NonNull MediumFontTextView tvGoodsName, @NonNull TextView tvSelfRebind,
            @NonNull TextView tvUniqueFlag) {
        this.rootView = rootView;
        this.ivGoodsIcon = ivGoodsIcon;
        this.tvAccount = tvAccount;
        this.tvBuyerRebindPhone = tvBuyerRebindPhone;
        this.tvGoodsName = tvGoodsName;
        this.tvSelfRebind = tvSelfRebind;
        this.tvUniqueFlag = tvUniqueFlag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgViewRebindProcessFooterBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected up front with the message "parent", because the views have
        // nowhere else to be inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views are attached to parent by this call, so parent is what bind searches and what
        // getRoot later returns.
        inflater.inflate(R.layout.msg_view_rebind_process_footer, parent);
        return bind(parent);
    }

    @NonNull
    public static MsgViewRebindProcessFooterBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // For example, if tv_goods_name is absent, the first three lookups pass and the break
            // leaves id at R.id.tv_goods_name. The error then names that id, and tv_self_rebind
            // and tv_unique_flag are never looked up.
            id = R.id.iv_goods_icon;
            ImageView ivGoodsIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsIcon == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_buyer_rebind_phone;
            TextView tvBuyerRebindPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyerRebindPhone == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            // A view with this id must be a MediumFontTextView. A plain TextView here fails with a
            // ClassCastException rather than the missing-view message.
            MediumFontTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_self_rebind;
            TextView tvSelfRebind = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfRebind == null) {
                break missingId;
            }

            id = R.id.tv_unique_flag;
            TextView tvUniqueFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvUniqueFlag == null) {
                break missingId;
            }

            // All six lookups succeeded, and the root is stored as given, with no cast.
            return new MsgViewRebindProcessFooterBinding(rootView, ivGoodsIcon, tvAccount,
                    tvBuyerRebindPhone, tvGoodsName, tvSelfRebind, tvUniqueFlag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
