/*
 * Binds the goods list screen's views to a GoodsListViewModel and keeps them in step through a bit
 * set of dirty flags. Bit 0x1 marks a change in searchText, 0x2 a change in gameIcon, 0x4 a new
 * view model and 0x8 a full rebind. Change callbacks and setters only set bits and request a
 * rebind. executeBindings then takes a snapshot of the bits and refreshes only the views whose
 * inputs changed. Edits typed into the search box flow back into viewModel.searchText through an
 * inverse-binding listener, and that write marks 0x1 for the next pass.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.BR;
import com.evsatro.goods.R;

/**
 * The views that take part in expressions (indexes 0–6) are reached through their layout tags,
 * while the views listed in sViewsWithIds are found by ID.
 */
public class ActivityGoodsListBindingImpl extends ActivityGoodsListBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array that mapBindings fills. The slots run
     * from 7 to 26, so slots 0–6 are left for the tagged, bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every index here must match the cast at the same bindings index in the private
        // constructor, or the super call fails with a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_bg, 7);
        sViewsWithIds.put(R.id.abl, 8);
        sViewsWithIds.put(R.id.goods_list_icon_layout, 9);
        sViewsWithIds.put(R.id.rc_options, 10);
        sViewsWithIds.put(R.id.v_shadow, 11);
        sViewsWithIds.put(R.id.iv_cover, 12);
        sViewsWithIds.put(R.id.goods_list_content_view, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.cl_msg_tip, 15);
        sViewsWithIds.put(R.id.iv_folded, 16);
        sViewsWithIds.put(R.id.cl_msg_data, 17);
        sViewsWithIds.put(R.id.iv_float_message, 18);
        sViewsWithIds.put(R.id.ll_msg_number, 19);
        sViewsWithIds.put(R.id.tv_msg, 20);
        sViewsWithIds.put(R.id.tv_msg_number, 21);
        sViewsWithIds.put(R.id.cl_yesterday_s_deal, 22);
        sViewsWithIds.put(R.id.cl_number, 23);
        sViewsWithIds.put(R.id.tv_yesterday_s_deal, 24);
        sViewsWithIds.put(R.id.iv_unfold_black, 25);
        sViewsWithIds.put(R.id.goods_menu_content_view_back_top, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The clear-input icon. It is hidden when the search text is empty, and a click on it runs
     * viewModel.clearInputBox.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener goodsListInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text watcher reports a user edit. It copies the EditText's current string
        // into viewModel.searchText, which fires field 0 and marks bit 0x1, so the text and the
        // clear icon are rebound on the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.get()
            //         is viewModel.searchText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(goodsListInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchText
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
            // viewModel
            com.evsatro.goods.ui.activity.list.GoodsListViewModel viewModel = mViewModel;


            // With no view model, or with a null searchText field, the typed text is dropped and
            // nothing is written back.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchText = viewModel.searchText;

                if (viewModelSearchText != null) {
                    viewModelSearchText.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    // End To Two-Way Databinding events.
    
    private long mDirtyFlags = -1L;

    /**
     * Maps 27 view slots (0–26) from the inflated root, which covers every index used in
     * sViewsWithIds and in the super call.
     */
    public ActivityGoodsListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: observable slot 0 is viewModel.searchText and slot 1 is
        // viewModel.gameIcon, the ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.evsatro.goods.ui.activity.list.GoodsListMenuViewTow) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[11]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the tags are
        // free for other use.
        this.goodsListBack.setTag(null);
        this.goodsListBtnTv.setTag(null);
        this.goodsListInput.setTag(null);
        this.goodsListMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.shapeableImg.setTag(null);
        // invalidateAll must run last, after every view field is assigned, because the rebind it
        // schedules touches those views.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 alone rather than OR-ing them in. That is enough, because 0x8
     * lies inside every mask checked in executeBindings (0xc, 0xd, 0xe and 0x8), so every view is
     * rebound and the text watcher is installed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction onward, because mDirtyFlags starts at -1 (all bits set). It
     * stays true until executeBindings zeroes the flags.
     */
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
     * Returns false for any variable id other than BR.viewModel, so callers can tell that this
     * layout did not accept the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.list.GoodsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x4 so that the next pass rereads the click commands, searchText and gameIcon from
     * the new view model. A null view model leaves all of them null.
     */
    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.list.GoodsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The localFieldId values are the slots passed to updateRegistration in executeBindings.
     * Returning true tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGameIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all, which is how an ObservableField reports set) marks bit
     * 0x1. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelSearchText(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works the same way as the searchText handler, but marks bit 0x2 so that only the game icon
     * image is refreshed.
     */
    private boolean onChangeViewModelGameIcon(androidx.databinding.ObservableField<java.lang.String> ViewModelGameIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.core.binding.command.BindingCommand viewModelBuyClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelClearInputBox = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        com.evsatro.core.binding.command.BindingCommand viewModelFinishClick = null;
        int viewModelSearchTextJavaLangObjectNullViewBindingsGoodsListInput = 0;
        com.evsatro.core.binding.command.BindingCommand viewModelSearchClick = null;
        boolean viewModelSearchTextJavaLangStringEmptyViewModelSearchTextGet = false;
        com.evsatro.goods.ui.activity.list.GoodsListViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand viewModelMoreClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGameIcon = null;
        java.lang.String viewModelSearchTextGet = null;
        java.lang.String viewModelGameIconGet = null;

        // 0xf covers the four input bits. Example: a searchText change alone gives flags 0x1, and
        // 0x1 & 0xd is non-zero, so the text block runs. Both 0x1 & 0xc and 0x1 & 0xe are zero, so
        // the click and icon blocks are skipped.
        if ((dirtyFlags & 0xfL) != 0) {



                // The click commands depend only on the view model itself, so they are read on a
                // new view model (0x4) or on a full rebind (0x8).
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.buyClick
                    viewModelBuyClick = viewModel.buyClick;
                    // read viewModel.clearInputBox
                    viewModelClearInputBox = viewModel.clearInputBox;
                    // read viewModel.finishClick
                    viewModelFinishClick = viewModel.finishClick;
                    // read viewModel.searchClick
                    viewModelSearchClick = viewModel.searchClick;
                    // read viewModel.moreClick
                    viewModelMoreClick = viewModel.moreClick;
                }
            // 0xd means a searchText change, a new view model or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.searchText;
                    }
                // Registers a listener on the current searchText field in slot 0, so that its
                // later set calls reach onChangeViewModelSearchText.
                updateRegistration(0, viewModelSearchText);


                if (viewModelSearchText != null) {
                    // read viewModel.searchText.get()
                    viewModelSearchTextGet = viewModelSearchText.get();
                }


                // read com.evsatro.core.utils.StringUtils.isEmpty(viewModel.searchText.get())
                viewModelSearchTextJavaLangStringEmptyViewModelSearchTextGet = com.evsatro.core.utils.StringUtils.isEmpty(viewModelSearchTextGet);
                // Records the branch taken in the local flag copy: 0x20 when the text is empty and
                // 0x10 otherwise.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSearchTextJavaLangStringEmptyViewModelSearchTextGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read com.evsatro.core.utils.StringUtils.isEmpty(viewModel.searchText.get()) ? View.GONE : View.VISIBLE
                viewModelSearchTextJavaLangObjectNullViewBindingsGoodsListInput = ((viewModelSearchTextJavaLangStringEmptyViewModelSearchTextGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe means a gameIcon change, a new view model or a full rebind. The field is
            // registered in slot 1 so that its changes reach onChangeViewModelGameIcon.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameIcon
                        viewModelGameIcon = viewModel.gameIcon;
                    }
                updateRegistration(1, viewModelGameIcon);


                if (viewModelGameIcon != null) {
                    // read viewModel.gameIcon.get()
                    viewModelGameIconGet = viewModelGameIcon.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Five views each get their command from the view model. With a null view model every
            // command passed here is null.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.goodsListBack, viewModelFinishClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.goodsListBtnTv, viewModelSearchClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.goodsListMore, viewModelMoreClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelClearInputBox, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.shapeableImg, viewModelBuyClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Pushes the model's text into the search box and sets the clear icon's visibility
            // from the emptiness check computed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsListInput, viewModelSearchTextGet);
            this.mboundView4.setVisibility(viewModelSearchTextJavaLangObjectNullViewBindingsGoodsListInput);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only under bit 0x8, so the listener that writes edits back to the model is
            // installed once per full rebind rather than on every text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.goodsListInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, goodsListInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Loads the image for the gameIcon string into the shapeable image view. A null view
            // model or a null field passes a null string.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.shapeableImg, viewModelGameIconGet, 0);
        }
    }
}
