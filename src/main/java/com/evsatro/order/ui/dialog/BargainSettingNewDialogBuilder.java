/*
 * Builds a cancelable Dialog from dialog_bargain_new_setting_price with a title, a confirm button
 * and two selectable rows. Besides the icon and text color, the selected row also gets a rounded
 * highlight background. The setters only store values, and build() reads the title, confirm text,
 * confirm color and listener, wires the views and returns the dialog unshown. The status field is
 * loaded from SPUtils key "bargainSettingStatus" in build(), rewritten and saved on every row
 * click, and handed to the listener on confirm. BargainSettingDialogBuilder uses the same key, so
 * a choice made in either dialog becomes the starting row in the other.
 */
package com.evsatro.order.ui.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.R;

public class BargainSettingNewDialogBuilder {
    private Context context;
    private int themeResId;
    private CharSequence title;
    private CharSequence message;
    private CharSequence price;
    private CharSequence sureText, cancelText;
    private SpannableStringBuilder ssb;
    private View contentView;
    /**
     * Holds a color resource id rather than a color value. It is resolved through
     * getResources().getColor() in build(), so setSureTextColor expects an R.color id.
     */
    private int sureTextColor = R.color.colorFFFFFF;
    private int cancelTextColor = R.color.colorE60F0F;
    /**
     * The row click handlers write this flag and the confirm handler reads it. build() overwrites
     * the initial true with the saved preference.
     */
    private boolean status = true;


    /**
     * onSure gets true for the dialog_cancle_bargain_rela row and false for the
     * dialog_uncancle_bargain_rela row.
     */
    public interface SureDailogListener {
        void onSure(boolean status);
    }


    public SureDailogListener listener;


    public BargainSettingNewDialogBuilder setSsb(SpannableStringBuilder ssb) {
        this.ssb = ssb;
        return this;
    }

    public BargainSettingNewDialogBuilder(Context context) {
        this(context, R.style.DialogStyle);
    }

