/*
 * Binds the views of the dialog_bargain_setting_price layout to typed fields so callers do not
 * have to look up each id themselves. Both inflate methods build the view tree and end in bind. A
 * caller that already has an inflated root can pass it straight to bind instead. bind looks up
 * eight child views by id in a fixed order and builds the binding only when all of them are found;
 * otherwise it throws and names the first id it could not find.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

public final class DialogBargainSettingPriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView customSureRightButton;

    @NonNull
    public final TextView customTwoButtonDialogTitle;

    /**
     * This is the first of two parallel groups, each an image, a layout and a text; the three
     * dialogUncancleBargain fields repeat the pattern with the dialog_uncancle_bargain ids.
     */
    @NonNull
    public final ImageView dialogCancleBargainImg;

    @NonNull
    public final RelativeLayout dialogCancleBargainRela;

    @NonNull
    public final TextView dialogCancleBargainText;

    @NonNull
    public final ImageView dialogUncancleBargainImg;

    @NonNull
    public final RelativeLayout dialogUncancleBargainRela;

    @NonNull
    public final TextView dialogUncancleBargainText;

    /**
     * The constructor is private, so bind is the only way to get an instance and its null checks
     * cannot be skipped; after that, every public view field is non-null.
     */
    private DialogBargainSettingPriceBinding(@NonNull LinearLayout rootView,
            @NonNull TextView customSureRightButton, @NonNull TextView customTwoButtonDialogTitle,
            @NonNull ImageView dialogCancleBargainImg,
            @NonNull RelativeLayout dialogCancleBargainRela,
            @NonNull TextView dialogCancleBargainText, @NonNull ImageView dialogUncancleBargainImg,
            @NonNull RelativeLayout dialogUncancleBargainRela,
            @NonNull TextView dialogUncancleBargainText) {
        this.rootView = rootView;
        this.customSureRightButton = customSureRightButton;
        this.customTwoButtonDialogTitle = customTwoButtonDialogTitle;
        this.dialogCancleBargainImg = dialogCancleBargainImg;
        this.dialogCancleBargainRela = dialogCancleBargainRela;
        this.dialogCancleBargainText = dialogCancleBargainText;
        this.dialogUncancleBargainImg = dialogUncancleBargainImg;
        this.dialogUncancleBargainRela = dialogUncancleBargainRela;
        this.dialogUncancleBargainText = dialogUncancleBargainText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBargainSettingPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, so layout_
        // attributes on the root element of the XML have no effect until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBargainSettingPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This passes false because with true, inflate would return the parent instead of the new
        // root. A given parent only supplies layout params here, and attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.dialog_bargain_setting_price, parent, false);
        // If attachToParent is true and parent is null, addView is called on null and throws
        // NullPointerException, so a true flag needs a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBargainSettingPriceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each failed lookup breaks out here with id still set to that view's id; a run where
        // every view is found returns inside the block and never reaches the code after it.
        missingId: {
            id = R.id.custom_sure_right_button;
            TextView customSureRightButton = ViewBindings.findChildViewById(rootView, id);
            if (customSureRightButton == null) {
                break missingId;
            }

            id = R.id.custom_two_button_dialog_title;
            TextView customTwoButtonDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (customTwoButtonDialogTitle == null) {
                break missingId;
            }

            id = R.id.dialog_cancle_bargain_img;
            ImageView dialogCancleBargainImg = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancleBargainImg == null) {
                break missingId;
            }

            id = R.id.dialog_cancle_bargain_rela;
            RelativeLayout dialogCancleBargainRela = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancleBargainRela == null) {
                break missingId;
            }

            id = R.id.dialog_cancle_bargain_text;
            TextView dialogCancleBargainText = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancleBargainText == null) {
                break missingId;
            }

            id = R.id.dialog_uncancle_bargain_img;
            ImageView dialogUncancleBargainImg = ViewBindings.findChildViewById(rootView, id);
            if (dialogUncancleBargainImg == null) {
                break missingId;
            }

            id = R.id.dialog_uncancle_bargain_rela;
            RelativeLayout dialogUncancleBargainRela = ViewBindings.findChildViewById(rootView, id);
            if (dialogUncancleBargainRela == null) {
                break missingId;
            }

            id = R.id.dialog_uncancle_bargain_text;
            TextView dialogUncancleBargainText = ViewBindings.findChildViewById(rootView, id);
            if (dialogUncancleBargainText == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // throws ClassCastException here, after all lookups have passed.
            return new DialogBargainSettingPriceBinding((LinearLayout) rootView,
                    customSureRightButton, customTwoButtonDialogTitle, dialogCancleBargainImg,
                    dialogCancleBargainRela, dialogCancleBargainText, dialogUncancleBargainImg,
                    dialogUncancleBargainRela, dialogUncancleBargainText);
        }
        // getResourceName expands the numeric id into its full resource name. For example, if
        // dialog_cancle_bargain_img and dialog_cancle_bargain_text were both absent, the message
        // names dialog_cancle_bargain_img because it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
