/*
 * Binds one recycling-centre row to a RecycAllItemViewModel using a single dirty bit.
 * setViewModel, invalidateAll and change reports from watched fields set that bit and request a
 * rebind. executeBindings takes and clears the flags under the lock. It then moves the listeners
 * onto the current model's fields and writes all seven views in one pass. The root opens the
 * detail, the goods-number text copies and the last text runs the button command.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.evsatro.core.utils.AmountUtils;
import com.evsatro.order.BR;
import com.evsatro.order.ui.fragment.recycleCenter.RecycAllItemViewModel;

/**
 * Binds item_recly_center: one record of the recycling centre: picture, goods number (tap copies it), status in its colour, intended and highest price, and the action button. The 7 observed fields of the view model are watched in
 * slots 0 to 6; a change of any of them, or a new view model, rebinds every view.
 */
public class ItemReclyCenterBindingImpl extends ItemReclyCenterBinding {

    /**
     * With no included layouts and no id map, mapBindings finds the seven views only through their
     * binding tags and fills bindings[0] to bindings[6].
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemReclyCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 given to super is the number of observable slots that updateRegistration uses below,
     * not the view count.
     */
    private ItemReclyCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker mapBindings used to find the view, so the
        // view's tag is left empty.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding so a later bind or DataBindingUtil.getBinding on the
        // same root returns this instance.
        setRootTag(root);
        // Schedules the first bind; the views stay blank until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough: executeBindings only checks for non-zero
                // and then rewrites every view.
                mDirtyFlags = 0x1L;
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

    /**
     * Only BR.viewModel is accepted. Any other id stores nothing and returns false, so the caller
     * can tell it was ignored. A non-null object of another type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RecycAllItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecycAllItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners of this binding that viewModel changed. requestRebind then
        // schedules executeBindings instead of binding at once.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField.set reports BR._all, so a set on any watched slot lands here and marks
        // the row dirty whatever localFieldId is. Other field ids return false and change nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock means a change reported while the views are
        // being written sets a fresh flag. That flag triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        RecycAllItemViewModel viewModel = mViewModel;
        // updateRegistration moves each slot's listener onto the current field object. After a new
        // model, the old model's fields therefore stop causing rebinds, and a null field just
        // clears the slot.
        ObservableField<com.evsatro.order.entity.RecycListEntity> enity = viewModel != null ? viewModel.enity : null;
        updateRegistration(0, enity);
        ObservableField<String> goodsImage = viewModel != null ? viewModel.goodsImage : null;
        updateRegistration(1, goodsImage);
        ObservableField<String> orderStatus = viewModel != null ? viewModel.orderStatus : null;
        updateRegistration(2, orderStatus);
        ObservableField<String> earnestPrice = viewModel != null ? viewModel.earnestPrice : null;
        updateRegistration(3, earnestPrice);
        ObservableField<String> maxBidPric = viewModel != null ? viewModel.maxBidPric : null;
        updateRegistration(4, maxBidPric);
        ObservableField<String> btnContent = viewModel != null ? viewModel.btnContent : null;
        updateRegistration(5, btnContent);
        ObservableField<Integer> statusShow = viewModel != null ? viewModel.statusShow : null;
        updateRegistration(6, statusShow);
        // With a null model the root gets a null command, so tapping the row does nothing bound
        // here.
        com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModel != null ? viewModel.clickDetail : null, false);
        com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, goodsImage != null ? goodsImage.get() : null, 0);
        // Shows the goods number of the wrapped entity. Text is null when the model, the field or
        // the entity is missing.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, enity != null && enity.get() != null ? enity.get().getGoodsNo() : null);
        com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModel != null ? viewModel.copy : null, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderStatus != null ? orderStatus.get() : null);
        // statusColor is a plain field with no observation. A new colour only shows when a watched
        // field changes or setViewModel runs. A null model gives colour 0, which is fully
        // transparent.
        this.mboundView3.setTextColor(viewModel != null ? viewModel.statusColor : 0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, earnestPrice != null ? earnestPrice.get() : null);
        // The highest-bid label is always shown. AmountUtils.getAmount gets the raw maxBidPric
        // text, or null when the field or the model is missing.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, "最高出价:￥" + AmountUtils.getAmount(maxBidPric != null ? maxBidPric.get() : null));
        // statusShow holds a View visibility constant. If the field or its value is missing, the
        // price line defaults to View.VISIBLE, so it shows unless the model hides it.
        this.mboundView5.setVisibility(statusShow != null && statusShow.get() != null ? statusShow.get() : View.VISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, btnContent != null ? btnContent.get() : null);
        // The button's label and its click command both come from the model, so a new model
        // changes them together.
        com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModel != null ? viewModel.clickBtn : null, false);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
