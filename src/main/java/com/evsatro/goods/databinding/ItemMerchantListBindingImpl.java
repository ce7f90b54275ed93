/*
 * Keeps the eight views of a merchant list row in step with a MerchantInfoItemViewModel. It shows
 * the name, relation text, QR text and QR image, sets the visibility of the QR block, the relation
 * views and the contact button, and wires click or long-click commands onto the image and two text
 * views. Setting the view model, or a change in any of its six observed fields, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. Bit 6 (0x40) means the view model itself changed
 * and bit 7 (0x80) means everything is invalid, so either one forces every view to refresh.
 */
package com.evsatro.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.BR;

public class ItemMerchantListBindingImpl extends ItemMerchantListBinding  {

    /**
     * Both tables are null: there are no included layouts and no views located only by id, so
     * every slot of the bindings array is a view that carries bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Slot N of the bindings array fills mboundViewN; slot 0 is the root LinearLayout and slot 4
     * is the image that shows the QR code.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings walks root and fills an eight-slot array, one entry per bound view, which the
     * private constructor then unpacks.
     */
    public ItemMerchantListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMerchantListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding can register, matching local field
        // ids 0 to 5 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // setRootTag links the root view back to this binding so the binding can be found from the
        // view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, leaving bit 7 alone; every section
                // mask in executeBindings includes 0x80, so one full pass follows.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value the field holds
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is accepted and the value is cast, so an object of another type
            // throws ClassCastException; any other id leaves the binding untouched and returns
            // false.
            if (BR.viewModel == variableId) {
                setViewModel((com.evsatro.goods.ui.activity.merchant.MerchantInfoItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.merchant.MerchantInfoItemViewModel ViewModel) {
        // The field is assigned outside the lock; executeBindings reads mViewModel once into a
        // local, so a single pass sees only one view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 (0x40) is in every section mask, so a new view model, even null, rebinds all
            // eight views.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners registered on this binding that the viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 entity, 1
        // contactBtn, 2 relation, 3 qrLayout, 4 qrText, 5 name. Any other id returns false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.goods.entity.MerchantEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelContactBtn((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelRelation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelQrLayout((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelQrText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.goods.entity.MerchantEntity> ViewModelEntity, int fieldId) {
        // Only a whole-value change (BR._all), which ObservableField.set reports, sets bit 0 and
        // returns true; any other field id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the entity handler but with bit 1 (0x2); the handlers below use bits 2 to 5
     * in the same slot order.
     */
    private boolean onChangeViewModelContactBtn(androidx.databinding.ObservableField<java.lang.Integer> ViewModelContactBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRelation(androidx.databinding.ObservableField<java.lang.String> ViewModelRelation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrLayout(androidx.databinding.ObservableField<java.lang.Integer> ViewModelQrLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrText(androidx.databinding.ObservableField<java.lang.String> ViewModelQrText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears mDirtyFlags under the lock, so changes arriving during this pass set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelRelationEmptyVisibility = 0;
        java.lang.String viewModelQrTextGet = null;
        java.lang.String viewModelEntityQrCode = null;
        com.evsatro.core.binding.command.BindingCommand viewModelContact = null;
        int viewModelQrLayoutSafeUnbox = 0;
        java.lang.Integer viewModelQrLayoutGet = null;
        boolean viewModelRelationEmpty = false;
        java.lang.String viewModelRelationGet = null;
        com.evsatro.goods.entity.MerchantEntity viewModelEntityGet = null;
        java.lang.String viewModelNameGet = null;
        int viewModelContactBtnSafeUnbox = 0;
        java.lang.Integer viewModelContactBtnGet = null;
        // When the view model is null, every value below keeps its default (null, 0 or false), and
        // those defaults are written to the views.
        com.evsatro.goods.ui.activity.merchant.MerchantInfoItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.evsatro.goods.entity.MerchantEntity> viewModelEntity = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCopy = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSaveImg = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelContactBtn = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRelation = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelQrLayout = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQrText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;

        // 0xff covers bits 0 to 7, so this read block runs whenever any known bit is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc0 is bits 6 and 7. The three commands are plain fields of the view model, not
            // observables, so they are re-read only for a new view model or a full invalidation.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contact
                        viewModelContact = viewModel.contact;
                        // read viewModel.copy
                        viewModelCopy = viewModel.copy;
                        // read viewModel.saveImg
                        viewModelSaveImg = viewModel.saveImg;
                    }
            }
            // 0xc1 adds bit 0. For example, flags 0x1 from an entity change pass this test but
            // fail 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0, so only the QR image is reloaded.
            if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.entity
                            viewModelEntity = viewModel.entity;
                        }
                        // Moves the slot 0 listener to the current entity field, or drops it when
                        // the field is null, so later set calls reach onChangeViewModelEntity.
                        updateRegistration(0, viewModelEntity);


                        if (viewModelEntity != null) {
                            // read viewModel.entity.get()
                            viewModelEntityGet = viewModelEntity.get();
                        }


                        // A null entity leaves qrCode null, and that null is still passed to
                        // setImageUri.
                        if (viewModelEntityGet != null) {
                            // read viewModel.entity.get().qrCode
                            viewModelEntityQrCode = viewModelEntityGet.getQrCode();
                        }
            }
            // The contactBtn Integer is used as a raw visibility value. safeUnbox turns null into
            // 0, which equals View.VISIBLE, so a null value shows the contact button.
            if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.contactBtn
                            viewModelContactBtn = viewModel.contactBtn;
                        }
                        updateRegistration(1, viewModelContactBtn);


                        if (viewModelContactBtn != null) {
                            // read viewModel.contactBtn.get()
                            viewModelContactBtnGet = viewModelContactBtn.get();
                        }


                        // read safeUnbox(viewModel.contactBtn.get())
                        viewModelContactBtnSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContactBtnGet);
            }
            // The relation text both fills mboundView5 and decides the visibility of mboundView5
            // and mboundView6 through StringUtils.isEmpty.
            if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.relation
                            viewModelRelation = viewModel.relation;
                        }
                        updateRegistration(2, viewModelRelation);


                        if (viewModelRelation != null) {
                            // read viewModel.relation.get()
                            viewModelRelationGet = viewModelRelation.get();
                        }


                        // read StringUtils.isEmpty(viewModel.relation.get())
                        viewModelRelationEmpty = com.evsatro.core.utils.StringUtils.isEmpty(viewModelRelationGet);
                    // Records the outcome in the local copy: bit 9 (0x200) when empty, bit 8
                    // (0x100) when not.
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelRelationEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read StringUtils.isEmpty(viewModel.relation.get()) ? View.GONE : View.VISIBLE
                        viewModelRelationEmptyVisibility = ((viewModelRelationEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same unboxing as contactBtn: a null qrLayout becomes 0 (View.VISIBLE) for
            // mboundView2.
            if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.qrLayout
                            viewModelQrLayout = viewModel.qrLayout;
                        }
                        updateRegistration(3, viewModelQrLayout);


                        if (viewModelQrLayout != null) {
                            // read viewModel.qrLayout.get()
                            viewModelQrLayoutGet = viewModelQrLayout.get();
                        }


                        // read safeUnbox(viewModel.qrLayout.get())
                        viewModelQrLayoutSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelQrLayoutGet);
            }
            // 0xd0 is bits 4, 6 and 7, so only a qrText change, a new view model or a full
            // invalidation re-reads the QR text.
            if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.qrText
                            viewModelQrText = viewModel.qrText;
                        }
                        updateRegistration(4, viewModelQrText);


                        if (viewModelQrText != null) {
                            // read viewModel.qrText.get()
                            viewModelQrTextGet = viewModelQrText.get();
                        }
            }
            // 0xe0 is bits 5, 6 and 7, for the name field.
            if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.name;
                        }
                        updateRegistration(5, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
            }
        }
        // The write phase repeats each read mask, so a view is touched only when its inputs were
        // re-read. For example, flags 0x20 update only mboundView1.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The Integer goes straight into setVisibility, so the field is expected to hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.mboundView2.setVisibility(viewModelQrLayoutSafeUnbox);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelQrTextGet);
        }
        // Long-click on the QR image runs saveImg, and clicks on mboundView6 and mboundView7 run
        // copy and contact; a null view model passes null commands.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.mboundView4, viewModelSaveImg);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelCopy, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelContact, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // mboundView4 receives the long-click command above and the image here under different
            // masks, so an entity change reloads the image without rewiring the command.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView4, viewModelEntityQrCode, 0);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelRelationGet);
            // mboundView5 and mboundView6 share one visibility: both are GONE when
            // StringUtils.isEmpty reports the relation as empty.
            this.mboundView5.setVisibility(viewModelRelationEmptyVisibility);
            this.mboundView6.setVisibility(viewModelRelationEmptyVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The contact button mboundView7 gets its raw visibility here and its click command in
            // the 0xc0 block above.
            this.mboundView7.setVisibility(viewModelContactBtnSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel.contactBtn
        flag 2 (0x4L): viewModel.relation
        flag 3 (0x8L): viewModel.qrLayout
        flag 4 (0x10L): viewModel.qrText
        flag 5 (0x20L): viewModel.name
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): StringUtils.isEmpty(viewModel.relation.get()) is false
        flag 9 (0x200L): StringUtils.isEmpty(viewModel.relation.get()) is true
    flag mapping end*/
}
