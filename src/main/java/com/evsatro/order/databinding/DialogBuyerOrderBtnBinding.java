/*
 * Gives typed access to the eight text views of the dialog_buyer_order_btn layout, whose root is a
 * ShadowRelativeLayout. The two inflate methods create the view tree and hand its root to bind.
 * bind alone looks up the children by id: it stops at the first one it cannot find and otherwise
 * builds the binding with all eight.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;
import com.evsatro.res.view.ShadowRelativeLayout;

public final class DialogBuyerOrderBtnBinding implements ViewBinding {
    @NonNull
    private final ShadowRelativeLayout rootView;

    @NonNull
    public final TextView tvDataConfirmationLetter;

    @NonNull
    public final TextView tvDeleteOrder;

    @NonNull
    public final TextView tvGoRate;

    @NonNull
    public final TextView tvJoinGroup;

    @NonNull
    public final TextView tvLookAccount;

    @NonNull
    public final TextView tvProofIndemnity;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvTransactionSnapshots;

    private DialogBuyerOrderBtnBinding(@NonNull ShadowRelativeLayout rootView,
            @NonNull TextView tvDataConfirmationLetter, @NonNull TextView tvDeleteOrder,
            @NonNull TextView tvGoRate, @NonNull TextView tvJoinGroup,
            @NonNull TextView tvLookAccount, @NonNull TextView tvProofIndemnity,
            @NonNull TextView tvReport, @NonNull TextView tvTransactionSnapshots) {
        this.rootView = rootView;
        this.tvDataConfirmationLetter = tvDataConfirmationLetter;
        this.tvDeleteOrder = tvDeleteOrder;
        this.tvGoRate = tvGoRate;
        this.tvJoinGroup = tvJoinGroup;
        this.tvLookAccount = tvLookAccount;
        this.tvProofIndemnity = tvProofIndemnity;
        this.tvReport = tvReport;
        this.tvTransactionSnapshots = tvTransactionSnapshots;
    }

    /**
     * Narrows the ViewBinding return type to ShadowRelativeLayout, so callers get the concrete
     * root type without a cast.
     */
    @Override
    @NonNull
    public ShadowRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBuyerOrderBtnBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the three-argument form with no parent and no attaching, so the root's XML
        // layout attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuyerOrderBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than the parent; the parent,
        // if any, only contributes layout params.
        View root = inflater.inflate(R.layout.dialog_buyer_order_btn, parent, false);
        // The root is attached before bind runs, and a true attachToParent needs a non-null parent
        // or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuyerOrderBtnBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookup order only affects the error: with tv_go_rate and tv_report both missing, the
        // block stops at tv_go_rate, the third lookup, and that is the id reported.
        missingId: {
            id = R.id.tv_data_confirmation_letter;
            TextView tvDataConfirmationLetter = ViewBindings.findChildViewById(rootView, id);
            if (tvDataConfirmationLetter == null) {
                break missingId;
            }

            id = R.id.tv_delete_order;
            TextView tvDeleteOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteOrder == null) {
                break missingId;
            }

            id = R.id.tv_go_rate;
            TextView tvGoRate = ViewBindings.findChildViewById(rootView, id);
            if (tvGoRate == null) {
                break missingId;
            }

            id = R.id.tv_join_group;
            TextView tvJoinGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinGroup == null) {
                break missingId;
            }

            // tv_lookAccount and tv_proofIndemnity use camel case, unlike the other ids. The R.id
            // names match the layout XML exactly, so renaming an id there means renaming it here
            // too.
            id = R.id.tv_lookAccount;
            TextView tvLookAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvLookAccount == null) {
                break missingId;
            }

            id = R.id.tv_proofIndemnity;
            TextView tvProofIndemnity = ViewBindings.findChildViewById(rootView, id);
            if (tvProofIndemnity == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.tv_transaction_snapshots;
            TextView tvTransactionSnapshots = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionSnapshots == null) {
                break missingId;
            }

            // The cast requires the root element to be a ShadowRelativeLayout; a different root
            // fails here with ClassCastException.
            return new DialogBuyerOrderBtnBinding((ShadowRelativeLayout) rootView,
                    tvDataConfirmationLetter, tvDeleteOrder, tvGoRate, tvJoinGroup, tvLookAccount,
                    tvProofIndemnity, tvReport, tvTransactionSnapshots);
        }
        // This is reached only after a break, with id holding the first missing view's id;
        // getResourceName expands it to its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
