/*
 * Shows a GameInformationDetailViewModel on the information detail layout. It writes the detail
 * entity's title, creator name and view count into text views, and writes the time string into
 * another text view. It wires four click commands to four rows and shows or hides two sections
 * depending on whether their observable lists have items. It also hands the recommendation list to
 * a RecyclerView adapter. setViewModel, invalidateAll and the onChange handlers set bits in
 * mDirtyFlags under the object's lock and ask for a rebind; executeBindings later takes and clears
 * those bits in one locked step and touches only the views whose bits are set.
 */
package com.evsatro.msg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

/**
 * Keeps private references to the root and to the bound views that the parent class does not
 * expose; haveSee, the rich text view, the hot list and the title bar are handed to the super
 * constructor instead.
 */
public class ActivityGameInformationDetailBindingImpl extends ActivityGameInformationDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views that have ids to fixed slots of the bindings array: title bar 12, content
        // 13 and hot list 14; slots 0 to 11 are filled with the other bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.information_bar, 12);
        sViewsWithIds.put(R.id.detal_content, 13);
        sViewsWithIds.put(R.id.hotRecyclerView, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Receives the recommendation list adapter and, on full invalidation only, a linear layout
     * manager and no item animator.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Its visibility follows whether the goods list has items; the list's contents are not bound
     * to any view here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public ActivityGameInformationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, covering slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityGameInformationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching registration ids 0 to 3 used in
        // executeBindings and onFieldChange; slot 4 of the array is the haveSee text view.
        super(bindingComponent, root, 4
            , (com.evsatro.res.richtext.xrichtext.RichTextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.evsatro.res.bar.TitleBar) bindings[12]
            );
        // Each bound view's tag is cleared once the view has been found, so the view keeps no
        // binding tag afterwards.
        this.haveSee.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation makes the first pass set every view, including the
        // layout manager block that only bit 0x20 reaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving bit 0x20 alone; every mask in executeBindings
                // (0x31, 0x32, 0x30, 0x34, 0x38) contains 0x20, so all blocks run, for example
                // 0x20 & 0x38 = 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; the field starts as all ones, so this is
            // true even before the first invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller learns it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.msg.ui.activity.gameInformation.informationDetail.GameInformationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.gameInformation.informationDetail.GameInformationDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in every value block's mask, so a new view model refreshes all
            // text, visibility, commands and the adapter, but not the layout manager block, which
            // checks only 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 goods list, 1 time, 2
        // recommendation list, 3 detail entity; true means a dirty bit was set and a rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsDetailsEntityObservableList((androidx.databinding.ObservableList<com.evsatro.core.entity.GoodsDetailsEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGameInformationRecommendItemViewModels((androidx.databinding.ObservableList<com.evsatro.msg.ui.activity.gameInformation.informationDetail.GameInformationRecommendItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelGameInformationDetailEntities((androidx.databinding.ObservableField<com.evsatro.msg.entity.GameInformationDetailEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoodsDetailsEntityObservableList(androidx.databinding.ObservableList<com.evsatro.core.entity.GoodsDetailsEntity> ViewModelGoodsDetailsEntityObservableList, int fieldId) {
        // Only a BR._all notification marks the list dirty; notifications carrying any other field
        // id return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameInformationRecommendItemViewModels(androidx.databinding.ObservableList<com.evsatro.msg.ui.activity.gameInformation.informationDetail.GameInformationRecommendItemViewModel> ViewModelGameInformationRecommendItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameInformationDetailEntities(androidx.databinding.ObservableField<com.evsatro.msg.entity.GameInformationDetailEntity> ViewModelGameInformationDetailEntities, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means bits set by another thread during this
            // pass are kept for the next pass rather than lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> ViewModelTime = null;
        java.lang.String ViewModelTimeGet = null;
        boolean ViewModelGoodsDetailsEntityObservableListEmpty1 = false;
        com.evsatro.core.binding.command.BindingCommand ViewModelBtnGuaranteeClick = null;
        java.lang.String ViewModelGameInformationDetailEntitiesGetViewNumber = null;
        java.lang.String ViewModelGameInformationDetailEntitiesGetTitle = null;
        java.lang.String ViewModelGameInformationDetailEntitiesGetCreateUserName = null;
        java.lang.String ViewModelViewNumberText = null;
        java.lang.String ViewModelCreateUserNameText = null;
        int ViewModelGoodsDetailsEntityObservableListEmpty0 = 0;
        com.evsatro.msg.entity.GameInformationDetailEntity ViewModelGameInformationDetailEntitiesGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.msg.ui.activity.gameInformation.informationDetail.GameInformationRecommendItemViewModel> ViewModelGameInformationRecommendItemViewModelItemBinding = null;
        boolean ViewModelGameInformationRecommendItemViewModelsEmpty1 = false;
        com.evsatro.core.binding.command.BindingCommand ViewModelBtnAccountClick = null;
        com.evsatro.core.binding.command.BindingCommand ViewModelBtnHelptClick = null;
        androidx.databinding.ObservableList<com.evsatro.core.entity.GoodsDetailsEntity> ViewModelGoodsDetailsEntityObservableList = null;
        int ViewModelGameInformationRecommendItemViewModelsEmpty0 = 0;
        androidx.databinding.ObservableList<com.evsatro.msg.ui.activity.gameInformation.informationDetail.GameInformationRecommendItemViewModel> ViewModelGameInformationRecommendItemViewModels = null;
        com.evsatro.core.binding.command.BindingCommand ViewModelBtnRecoveryClick = null;
        int ViewModelGoodsDetailsEntityObservableListEmpty3 = 0;
        int ViewModelGameInformationRecommendItemViewModelsEmpty3 = 0;
        androidx.databinding.ObservableField<com.evsatro.msg.entity.GameInformationDetailEntity> ViewModelGameInformationDetailEntities = null;
        // The view model is read once; if it is null, every derived value stays at its default, so
        // texts become null, both sections become GONE and the adapter gets a null list.
        com.evsatro.msg.ui.activity.gameInformation.informationDetail.GameInformationDetailViewModel ViewModel = mViewModel;

        // 0x3f covers bits 0 to 5, that is, every input bit; without one of them no value is
        // computed.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the goods list bit 0x1, the view model bit 0x10 and the full
            // invalidation bit 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.goodsDetailsEntityObservableList
                        ViewModelGoodsDetailsEntityObservableList = ViewModel.goodsDetailsEntityObservableList;
                    }
                    // Registering under id 0 routes later list changes to onFieldChange case 0,
                    // which sets 0x1 and re-runs this block; passing null drops any earlier
                    // subscription.
                    updateRegistration(0, ViewModelGoodsDetailsEntityObservableList);


                    // read ViewModel.goodsDetailsEntityObservableList.empty
                    ViewModelGoodsDetailsEntityObservableListEmpty0 = ((ViewModelGoodsDetailsEntityObservableList) != null) ? ViewModelGoodsDetailsEntityObservableList.size() : 0;
                    // read !ViewModel.goodsDetailsEntityObservableList.empty
                    ViewModelGoodsDetailsEntityObservableListEmpty1 = (ViewModelGoodsDetailsEntityObservableListEmpty0) > 0;
                // Bit 0x80 (list has items) or 0x40 (list empty) records which outcome of the
                // visibility choice was taken; they go only into the local copy, so mDirtyFlags
                // never holds them.
                if ((dirtyFlags & 0x31L) != 0) {
                    if(ViewModelGoodsDetailsEntityObservableListEmpty1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read !ViewModel.goodsDetailsEntityObservableList.empty ? View.VISIBLE : View.GONE
                    ViewModelGoodsDetailsEntityObservableListEmpty3 = ViewModelGoodsDetailsEntityObservableListEmpty1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Example: a time change sets 0x2, and 0x2 & 0x32 is nonzero, so this block and the
            // mboundView3 text update run, while the blocks masked 0x31, 0x30, 0x34 and 0x38 are
            // skipped.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.time
                        ViewModelTime = ViewModel.time;
                    }
                    updateRegistration(1, ViewModelTime);


                    // A missing time field leaves the text null.
                    if (ViewModelTime != null) {
                        // read ViewModel.time.get()
                        ViewModelTimeGet = ViewModelTime.get();
                    }
            }
            // The four commands are plain fields, not observed, so replacing one on the view model
            // reaches the rows only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (ViewModel != null) {
                        // read ViewModel.btnGuaranteeClick
                        ViewModelBtnGuaranteeClick = ViewModel.btnGuaranteeClick;
                        // read ViewModel.btnAccountClick
                        ViewModelBtnAccountClick = ViewModel.btnAccountClick;
                        // read ViewModel.btnHelptClick
                        ViewModelBtnHelptClick = ViewModel.btnHelptClick;
                        // read ViewModel.btnRecoveryClick
                        ViewModelBtnRecoveryClick = ViewModel.btnRecoveryClick;
                    }
            }
            // The item binding is read together with the list but is not registered, so only list
            // changes (bit 0x4) re-run this block on their own.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.gameInformationRecommendItemViewModelItemBinding
                        ViewModelGameInformationRecommendItemViewModelItemBinding = ViewModel.gameInformationRecommendItemViewModelItemBinding;
                        // read ViewModel.gameInformationRecommendItemViewModels
                        ViewModelGameInformationRecommendItemViewModels = ViewModel.gameInformationRecommendItemViewModels;
                    }
                    updateRegistration(2, ViewModelGameInformationRecommendItemViewModels);


                    // read ViewModel.gameInformationRecommendItemViewModels.empty
                    ViewModelGameInformationRecommendItemViewModelsEmpty0 = ((ViewModelGameInformationRecommendItemViewModels) != null) ? ViewModelGameInformationRecommendItemViewModels.size() : 0;
                    // read !ViewModel.gameInformationRecommendItemViewModels.empty
                    ViewModelGameInformationRecommendItemViewModelsEmpty1 = (ViewModelGameInformationRecommendItemViewModelsEmpty0) > 0;
                // Bit 0x200 (recommendations present) or 0x100 (none) records the chosen
                // visibility, again only in the local copy.
                if ((dirtyFlags & 0x34L) != 0) {
                    if(ViewModelGameInformationRecommendItemViewModelsEmpty1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read !ViewModel.gameInformationRecommendItemViewModels.empty ? View.VISIBLE : View.GONE
                    ViewModelGameInformationRecommendItemViewModelsEmpty3 = ViewModelGameInformationRecommendItemViewModelsEmpty1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x38 covers the detail entity bit 0x8 plus the view model and invalidation bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.gameInformationDetailEntities
                        ViewModelGameInformationDetailEntities = ViewModel.gameInformationDetailEntities;
                    }
                    updateRegistration(3, ViewModelGameInformationDetailEntities);


                    // Only the ObservableField is observed; changes inside the entity object it
                    // holds do not trigger a rebind unless the field itself reports one.
                    if (ViewModelGameInformationDetailEntities != null) {
                        // read ViewModel.gameInformationDetailEntities.get()
                        ViewModelGameInformationDetailEntitiesGet = ViewModelGameInformationDetailEntities.get();
                    }


                    // With no entity, the creator name, title and view count stay null.
                    if (ViewModelGameInformationDetailEntitiesGet != null) {
                        // read ViewModel.gameInformationDetailEntities.get().createUserName
                        ViewModelGameInformationDetailEntitiesGetCreateUserName = ViewModelGameInformationDetailEntitiesGet.getCreateUserName();
                        // read ViewModel.gameInformationDetailEntities.get().title
                        ViewModelGameInformationDetailEntitiesGetTitle = ViewModelGameInformationDetailEntitiesGet.getTitle();
                        // read ViewModel.gameInformationDetailEntities.get().viewNumber
                        ViewModelGameInformationDetailEntitiesGetViewNumber = ViewModelGameInformationDetailEntitiesGet.getViewNumber();
                    }


                    // Both strings are built by plain concatenation with fixed literals, so a null
                    // creator name or view count is written as the word null next to the literal;
                    // for example, a view number of 12 yields 12 followed by the suffix literal.
                    ViewModelCreateUserNameText = "\u6765\u6e90\uff1a" + ViewModelGameInformationDetailEntitiesGetCreateUserName;
                    ViewModelViewNumberText = ViewModelGameInformationDetailEntitiesGetViewNumber + "\u4eba\u770b\u8fc7";
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // haveSee gets the view count text, mboundView1 the title and mboundView2 the creator
            // name text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.haveSee, ViewModelViewNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ViewModelGameInformationDetailEntitiesGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewModelCreateUserNameText);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The recommendation section shows only when the list has at least one item; the
            // adapter gets the item binding and the list, with null for the remaining adapter
            // arguments.
            this.mboundView10.setVisibility(ViewModelGameInformationRecommendItemViewModelsEmpty3);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView11, ViewModelGameInformationRecommendItemViewModelItemBinding, ViewModelGameInformationRecommendItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on full invalidation, not on setViewModel, so the layout manager and the
            // empty item animator are set once per invalidateAll.
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.mboundView11, null);
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView11, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ViewModelTimeGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Rows map to commands as 5 account, 6 guarantee, 7 recovery and 8 btnHelptClick; a
            // null view model passes null commands.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, ViewModelBtnAccountClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, ViewModelBtnGuaranteeClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, ViewModelBtnRecoveryClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, ViewModelBtnHelptClick, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Uses 0x31, so the goods section visibility is updated on list changes, a new view
            // model or full invalidation.
            this.mboundView9.setVisibility(ViewModelGoodsDetailsEntityObservableListEmpty3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsDetailsEntityObservableList
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel.gameInformationRecommendItemViewModels
        flag 3 (0x8L): viewModel.gameInformationDetailEntities
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): !viewModel.goodsDetailsEntityObservableList.empty ? View.VISIBLE : View.GONE
        flag 7 (0x80L): !viewModel.goodsDetailsEntityObservableList.empty ? View.VISIBLE : View.GONE
        flag 8 (0x100L): !viewModel.gameInformationRecommendItemViewModels.empty ? View.VISIBLE : View.GONE
        flag 9 (0x200L): !viewModel.gameInformationRecommendItemViewModels.empty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
