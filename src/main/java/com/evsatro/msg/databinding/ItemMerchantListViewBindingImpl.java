/*
 * Keeps the views of one merchant list row in step with a MerchantListItemViewModel through
 * Android data binding. The constructor maps the row's views once. After that, setViewModel and
 * changes to the view model's ten observable fields set bits in mDirtyFlags, and executeBindings
 * later reads and clears those bits and updates only the views whose inputs changed. Bits 0 to 9
 * stand for the observable fields in the order of their registration slots, 0x400 for a new view
 * model and 0x800 for a full refresh. Every update block tests its own bit together with 0xc00, so
 * a new view model or invalidateAll redraws everything. Each read and write of mDirtyFlags happens
 * under the instance lock.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

/**
 * Binds the seat name, the description, three golden tags, an online status label and a click
 * command; the icon and content views are looked up by id only and receive no bound values.
 */
public class ItemMerchantListViewBindingImpl extends ItemMerchantListViewBinding {

    /**
     * Null because no other binding layouts are included in this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the two views that carry no binding expression to slots 9 and 10 of the
     * 11-slot bindings array; mapBindings fills slots 0 to 8 from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_merchant_list_icon, 9);
        sViewsWithIds.put(R.id.item_merchant_list_content, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Seat name label from slot 2; executeBindings sets its text from the current entity.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Description label from slot 4; both its text and its visibility follow the entity's
     * description.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills an array of 11 views (slots 0 to 10), which the
     * private constructor casts into typed fields.
     */
    public ItemMerchantListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMerchantListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 10 given to the base class is the number of observable-field slots. It matches
        // the ten cases of onFieldChange and the registration indices 0 to 9 used in
        // executeBindings. Array indices are layout slots, so bindings[9] and bindings[10] are the
        // id-mapped icon and content views.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // The tags that located the bound views are cleared once the views are mapped; the
        // id-mapped icon and content views keep theirs untouched.
        this.itemMerchantListBtn.setTag(null);
        this.llMerchantGoldenTags.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvGoldenTag1.setTag(null);
        this.tvGoldenTag2.setTag(null);
        this.tvGoldenTag3.setTag(null);
        this.tvMerchantOnlineStatus.setTag(null);
        // Ties this binding to root so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass so every bound view is drawn once even before a view model is
        // set; with no view model every read stays null, texts are set to null and the tags, tag
        // container and status label are set to GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x800 alone is enough because every update test in
        // executeBindings includes that bit.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Only schedules executeBindings; the views are not touched inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit set at construction, means
            // executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable is accepted; any other id returns false and leaves the
        // binding as it was.
        boolean variableSet = true;
        // A value that is not a MerchantListItemViewModel fails this cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.msg.ui.activity.cs.MerchantListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.cs.MerchantListItemViewModel ViewModel) {
        // Bit 0x400 makes every block re-read its observable from the new view model and
        // re-register its slot, so listeners on the old model's fields are replaced.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that the viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 goldenTag2,
        // 1 showTag3, 2 showTag1, 3 onlineStatusColor, 4 goldenTag3, 5 entity, 6 goldenTag1, 7
        // isExperiment, 8 onlineStatusText, 9 showTag2. Each handler sets bit 1 << slot. An
        // unknown slot returns false, so the change is not treated as one.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoldenTag2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowTag3((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowTag1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelOnlineStatusColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelGoldenTag3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.msg.entity.MerchantGameRecycleSeatEntity>) object, fieldId);
            case 6 :
                return onChangeViewModelGoldenTag1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsExperiment((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelOnlineStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelShowTag2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoldenTag2(androidx.databinding.ObservableField<java.lang.String> ViewModelGoldenTag2, int fieldId) {
        // Only a whole-object notice (BR._all), which ObservableField sends when its value is set,
        // marks slot 0 as bit 0x1; any other field id returns false because the binding reads only
        // get().
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which feeds only the visibility of the third golden tag.
     */
    private boolean onChangeViewModelShowTag3(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowTag3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTag1(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowTag1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which feeds only the text color of the status label.
     */
    private boolean onChangeViewModelOnlineStatusColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOnlineStatusColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoldenTag3(androidx.databinding.ObservableField<java.lang.String> ViewModelGoldenTag3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20; a new entity refreshes the seat name, the description and the
     * description visibility together.
     */
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.msg.entity.MerchantGameRecycleSeatEntity> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoldenTag1(androidx.databinding.ObservableField<java.lang.String> ViewModelGoldenTag1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExperiment(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsExperiment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100, so its update masks in executeBindings are 0x100 | 0xc00 = 0xd00.
     */
    private boolean onChangeViewModelOnlineStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelOnlineStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200, the highest field bit, so its masks are 0x200 | 0xc00 = 0xe00.
     */
    private boolean onChangeViewModelShowTag2(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowTag2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a field change that arrives while
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works with a single view model even if setViewModel runs
        // meanwhile.
        com.evsatro.msg.ui.activity.cs.MerchantListItemViewModel viewModel = mViewModel;
        // Each local starts as null, false or 0; a view receives that value when the view model or
        // its field is null.
        androidx.databinding.ObservableField<java.lang.String> viewModelGoldenTag2 = null;
        java.lang.String viewModelGoldenTag2Param3 = null;
        com.evsatro.core.binding.command.BindingCommand viewModelItemClick = null;
        com.evsatro.msg.entity.MerchantGameRecycleSeatEntity viewModelEntityGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowTag3 = null;
        boolean viewModelShowTag3SafeUnbox = false;
        int viewModelShowTag3AndroidxDatabindingViewDataBindingSafeUnboxViewModelShowTag3Int0 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelOnlineStatusColor = null;
        int viewModelOnlineStatusColorAndroidxDatabindingViewDataBindingSafeUnboxViewModelOnlineStatusColorInt0 = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoldenTag3 = null;
        java.lang.String viewModelGoldenTag3Param3 = null;
        androidx.databinding.ObservableField<com.evsatro.msg.entity.MerchantGameRecycleSeatEntity> viewModelEntity = null;
        boolean viewModelEntityDescriptionEmpty = false;
        int viewModelEntityDescriptionVisibility = 0;
        java.lang.String viewModelEntityDescription = null;
        java.lang.String viewModelEntityGetValueSeatName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoldenTag1 = null;
        java.lang.String viewModelGoldenTag1Param3 = null;
        boolean viewModelShowTag2SafeUnbox = false;
        int viewModelShowTag2AndroidxDatabindingViewDataBindingSafeUnboxViewModelShowTag2Int0 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowTag1 = null;
        boolean viewModelShowTag1SafeUnbox = false;
        int viewModelShowTag1AndroidxDatabindingViewDataBindingSafeUnboxViewModelShowTag1Int0 = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelOnlineStatusText = null;
        java.lang.String viewModelOnlineStatusTextParam3 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsExperiment = null;
        int viewModelIsExperimentInt00Int8 = 0;
        boolean viewModelIsExperimentInt00 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowTag2 = null;

        // 0xfff covers the ten field bits plus 0x400 and 0x800, and each read block below tests a
        // subset of it.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Example: after goldenTag2 is set, flags are 0x1. Since 0x1 & 0xc01 is nonzero, only
            // this block and the matching setText run, while 0x1 & 0xc02 and the other masks give
            // 0.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goldenTag2
                        viewModelGoldenTag2 = viewModel.goldenTag2;
                    }
                    // Subscribes slot 0 to the current field object and replaces any earlier one;
                    // with a null view model it passes null and the slot ends up with no
                    // subscription.
                    updateRegistration(0, viewModelGoldenTag2);


                    if (viewModelGoldenTag2 != null) {
                        // read viewModel.goldenTag2.get()
                        viewModelGoldenTag2Param3 = viewModelGoldenTag2.get();
                    }
            }
            // itemClick is a plain field, not an observable, so it is re-read only for a new view
            // model or a full refresh.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTag3
                        viewModelShowTag3 = viewModel.showTag3;
                    }
                    updateRegistration(1, viewModelShowTag3);


                    // safeUnbox turns a null Boolean into false, so a showTag3 field holding null
                    // hides the third tag.
                    if (viewModelShowTag3 != null) {
                        // read viewModel.showTag3.get()
                        viewModelShowTag3SafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTag3.get());
                    }
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelShowTag3SafeUnbox) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // read safeUnbox(viewModel.showTag3.get()) ? View.VISIBLE : View.GONE
                    viewModelShowTag3AndroidxDatabindingViewDataBindingSafeUnboxViewModelShowTag3Int0 = (viewModelShowTag3SafeUnbox) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTag1
                        viewModelShowTag1 = viewModel.showTag1;
                    }
                    updateRegistration(2, viewModelShowTag1);


                    // Same rule as showTag3: a null or false showTag1 gives GONE, true gives
                    // VISIBLE.
                    if (viewModelShowTag1 != null) {
                        // read viewModel.showTag1.get()
                        viewModelShowTag1SafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTag1.get());
                    }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelShowTag1SafeUnbox) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read safeUnbox(viewModel.showTag1.get()) ? View.VISIBLE : View.GONE
                    viewModelShowTag1AndroidxDatabindingViewDataBindingSafeUnboxViewModelShowTag1Int0 = (viewModelShowTag1SafeUnbox) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onlineStatusColor
                        viewModelOnlineStatusColor = viewModel.onlineStatusColor;
                    }
                    updateRegistration(3, viewModelOnlineStatusColor);


