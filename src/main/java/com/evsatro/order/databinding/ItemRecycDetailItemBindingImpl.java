/*
 * Binds one merchant-quote row to an OrderDetailItemViewModel with a single dirty bit. A new
 * model, invalidateAll or a set on a watched field marks the row dirty and schedules a rebind.
 * executeBindings reads and clears that bit under the lock. It then re-registers the four watched
 * fields in slots 0 to 3 and writes the avatar, name, price, contact command and agree button
 * together.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.evsatro.core.utils.AmountUtils;
import com.evsatro.order.BR;
import com.evsatro.order.ui.activity.recyclingCenterDetail.OrderDetailItemViewModel;

/**
 * Binds item_recyc_detail_item: one merchant's quote of a recycle order: avatar, name, latest price, a contact button and the agree button. The 4 observed fields of the view model are watched in
 * slots 0 to 3; a change of any of them, or a new view model, rebinds every view.
 */
public class ItemRecycDetailItemBindingImpl extends ItemRecycDetailItemBinding {

    /**
     * No includes and no id map: mapBindings locates the six views through their binding tags
     * alone.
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

    public ItemRecycDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRecycDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings collects six views, but super gets 4 because only four fields are observed,
        // one per updateRegistration slot.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        setRootTag(root);
        // Requests the first bind; the views show nothing until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since any non-zero flag leads executeBindings to rewrite
                // every view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OrderDetailItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderDetailItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the new viewModel, then schedules executeBindings instead
        // of binding at once.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sets on the watched ObservableFields arrive with BR._all and mark the row dirty for
        // every slot alike. Other field ids are reported as not handled.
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
        // Flags are read and zeroed in one locked step. A change reported during the pass
        // therefore sets a new flag and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        OrderDetailItemViewModel viewModel = mViewModel;
        ObservableField<com.evsatro.order.entity.RecycDetailEntity.RecycleQuoteVOEnity> entity = viewModel != null ? viewModel.entity : null;
        // Each updateRegistration moves its slot's listener to the current model's field. An old
        // model's fields stop triggering rebinds, and a null field empties the slot.
        updateRegistration(0, entity);
        ObservableField<String> latestQuotedPrice = viewModel != null ? viewModel.latestQuotedPrice : null;
        updateRegistration(1, latestQuotedPrice);
        ObservableField<String> agreeBtnStatus = viewModel != null ? viewModel.agreeBtnStatus : null;
        updateRegistration(2, agreeBtnStatus);
        ObservableField<Integer> agreeBtnStatusShow = viewModel != null ? viewModel.agreeBtnStatusShow : null;
        updateRegistration(3, agreeBtnStatusShow);
        // Avatar and name both read the same entity field. Either one is null when the model, the
        // field or the entity is missing.
        com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, entity != null && entity.get() != null ? entity.get().getMerchantHeadImage() : null, 0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entity != null && entity.get() != null ? entity.get().getMerchantName() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, latestQuotedPrice != null ? latestQuotedPrice.get() : null);
        // The contact view's command is a plain model field; only the agree button's label and
        // visibility are observed.
        com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModel != null ? viewModel.contactClick : null, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, agreeBtnStatus != null ? agreeBtnStatus.get() : null);
        // Defaults to View.GONE when the visibility field or its value is missing, so the agree
        // button stays hidden unless the model sets a visibility. This is the opposite default to
        // the recycling-centre row's price line.
        this.mboundView5.setVisibility(agreeBtnStatusShow != null && agreeBtnStatusShow.get() != null ? agreeBtnStatusShow.get() : View.GONE);
        com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModel != null ? viewModel.clickOffer : null, false);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
