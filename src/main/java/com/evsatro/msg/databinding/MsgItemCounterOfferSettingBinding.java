/*
 * Binds a counter-offer setting block whose layout is inflated straight into a caller-supplied
 * parent, so the parent itself becomes the root returned by getRoot. The block holds a price input
 * with its unit, error and tip texts, estimated-price and price frames, a title and a switch.
 * inflate adds the layout's views to the parent and then binds against the parent; bind can also
 * be called on any view that already contains all ten ids, and fails on the first one it cannot
 * find.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.switchView.SwitchButton;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgItemCounterOfferSettingBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever parent the views were inflated into, not
     * a view from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatEditText etItemPrice;

    @NonNull
    public final FrameLayout flItemEstimatedPrice;

    @NonNull
    public final FrameLayout flItemPrice;

    @NonNull
    public final AppCompatTextView tvItemBottomTips;

    @NonNull
    public final TextView tvItemEstimatedPrice;

    @NonNull
    public final TextView tvItemInputError;

    @NonNull
    public final TextView tvItemPriceUnit;

    @NonNull
    public final MediumFontTextView tvItemTitle;

    @NonNull
    public final TextView tvItemTopTips;

    @NonNull
    public final SwitchButton viewItemSwitch;

    private MsgItemCounterOfferSettingBinding(@NonNull View rootView,
                                              @NonNull AppCompatEditText etItemPrice,
                                              @NonNull FrameLayout flItemEstimatedPrice, @NonNull FrameLayout flItemPrice,
                                              @NonNull AppCompatTextView tvItemBottomTips,
                                              @NonNull TextView tvItemEstimatedPrice, @NonNull TextView tvItemInputError,
                                              @NonNull TextView tvItemPriceUnit, @NonNull MediumFontTextView tvItemTitle,
                                              @NonNull TextView tvItemTopTips, @NonNull SwitchButton viewItemSwitch) {
        this.rootView = rootView;
        this.etItemPrice = etItemPrice;
        this.flItemEstimatedPrice = flItemEstimatedPrice;
        this.flItemPrice = flItemPrice;
        this.tvItemBottomTips = tvItemBottomTips;
        this.tvItemEstimatedPrice = tvItemEstimatedPrice;
        this.tvItemInputError = tvItemInputError;
        this.tvItemPriceUnit = tvItemPriceUnit;
        this.tvItemTitle = tvItemTitle;
        this.tvItemTopTips = tvItemTopTips;
        this.viewItemSwitch = viewItemSwitch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Needs a parent because the layout's views are added directly to it.
     */
    @NonNull
    public static MsgItemCounterOfferSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                            @NonNull ViewGroup parent) {
        // Explicit check so a null parent fails with a message naming the argument, before
        // inflation is attempted.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null parent, so the layout's top-level views
        // become children of parent and the return value is not needed.
        inflater.inflate(R.layout.msg_item_counter_offer_setting, parent);
        // Binding against parent means lookups see everything under parent, including views it
        // held before this call.
        return bind(parent);
    }

    @NonNull
    public static MsgItemCounterOfferSettingBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, in the order et_item_price through view_item_switch,
        // so a break leaves it naming the first missing view.
        missingId: {
            id = R.id.et_item_price;
            // The layout must declare et_item_price as an AppCompatEditText or a subclass;
            // otherwise the implicit cast on this assignment throws ClassCastException.
            AppCompatEditText etItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (etItemPrice == null) {
                break missingId;
            }

            id = R.id.fl_item_estimated_price;
            FrameLayout flItemEstimatedPrice = ViewBindings.findChildViewById(rootView, id);
            if (flItemEstimatedPrice == null) {
                break missingId;
            }

            id = R.id.fl_item_price;
            FrameLayout flItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (flItemPrice == null) {
                break missingId;
            }

            id = R.id.tv_item_bottom_tips;
            AppCompatTextView tvItemBottomTips = ViewBindings.findChildViewById(rootView, id);
            if (tvItemBottomTips == null) {
                break missingId;
            }

            id = R.id.tv_item_estimated_price;
            TextView tvItemEstimatedPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvItemEstimatedPrice == null) {
                break missingId;
            }

            id = R.id.tv_item_input_error;
            TextView tvItemInputError = ViewBindings.findChildViewById(rootView, id);
            if (tvItemInputError == null) {
                break missingId;
            }

            id = R.id.tv_item_price_unit;
            TextView tvItemPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvItemPriceUnit == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            MediumFontTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            id = R.id.tv_item_top_tips;
            TextView tvItemTopTips = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTopTips == null) {
                break missingId;
            }

            id = R.id.view_item_switch;
            // The same type rule applies here: view_item_switch must be a SwitchButton.
            SwitchButton viewItemSwitch = ViewBindings.findChildViewById(rootView, id);
            if (viewItemSwitch == null) {
                break missingId;
            }

            // rootView is passed uncast, since a parent of any View type is accepted here.
            return new MsgItemCounterOfferSettingBinding(rootView, etItemPrice, flItemEstimatedPrice,
                    flItemPrice, tvItemBottomTips, tvItemEstimatedPrice, tvItemInputError, tvItemPriceUnit,
                    tvItemTitle, tvItemTopTips, viewItemSwitch);
        }
        // Example: binding a parent that lacks tv_item_top_tips gets through eight lookups, breaks
        // on the ninth and throws with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
