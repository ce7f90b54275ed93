/*
 * Binds the seven child views of the dialog_buyer_re_quote layout to typed fields under a
 * LinearLayout root. One of them is an EditText under dialog_modify_price_input. Either inflate
 * method builds the tree and leads to bind, which finds each view by id in a set order. bind then
 * returns a full binding or throws naming the first id it could not resolve.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

public final class DialogBuyerReQuoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView dialogMidentityType;

    /**
     * This is the only EditText in the binding; reading or checking its text is left to the code
     * that holds the binding.
     */
    @NonNull
    public final EditText dialogModifyPriceInput;

    @NonNull
    public final TextView dialogModifyPriceSure;

    @NonNull
    public final TextView dialogPriceShow;

    @NonNull
    public final RelativeLayout inputRela;

    @NonNull
    public final TextView offerRange;

    /**
     * Only bind calls this, and only once all seven lookups have succeeded, so no field is ever
     * null.
     */
    private DialogBuyerReQuoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
            @NonNull TextView dialogMidentityType, @NonNull EditText dialogModifyPriceInput,
            @NonNull TextView dialogModifyPriceSure, @NonNull TextView dialogPriceShow,
            @NonNull RelativeLayout inputRela, @NonNull TextView offerRange) {
        this.rootView = rootView;
        this.close = close;
        this.dialogMidentityType = dialogMidentityType;
        this.dialogModifyPriceInput = dialogModifyPriceInput;
        this.dialogModifyPriceSure = dialogModifyPriceSure;
        this.dialogPriceShow = dialogPriceShow;
        this.inputRela = inputRela;
        this.offerRange = offerRange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBuyerReQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's XML layout params are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuyerReQuoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so it returns this layout's root; a non-null parent still
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.dialog_buyer_re_quote, parent, false);
        // A true attachToParent needs a non-null parent, or addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuyerReQuoteBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // close is checked first, so if both close and offer_range are missing, the error names
        // close.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.dialog_midentity_type;
            TextView dialogMidentityType = ViewBindings.findChildViewById(rootView, id);
            if (dialogMidentityType == null) {
                break missingId;
            }

            id = R.id.dialog_modify_price_input;
            EditText dialogModifyPriceInput = ViewBindings.findChildViewById(rootView, id);
            if (dialogModifyPriceInput == null) {
                break missingId;
            }

            id = R.id.dialog_modify_price_sure;
            TextView dialogModifyPriceSure = ViewBindings.findChildViewById(rootView, id);
            if (dialogModifyPriceSure == null) {
                break missingId;
            }

            id = R.id.dialog_price_show;
            TextView dialogPriceShow = ViewBindings.findChildViewById(rootView, id);
            if (dialogPriceShow == null) {
                break missingId;
            }

            id = R.id.input_rela;
            RelativeLayout inputRela = ViewBindings.findChildViewById(rootView, id);
            if (inputRela == null) {
                break missingId;
            }

            id = R.id.offer_range;
            TextView offerRange = ViewBindings.findChildViewById(rootView, id);
            if (offerRange == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's root
            // element has another type.
            return new DialogBuyerReQuoteBinding((LinearLayout) rootView, close, dialogMidentityType,
                    dialogModifyPriceInput, dialogModifyPriceSure, dialogPriceShow, inputRela,
                    offerRange);
        }
        // This runs only after a break, with id still holding the missing view's id;
        // getResourceName gives its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
