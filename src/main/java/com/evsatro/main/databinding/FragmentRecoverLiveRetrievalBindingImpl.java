/*
 * Drives the live retrieval screen from two observable entries of the view model:
 * liveListEntities2 fills the follow row (title, follower count, button) and liveListEntities1
 * fills the live row (title, view-count text, two optional content blocks, button). Changes set
 * bits in mDirtyFlags under the object's lock, and executeBindings takes and clears them, then
 * updates only the view groups whose mask those bits touch. The entries are watched through
 * observable slots 0 and 1, re-registered on each pass. The buttons' click commands are rebound
 * only when the view model is set or everything is invalidated.
 */
package com.evsatro.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.BR;
import com.evsatro.main.R;

public class FragmentRecoverLiveRetrievalBindingImpl extends FragmentRecoverLiveRetrievalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These eight views have ids but no bound expressions; they take indexes 13 to 20, after
        // the 13 bound views at 0 to 12 in the 21-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLive, 13);
        sViewsWithIds.put(R.id.live_head_img, 14);
        sViewsWithIds.put(R.id.live_status, 15);
        sViewsWithIds.put(R.id.look_number_text, 16);
        sViewsWithIds.put(R.id.Linearfollow, 17);
        sViewsWithIds.put(R.id.follow_head_img, 18);
        sViewsWithIds.put(R.id.follow_status, 19);
        sViewsWithIds.put(R.id.follow_number_text, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Button for liveListEntities2: its text and visibility follow that entry's buttonName and its
     * click runs dynamicState.
     */
    @NonNull
    private final android.widget.Button mboundView12;
    /**
     * Shown only when content1 of liveListEntities1 has a non-null imageUrl.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Shows content1's description.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shown only when content2 of liveListEntities1 has a non-null imageUrl.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    /**
     * Shows content2's description.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Button for liveListEntities1: text and visibility follow its buttonName and its click runs
     * watchLive.
     */
    @NonNull
    private final android.widget.Button mboundView9;

    public FragmentRecoverLiveRetrievalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the total of mapped views: 13 with bound expressions plus the 8 id-only ones
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentRecoverLiveRetrievalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observable slot count: slot 0 for liveListEntities2 and slot 1 for
        // liveListEntities1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            );
        // These tags were needed only while mapBindings located the bound views; the id-only views
        // are not cleared here.
        this.followNumber.setTag(null);
        this.followTitle.setTag(null);
        this.liveHeadItem1Img.setTag(null);
        this.liveHeadItem2Img.setTag(null);
        this.liveTitle.setTag(null);
        this.lookNumber.setTag(null);
        // The root RelativeLayout is held, but no expression writes to it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask executeBindings uses (0xd, 0xe, 0xc), so the first pass
                // after the constructor fills every bound view and sets both click commands;
                // assigning it also replaces the all-ones start value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, and a value of the wrong
        // type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.main.ui.activity.recovery.fragment.LiveRetrievalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.main.ui.activity.recovery.fragment.LiveRetrievalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 also lies in all three masks, so a new view model redraws both rows and rebinds
            // both commands: 0x4 & 0xd, 0x4 & 0xe and 0x4 & 0xc are all non-zero.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that the viewModel property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; any other slot
        // returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveListEntities2((androidx.databinding.ObservableField<com.evsatro.main.entity.LiveListEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelLiveListEntities1((androidx.databinding.ObservableField<com.evsatro.main.entity.LiveListEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveListEntities2(androidx.databinding.ObservableField<com.evsatro.main.entity.LiveListEntity> ViewModelLiveListEntities2, int fieldId) {
        // Only a BR._all notice counts; bit 0x1 then reruns just the follow row, since 0x1 is in
        // 0xd but not in 0xe or 0xc.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveListEntities1(androidx.databinding.ObservableField<com.evsatro.main.entity.LiveListEntity> ViewModelLiveListEntities1, int fieldId) {
        // Bit 0x2 reruns just the live row: 0x2 is in 0xe but not in 0xd or 0xc.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a change that lands while views are being
            // set marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, zero or false, so a missing view model, entry or content
        // still leaves a defined value for each view setter below.
        com.evsatro.main.ui.activity.recovery.fragment.LiveRetrievalViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.evsatro.main.entity.LiveListEntity> viewModelLiveListEntities2 = null;
        com.evsatro.main.entity.LiveListEntity viewModelLiveListEntities2Get = null;
        java.lang.String viewModelLiveListEntities2ButtonName = null;
        int viewModelLiveListEntities2Followers = 0;
        java.lang.String viewModelLiveListEntities2ModelName = null;
        boolean viewModelLiveListEntities2ButtonNameIsEmpty = false;
        java.lang.String stringFormatViewModelLiveListEntities2Followers = null;
        int viewModelLiveListEntities2ButtonNameVisibility = 0;
        androidx.databinding.ObservableField<com.evsatro.main.entity.LiveListEntity> viewModelLiveListEntities1 = null;
        com.evsatro.main.entity.LiveListEntity viewModelLiveListEntities1Get = null;
        java.lang.String viewModelLiveListEntities1ButtonName = null;
        com.evsatro.main.entity.LiveListEntity.Content viewModelLiveListEntities1Content1 = null;
        com.evsatro.main.entity.LiveListEntity.Content viewModelLiveListEntities1Content2 = null;
        int viewModelLiveListEntities1ViewMin = 0;
        int viewModelLiveListEntities1ViewMax = 0;
        boolean viewModelLiveListEntities1ButtonNameIsEmpty = false;
        java.lang.String stringRandomSectionViewModelLiveListEntities1ViewMinViewMax = null;
        java.lang.String viewModelLiveListEntities1Content1ImageUrl = null;
        java.lang.String viewModelLiveListEntities1Content1Description = null;
        java.lang.String viewModelLiveListEntities1Content2ImageUrl = null;
        java.lang.String viewModelLiveListEntities1Content2Description = null;
        boolean viewModelLiveListEntities1Content1ImageUrlIsNull = false;
        boolean viewModelLiveListEntities1Content2ImageUrlIsNull = false;
        int viewModelLiveListEntities1ButtonNameVisibility = 0;
        int viewModelLiveListEntities1Content1Visibility = 0;
        int viewModelLiveListEntities1Content2Visibility = 0;
        com.evsatro.core.binding.command.BindingCommand viewModelDynamicStateCommand = null;
        com.evsatro.core.binding.command.BindingCommand viewModelWatchLiveCommand = null;

        // 0xf covers all four source bits; each later mask is a subset of it, so when none is set
        // no value is read and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


                // Follow row: 0xd is 0x1, 0x4 and 0x8 combined.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.liveListEntities2
                            viewModelLiveListEntities2 = viewModel.liveListEntities2;
                        }
                        // Re-points slot 0 at the field the view model holds now; with no view
                        // model, null is passed.
                        updateRegistration(0, viewModelLiveListEntities2);


                        if (viewModelLiveListEntities2 != null) {
                            // read viewModel.liveListEntities2.get()
                            viewModelLiveListEntities2Get = viewModelLiveListEntities2.get();
                        }


                        // A null entry leaves the button and model names null and followers 0;
                        // TextUtils.isEmpty(null) is then true, so the follow button gets
                        // View.GONE, while 0 still goes through StringUtils.format.
                        if (viewModelLiveListEntities2Get != null) {
                            // read viewModel.liveListEntities2.get().buttonName
                            viewModelLiveListEntities2ButtonName = viewModelLiveListEntities2Get.getButtonName();
                            // read viewModel.liveListEntities2.get().followers
                            viewModelLiveListEntities2Followers = viewModelLiveListEntities2Get.getFollowers();
                            // read viewModel.liveListEntities2.get().modelName
                            viewModelLiveListEntities2ModelName = viewModelLiveListEntities2Get.getModelName();
                        }


                        // read TextUtils.isEmpty(viewModel.liveListEntities2.get().buttonName)
                        viewModelLiveListEntities2ButtonNameIsEmpty = android.text.TextUtils.isEmpty(viewModelLiveListEntities2ButtonName);
                        // read StringUtils.format(viewModel.liveListEntities2.get().followers)
                        stringFormatViewModelLiveListEntities2Followers = com.evsatro.core.utils.StringUtils.format(viewModelLiveListEntities2Followers);

                        if((dirtyFlags & 0xdL) != 0) {
                            if(viewModelLiveListEntities2ButtonNameIsEmpty) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read TextUtils.isEmpty(viewModel.liveListEntities2.get().buttonName) ? View.GONE : View.VISIBLE
                        viewModelLiveListEntities2ButtonNameVisibility = ((viewModelLiveListEntities2ButtonNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Live row: 0xe is 0x2, 0x4 and 0x8 combined, so a change to liveListEntities1
                // alone, flags 0x2, runs this but not the follow row.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.liveListEntities1
                            viewModelLiveListEntities1 = viewModel.liveListEntities1;
                        }
                        // Re-points slot 1 at the field the view model holds now.
                        updateRegistration(1, viewModelLiveListEntities1);


                        if (viewModelLiveListEntities1 != null) {
                            // read viewModel.liveListEntities1.get()
                            viewModelLiveListEntities1Get = viewModelLiveListEntities1.get();
                        }


                        // A null entry leaves buttonName, content1 and content2 null and viewMin
                        // and viewMax 0, so StringUtils.randomSection receives 0 and 0.
                        if (viewModelLiveListEntities1Get != null) {
                            // read viewModel.liveListEntities1.get().buttonName
                            viewModelLiveListEntities1ButtonName = viewModelLiveListEntities1Get.getButtonName();
                            // read viewModel.liveListEntities1.get().content1
                            viewModelLiveListEntities1Content1 = viewModelLiveListEntities1Get.getContent1();
                            // read viewModel.liveListEntities1.get().content2
                            viewModelLiveListEntities1Content2 = viewModelLiveListEntities1Get.getContent2();
                            // read viewModel.liveListEntities1.get().viewMax
                            viewModelLiveListEntities1ViewMax = viewModelLiveListEntities1Get.getViewMax();
                            // read viewModel.liveListEntities1.get().viewMin
                            viewModelLiveListEntities1ViewMin = viewModelLiveListEntities1Get.getViewMin();
                        }


                        // read TextUtils.isEmpty(viewModel.liveListEntities1.get().buttonName)
                        viewModelLiveListEntities1ButtonNameIsEmpty = android.text.TextUtils.isEmpty(viewModelLiveListEntities1ButtonName);
                        // read StringUtils.randomSection(viewModel.liveListEntities1.get().viewMin, viewModel.liveListEntities1.get().viewMax)
                        stringRandomSectionViewModelLiveListEntities1ViewMinViewMax = com.evsatro.core.utils.StringUtils.randomSection(viewModelLiveListEntities1ViewMin, viewModelLiveListEntities1ViewMax);

                        if((dirtyFlags & 0xeL) != 0) {
                            if(viewModelLiveListEntities1ButtonNameIsEmpty) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        // A null content1 leaves its imageUrl and description null; a null
                        // imageUrl hides its block, even when content1 exists and carries a
                        // description.
                        if (viewModelLiveListEntities1Content1 != null) {
                            // read viewModel.liveListEntities1.get().content1.imageUrl
                            viewModelLiveListEntities1Content1ImageUrl = viewModelLiveListEntities1Content1.getImageUrl();
                            // read viewModel.liveListEntities1.get().content1.description
                            viewModelLiveListEntities1Content1Description = viewModelLiveListEntities1Content1.getDescription();
                        }
                        // Same rule for content2, which decides whether mboundView6 is shown.
                        if (viewModelLiveListEntities1Content2 != null) {
                            // read viewModel.liveListEntities1.get().content2.description
                            viewModelLiveListEntities1Content2Description = viewModelLiveListEntities1Content2.getDescription();
                            // read viewModel.liveListEntities1.get().content2.imageUrl
                            viewModelLiveListEntities1Content2ImageUrl = viewModelLiveListEntities1Content2.getImageUrl();
                        }


                        // read TextUtils.isEmpty(viewModel.liveListEntities1.get().buttonName) ? View.GONE : View.VISIBLE
                        viewModelLiveListEntities1ButtonNameVisibility = ((viewModelLiveListEntities1ButtonNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.liveListEntities1.get().content1.imageUrl == null
                        viewModelLiveListEntities1Content1ImageUrlIsNull = (viewModelLiveListEntities1Content1ImageUrl) == (null);
                        // read viewModel.liveListEntities1.get().content2.imageUrl == null
                        viewModelLiveListEntities1Content2ImageUrlIsNull = (viewModelLiveListEntities1Content2ImageUrl) == (null);

                        if((dirtyFlags & 0xeL) != 0) {
                            if(viewModelLiveListEntities1Content1ImageUrlIsNull) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                        if((dirtyFlags & 0xeL) != 0) {
                            if(viewModelLiveListEntities1Content2ImageUrlIsNull) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read viewModel.liveListEntities1.get().content1.imageUrl == null ? View.GONE : View.VISIBLE
                        viewModelLiveListEntities1Content1Visibility = ((viewModelLiveListEntities1Content1ImageUrlIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.liveListEntities1.get().content2.imageUrl == null ? View.GONE : View.VISIBLE
                        viewModelLiveListEntities1Content2Visibility = ((viewModelLiveListEntities1Content2ImageUrlIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Commands: 0xc is 0x4 and 0x8 combined, so they are reread when the view model is
                // set or all is invalidated, not when an entry changes.
                if ((dirtyFlags & 0xcL) != 0) {



                        // With no view model both commands stay null and are passed on as null.
                        if (viewModel != null) {
                            // read viewModel.dynamicState
                            viewModelDynamicStateCommand = viewModel.dynamicState;
                            // read viewModel.watchLive
                            viewModelWatchLiveCommand = viewModel.watchLive;
                        }

                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Writes run under the same 0xd mask as the follow-row reads, so only values computed
            // in this pass are written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followNumber, stringFormatViewModelLiveListEntities2Followers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followTitle, viewModelLiveListEntities2ModelName);
            // Text and visibility both come from buttonName: an empty or null name sets View.GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelLiveListEntities2ButtonName);
            this.mboundView12.setVisibility(viewModelLiveListEntities2ButtonNameVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null URL is still passed to setImageUri; the block holding the matching content is
            // set GONE below in that case.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.liveHeadItem1Img, viewModelLiveListEntities1Content1ImageUrl, 0);
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.liveHeadItem2Img, viewModelLiveListEntities1Content2ImageUrl, 0);
            // liveTitle and mboundView9 receive the same button-name string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveTitle, viewModelLiveListEntities1ButtonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lookNumber, stringRandomSectionViewModelLiveListEntities1ViewMinViewMax);
            // Visibility here comes from content1's imageUrl, not from its description.
            this.mboundView3.setVisibility(viewModelLiveListEntities1Content1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelLiveListEntities1Content1Description);
            this.mboundView6.setVisibility(viewModelLiveListEntities1Content2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelLiveListEntities1Content2Description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelLiveListEntities1ButtonName);
            // An empty or null button name sets this button to View.GONE.
            this.mboundView9.setVisibility(viewModelLiveListEntities1ButtonNameVisibility);
        }
        // Runs on bit 0x4 or 0x8; entry changes keep the click commands already bound.
        if ((dirtyFlags & 0xcL) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelDynamicStateCommand, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelWatchLiveCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.liveListEntities2
        flag 1 (0x2L): viewModel.liveListEntities1
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(viewModel.liveListEntities1.get().buttonName) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.liveListEntities1.get().buttonName) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.liveListEntities1.get().content1.imageUrl == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.liveListEntities1.get().content1.imageUrl == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(viewModel.liveListEntities2.get().buttonName) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): TextUtils.isEmpty(viewModel.liveListEntities2.get().buttonName) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.liveListEntities1.get().content2.imageUrl == null ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.liveListEntities1.get().content2.imageUrl == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
