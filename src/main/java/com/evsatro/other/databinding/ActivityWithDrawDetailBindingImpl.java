/*
 * Binds the withdrawal detail screen's views to a WithDrawViewModel. The view model's five
 * observable fields are registered as local fields 0 to 4. When one of them fires, onFieldChange
 * sets that field's bit in mDirtyFlags, and setViewModel and invalidateAll set their own bits.
 * executeBindings then takes and clears the flags under the lock. It reads only the groups whose
 * masks match and pushes text, a background drawable and visibility into the views. The entity
 * group fills the order number, formatted amounts, account, times, remark and a remark length
 * label.
 */
package com.evsatro.other.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evsatro.core.utils.AmountUtils;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.enity.WithdrawalDetailEntity;
import com.evsatro.other.ui.activity.wallet.withdrawalDetail.WithDrawViewModel;
import com.evsatro.res.bar.TitleBar;

public class ActivityWithDrawDetailBindingImpl extends ActivityWithDrawDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids get fixed slots in the bindings array: the title bar at 15 and failText
        // at 16. mapBindings fills the remaining slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 15);
        sViewsWithIds.put(R.id.failText, 16);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final RelativeLayout mboundView8;
    @NonNull
    private final TextView mboundView9;

    public ActivityWithDrawDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 17 views (slots 0 to 16) from the inflated tree into the array that
        // the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWithDrawDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding can register, matching local ids 0 to
        // 4 in onFieldChange. The three views handed to the base class come from slots 16, 13 and
        // 15.
        super(bindingComponent, root, 5
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TitleBar) bindings[15]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Each mapped view's tag is cleared once it has been picked up, so the binding's markers
        // do not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textCount.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidate bit. It is part of every group mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70), so the next pass rereads every
                // field. Assigning rather than OR-ing also replaces the all-ones value the field
                // starts with.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, while a recorded change has not yet been applied
            // by executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((WithDrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WithDrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 marks a new view model. Like 0x40, it is in every group mask, so all five
            // observables are reread and re-registered against the new object. A null view model
            // leaves every value read as null or false.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings: 0 entity, 1
        // imgStatus, 2 orderSucced, 3 orderFail, 4 orderStatus. Any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((ObservableField<WithdrawalDetailEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelImgStatus((ObservableField<Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelOrderSucced((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelOrderFail((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelOrderStatus((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(ObservableField<WithdrawalDetailEntity> ViewModelEntity, int fieldId) {
        // Only a whole-value change (BR._all, as ObservableField.set reports) marks the group
        // dirty, and returning true tells the base class a rebind is needed. The bits are: entity
        // 0x1, imgStatus 0x2, orderSucced 0x4, orderFail 0x8, orderStatus 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImgStatus(ObservableField<Drawable> ViewModelImgStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderSucced(ObservableField<Boolean> ViewModelOrderSucced, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderFail(ObservableField<Boolean> ViewModelOrderFail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderStatus(ObservableField<String> ViewModelOrderStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being set therefore records new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String remarkCountText = null;
        String viewModelEntityReceiveAmount = null;
        String viewModelEntityRemark = null;
        WithDrawViewModel viewModel = mViewModel;
        Drawable viewModelImgStatusJavaLangObjectNullViewModelImgStatusGet = null;
        String viewModelEntityCreateTime = null;
        ObservableField<Boolean> viewModelOrderSucced = null;
        ObservableField<WithdrawalDetailEntity> viewModelEntity = null;
        ObservableField<String> viewModelOrderStatus = null;
        String viewModelEntityOrderNo = null;
        ObservableField<Boolean> viewModelOrderFail = null;
        String viewModelEntityServiceCharge = null;
        String viewModelEntityUpdateTime = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOrderFail = false;
        WithdrawalDetailEntity viewModelEntityGet = null;
        String remarkLengthText = null;
        ObservableField<Drawable> viewModelImgStatus = null;
        String saveTwoNumberViewModelEntityServiceCharge = null;
        String saveTwoNumberViewModelEntityAmount = null;
        String saveTwoNumberViewModelEntityReceiveAmount = null;
        String viewModelOrderStatusGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOrderSucced = false;
        String viewModelEntityAmount = null;
        boolean viewModelEntityRemarkJavaLangObjectNull = false;
        String viewModelEntityAccount = null;

        // 0x7f covers the five field bits plus the view model bit 0x20 and the invalidate bit
        // 0x40. Only the groups whose mask matches are read below.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Entity group (0x61 = entity 0x1 | view model 0x20 | invalidate 0x40). A null
                // view model or a null entity value leaves all the raw entity strings null.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.entity
                            viewModelEntity = viewModel.entity;
                        }
                    // Registering under id 0 moves the listener to the current observable, or
                    // drops it when null, so later set calls on it land in onFieldChange case 0.
                    updateRegistration(0, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().orderNo
                        viewModelEntityOrderNo = viewModelEntityGet.getOrderNo();
                        // read viewModel.entity.get().receiveAmount
                        viewModelEntityReceiveAmount = viewModelEntityGet.getReceiveAmount();
                        // read viewModel.entity.get().serviceCharge
                        viewModelEntityServiceCharge = viewModelEntityGet.getServiceCharge();
                        // read viewModel.entity.get().account
                        viewModelEntityAccount = viewModelEntityGet.getAccount();
                        // read viewModel.entity.get().remark
                        viewModelEntityRemark = viewModelEntityGet.getRemark();
                        // read viewModel.entity.get().updateTime
                        viewModelEntityUpdateTime = viewModelEntityGet.getUpdateTime();
                        // read viewModel.entity.get().amount
                        viewModelEntityAmount = viewModelEntityGet.getAmount();
                        // read viewModel.entity.get().createTime
                        viewModelEntityCreateTime = viewModelEntityGet.getCreateTime();
                    }

                        // read AmountUtils.saveTwoNumber(viewModel.entity.get().receiveAmount)
                        saveTwoNumberViewModelEntityReceiveAmount = AmountUtils.saveTwoNumber(viewModelEntityReceiveAmount);
                        // read AmountUtils.saveTwoNumber(viewModel.entity.get().serviceCharge)
                        saveTwoNumberViewModelEntityServiceCharge = AmountUtils.saveTwoNumber(viewModelEntityServiceCharge);
                        // read viewModel.entity.get().remark == null
                        viewModelEntityRemarkJavaLangObjectNull = viewModelEntityRemark == null;


                        // read AmountUtils.saveTwoNumber(viewModel.entity.get().amount)
                        saveTwoNumberViewModelEntityAmount = AmountUtils.saveTwoNumber(viewModelEntityAmount);


                    // Records which side of the remark null check was taken: 0x100 for null, 0x80
                    // for non-null. Only 0x80 is read later, to build the length label.
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelEntityRemarkJavaLangObjectNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
                // imgStatus group (0x62). The drawable read here becomes the image view's
                // background, and it is null when either the view model or the field value is
                // null.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.imgStatus
                            viewModelImgStatus = viewModel.imgStatus;
                        }
                    updateRegistration(1, viewModelImgStatus);


                    if (viewModelImgStatus != null) {
                        // read viewModel.imgStatus.get()
                        viewModelImgStatusJavaLangObjectNullViewModelImgStatusGet = viewModelImgStatus.get();
                    }
                }
                // orderSucced group (0x64). safeUnbox turns a null Boolean or an absent field into
                // false, so the success view is hidden unless the value is exactly true.
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.orderSucced
                            viewModelOrderSucced = viewModel.orderSucced;
                        }
                    updateRegistration(2, viewModelOrderSucced);


                            // read ViewDataBinding.safeUnbox(viewModel.orderSucced.get())
                            androidxDatabindingViewDataBindingSafeUnboxViewModelOrderSucced = ViewDataBinding.safeUnbox(viewModelOrderSucced != null ? viewModelOrderSucced.get() : null);
                    // 0x1000 and 0x800 record the true and false outcomes in the local copy only;
                    // the visibility step reads the boolean itself.
                    if((dirtyFlags & 0x64L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelOrderSucced) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
                // orderFail group (0x68), read the same way. Its outcome bits are 0x400 for true
                // and 0x200 for false.
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.orderFail
                            viewModelOrderFail = viewModel.orderFail;
                        }
                    updateRegistration(3, viewModelOrderFail);


                            // read ViewDataBinding.safeUnbox(viewModel.orderFail.get())
                            androidxDatabindingViewDataBindingSafeUnboxViewModelOrderFail = ViewDataBinding.safeUnbox(viewModelOrderFail != null ? viewModelOrderFail.get() : null);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelOrderFail) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                // orderStatus group (0x70). The status string goes straight into the status text
                // and is null when unset.
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.orderStatus
                            viewModelOrderStatus = viewModel.orderStatus;
                        }
                    updateRegistration(4, viewModelOrderStatus);


                    if (viewModelOrderStatus != null) {
                        // read viewModel.orderStatus.get()
                        viewModelOrderStatusGet = viewModelOrderStatus.get();
                    }
                }
        }
        // Built only when the remark is non-null (bit 0x80). Example: a remark of "abc" gives
        // "3/".
        if ((dirtyFlags & 0x80L) != 0) {

            remarkLengthText = ((viewModelEntityRemark != null) ? viewModelEntityRemark.length() : 0) + "/";
        }
        // A null remark gives "0/" without reaching the length branch, so the label never shows a
        // null.
        if ((dirtyFlags & 0x61L) != 0) {

            // remark == null ? "0/" : remark.length() + "/"
            remarkCountText = viewModelEntityRemarkJavaLangObjectNull ? "0/" : remarkLengthText;
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, viewModelImgStatusJavaLangObjectNullViewModelImgStatusGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The three amounts go through AmountUtils.saveTwoNumber. The other values, including
            // the full remark in textCount, are shown as stored.
            TextViewBindingAdapter.setText(this.mboundView10, viewModelEntityOrderNo);
            TextViewBindingAdapter.setText(this.mboundView14, remarkCountText);
            TextViewBindingAdapter.setText(this.mboundView3, saveTwoNumberViewModelEntityAmount);
            TextViewBindingAdapter.setText(this.mboundView4, saveTwoNumberViewModelEntityServiceCharge);
            TextViewBindingAdapter.setText(this.mboundView5, saveTwoNumberViewModelEntityReceiveAmount);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelEntityAccount);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelEntityCreateTime);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelEntityUpdateTime);
            TextViewBindingAdapter.setText(this.textCount, viewModelEntityRemark);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Both failure views share the orderFail value: VISIBLE when true, GONE (taking no
            // space) otherwise.
            this.mboundView11.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOrderFail ? View.VISIBLE : View.GONE);
            this.mboundView12.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOrderFail ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelOrderStatusGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The success row is shown only when orderSucced is true, otherwise it is GONE.
            this.mboundView8.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOrderSucced ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
