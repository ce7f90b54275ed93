/*
 * Keeps the views of one goods entry in step with a GoodsManageFragmentItemViewModel through a
 * shared 64-bit dirty mask. Each of the view model's twenty observable fields owns one low bit
 * (0x1 to 0x80000), replacing the view model sets bit 0x100000, and a full refresh sets bit
 * 0x200000. setViewModel and onFieldChange only set bits and ask for a rebind. executeBindings
 * later takes and clears the mask under the instance lock, re-reads only the fields whose bits are
 * set, re-registers listeners on them, and pushes text, visibility, colour, image and click
 * commands into the views. The constructor must end with invalidateAll so that the first pass
 * fills every view.
 */
package com.evsatro.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.BR;
import com.evsatro.res.R;

/**
 * Binds a root LinearLayout and twenty-four further views, taken by index from the mapped layout,
 * to the view model. Six of those views are held in superclass fields and the other eighteen, with
 * the root, in the final fields below. The root carries the item click command. The dirty mask
 * starts as all ones, but the constructor's call to invalidateAll replaces it with 0x200000 before
 * any binding pass can run.
 */
public class ItemGoodsManageBindingImpl extends ItemGoodsManageBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings resolves every view by
     * its binding index alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view needs to be found by its id, so each bound view is located only through
     * its index in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the entity's status name. It is refreshed only when the entity, the view model or the
     * full-refresh bit changes.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the price text, which is built from the entity's price with a fixed currency sign in
     * front.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Remark line with three independent inputs: the text comes from remarkText (bit 0x2), the
     * colour from remarkTextColor (bit 0x2000) and the visibility from remarkVisibility (bit
     * 0x800). A change to one of these never re-applies the other two.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Holds only the refund click command, so it changes only when the view model is replaced or
     * the whole binding is refreshed.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Gets the onStand click command, and its visibility from onStandVisibility (bit 0x20000).
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Gets the downStand click command, and its visibility from downStandVisibility (bit 0x10). It
     * shares that visibility with mboundView24.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Container whose visibility follows modPriceVisibility (bit 0x200). Its click command is
     * bound on mboundView18, not on this view.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    /**
     * Carries the modPrice click command and has no observable input of its own.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Shows the goods number behind a fixed prefix and carries the copy click command.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Delete action: the delClick command plus visibility from delGoodsVisibility (bit 0x8000).
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Edit action: the editClick command plus visibility from editGoodsVisibility (bit 0x1).
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Exposure action: the exposureClick command plus visibility from exposureVisibility (bit
     * 0x40).
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Its text comes from csButtonText (bit 0x100) and its visibility from csVisibility (bit
     * 0x80). Each is applied only when its own bit is set. It also carries the csClick command.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Carries the recoveryClick command, but its visibility is driven by downStandVisibility, the
     * same value given to mboundView16.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView24;
    /**
     * Carries the share command. Its visibility comes from sharePlusExposeVisibility (bit 0x20).
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Receives the goods image string from goodsImage (bit 0x4000) through the image view adapter.
     */
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView4;
    /**
     * Receives both the top icon resource and the HTML-parsed title in one adapter call. It is
     * updated whenever the title, the entity, the view model or the full-refresh bit changes.
     */
    @NonNull
    private final com.evsatro.core.view.StartIconTextViewTow mboundView5;
    /**
     * Its visibility comes from the entity's own simpleMessage being empty or not, while its text
     * comes from the separate simpleMessage observable (bit 0x80000). The two inputs can therefore
     * disagree.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Entry point used with an inflated root: it maps the layout's tagged views into an array and
     * hands it to the private constructor.
     */
    public ItemGoodsManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, matching view indexes 0 through 24 used below; a
        // layout with a different number of bound views would need this count changed to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Assigns every mapped view to a field, clears the tags that were used to find them, attaches
     * this binding to the root, and schedules the first full binding pass.
     */
    private ItemGoodsManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of observable local fields the base class tracks, matching localFieldId
        // 0 to 19 in onFieldChange and updateRegistration. The six views at indexes 7, 8, 9, 10,
        // 13 and 19 are handed to the superclass, which keeps them in its own fields.
        super(bindingComponent, root, 20
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            );
        // Superclass fields are already set by the super call, so their tags can be cleared here
        // before the local fields are assigned.
        this.itemGoodsListLittleImgCompensateLabel.setTag(null);
        this.itemGoodsListLittleImgCompensateLabel2.setTag(null);
        this.itemGoodsListLittleImgRelievedLabel.setTag(null);
        this.ivOfficialNumberVerification.setTag(null);
        // Each cast must match the view type at that index in the layout; a mismatch fails with
        // ClassCastException at construction time.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.imageview.ShapeableImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.evsatro.core.view.StartIconTextViewTow) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.siameseNumConfig.setTag(null);
        this.tagExposure.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Must stay last: it replaces the all-ones initial mask with only the full-refresh bit,
        // and every block in executeBindings also tests 0x200000, so the first pass sets every
        // view.
        invalidateAll();
    }

    /**
     * Forces a complete rebind on the next pass by giving the mask only the full-refresh bit. That
     * bit is part of every view update condition, so all views are refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending per-field bits are dropped because the
                // full-refresh bit already covers them.
                mDirtyFlags = 0x200000L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next pass collapse into one update.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings. Because
     * executeBindings zeroes the mask as it starts, this turns false once a pass begins.
     */
    @Override
    public boolean hasPendingBindings() {
        // The mask is written from listener callbacks and setters, so it is read under the same
        // lock that guards every write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by callers that only know a variable id. Only BR.viewModel is accepted,
     * and any other id leaves state untouched and returns false so the caller can tell the
     * variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast assumes the object is a GoodsManageFragmentItemViewModel or null; any other
            // type throws ClassCastException here.
            setViewModel((com.evsatro.goods.ui.fragment.manage.GoodsManageFragmentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, null included, and marks bit 0x100000. Every read block in
     * executeBindings tests that bit, so all fields are re-read from the new object and the
     * listener registrations move with them.
     */
    @Override
    public void setViewModel(@Nullable com.evsatro.goods.ui.fragment.manage.GoodsManageFragmentItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any per-field bits already pending, so a change made just before the swap
            // is not lost.
            mDirtyFlags |= 0x100000L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Receives change callbacks from the observables registered through updateRegistration.
     * localFieldId is the index given at registration (0 to 19), and each id is sent to the
     * handler that marks that field's bit. A true result tells the base class to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditGoodsVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelRemarkText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelChangePriceExposureVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDownStandVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelSharePlusExposeVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelExposureVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelCsVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelCsButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelModPriceVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelShowOfficial((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelRemarkVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelShowRestAssuredEnough((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelRemarkTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelGoodsImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelDelGoodsVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity>) object, fieldId);
            case 17 :
                return onChangeViewModelOnStandVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelSiameseNumVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeViewModelSimpleMessage((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        // Ids outside 0 to 19 are not registered by this binding, so they are ignored and no
        // rebind follows.
        return false;
    }
    /**
     * Every handler below follows the same rule. It sets its field's bit only when fieldId is
     * BR._all, which is what a plain ObservableField.set reports, and returns true. Any other
     * property id returns false and changes nothing. Here localFieldId 0 maps to bit 0x1.
     */
    private boolean onChangeViewModelEditGoodsVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEditGoodsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarkText(androidx.databinding.ObservableField<java.lang.String> ViewModelRemarkText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangePriceExposureVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelChangePriceExposureVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Title uses bit 0x8, which shares the 0x310008 read block with the entity. A title change
     * therefore re-reads the entity and recomputes the top icon too, but not the price or label
     * values.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownStandVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDownStandVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSharePlusExposeVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSharePlusExposeVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExposureVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelExposureVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCsVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCsButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelCsButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModPriceVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModPriceVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOfficial(androidx.databinding.ObservableField<java.lang.Integer> ViewModelShowOfficial, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarkVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRemarkVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRestAssuredEnough(androidx.databinding.ObservableField<java.lang.Integer> ViewModelShowRestAssuredEnough, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarkTextColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRemarkTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsImage(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDelGoodsVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDelGoodsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Entity uses bit 0x10000, the one input behind the status name, price, goods number,
     * compensation labels, message visibility and top icon. Changing it updates all of those in
     * one pass.
     */
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnStandVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOnStandVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSiameseNumVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSiameseNumVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 drives only the text of mboundView6. Its visibility follows the entity instead.
     */
    private boolean onChangeViewModelSimpleMessage(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelSimpleMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: it copies and clears the dirty mask, reads only the view model fields
     * whose bits are set, and applies only the views that depend on those bits. The read phase
     * fills locals that start at null, 0 or false, and the write phase uses those locals.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step means a change that arrives during this
        // pass sets a fresh bit and causes another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every block in this pass sees the same view model even if
        // setViewModel runs at the same time.
        com.evsatro.goods.ui.fragment.manage.GoodsManageFragmentItemViewModel viewModel = mViewModel;
        // Defaults matter: if the view model or a field is null, an int stays 0, which Android
        // reads as View.VISIBLE or, for the text colour, as 0. Strings and objects stay null.
        androidx.databinding.ObservableField<java.lang.Integer> viewModelEditGoodsVisibility = null;
        int viewModelEditGoodsVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemarkText = null;
        java.lang.String viewModelRemarkTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelChangePriceExposureVisibility = null;
        int viewModelChangePriceExposureVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity> viewModelEntity = null;
        com.evsatro.core.entity.GoodsDetailsEntity viewModelEntityGet = null;
        android.text.Spanned titleGetSpanned = null;
        boolean viewModelEntityIsTopGet = false;
        boolean itemGoodsIsCompensation = false;
        java.lang.String viewModelEntityGoodsNo = null;
        java.lang.String viewModelEntityPrice = null;
        java.lang.String viewModelEntitySimpleMessage = null;
        java.lang.String viewModelEntityStatusName = null;
        java.lang.String goodsNoText = null;
        java.lang.String priceText = null;
        int compensateLabelVisibility = 0;
        int compensateLabel2Visibility = 0;
        boolean viewModelEntitySimpleMessageIsEmpty = false;
        int simpleMessageVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDownStandVisibility = null;
        int viewModelDownStandVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSharePlusExposeVisibility = null;
        int viewModelSharePlusExposeVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelExposureVisibility = null;
        int viewModelExposureVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCsVisibility = null;
        int viewModelCsVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCsButtonText = null;
        java.lang.String viewModelCsButtonTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModPriceVisibility = null;
        int viewModelModPriceVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelShowOfficial = null;
        int viewModelShowOfficialGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRemarkVisibility = null;
        int viewModelRemarkVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelShowRestAssuredEnough = null;
        int viewModelShowRestAssuredEnoughGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRemarkTextColor = null;
        int viewModelRemarkTextColorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsImage = null;
        java.lang.String viewModelGoodsImageGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDelGoodsVisibility = null;
        int viewModelDelGoodsVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelOnStandVisibility = null;
        int viewModelOnStandVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSiameseNumVisibility = null;
        int viewModelSiameseNumVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelSimpleMessage = null;
        java.lang.CharSequence viewModelSimpleMessageGet = null;
        // Click commands are plain fields on the view model, not observables. They are read only
        // when the view model or the full-refresh bit changes, so replacing one on the same view
        // model has no effect until setViewModel or invalidateAll runs.
        com.evsatro.core.binding.command.BindingCommand viewModelItemClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelRefund = null;
        com.evsatro.core.binding.command.BindingCommand viewModelOnStandClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelDownStandClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelModPriceClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCopy = null;
        com.evsatro.core.binding.command.BindingCommand viewModelDelClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelEditClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelExposureClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCsClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelRecoveryClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelShare = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSiameseNumber = null;

        // 0x3fffff covers all twenty-two bits this class defines. If none is set, the whole read
        // phase is skipped and every local keeps its default.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Pattern for each block: mask = field bit | 0x300000. For example, a dirty mask of
            // 0x1 or 0x100000 runs this block, while 0x2 alone does not.
            if ((dirtyFlags & 0x300001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editGoodsVisibility
                        viewModelEditGoodsVisibility = viewModel.editGoodsVisibility;
                    }
                    // Moves the listener for local id 0 to the current observable, or removes it
                    // when null, so later changes to that field come back through onFieldChange as
                    // id 0.
                    updateRegistration(0, viewModelEditGoodsVisibility);


                    // read viewModel.editGoodsVisibility.get()
                    viewModelEditGoodsVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditGoodsVisibility != null ? viewModelEditGoodsVisibility.get() : null);
            }
            // Only the view model or full-refresh bits reach here. A null view model leaves every
            // command null, and that null is passed to the click adapter.
            if ((dirtyFlags & 0x300000L) != 0) {

                    if (viewModel != null) {
                        viewModelRefund = viewModel.refund;
                        viewModelCsClick = viewModel.csClick;
                        viewModelEditClick = viewModel.editClick;
                        viewModelModPriceClick = viewModel.modPriceClick;
                        viewModelDelClick = viewModel.delClick;
                        viewModelItemClick = viewModel.itemClick;
                        viewModelDownStandClick = viewModel.downStandClick;
                        viewModelExposureClick = viewModel.exposureClick;
                        viewModelSiameseNumber = viewModel.siameseNumber;
                        viewModelRecoveryClick = viewModel.recoveryClick;
                        viewModelOnStandClick = viewModel.onStandClick;
                        viewModelCopy = viewModel.copy;
                        viewModelShare = viewModel.share;
                    }
            }
                // Remark text may legally end up null, either because the observable is missing or
                // because it holds null, and that null is passed straight to setText.
                if ((dirtyFlags & 0x300002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.remarkText
                            viewModelRemarkText = viewModel.remarkText;
                        }
                        updateRegistration(1, viewModelRemarkText);


                        if (viewModelRemarkText != null) {
                            // read viewModel.remarkText.get()
                            viewModelRemarkTextGet = viewModelRemarkText.get();
                        }
                }
                if ((dirtyFlags & 0x300004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.changePriceExposureVisibility
                            viewModelChangePriceExposureVisibility = viewModel.changePriceExposureVisibility;
                        }
                        updateRegistration(2, viewModelChangePriceExposureVisibility);


                        // read viewModel.changePriceExposureVisibility.get()
                        viewModelChangePriceExposureVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChangePriceExposureVisibility != null ? viewModelChangePriceExposureVisibility.get() : null);
                }
                // Title and entity are read together because the icon and title are set on
                // mboundView5 in one call. Mask 0x310008 fires on the title bit, the entity bit,
                // the view model bit or the full-refresh bit.
                if ((dirtyFlags & 0x310008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                            // read viewModel.entity
                            viewModelEntity = viewModel.entity;
                        }
                        // Both registrations run in this block, so a title-only change still
                        // re-registers the entity listener on its current observable.
                        updateRegistration(3, viewModelTitle);
                        updateRegistration(16, viewModelEntity);


                        if (viewModelEntity != null) {
                            // read viewModel.entity.get()
                            viewModelEntityGet = viewModelEntity.get();
                        }
                        // read Html.fromHtml(viewModel.title.get())
                        titleGetSpanned = android.text.Html.fromHtml(viewModelTitle != null ? viewModelTitle.get() : null);


                    // With no entity, isTop stays false, so no top icon is shown.
                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().isTop()
                        viewModelEntityIsTopGet = viewModelEntityGet.isTop();
                    }
                // Records the isTop branch in bits 0x8000000 (true) or 0x4000000 (false). These
                // bits lie above 0x3fffff, so they only affect the icon choice later and never
                // trigger another block.
                if((dirtyFlags & 0x310008L) != 0) {
                    if(viewModelEntityIsTopGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // Nested inside the title/entity block, but it needs the entity, view model or
                // full-refresh bit. A title-only change (0x8) leaves the price, goods number and
                // labels untouched.
                if ((dirtyFlags & 0x310000L) != 0) {

                    // With no entity, every string stays null and compensation stays false. The
                    // goods number text then gets null appended to its prefix, and the price text
                    // gets whatever AmountUtils.getAmount returns for null.
                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().goodsNo
                        viewModelEntityGoodsNo = viewModelEntityGet.getGoodsNo();
                        // read viewModel.entity.get().compensation
                        itemGoodsIsCompensation = viewModelEntityGet.isCompensation();
                        // read viewModel.entity.get().price
                        viewModelEntityPrice = viewModelEntityGet.getPrice();
                        // read viewModel.entity.get().simpleMessage
                        viewModelEntitySimpleMessage = viewModelEntityGet.getSimpleMessage();
                        // read viewModel.entity.get().statusName
                        viewModelEntityStatusName = viewModelEntityGet.getStatusName();
                    }
                // Records the compensation branch in high bits outside 0x3fffff. Only the
                // visibility values computed next are used to update views.
                if((dirtyFlags & 0x310000L) != 0) {
                    if(itemGoodsIsCompensation) {
                            dirtyFlags |= 0x2800000L;
                    }
                    else {
                            dirtyFlags |= 0x1400000L;
                    }
                }
                    // read "商品编号:"+viewModelEntityGoodsNo
                    goodsNoText = "商品编号:" + viewModelEntityGoodsNo;
                    // read viewModel.entity.get().compensation ? View.GONE : View.VISIBLE
                    compensateLabel2Visibility = itemGoodsIsCompensation ? 8 : 0;
                    // read viewModel.entity.get().compensation ? View.VISIBLE : View.GONE
                    compensateLabelVisibility = itemGoodsIsCompensation ? 0 : 8;
                    // read TextUtils.isEmpty(viewModel.entity.get().simpleMessage)
                    viewModelEntitySimpleMessageIsEmpty = android.text.TextUtils.isEmpty(viewModelEntitySimpleMessage);
                // Records whether the entity message is empty in high bits, just as the other
                // branches do. The visibility value below is what actually reaches mboundView6.
                if((dirtyFlags & 0x310000L) != 0) {
                    if(viewModelEntitySimpleMessageIsEmpty) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // read "￥"+AmountUtils.getAmount(viewModelEntityPrice)
                    priceText = "￥" + com.evsatro.core.utils.AmountUtils.getAmount(viewModelEntityPrice);
                    // read TextUtils.isEmpty(viewModel.entity.get().simpleMessage) ? View.GONE : View.VISIBLE
                    simpleMessageVisibility = viewModelEntitySimpleMessageIsEmpty ? 8 : 0;
                }
                }
                // Example: downStandVisibility holding 8 (View.GONE) gives 8 here, and both
                // mboundView16 and mboundView24 are then hidden.
                if ((dirtyFlags & 0x300010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.downStandVisibility
                            viewModelDownStandVisibility = viewModel.downStandVisibility;
                        }
                        updateRegistration(4, viewModelDownStandVisibility);


                        // read viewModel.downStandVisibility.get()
                        viewModelDownStandVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDownStandVisibility != null ? viewModelDownStandVisibility.get() : null);
                }
                // safeUnbox turns a missing or null value into 0, so an unset field leaves the
                // share view visible.
                if ((dirtyFlags & 0x300020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sharePlusExposeVisibility
                            viewModelSharePlusExposeVisibility = viewModel.sharePlusExposeVisibility;
                        }
                        updateRegistration(5, viewModelSharePlusExposeVisibility);


                        // read viewModel.sharePlusExposeVisibility.get()
                        viewModelSharePlusExposeVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSharePlusExposeVisibility != null ? viewModelSharePlusExposeVisibility.get() : null);
                }
                if ((dirtyFlags & 0x300040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.exposureVisibility
                            viewModelExposureVisibility = viewModel.exposureVisibility;
                        }
                        updateRegistration(6, viewModelExposureVisibility);


                        // read viewModel.exposureVisibility.get()
                        viewModelExposureVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExposureVisibility != null ? viewModelExposureVisibility.get() : null);
                }
                if ((dirtyFlags & 0x300080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.csVisibility
                            viewModelCsVisibility = viewModel.csVisibility;
                        }
                        updateRegistration(7, viewModelCsVisibility);


                        // read viewModel.csVisibility.get()
                        viewModelCsVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCsVisibility != null ? viewModelCsVisibility.get() : null);
                }
                if ((dirtyFlags & 0x300100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.csButtonText
                            viewModelCsButtonText = viewModel.csButtonText;
                        }
                        updateRegistration(8, viewModelCsButtonText);


                        if (viewModelCsButtonText != null) {
                            // read viewModel.csButtonText.get()
                            viewModelCsButtonTextGet = viewModelCsButtonText.get();
                        }
                }
                if ((dirtyFlags & 0x300200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.modPriceVisibility
                            viewModelModPriceVisibility = viewModel.modPriceVisibility;
                        }
                        updateRegistration(9, viewModelModPriceVisibility);


                        // read viewModel.modPriceVisibility.get()
                        viewModelModPriceVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelModPriceVisibility != null ? viewModelModPriceVisibility.get() : null);
                }
                // The official verification icon is hidden only when showOfficial holds a non-zero
                // visibility such as 4 or 8.
                if ((dirtyFlags & 0x300400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showOfficial
                            viewModelShowOfficial = viewModel.showOfficial;
                        }
                        updateRegistration(10, viewModelShowOfficial);


                        // read viewModel.showOfficial.get()
                        viewModelShowOfficialGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowOfficial != null ? viewModelShowOfficial.get() : null);
                }
                if ((dirtyFlags & 0x300800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.remarkVisibility
                            viewModelRemarkVisibility = viewModel.remarkVisibility;
                        }
                        updateRegistration(11, viewModelRemarkVisibility);


                        // read viewModel.remarkVisibility.get()
                        viewModelRemarkVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRemarkVisibility != null ? viewModelRemarkVisibility.get() : null);
                }
                if ((dirtyFlags & 0x301000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showRestAssuredEnough
                            viewModelShowRestAssuredEnough = viewModel.showRestAssuredEnough;
                        }
                        updateRegistration(12, viewModelShowRestAssuredEnough);


                        // read viewModel.showRestAssuredEnough.get()
                        viewModelShowRestAssuredEnoughGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowRestAssuredEnough != null ? viewModelShowRestAssuredEnough.get() : null);
                }
                if ((dirtyFlags & 0x302000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.remarkTextColor
                            viewModelRemarkTextColor = viewModel.remarkTextColor;
                        }
                        updateRegistration(13, viewModelRemarkTextColor);


                        // read viewModel.remarkTextColor.get()
                        viewModelRemarkTextColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRemarkTextColor != null ? viewModelRemarkTextColor.get() : null);
                }
                // The image string stays null when the observable or its value is null, and that
                // null is still passed to the image adapter.
                if ((dirtyFlags & 0x304000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.goodsImage
                            viewModelGoodsImage = viewModel.goodsImage;
                        }
                        updateRegistration(14, viewModelGoodsImage);


                        if (viewModelGoodsImage != null) {
                            // read viewModel.goodsImage.get()
                            viewModelGoodsImageGet = viewModelGoodsImage.get();
                        }
                }
                if ((dirtyFlags & 0x308000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.delGoodsVisibility
                            viewModelDelGoodsVisibility = viewModel.delGoodsVisibility;
                        }
                        updateRegistration(15, viewModelDelGoodsVisibility);


                        // read viewModel.delGoodsVisibility.get()
                        viewModelDelGoodsVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDelGoodsVisibility != null ? viewModelDelGoodsVisibility.get() : null);
                }
                if ((dirtyFlags & 0x320000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onStandVisibility
                            viewModelOnStandVisibility = viewModel.onStandVisibility;
                        }
                        updateRegistration(17, viewModelOnStandVisibility);


                        // read viewModel.onStandVisibility.get()
                        viewModelOnStandVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnStandVisibility != null ? viewModelOnStandVisibility.get() : null);
                }
                if ((dirtyFlags & 0x340000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.siameseNumVisibility
                            viewModelSiameseNumVisibility = viewModel.siameseNumVisibility;
                        }
                        updateRegistration(18, viewModelSiameseNumVisibility);


                        // read viewModel.siameseNumVisibility.get()
                        viewModelSiameseNumVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSiameseNumVisibility != null ? viewModelSiameseNumVisibility.get() : null);
                }
                // Read separately from the entity's simpleMessage. This value supplies only the
                // text, not the visibility.
                if ((dirtyFlags & 0x380000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.simpleMessage
                            viewModelSimpleMessage = viewModel.simpleMessage;
                        }
                        updateRegistration(19, viewModelSimpleMessage);


                        if (viewModelSimpleMessage != null) {
                            // read viewModel.simpleMessage.get()
                            viewModelSimpleMessageGet = viewModelSimpleMessage.get();
                        }
                }
        }
        // read viewModel.entity.get().isTop ? @mipmap/home_icon_top_account_tag : 0
        int viewModelEntityIsTopIcon = ((dirtyFlags & 0x8000000L) != 0) ? R.mipmap.home_icon_top_account_tag : 0;
        // The icon starts as the top-tag resource when bit 0x8000000 was set during this pass.
        // Example: isTop true gives home_icon_top_account_tag, and isTop false or no entity gives
        // 0.
        if ((dirtyFlags & 0x310008L) != 0) {
                // Rechecks isTop inside the same condition that decides whether mboundView5 is
                // updated, so a stale branch bit cannot leave an icon when isTop is false.
                viewModelEntityIsTopIcon = viewModelEntityIsTopGet ? viewModelEntityIsTopIcon : 0;
        }
        else {
                // When the title and entity were not re-read, mboundView5 is not updated either,
                // so this 0 is never applied.
                viewModelEntityIsTopIcon = 0;
        }
        // Applies all values derived from the entity together. The two compensation labels always
        // take opposite states: compensation true gives the first label 0 (visible) and the second
        // 8 (gone).
        if ((dirtyFlags & 0x310000L) != 0) {

            this.itemGoodsListLittleImgCompensateLabel.setVisibility(compensateLabelVisibility);
            this.itemGoodsListLittleImgCompensateLabel2.setVisibility(compensateLabel2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEntityStatusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, priceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, goodsNoText);
            // Visibility follows the entity's message: an empty or null entity message gives 8 and
            // hides the view, even if the simpleMessage observable holds text.
            this.mboundView6.setVisibility(simpleMessageVisibility);
        }
        if ((dirtyFlags & 0x301000L) != 0) {

            this.itemGoodsListLittleImgRelievedLabel.setVisibility(viewModelShowRestAssuredEnoughGet);
        }
        if ((dirtyFlags & 0x300400L) != 0) {

            this.ivOfficialNumberVerification.setVisibility(viewModelShowOfficialGet);
        }
        // Commands are rebound only on a new view model or full refresh. The false third argument
        // goes to every call the same way.
        if ((dirtyFlags & 0x300000L) != 0) {

            // The whole row (root view) carries the item click command.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelRefund, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelOnStandClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView16, viewModelDownStandClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView18, viewModelModPriceClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelCopy, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView20, viewModelDelClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView21, viewModelEditClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView22, viewModelExposureClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView23, viewModelCsClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView24, viewModelRecoveryClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelShare, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.siameseNumConfig, viewModelSiameseNumber, false);
        }
        // Text, colour and visibility of mboundView12 are applied in separate blocks, so each
        // follows only its own field's bit.
        if ((dirtyFlags & 0x300002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelRemarkTextGet);
        }
        if ((dirtyFlags & 0x302000L) != 0) {

            // The integer is passed as-is to setTextColor. With no remarkTextColor it is 0.
            this.mboundView12.setTextColor(viewModelRemarkTextColorGet);
        }
        if ((dirtyFlags & 0x300800L) != 0) {

            this.mboundView12.setVisibility(viewModelRemarkVisibilityGet);
        }
        if ((dirtyFlags & 0x320000L) != 0) {

            this.mboundView15.setVisibility(viewModelOnStandVisibilityGet);
        }
        // One visibility value drives two views, so they are always shown or hidden together.
        if ((dirtyFlags & 0x300010L) != 0) {

            this.mboundView16.setVisibility(viewModelDownStandVisibilityGet);
            this.mboundView24.setVisibility(viewModelDownStandVisibilityGet);
        }
        if ((dirtyFlags & 0x300200L) != 0) {

            this.mboundView17.setVisibility(viewModelModPriceVisibilityGet);
        }
        if ((dirtyFlags & 0x308000L) != 0) {

            this.mboundView20.setVisibility(viewModelDelGoodsVisibilityGet);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            this.mboundView21.setVisibility(viewModelEditGoodsVisibilityGet);
        }
        if ((dirtyFlags & 0x300040L) != 0) {

            this.mboundView22.setVisibility(viewModelExposureVisibilityGet);
        }
        // The button text is null when csButtonText is missing or empty of value.
        if ((dirtyFlags & 0x300100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, viewModelCsButtonTextGet);
        }
        if ((dirtyFlags & 0x300080L) != 0) {

            this.mboundView23.setVisibility(viewModelCsVisibilityGet);
        }
        if ((dirtyFlags & 0x300020L) != 0) {

            this.mboundView3.setVisibility(viewModelSharePlusExposeVisibilityGet);
        }
        if ((dirtyFlags & 0x304000L) != 0) {

            // The final 0 is passed unchanged to the image adapter on every call.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView4, viewModelGoodsImageGet, 0);
        }
        if ((dirtyFlags & 0x310008L) != 0) {

            // Receives the icon id (0 for none) and the Spanned title produced by Html.fromHtml.
            // Both are updated in the same pass whenever the title or the entity changes.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.setIconText(this.mboundView5, viewModelEntityIsTopIcon, titleGetSpanned);
        }
        if ((dirtyFlags & 0x380000L) != 0) {

            // Only the simpleMessage observable bit, the view model bit or the full-refresh bit
            // refresh this text. The entity's message does not.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSimpleMessageGet);
        }
        if ((dirtyFlags & 0x340000L) != 0) {

            this.siameseNumConfig.setVisibility(viewModelSiameseNumVisibilityGet);
        }
        if ((dirtyFlags & 0x300004L) != 0) {

            // The tagExposure superclass view takes its visibility from
            // changePriceExposureVisibility (bit 0x4), and a missing value unboxes to 0, leaving
            // it visible.
            this.tagExposure.setVisibility(viewModelChangePriceExposureVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
