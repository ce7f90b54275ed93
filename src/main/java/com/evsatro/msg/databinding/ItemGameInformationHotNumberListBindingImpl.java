/*
 * Binds an item_game_information_hot_number_list row by mapping its root and nine id-bearing
 * children into the base class fields; no expression ties any view to the view model. The view
 * model is stored but never read, no field is observed, and a rebind leaves every view as
 * inflated. Content therefore has to be set through the exposed view fields.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

public class ItemGameInformationHotNumberListBindingImpl extends ItemGameInformationHotNumberListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are located by id. The number is their
        // slot in the array mapBindings returns; for example, goodsImg lands in slot 1 and is then
        // cast into the base field goodsImg.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goodsImg, 1);
        sViewsWithIds.put(R.id.good_title, 2);
        sViewsWithIds.put(R.id.goods_label_top, 3);
        sViewsWithIds.put(R.id.goods_label_compensate, 4);
        sViewsWithIds.put(R.id.goods_label_compensate_no, 5);
        sViewsWithIds.put(R.id.goods_price, 6);
        sViewsWithIds.put(R.id.onStandTime, 7);
        sViewsWithIds.put(R.id.goods_simpleMessage, 8);
        sViewsWithIds.put(R.id.good_viewsNum, 9);
    }

    public ItemGameInformationHotNumberListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the root, found by its tag, and slots 1 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemGameInformationHotNumberListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            );
        // Only the root carried a binding tag, so it is the only one cleared.
        this.linear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 simply marks a pass as pending so that hasPendingBindings reports true until
                // the pass runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.msg.ui.activity.gameInformation.informationDetail.GameInformationHotAccountsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.gameInformation.informationDetail.GameInformationHotAccountsItemViewModel ViewModel) {
        // Only the reference is stored: no bit is set and no rebind is requested, so getViewModel
        // returns it while the views stay unchanged.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change notification ever reaches a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from the view model; only the pending flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
