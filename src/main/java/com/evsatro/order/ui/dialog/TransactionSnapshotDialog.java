/*
 * Shows a bottom-sheet dialog that lists an order's node entries in a vertical RecyclerView. The
 * entity passed to the constructor is read only in onCreate, where its node info list is handed to
 * a TransactionContentDialogAdapter. The list shown is therefore fixed when the dialog is first
 * created, and the entity must be non-null by then.
 */
package com.evsatro.order.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.order.entity.SellerOrderDetailNodeEntity;
import com.evsatro.order.entity.SellerOrderDetailNodeItemInfo;
import com.evsatro.order.ui.adapter.TransactionContentDialogAdapter;

import java.util.List;

public class TransactionSnapshotDialog extends Dialog {
    private RecyclerView dialog_picker_rv;
    private ImageView dialog_picker_close;
    /**
     * Held until onCreate, which calls getNodeInfo on it without a null check.
     */
    private SellerOrderDetailNodeEntity sellerOrderDetailNodeEntity;
    private Context mContext;
    private List<SellerOrderDetailNodeItemInfo> orderFlowVosEntities;
    private TransactionContentDialogAdapter transactionContentAdapter;

    public TransactionSnapshotDialog(Context context, SellerOrderDetailNodeEntity entity) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.sellerOrderDetailNodeEntity = entity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_transaction_snaps_shot);
        Window window = getWindow();
        // Same bottom-anchored, full-width window setup and picker animation as the other order
        // dialogs.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);
        dialog_picker_rv = findViewById(R.id.dialog_picker_rv);
        dialog_picker_close = findViewById(R.id.dialog_picker_close);

        dialog_picker_close.setOnClickListener(v -> {
            dismiss();
        });
        // Read once here; later changes to the entity do not reach the adapter.
        orderFlowVosEntities = sellerOrderDetailNodeEntity.getNodeInfo();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        dialog_picker_rv.setLayoutManager(layoutManager);
        transactionContentAdapter = new TransactionContentDialogAdapter(mContext);
        dialog_picker_rv.setAdapter(transactionContentAdapter);
        // Data is set after the adapter is attached, so the list fills from the adapter's own
        // update.
        transactionContentAdapter.setData(orderFlowVosEntities);
    }

}