    /**
     * The layout is inflated without a parent, so its root layout params are not applied. The
     * dialog later gives it MATCH_PARENT width and WRAP_CONTENT height.
     */
    public BargainSettingNewDialogBuilder(Context context, int themeResId) {
        this(context, themeResId, ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_bargain_new_setting_price, null, false));
    }


    /**
     * A caller-supplied view must contain all the ids build() looks up, including both row
     * layouts, icons and texts, since none of the lookups is null-checked.
     */
    public BargainSettingNewDialogBuilder(Context context, int themeResId, View view) {
        this.context = context;
        this.themeResId = themeResId;
        this.contentView = view;
    }

    public BargainSettingNewDialogBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    public BargainSettingNewDialogBuilder price(CharSequence price) {
        this.price = price;
        return this;
    }

    public BargainSettingNewDialogBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    public BargainSettingNewDialogBuilder sureText(CharSequence sureText) {
        this.sureText = sureText;
        return this;
    }

    public BargainSettingNewDialogBuilder cancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }


    public BargainSettingNewDialogBuilder setListener(SureDailogListener listener) {
        this.listener = listener;
        return this;
    }

    public BargainSettingNewDialogBuilder setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public BargainSettingNewDialogBuilder setSureTextColor(int sureTextColor) {
        this.sureTextColor = sureTextColor;
        return this;
    }

    public Dialog build() {
        final Dialog dialog = new Dialog(context, themeResId);
        // Back press dismisses without a listener call. Any row tapped earlier is already
        // persisted.
        dialog.setCancelable(true);
        // The one content view made by the constructor is attached here. Calling build() again on
        // this builder would add a view that already has a parent, which Android refuses with an
        // exception.
        dialog.addContentView(contentView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT));

        RelativeLayout cancelBargainLayout = contentView.findViewById(R.id.dialog_cancle_bargain_rela);
        TextView dialog_cancle_bargain_text = contentView.findViewById(R.id.dialog_cancle_bargain_text);
        ImageView dialog_cancle_bargain_img = contentView.findViewById(R.id.dialog_cancle_bargain_img);
        RelativeLayout uncancelBargainLayout = contentView.findViewById(R.id.dialog_uncancle_bargain_rela);
        TextView dialog_uncancle_bargain_text = contentView.findViewById(R.id.dialog_uncancle_bargain_text);
        ImageView dialog_uncancle_bargain_img = contentView.findViewById(R.id.dialog_uncancle_bargain_img);

        TextView titleView = contentView.findViewById(R.id.custom_two_button_dialog_title);
        TextView sureButton = contentView.findViewById(R.id.custom_sure_right_button);
        sureButton.setTextColor(context.getResources().getColor(sureTextColor));

        // A null title or one StringUtils.isEmpty treats as empty is hidden with GONE instead of
        // shown blank.
        if (title != null && !StringUtils.isEmpty(title.toString())) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // A null sureText clears the button text instead of keeping any text from the layout.
        sureButton.setText(sureText);

        contentView.findViewById(R.id.custom_sure_right_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens only when a listener is set. Without one, tapping confirm
                // leaves the dialog open and reports nothing.
                if (listener != null) {
                    listener.onSure(status);
                    dialog.dismiss();
                }
            }
        });
        // Restore the last chosen option
        status = SPUtils.getInstance().getBoolean("bargainSettingStatus");
        // true selects cancelBargainLayout and false selects uncancelBargainLayout. The selected row gets the icon, the red
        // text and the style_ffeeee_round8 background, and the other row gets the opposite
        // styling.
        if(status){
            // Rows are styled in three places: at open and in both click handlers. Each place sets
            // the icon, the text color and the row background for both rows, so a change to row
            // styling has to be made in all three to keep them consistent.
            dialog_cancle_bargain_img.setBackgroundResource(R.mipmap.img_select);
            dialog_cancle_bargain_text.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            dialog_uncancle_bargain_img.setBackgroundResource(R.mipmap.img_unselect);
            dialog_uncancle_bargain_text.setTextColor(context.getResources().getColor(R.color.color333333));
            cancelBargainLayout.setBackgroundResource(R.drawable.style_ffeeee_round8);
            uncancelBargainLayout.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
        }else{
            dialog_uncancle_bargain_img.setBackgroundResource(R.mipmap.img_select);
            dialog_uncancle_bargain_text.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            dialog_cancle_bargain_img.setBackgroundResource(R.mipmap.img_unselect);
            dialog_cancle_bargain_text.setTextColor(context.getResources().getColor(R.color.color333333));
            uncancelBargainLayout.setBackgroundResource(R.drawable.style_ffeeee_round8);
            cancelBargainLayout.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
        }

        // Each click restyles both rows before saving status, so the choice is kept even if the
        // dialog is closed without confirming.
        cancelBargainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_cancle_bargain_img.setBackgroundResource(R.mipmap.img_select);
                dialog_cancle_bargain_text.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
                dialog_uncancle_bargain_img.setBackgroundResource(R.mipmap.img_unselect);
                dialog_uncancle_bargain_text.setTextColor(context.getResources().getColor(R.color.color333333));
                cancelBargainLayout.setBackgroundResource(R.drawable.style_ffeeee_round8);
                uncancelBargainLayout.setBackgroundResource(R.drawable.style_f7f7f7_round8);
                status = true;
                SPUtils.getInstance().put("bargainSettingStatus", status);
            }
        });
        uncancelBargainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_uncancle_bargain_img.setBackgroundResource(R.mipmap.img_select);
                dialog_uncancle_bargain_text.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
                dialog_cancle_bargain_img.setBackgroundResource(R.mipmap.img_unselect);
                dialog_cancle_bargain_text.setTextColor(context.getResources().getColor(R.color.color333333));
                uncancelBargainLayout.setBackgroundResource(R.drawable.style_ffeeee_round8);
                cancelBargainLayout.setBackgroundResource(R.drawable.style_f7f7f7_round8);
                status = false;
                SPUtils.getInstance().put("bargainSettingStatus", status);
            }
        });
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is set to 85% of the screen width and truncated. For example, a 1080 px wide
        // display gives 918 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

}
