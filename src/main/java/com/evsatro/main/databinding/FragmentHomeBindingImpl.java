/*
 * Keeps the home screen's views in step with a HomeFragmentViewModel. It finds the layout's views
 * once, watches the model's observable fields and lists, and pushes their values into text,
 * images, visibility, click commands and recycler adapters. All pending work is held in one long
 * bit mask, mDirtyFlags: bits 0x1 to 0x1000 stand for the thirteen watched observables, 0x2000 for
 * a new view model and 0x4000 for a full refresh. Change callbacks and setViewModel only set bits
 * and ask for a rebind, while executeBindings later takes a snapshot of the mask, clears it and
 * reruns only the blocks whose bits are set. Data flows back the other way in one place: the
 * invite code edit box, whose typed text is copied into viewModel.inviteCode.
 */
package com.evsatro.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.BR;
import com.evsatro.main.R;

/**
 * Concrete binding for the home fragment layout. The base class FragmentHomeBinding owns the
 * public view fields and mViewModel, and this class fills them in and drives their updates.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Stays null because the layout has no included sub-layouts that need their own bindings, so
     * mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource IDs to slots 21 through 67 of the bindings array, for views that carry an
     * ID but no bound expression. Slots 0 through 20 go to the views that do have expressions,
     * which mapBindings finds by their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Worked example: the view with ID fragment_home_head_layout lands in bindings[21], and
        // the private constructor passes that slot to the base class cast as a LinearLayout.
        sViewsWithIds.put(R.id.fragment_home_head_layout, 21);
        sViewsWithIds.put(R.id.fragment_home_status_bar, 22);
        sViewsWithIds.put(R.id.linear_recovery_click, 23);
        sViewsWithIds.put(R.id.iv_clock, 24);
        sViewsWithIds.put(R.id.tv_clock, 25);
        sViewsWithIds.put(R.id.linear_cs_click, 26);
        sViewsWithIds.put(R.id.fragment_home_head_cs, 27);
        sViewsWithIds.put(R.id.fragment_home_head_cs_tv, 28);
        sViewsWithIds.put(R.id.linearSearch, 29);
        sViewsWithIds.put(R.id.main_refresh, 30);
        sViewsWithIds.put(R.id.fragment_home_head_scroll, 31);
        sViewsWithIds.put(R.id.tv_account_purchase, 32);
        sViewsWithIds.put(R.id.tv_intermediary_guarantees, 33);
        sViewsWithIds.put(R.id.tv_account_gh, 34);
        sViewsWithIds.put(R.id.tv_auction, 35);
        sViewsWithIds.put(R.id.tv_safety_security, 36);
        sViewsWithIds.put(R.id.tv_help_recharge, 37);
        sViewsWithIds.put(R.id.fragment_home_yesterday_deal_layout, 38);
        sViewsWithIds.put(R.id.yesterdayLinea, 39);
        sViewsWithIds.put(R.id.leaderboard_linear, 40);
        sViewsWithIds.put(R.id.textOne, 41);
        sViewsWithIds.put(R.id.textTwo, 42);
        sViewsWithIds.put(R.id.textThree, 43);
        sViewsWithIds.put(R.id.moreTopLevel, 44);
        sViewsWithIds.put(R.id.fragment_home_take_back_layout, 45);
        sViewsWithIds.put(R.id.take_back_center, 46);
        sViewsWithIds.put(R.id.fragment_home_safety_center_layout, 47);
        sViewsWithIds.put(R.id.safe_centent, 48);
        sViewsWithIds.put(R.id.fragment_home_about_pz_Layout, 49);
        sViewsWithIds.put(R.id.fragment_home_platform_introduce_img, 50);
        sViewsWithIds.put(R.id.fragment_home_platform_introduce_more, 51);
        sViewsWithIds.put(R.id.fragment_home_platform_introduce_title, 52);
        sViewsWithIds.put(R.id.fragment_home_service_introduce_img, 53);
        sViewsWithIds.put(R.id.fragment_home_service_introduce_more, 54);
        sViewsWithIds.put(R.id.fragment_home_service_introduce_title, 55);
        sViewsWithIds.put(R.id.fragment_home_after_sale_introduce_img, 56);
        sViewsWithIds.put(R.id.fragment_home_after_sale_introduce_more, 57);
        sViewsWithIds.put(R.id.fragment_home_after_sale_introduce_title, 58);
        sViewsWithIds.put(R.id.ll_game_goods, 59);
        sViewsWithIds.put(R.id.rc_game_title, 60);
        sViewsWithIds.put(R.id.rc_home_goods, 61);
        sViewsWithIds.put(R.id.ll_go_to_game, 62);
        sViewsWithIds.put(R.id.tv_more, 63);
        sViewsWithIds.put(R.id.iv_more, 64);
        sViewsWithIds.put(R.id.rc_game_title_tow, 65);
        sViewsWithIds.put(R.id.customer_service, 66);
        // The highest slot is 67, which is why the public constructor asks mapBindings for an
        // array of 68 entries.
        sViewsWithIds.put(R.id.login_floating_window, 67);
    }
    /**
     * Private fields below are bound views the base class does not expose. They are kept here
     * because executeBindings writes to them directly.
     */
    @NonNull
    private final android.widget.TextView safeTradingNumText;
    @NonNull
    private final android.widget.RelativeLayout invitationCodeLayout;
    /**
     * The only view bound both ways. executeBindings writes viewModel.inviteCode into it, and
     * inviteCodeTextAttrChanged copies its text back.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText inviteCodeEdit;
    @NonNull
    private final android.widget.TextView bindCodeText;
    @NonNull
    private final android.widget.TextView recycleClickText;
    @NonNull
    private final android.widget.ImageView closeImg;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView gameRecycler;
    @NonNull
    private final android.widget.TextView totalTransactionText;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inviteCodeTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs each time the edit box text changes, through the watcher installed in the 0x4000
        // block of executeBindings. It reads the current text as a String and stores it in
        // viewModel.inviteCode.
        @Override
        public void onChange() {
            // Inverse of viewModel.inviteCode.get()
            //         is viewModel.inviteCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inviteCodeEdit);
            // localize variables for thread safety
            // viewModel
            com.evsatro.main.ui.fragment.home.HomeFragmentViewModel viewModel = mViewModel;
            // viewModel.inviteCode
            androidx.databinding.ObservableField<java.lang.String> viewModelInviteCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inviteCode != null
            boolean viewModelInviteCodeJavaLangObjectNull1 = false;



            // Each link in viewModel.inviteCode is null-checked. If there is no view model, or its
            // inviteCode field is null, the typed text is dropped and nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // mViewModel was copied into a local first, so a concurrent setViewModel cannot
                // swap the model between this null check and the read.
                viewModelInviteCode = viewModel.inviteCode;

                viewModelInviteCodeJavaLangObjectNull1 = (viewModelInviteCode) != (null);
                if (viewModelInviteCodeJavaLangObjectNull1) {




                    // Setting the field notifies its listeners, which leads back to onFieldChange
                    // case 5 and bit 0x20. The next pass then writes the same string into the edit
                    // box again.
                    viewModelInviteCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set (-1L), so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the mask with 0x4000.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root once and fills a 68-slot array. Slots come from view
     * tags for bound views and from sViewsWithIds for the others.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    /**
     * The 13 passed to super is the number of local observable slots. It matches the ids 0 through
     * 12 used in updateRegistration and in the onFieldChange switch.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from a fixed bindings slot. The order must match the base class
        // constructor's parameters, because a swapped slot would hand the wrong view to a field,
        // or fail the cast at run time.
        super(bindingComponent, root, 13
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (com.evsatro.res.banner.BannerView) bindings[1]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[31]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[59]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[62]
            , (com.evsatro.res.view.LoginTipsFloatingView) bindings[67]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[30]
            , (android.widget.TextView) bindings[44]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (android.widget.TextView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[39]
            );
        // Clearing the tags removes the markers mapBindings used to find these bound views, so the
        // views' tags no longer carry them. Every slot from 0 to 20 is cleared here or through a
        // private field below.
        this.activityImg.setTag(null);
        this.fragmentHomeBanner.setTag(null);
        this.mainProgress.setTag(null);
        // Slots 16 through 20, together with 2, 3 and 6, belong only to this class. They are bound
        // views with no public field in the base class.
        this.safeTradingNumText = (android.widget.TextView) bindings[16];
        this.safeTradingNumText.setTag(null);
        this.invitationCodeLayout = (android.widget.RelativeLayout) bindings[17];
        this.invitationCodeLayout.setTag(null);
        this.inviteCodeEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[18];
        this.inviteCodeEdit.setTag(null);
        this.bindCodeText = (android.widget.TextView) bindings[19];
        this.bindCodeText.setTag(null);
        this.recycleClickText = (android.widget.TextView) bindings[2];
        this.recycleClickText.setTag(null);
        this.closeImg = (android.widget.ImageView) bindings[20];
        this.closeImg.setTag(null);
        this.gameRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.gameRecycler.setTag(null);
        this.totalTransactionText = (android.widget.TextView) bindings[6];
        this.totalTransactionText.setTag(null);
        this.numberOneImg.setTag(null);
        this.numberThreeImg.setTag(null);
        this.numberTwoImg.setTag(null);
        this.oneGame.setTag(null);
        this.oneValue.setTag(null);
        this.skeletonRecycler.setTag(null);
        this.threeGame.setTag(null);
        this.threeValue.setTag(null);
        this.twoGame.setTag(null);
        this.twoValue.setTag(null);
        // Marks the root view with this binding, so the binding can later be found again from the
        // view.
        setRootTag(root);
        // Must run last, after every field is assigned, because it schedules the first pass. That
        // pass touches all the views set up above.
        invalidateAll();
    }

    /**
     * Replaces the mask with exactly 0x4000 rather than OR-ing it in. Every block in
     * executeBindings tests a mask that includes 0x4000, so all of them rerun, and the one-time
     * setup block tied only to 0x4000 runs as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit at all remains in mDirtyFlags. The bits are cleared only at the
     * start of executeBindings.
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
     * Accepts only BR.viewModel and returns false for every other id. The variable is cast without
     * a check, so a value of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.main.ui.fragment.home.HomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null is allowed. On the next pass every lookup then falls back to its default:
     * visibility locals end at View.VISIBLE or View.GONE as each block decides, and text becomes
     * null.
     */
    @Override
    public void setViewModel(@Nullable com.evsatro.main.ui.fragment.home.HomeFragmentViewModel ViewModel) {
        // The old model's observables stay registered until the next pass. There, each
        // updateRegistration call replaces them with the new model's fields, or with null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2000 is part of every block mask in executeBindings (0x6xxx or 0x7000), so a
            // new model rereads all thirteen observables and the three click commands.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the first argument that executeBindings passed to updateRegistration for
     * that observable. The switch maps it to a handler that sets the matching dirty bit and
     * returns true, which tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHomeGameItemViewModels((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeViewModelActivityShow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSkeletonShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSafeTradingNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInvitationCodeDialogShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelInviteCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDealTwo((androidx.databinding.ObservableField<com.evsatro.base.common.YesterdayGameEntity>) object, fieldId);
            case 7 :
                return onChangeViewModelDealOne((androidx.databinding.ObservableField<com.evsatro.base.common.YesterdayGameEntity>) object, fieldId);
            case 8 :
                return onChangeViewModelMainActivityEntityObservableField((androidx.databinding.ObservableField<com.evsatro.main.entity.MainActivityEntity>) object, fieldId);
            case 9 :
                return onChangeViewModelHomeGameSkeletonItemItemViewModels((androidx.databinding.ObservableList) object, fieldId);
            case 10 :
                return onChangeViewModelDealThree((androidx.databinding.ObservableField<com.evsatro.base.common.YesterdayGameEntity>) object, fieldId);
            case 11 :
                return onChangeViewModelBannerEntities((androidx.databinding.ObservableArrayList<com.evsatro.main.entity.HomeBannerEntity>) object, fieldId);
            case 12 :
                return onChangeViewModelTotalTransaction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, the game item list. It sets bit 0x1, which drives the game recycler's adapter and
     * its gone/visible state. fieldId values other than BR._all are ignored and no rebind follows.
     */
    private boolean onChangeViewModelHomeGameItemViewModels(androidx.databinding.ObservableList<com.evsatro.main.ui.fragment.home.HomeGameItemViewModel> ViewModelHomeGameItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1. It sets bit 0x2, so only the visibility of activityImg is recomputed, and its image
     * stays as it was.
     */
    private boolean onChangeViewModelActivityShow(androidx.databinding.ObservableField<java.lang.Integer> ViewModelActivityShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2. It sets bit 0x4, which recomputes the visibility of the skeleton recycler.
     */
    private boolean onChangeViewModelSkeletonShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSkeletonShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3. It sets bit 0x8, which rewrites the text of safeTradingNumText.
     */
    private boolean onChangeViewModelSafeTradingNum(androidx.databinding.ObservableField<java.lang.String> ViewModelSafeTradingNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4. It sets bit 0x10, which shows or hides invitationCodeLayout.
     */
    private boolean onChangeViewModelInvitationCodeDialogShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInvitationCodeDialogShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5. It sets bit 0x20 and is reached both from model changes and from the edit box's own
     * inverse listener.
     */
    private boolean onChangeViewModelInviteCode(androidx.databinding.ObservableField<java.lang.String> ViewModelInviteCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6. It sets bit 0x40, which refreshes the numberTwoImg, twoGame and twoValue trio.
     */
    private boolean onChangeViewModelDealTwo(androidx.databinding.ObservableField<com.evsatro.base.common.YesterdayGameEntity> ViewModelDealTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7. It sets bit 0x80, which refreshes numberOneImg, oneGame and oneValue.
     */
    private boolean onChangeViewModelDealOne(androidx.databinding.ObservableField<com.evsatro.base.common.YesterdayGameEntity> ViewModelDealOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8. It sets bit 0x100, which reloads the image of activityImg.
     */
    private boolean onChangeViewModelMainActivityEntityObservableField(androidx.databinding.ObservableField<com.evsatro.main.entity.MainActivityEntity> ViewModelMainActivityEntityObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9. It sets bit 0x200, which rebinds the skeleton recycler's adapter. That recycler's
     * visibility depends on bit 0x4, not on this list.
     */
    private boolean onChangeViewModelHomeGameSkeletonItemItemViewModels(androidx.databinding.ObservableList<com.evsatro.main.ui.fragment.home.HomeGameSkeletonItemViewModel> ViewModelHomeGameSkeletonItemItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10. It sets bit 0x400, which refreshes numberThreeImg, threeGame and threeValue.
     */
    private boolean onChangeViewModelDealThree(androidx.databinding.ObservableField<com.evsatro.base.common.YesterdayGameEntity> ViewModelDealThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11. It sets bit 0x800, which recomputes whether the banner is shown.
     */
    private boolean onChangeViewModelBannerEntities(androidx.databinding.ObservableArrayList<com.evsatro.main.entity.HomeBannerEntity> ViewModelBannerEntities, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12. It sets bit 0x1000, which rewrites totalTransactionText.
     */
    private boolean onChangeViewModelTotalTransaction(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalTransaction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases on one snapshot of the dirty bits. First it reads every needed value
     * from the model, then it writes to the views. A value is computed and written under the same
     * mask, so a local that stays at its default is never written to a view.
     */
    @Override
    protected void executeBindings() {
        // Taking the mask and zeroing it under the same lock means a change that arrives during
        // this pass sets fresh bits in mDirtyFlags and gets its own later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so one pass sees a single model even if setViewModel runs
        // meanwhile.
        com.evsatro.main.ui.fragment.home.HomeFragmentViewModel homeFragmentViewModel = mViewModel;
        // The defaults below (null, 0, false) are what the views receive when the model or one of
        // its observables is missing.
        androidx.databinding.ObservableList<com.evsatro.main.ui.fragment.home.HomeGameItemViewModel> homeGameItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.main.ui.fragment.home.HomeGameItemViewModel> homeGameItemViewModelHomeGameItemViewModelItemBinding = null;
        int homeGameItemViewModelsSize = 0;
        boolean homeGameItemViewModelsSize0 = false;
        int homeGameItemViewModelsSize0ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Integer> homeFragmentViewModelActivityShow1 = null;
        java.lang.Integer homeFragmentViewModelActivityShowGet = null;
        int homeFragmentViewModelActivityShowVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> homeFragmentViewModelSkeletonShow1 = null;
        java.lang.Boolean homeFragmentViewModelSkeletonShowGet = null;
        boolean homeFragmentViewModelSkeletonShow = false;
        int skeletonRecyclerSkeletonShowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> homeFragmentViewModelSafeTradingNum1 = null;
        java.lang.String homeFragmentViewModelSafeTradingNum = null;
        androidx.databinding.ObservableField<java.lang.Boolean> homeFragmentViewModelInvitationCodeDialogShow = null;
        java.lang.Boolean homeFragmentViewModelInvitationCodeDialogShowGet = null;
        boolean invitationCodeDialogShow = false;
        int invitationCodeLayoutInvitationCodeDialogShowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> homeFragmentViewModelInviteCode1 = null;
        java.lang.String homeFragmentViewModelInviteCode = null;
        androidx.databinding.ObservableField<com.evsatro.base.common.YesterdayGameEntity> homeFragmentViewModelDealTwo = null;
        com.evsatro.base.common.YesterdayGameEntity dealTwoGet = null;
        java.lang.Long dealTwogetYesterdayTransaction = null;
        java.lang.String dealTwogetGameName = null;
        java.lang.String dealTwogetMoveIconUrl = null;
        java.lang.String dealTwogetYesterdayTransactiontoString = null;
        com.evsatro.core.binding.command.BindingCommand bindCode = null;
        com.evsatro.core.binding.command.BindingCommand recycleClick = null;
        com.evsatro.core.binding.command.BindingCommand close = null;
        androidx.databinding.ObservableField<com.evsatro.base.common.YesterdayGameEntity> homeFragmentViewModelDealOne = null;
        com.evsatro.base.common.YesterdayGameEntity dealOneGet = null;
        java.lang.Long dealOnegetYesterdayTransaction = null;
        java.lang.String dealOnegetGameName = null;
        java.lang.String dealOnegetMoveIconUrl = null;
        java.lang.String oneValueDealOnegetYesterdayTransactiontoString = null;
        androidx.databinding.ObservableField<com.evsatro.main.entity.MainActivityEntity> homeFragmentViewModelMainActivityEntityObservableField = null;
        com.evsatro.main.entity.MainActivityEntity mainActivityEntityObservableFieldGet = null;
        java.lang.String mainActivityEntityObservableFieldGetBackImgUrl = null;
        androidx.databinding.ObservableList<com.evsatro.main.ui.fragment.home.HomeGameSkeletonItemViewModel> homeGameSkeletonItemItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.main.ui.fragment.home.HomeGameSkeletonItemViewModel> homeGameSkeletonItemViewModelHomeGameSkeletonItemItemViewModelItemBinding = null;
        androidx.databinding.ObservableField<com.evsatro.base.common.YesterdayGameEntity> homeFragmentViewModelDealThree = null;
        com.evsatro.base.common.YesterdayGameEntity dealThreeGet = null;
        java.lang.Long dealThreegetYesterdayTransaction = null;
        java.lang.String dealThreegetGameName = null;
        java.lang.String dealThreegetMoveIconUrl = null;
        java.lang.String homeFragmentViewModelDealThreeGetYesterdayTransactionToString = null;
        androidx.databinding.ObservableArrayList<com.evsatro.main.entity.HomeBannerEntity> homeFragmentViewModelBannerEntities = null;
        int homeFragmentViewModelBannerEntitiesSize = 0;
        boolean homeFragmentViewModelBannerEntitiesSize0 = false;
        int fragmentHomeBannerViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> homeFragmentViewModelTotalTransaction1 = null;
        java.lang.String homeFragmentViewModelTotalTransaction = null;

        // 0x7fff covers bits 0x1 through 0x4000, which includes every source bit. The higher bits
        // are only added to the local copy further down.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Mask 0x6001 combines the list's own bit with 0x2000 and 0x4000. For example, after a
            // list change alone dirtyFlags is 0x1, so this block runs and the other model blocks
            // are skipped.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (homeFragmentViewModel != null) {
                        // read homeFragmentViewModel.homeGameItemViewModels
                        homeGameItemViewModels = homeFragmentViewModel.homeGameItemViewModels;
                        // read homeFragmentViewModel.homeGameItemViewModelItemBinding
                        homeGameItemViewModelHomeGameItemViewModelItemBinding = homeFragmentViewModel.homeGameItemViewModelItemBinding;
                    }
                    // Moves slot 0's listener to the current list, or removes it when the list is
                    // null, so later list changes reach onFieldChange case 0.
                    updateRegistration(0, homeGameItemViewModels);


                    // A null list leaves the size at 0. That counts as empty, so the game recycler
                    // becomes View.GONE.
                    if (homeGameItemViewModels != null) {
                        // read homeGameItemViewModels.size()
                        homeGameItemViewModelsSize = homeGameItemViewModels.size();
                    }
                // read homeGameItemViewModels.size() == 0
                homeGameItemViewModelsSize0 = homeGameItemViewModelsSize == 0;
                // Records which branch was taken in the local mask only. mDirtyFlags has already
                // been cleared, so these high bits do not persist beyond this call.
                if((dirtyFlags & 0x6001L) != 0) {
                    if(homeGameItemViewModelsSize0) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read homeGameItemViewModels.size() == 0 ? View.GONE : View.VISIBLE
                    homeGameItemViewModelsSize0ViewGONEViewVISIBLE = ((homeGameItemViewModelsSize0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // activityShow holds the visibility constant itself rather than a Boolean.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (homeFragmentViewModel != null) {
                        // read homeFragmentViewModel.activityShow
                        homeFragmentViewModelActivityShow1 = homeFragmentViewModel.activityShow;
                    }
                    updateRegistration(1, homeFragmentViewModelActivityShow1);


                    // When the field or its value is null, safeUnbox yields 0, which equals
                    // View.VISIBLE. So a missing activityShow leaves activityImg visible.
                    if (homeFragmentViewModelActivityShow1 != null) {
                        // read homeFragmentViewModel.activityShow.get()
                        homeFragmentViewModelActivityShowGet = homeFragmentViewModelActivityShow1.get();
                    }


                    // activityShow holds the visibility value itself
                    homeFragmentViewModelActivityShowVisibility = androidx.databinding.ViewDataBinding.safeUnbox(homeFragmentViewModelActivityShowGet);
            }
            // Skeleton visibility is the reverse of the banner and game rules: true gives
            // View.VISIBLE and false gives View.GONE.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (homeFragmentViewModel != null) {
                        // read homeFragmentViewModel.skeletonShow
                        homeFragmentViewModelSkeletonShow1 = homeFragmentViewModel.skeletonShow;
                    }
                    updateRegistration(2, homeFragmentViewModelSkeletonShow1);


                    if (homeFragmentViewModelSkeletonShow1 != null) {
                        // read homeFragmentViewModel.skeletonShow.get()
                        homeFragmentViewModelSkeletonShowGet = homeFragmentViewModelSkeletonShow1.get();
                    }
                // safeUnbox turns a null Boolean into false, so a missing value hides the skeleton
                // recycler.
                homeFragmentViewModelSkeletonShow = androidx.databinding.ViewDataBinding.safeUnbox(homeFragmentViewModelSkeletonShowGet);
                if((dirtyFlags & 0x6004L) != 0) {
                    if(homeFragmentViewModelSkeletonShow) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read homeFragmentViewModel.skeletonShow.get() ? View.VISIBLE : View.GONE
                    skeletonRecyclerSkeletonShowViewVISIBLEViewGONE = ((homeFragmentViewModelSkeletonShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A plain string read. With a null field the text view receives null.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (homeFragmentViewModel != null) {
                        // read homeFragmentViewModel.safeTradingNum
                        homeFragmentViewModelSafeTradingNum1 = homeFragmentViewModel.safeTradingNum;
                    }
                    // Slot 3 is re-registered even when only 0x2000 or 0x4000 caused this block,
                    // so a newly set model's field is watched from now on.
                    updateRegistration(3, homeFragmentViewModelSafeTradingNum1);


                    if (homeFragmentViewModelSafeTradingNum1 != null) {
                        // read homeFragmentViewModel.safeTradingNum.get()
                        homeFragmentViewModelSafeTradingNum = homeFragmentViewModelSafeTradingNum1.get();
                    }
            }
            // Drives only the visibility of the invite code panel. The edit box text is handled
            // separately under bit 0x20.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (homeFragmentViewModel != null) {
                        // read homeFragmentViewModel.invitationCodeDialogShow
                        homeFragmentViewModelInvitationCodeDialogShow = homeFragmentViewModel.invitationCodeDialogShow;
                    }
                    updateRegistration(4, homeFragmentViewModelInvitationCodeDialogShow);


                    if (homeFragmentViewModelInvitationCodeDialogShow != null) {
                        // read homeFragmentViewModel.invitationCodeDialogShow.get()
                        homeFragmentViewModelInvitationCodeDialogShowGet = homeFragmentViewModelInvitationCodeDialogShow.get();
                    }
                // A null value unboxes to false, so the panel stays View.GONE until the model sets
                // the field to true.
                invitationCodeDialogShow = androidx.databinding.ViewDataBinding.safeUnbox(homeFragmentViewModelInvitationCodeDialogShowGet);
                if((dirtyFlags & 0x6010L) != 0) {
                    if(invitationCodeDialogShow) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read homeFragmentViewModel.invitationCodeDialogShow.get() ? View.VISIBLE : View.GONE
                    invitationCodeLayoutInvitationCodeDialogShowViewVISIBLEViewGONE = ((invitationCodeDialogShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The string read here is written into the edit box later in this pass, under the same
            // 0x6020 mask.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (homeFragmentViewModel != null) {
                        // read homeFragmentViewModel.inviteCode
                        homeFragmentViewModelInviteCode1 = homeFragmentViewModel.inviteCode;
                    }
                    updateRegistration(5, homeFragmentViewModelInviteCode1);


                    if (homeFragmentViewModelInviteCode1 != null) {
                        // read homeFragmentViewModel.inviteCode.get()
                        homeFragmentViewModelInviteCode = homeFragmentViewModelInviteCode1.get();
                    }
            }
            // dealTwo holds one YesterdayGameEntity whose name, amount and icon fill the second
            // slot of the yesterday list.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (homeFragmentViewModel != null) {
                        // read homeFragmentViewModel.dealTwo
                        homeFragmentViewModelDealTwo = homeFragmentViewModel.dealTwo;
                    }
                    updateRegistration(6, homeFragmentViewModelDealTwo);


                    if (homeFragmentViewModelDealTwo != null) {
                        // read homeFragmentViewModel.dealTwo.get()
                        dealTwoGet = homeFragmentViewModelDealTwo.get();
                    }


                    // If the field holds no entity, name, amount and icon URL all stay null, which
                    // clears the three views.
                    if (dealTwoGet != null) {
                        // read homeFragmentViewModel.dealTwo.get().getGameName()
                        dealTwogetGameName = dealTwoGet.getGameName();
                        // read homeFragmentViewModel.dealTwo.get().getYesterdayTransaction()
                        dealTwogetYesterdayTransaction = dealTwoGet.getYesterdayTransaction();
                        // read homeFragmentViewModel.dealTwo.get().getMoveIconUrl()
                        dealTwogetMoveIconUrl = dealTwoGet.getMoveIconUrl();
                    }


                    // The Long is converted with toString. For example, 1200 becomes "1200", and a
                    // null amount leaves the text null instead of the string "null".
                    if (dealTwogetYesterdayTransaction != null) {
                        // read homeFragmentViewModel.dealTwo.get().getYesterdayTransaction().toString()
                        dealTwogetYesterdayTransactiontoString = dealTwogetYesterdayTransaction.toString();
                    }
            }
            // The click commands are plain fields, not observables, so there is no registration.
            // They are reread only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x6000L) != 0) {

                if (homeFragmentViewModel != null) {
                    // read homeFragmentViewModel.bindCode
                    bindCode = homeFragmentViewModel.bindCode;
                    // read homeFragmentViewModel.recycleClick
                    recycleClick = homeFragmentViewModel.recycleClick;
                    // read homeFragmentViewModel.close
                    close = homeFragmentViewModel.close;
                }
            }
            // Same pattern as dealTwo, under bit 0x80, for the first slot.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (homeFragmentViewModel != null) {
                        // read homeFragmentViewModel.dealOne
                        homeFragmentViewModelDealOne = homeFragmentViewModel.dealOne;
                    }
                    updateRegistration(7, homeFragmentViewModelDealOne);


                    if (homeFragmentViewModelDealOne != null) {
                        // read homeFragmentViewModel.dealOne.get()
                        dealOneGet = homeFragmentViewModelDealOne.get();
                    }


                    if (dealOneGet != null) {
                        // read homeFragmentViewModel.dealOne.get().getYesterdayTransaction()
                        dealOnegetYesterdayTransaction = dealOneGet.getYesterdayTransaction();
                        // read homeFragmentViewModel.dealOne.get().getGameName()
                        dealOnegetGameName = dealOneGet.getGameName();
                        // read homeFragmentViewModel.dealOne.get().getMoveIconUrl()
                        dealOnegetMoveIconUrl = dealOneGet.getMoveIconUrl();
                    }


                    if (dealOnegetYesterdayTransaction != null) {
                        // read homeFragmentViewModel.dealOne.get().getYesterdayTransaction().toString()
                        oneValueDealOnegetYesterdayTransactiontoString = dealOnegetYesterdayTransaction.toString();
                    }
            }
            // Only getBackImgUrl is used from the entity. It feeds activityImg's image, while
            // activityImg's visibility comes from bit 0x2.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (homeFragmentViewModel != null) {
                        // read homeFragmentViewModel.mainActivityEntityObservableField
                        homeFragmentViewModelMainActivityEntityObservableField = homeFragmentViewModel.mainActivityEntityObservableField;
                    }
                    updateRegistration(8, homeFragmentViewModelMainActivityEntityObservableField);


                    if (homeFragmentViewModelMainActivityEntityObservableField != null) {
                        // read homeFragmentViewModel.mainActivityEntityObservableField.get()
                        mainActivityEntityObservableFieldGet = homeFragmentViewModelMainActivityEntityObservableField.get();
                    }


                    if (mainActivityEntityObservableFieldGet != null) {
                        // read homeFragmentViewModel.mainActivityEntityObservableField.get().getBackImgUrl()
                        mainActivityEntityObservableFieldGetBackImgUrl = mainActivityEntityObservableFieldGet.getBackImgUrl();
                    }
            }
            // No size is read here, so this list never decides the skeleton recycler's visibility.
            // It only supplies items and the item binding.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (homeFragmentViewModel != null) {
                        // read homeFragmentViewModel.homeGameSkeletonItemItemViewModels
                        homeGameSkeletonItemItemViewModels = homeFragmentViewModel.homeGameSkeletonItemItemViewModels;
                        // read homeFragmentViewModel.homeGameSkeletonItemViewModelItemBinding
                        homeGameSkeletonItemViewModelHomeGameSkeletonItemItemViewModelItemBinding = homeFragmentViewModel.homeGameSkeletonItemViewModelItemBinding;
                    }
                    updateRegistration(9, homeGameSkeletonItemItemViewModels);
            }
            // Same pattern as dealTwo, under bit 0x400, for the third slot.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (homeFragmentViewModel != null) {
                        // read homeFragmentViewModel.dealThree
                        homeFragmentViewModelDealThree = homeFragmentViewModel.dealThree;
                    }
                    updateRegistration(10, homeFragmentViewModelDealThree);


                    if (homeFragmentViewModelDealThree != null) {
                        // read homeFragmentViewModel.dealThree.get()
                        dealThreeGet = homeFragmentViewModelDealThree.get();
                    }


                    if (dealThreeGet != null) {
                        // read homeFragmentViewModel.dealThree.get().getMoveIconUrl()
                        dealThreegetMoveIconUrl = dealThreeGet.getMoveIconUrl();
                        // read homeFragmentViewModel.dealThree.get().getYesterdayTransaction()
                        dealThreegetYesterdayTransaction = dealThreeGet.getYesterdayTransaction();
                        // read homeFragmentViewModel.dealThree.get().getGameName()
                        dealThreegetGameName = dealThreeGet.getGameName();
                    }


                    if (dealThreegetYesterdayTransaction != null) {
                        // read homeFragmentViewModel.dealThree.get().getYesterdayTransaction().toString()
                        homeFragmentViewModelDealThreeGetYesterdayTransactionToString = dealThreegetYesterdayTransaction.toString();
                    }
            }
            // Only the list's size is used. Zero entries, or a null list, give View.GONE, and
            // otherwise the banner is View.VISIBLE.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (homeFragmentViewModel != null) {
                        // read homeFragmentViewModel.bannerEntities
                        homeFragmentViewModelBannerEntities = homeFragmentViewModel.bannerEntities;
                    }
                    updateRegistration(11, homeFragmentViewModelBannerEntities);


                    if (homeFragmentViewModelBannerEntities != null) {
                        // read homeFragmentViewModel.bannerEntities.size()
                        homeFragmentViewModelBannerEntitiesSize = homeFragmentViewModelBannerEntities.size();
                    }
                // read homeFragmentViewModel.bannerEntities.size() == 0
                homeFragmentViewModelBannerEntitiesSize0 = homeFragmentViewModelBannerEntitiesSize == 0;
                if((dirtyFlags & 0x6800L) != 0) {
                    if(homeFragmentViewModelBannerEntitiesSize0) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read homeFragmentViewModel.bannerEntities.size() == 0 ? View.GONE : View.VISIBLE
                    fragmentHomeBannerViewGONEViewVISIBLE = ((homeFragmentViewModelBannerEntitiesSize0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x7000 is 0x4000, 0x2000 and 0x1000 together, the same shape as the other masks.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (homeFragmentViewModel != null) {
                        // read homeFragmentViewModel.totalTransaction
                        homeFragmentViewModelTotalTransaction1 = homeFragmentViewModel.totalTransaction;
                    }
                    updateRegistration(12, homeFragmentViewModelTotalTransaction1);


                    if (homeFragmentViewModelTotalTransaction1 != null) {
                        // read homeFragmentViewModel.totalTransaction.get()
                        homeFragmentViewModelTotalTransaction = homeFragmentViewModelTotalTransaction1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6002L) != 0) {
            // api target 1

            this.activityImg.setVisibility(homeFragmentViewModelActivityShowVisibility);
        }
        // Guarded by 0x6100 and not 0x6002, so a change to activityShow alone leaves the loaded
        // image untouched.
        if ((dirtyFlags & 0x6100L) != 0) {
            // api target 1

            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.activityImg, mainActivityEntityObservableFieldGetBackImgUrl, 0);
        }
        // Only visibility is bound for the banner. Its content is not set anywhere in this class.
        if ((dirtyFlags & 0x6800L) != 0) {
            // api target 1

            this.fragmentHomeBanner.setVisibility(fragmentHomeBannerViewGONEViewVISIBLE);
        }
        // Writes null when the model or the field is missing.
        if ((dirtyFlags & 0x6008L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.safeTradingNumText, homeFragmentViewModelSafeTradingNum);
        }
        // Shows the panel only while invitationCodeDialogShow is true.
        if ((dirtyFlags & 0x6010L) != 0) {
            // api target 1

            this.invitationCodeLayout.setVisibility(invitationCodeLayoutInvitationCodeDialogShowViewVISIBLEViewGONE);
        }
        // Guarded by 0x6020, so the edit box is rewritten after each inviteCode change, including
        // changes made by the inverse listener itself.
        if ((dirtyFlags & 0x6020L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteCodeEdit, homeFragmentViewModelInviteCode);
        }
        // Runs only when bit 0x4000 is set, which happens on the constructor's pass and on any
        // later invalidateAll. A plain setViewModel (0x2000) skips it.
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inviteCodeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inviteCodeTextAttrChanged);
            // Both recyclers get a null item animator and a layout manager from
            // LayoutManagers.grid(5). This is set once here because nothing in the model feeds it.
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.gameRecycler, null);
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.gameRecycler, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.grid(5));
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.skeletonRecycler, null);
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.skeletonRecycler, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.grid(5));
        }
        // Reattaches all three click commands whenever the model is replaced. With a null model
        // each command passed is null.
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.bindCodeText, bindCode, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.recycleClickText, recycleClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.closeImg, close, false);
        }
        // Visibility and adapter share mask 0x6001, so a list emptied to size 0 hides the recycler
        // in the same pass that rebinds its items.
        if ((dirtyFlags & 0x6001L) != 0) {
            // api target 1

            this.gameRecycler.setVisibility(homeGameItemViewModelsSize0ViewGONEViewVISIBLE);
            // The bindingcollectionadapter library lays out each HomeGameItemViewModel with the
            // model's item binding. The remaining adapter parameters are left null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.gameRecycler, homeGameItemViewModelHomeGameItemViewModelItemBinding, homeGameItemViewModels, null, null, null, null);
        }
        // A null model or field writes null text.
        if ((dirtyFlags & 0x7000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTransactionText, homeFragmentViewModelTotalTransaction);
        }
        // Each deal field fills its own trio of icon, game name and amount. dealOne goes to the
        // views named one.
        if ((dirtyFlags & 0x6080L) != 0) {
            // api target 1

            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.numberOneImg, dealOnegetMoveIconUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oneGame, dealOnegetGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oneValue, oneValueDealOnegetYesterdayTransactiontoString);
        }
        // dealThree fills the trio named three.
        if ((dirtyFlags & 0x6400L) != 0) {
            // api target 1

            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.numberThreeImg, dealThreegetMoveIconUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.threeGame, dealThreegetGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.threeValue, homeFragmentViewModelDealThreeGetYesterdayTransactionToString);
        }
        // dealTwo fills the trio named two.
        if ((dirtyFlags & 0x6040L) != 0) {
            // api target 1

            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.numberTwoImg, dealTwogetMoveIconUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twoGame, dealTwogetGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twoValue, dealTwogetYesterdayTransactiontoString);
        }
        // Uses the value computed under 0x6004 from skeletonShow, independent of whether the
        // skeleton list has items.
        if ((dirtyFlags & 0x6004L) != 0) {
            // api target 1

            this.skeletonRecycler.setVisibility(skeletonRecyclerSkeletonShowViewVISIBLEViewGONE);
        }
        // Rebinds the skeleton list only under 0x6200, so toggling skeletonShow alone never
        // rebuilds its adapter.
        if ((dirtyFlags & 0x6200L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.skeletonRecycler, homeGameSkeletonItemViewModelHomeGameSkeletonItemItemViewModelItemBinding, homeGameSkeletonItemItemViewModels, null, null, null, null);
        }
    }
}