                    // A null Integer unboxes to 0, so setTextColor then receives color int 0,
                    // which is fully transparent in ARGB.
                    if (viewModelOnlineStatusColor != null) {
                        // read viewModel.onlineStatusColor.get()
                        viewModelOnlineStatusColorAndroidxDatabindingViewDataBindingSafeUnboxViewModelOnlineStatusColorInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnlineStatusColor.get());
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goldenTag3
                        viewModelGoldenTag3 = viewModel.goldenTag3;
                    }
                    updateRegistration(4, viewModelGoldenTag3);


                    if (viewModelGoldenTag3 != null) {
                        // read viewModel.goldenTag3.get()
                        viewModelGoldenTag3Param3 = viewModelGoldenTag3.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    updateRegistration(5, viewModelEntity);


                    // Both the entity field and the entity it holds may be null; then the
                    // description and seat name stay null.
                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGetValue = viewModelEntity.get();
                    }


                    if (viewModelEntityGetValue != null) {
                        // read viewModel.entity.get().description
                        viewModelEntityDescription = viewModelEntityGetValue.getDescription();
                        // read viewModel.entity.get().seatName
                        viewModelEntityGetValueSeatName = viewModelEntityGetValue.getSeatName();
                    }


                    // read com.evsatro.core.utils.StringUtils.isEmpty(viewModel.entity.get().description)
                    viewModelEntityDescriptionEmpty = com.evsatro.core.utils.StringUtils.isEmpty(viewModelEntityDescription);
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelEntityDescriptionEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // hide the description when it is empty
                    viewModelEntityDescriptionVisibility = ((viewModelEntityDescriptionEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goldenTag1
                        viewModelGoldenTag1 = viewModel.goldenTag1;
                    }
                    updateRegistration(6, viewModelGoldenTag1);


                    if (viewModelGoldenTag1 != null) {
                        // read viewModel.goldenTag1.get()
                        viewModelGoldenTag1Param3 = viewModelGoldenTag1.get();
                    }
            }
            // A null isExperiment value unboxes to false and yields GONE.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isExperiment
                        viewModelIsExperiment = viewModel.isExperiment;
                    }
                    updateRegistration(7, viewModelIsExperiment);


                    if (viewModelIsExperiment != null) {
                        // read viewModel.isExperiment.get()
                        viewModelIsExperimentInt00 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsExperiment.get());
                    }
                if((dirtyFlags & 0xc80L) != 0) {
                    if(viewModelIsExperimentInt00) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read (viewModel.isExperiment.get()) ? (View.VISIBLE) : (View.GONE)
                    viewModelIsExperimentInt00Int8 = ((viewModelIsExperimentInt00) ? (View.VISIBLE) : (View.GONE));
            }
            // Reached for onlineStatusText changes (0x100) or for a new view model or full refresh
            // (0xc00).
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onlineStatusText
                        viewModelOnlineStatusText = viewModel.onlineStatusText;
                    }
                    updateRegistration(8, viewModelOnlineStatusText);


                    if (viewModelOnlineStatusText != null) {
                        // read viewModel.onlineStatusText.get()
                        viewModelOnlineStatusTextParam3 = viewModelOnlineStatusText.get();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTag2
                        viewModelShowTag2 = viewModel.showTag2;
                    }
                    updateRegistration(9, viewModelShowTag2);


                    if (viewModelShowTag2 != null) {
                        // read viewModel.showTag2.get()
                        viewModelShowTag2SafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTag2.get());
                    }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelShowTag2SafeUnbox) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read safeUnbox(viewModel.showTag2.get()) ? View.VISIBLE : View.GONE
                    viewModelShowTag2AndroidxDatabindingViewDataBindingSafeUnboxViewModelShowTag2Int0 = (viewModelShowTag2SafeUnbox) ? View.VISIBLE : View.GONE;
            }
        }
        // View writes come after all reads and reuse the same masks, so each view changes only
        // when one of its inputs was marked dirty.
        if ((dirtyFlags & 0xc00L) != 0) {

            // Rebinds the click command on each new view model; with a null view model a null
            // command is passed.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemMerchantListBtn, viewModelItemClick, false);
        }
        // isExperiment drives two views: the golden tag container and the online status label both
        // show only while it is true.
        if ((dirtyFlags & 0xc80L) != 0) {

            this.llMerchantGoldenTags.setVisibility(viewModelIsExperimentInt00Int8);
            this.tvMerchantOnlineStatus.setVisibility(viewModelIsExperimentInt00Int8);
        }
        // Seat name, description and description visibility share the entity bit, so all three
        // change at once.
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEntityGetValueSeatName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEntityDescription);
            // The description label is hidden whenever StringUtils.isEmpty reports the description
            // empty.
            this.mboundView4.setVisibility(viewModelEntityDescriptionVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoldenTag1, viewModelGoldenTag1Param3);
        }
        // Text and visibility of each golden tag use separate bits: a goldenTag1 change (0x40)
        // updates only the text, and a showTag1 change (0x4) updates only the visibility.
        if ((dirtyFlags & 0xc04L) != 0) {

            this.tvGoldenTag1.setVisibility(viewModelShowTag1AndroidxDatabindingViewDataBindingSafeUnboxViewModelShowTag1Int0);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoldenTag2, viewModelGoldenTag2Param3);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.tvGoldenTag2.setVisibility(viewModelShowTag2AndroidxDatabindingViewDataBindingSafeUnboxViewModelShowTag2Int0);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoldenTag3, viewModelGoldenTag3Param3);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.tvGoldenTag3.setVisibility(viewModelShowTag3AndroidxDatabindingViewDataBindingSafeUnboxViewModelShowTag3Int0);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMerchantOnlineStatus, viewModelOnlineStatusTextParam3);
        }
        // The status label's text (0x100) and color (0x8) update independently, while its
        // visibility follows isExperiment.
        if ((dirtyFlags & 0xc08L) != 0) {

            this.tvMerchantOnlineStatus.setTextColor(viewModelOnlineStatusColorAndroidxDatabindingViewDataBindingSafeUnboxViewModelOnlineStatusColorInt0);
        }
    }
}
