/*
 * Keeps a single dirty bit. Setting the view model, calling invalidateAll or an observed field
 * reporting BR._all each set that bit and request a rebind. executeBindings clears the bit under
 * the same lock and rewrites every view from the current model. Each pass registers the five
 * observable fields again, so replacing the model moves the listeners onto the new model's fields.
 * A null model yields null texts, a null image URI and a null click command.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.evsatro.core.utils.AmountUtils;
import com.evsatro.order.BR;
import com.evsatro.order.ui.fragment.aftersale.AfterSaleItemViewModel;

/**
 * Binds item_after_sale: one after-sale work order: goods picture, title, description, time, state and price; a tap opens its details. The 5 observed fields of the view model are watched in
 * slots 0 to 4; a change of any of them, or a new view model, rebinds every view.
 */
public class ItemAfterSaleBindingImpl extends ItemAfterSaleBinding {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds the seven views by the binding tags in the layout, which
     * the constructor then clears with setTag(null).
     */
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

    public ItemAfterSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root at index 0 plus the six bound views at indexes 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAfterSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 matches the observable slots 0 to 4 that executeBindings fills with
        // updateRegistration.
        super(bindingComponent, root, 5);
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding, so a later bind or lookup on that view returns this
        // instance.
        setRootTag(root);
        // Schedules the first pass, so the views are filled even before a model is set, with null
        // values in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because bit 0 is the only flag this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, telling the caller that this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((AfterSaleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AfterSaleItemViewModel ViewModel) {
        // Stored before the bit is raised, so the pass that follows reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding first, then asks for the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField.set reports BR._all, so this branch covers all five slots; localFieldId
        // is not checked because every slot leads to the same full rebind.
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
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so a change that arrives during the
            // pass sets the bit again and causes one more pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        AfterSaleItemViewModel viewModel = mViewModel;
        ObservableField<com.evsatro.order.entity.AfterSaleListNewEntity> entity = viewModel != null ? viewModel.entity : null;
        // updateRegistration moves the listener in a slot to the new field, or drops it when the
        // field is null, so a discarded model no longer drives these views.
        updateRegistration(0, entity);
        ObservableField<String> goodsImage = viewModel != null ? viewModel.goodsImage : null;
        updateRegistration(1, goodsImage);
        ObservableField<String> title = viewModel != null ? viewModel.title : null;
        updateRegistration(2, title);
        ObservableField<CharSequence> goodsSimpleMessage = viewModel != null ? viewModel.goodsSimpleMessage : null;
        updateRegistration(3, goodsSimpleMessage);
        ObservableField<String> time = viewModel != null ? viewModel.time : null;
        updateRegistration(4, time);
        // details is read without any registration, so assigning a new command on the same model
        // takes effect only at the next rebind.
        com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModel != null ? viewModel.details : null, false);
        com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, goodsImage != null ? goodsImage.get() : null, 0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title != null ? title.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, goodsSimpleMessage != null ? goodsSimpleMessage.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, time != null ? time.get() : null);
        // Both null checks guard the state text: a missing model, a missing field or an empty
        // field leaves it null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, entity != null && entity.get() != null ? entity.get().getStateName() : null);
        // The currency sign is always prepended, even without an entity, in which case
        // AmountUtils.getAmount receives null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, "￥" + AmountUtils.getAmount(entity != null && entity.get() != null ? entity.get().getTransactionPrice() : null));
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
