/*
 * Keeps the consultation detail screen in step with MyConsultationDetailViewModel. It watches
 * three observable members: the top item list, the bottom item list and the goods detail field.
 * Changes to those members or to the model set dirty bits and schedule a pass. executeBindings
 * snapshots and clears the bits, then reads only the members whose masks match and re-registers
 * the observers. It then writes text, visibility, an image URI, two list adapters and a click
 * command into the views. RecyclerView layout setup runs only on the full-refresh bit that
 * invalidateAll sets.
 */
package com.evsatro.other.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.binding.viewadapter.image.ViewAdapter;
import com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers;
import com.evsatro.core.binding.viewadapter.recyclerview.LineManagers;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.ui.activity.consultationResponse.MyConsultationDetailViewModel;
import com.evsatro.other.ui.activity.consultationResponse.MyConsultionBottomItemViewModel;
import com.evsatro.other.ui.activity.consultationResponse.MyConsultionTopItemViewModel;
import com.evsatro.res.bar.TitleBar;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityMyConsultDetailBindingImpl extends ActivityMyConsultDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound values get slots 10 to 14. The views written by
        // executeBindings take the lower slots of the 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.item_linear, 11);
        sViewsWithIds.put(R.id.relaContent, 12);
        sViewsWithIds.put(R.id.more_problem_linear, 13);
        sViewsWithIds.put(R.id.more_problem_recyc, 14);
    }
    // views
    @NonNull
    private final RecyclerView mboundView8;
    @NonNull
    private final TextView mboundView9;

    public ActivityMyConsultDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 15 slots, one more than the highest index used, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMyConsultDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three observable slots handled in onFieldChange, ids 0,
        // 1 and 2.
        super(bindingComponent, root, 3
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ShapeableImageView) bindings[1]
            , (RelativeLayout) bindings[11]
            , (RecyclerView) bindings[7]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[12]
            , (TitleBar) bindings[10]
            );
        // Clears the tags on each view that receives values, after mapBindings has used them to
        // find the views.
        this.accountAddress.setTag(null);
        this.accountNumber.setTag(null);
        this.accountType.setTag(null);
        this.buyAndGuarantee.setTag(null);
        this.gameImg.setTag(null);
        this.itemRecycler.setTag(null);
        this.itemRela.setTag(null);
        this.mboundView8 = (RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the lists, texts and click handler are set before the screen
        // is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to 0x10 alone. Every mask in executeBindings contains 0x10 (0x19, 0x1a,
                // 0x1c, 0x18 and 0x10 itself), so one full pass re-reads every member and redoes
                // the RecyclerView setup.
                mDirtyFlags = 0x10L;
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
        // Only BR.viewModel is handled. Other ids return false and change nothing.
        if (BR.viewModel == variableId) {
            setViewModel((MyConsultationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyConsultationDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a, 0x1c and 0x18. A new model therefore re-reads both
            // lists, the goods field and the click command, and moves the observers to the new
            // objects.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding that viewModel changed, then schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the top
        // list, 1 the bottom list, 2 the goods field. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMyConsultionTopItemViewModels((ObservableList<MyConsultionTopItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelMyConsultionBottomItemViewModels((ObservableList<MyConsultionBottomItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelGoodsDetailsEntity((ObservableField<GoodsDetailsEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMyConsultionTopItemViewModels(ObservableList<MyConsultionTopItemViewModel> ViewModelMyConsultionTopItemViewModels, int fieldId) {
        // Only BR._all sets a bit. Any other field id returns false and schedules no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is only in mask 0x19, so a change to the top list rebinds only the
                    // itemRecycler adapter.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyConsultionBottomItemViewModels(ObservableList<MyConsultionBottomItemViewModel> ViewModelMyConsultionBottomItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 selects mask 0x1a, which refreshes only the bottom list adapter on
                    // mboundView8.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsDetailsEntity(ObservableField<GoodsDetailsEntity> ViewModelGoodsDetailsEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 selects mask 0x1c. The goods entity is read again and the texts,
                    // icon visibility, image and price are rewritten.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // new bits and leads to another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local. All reads below use this snapshot even if
        // setViewModel runs at the same time.
        MyConsultationDetailViewModel viewModel = mViewModel;
        ObservableField<GoodsDetailsEntity> viewModelGoodsDetailsEntity = null;
        int viewModelGoodsDetailsEntityCompensationViewVISIBLEViewGONE = 0;
        String viewModelGoodsDetailsEntitySimpleMessage = null;
        String viewModelGoodsDetailsEntityPrice = null;
        String stringViewModelGoodsDetailsEntityPrice = null;
        boolean viewModelGoodsDetailsEntityTop = false;
        ObservableList<MyConsultionTopItemViewModel> viewModelMyConsultionTopItemViewModels = null;
        ItemBinding<MyConsultionTopItemViewModel> viewModelMyConsultionTopItemViewModelItemBinding = null;
        ObservableList<MyConsultionBottomItemViewModel> viewModelMyConsultionBottomItemViewModels = null;
        ItemBinding<MyConsultionBottomItemViewModel> viewModelMyConsultionBottomItemViewModelItemBinding = null;
        String viewModelGoodsDetailsEntityTitle = null;
        boolean viewModelGoodsDetailsEntityCompensation = false;
        String viewModelGoodsDetailsEntityGoodsImg = null;
        BindingCommand viewModelConsultClick = null;
        int viewModelGoodsDetailsEntityTopViewVISIBLEViewGONE = 0;

        // 0x1f covers all five source bits. If none is set, nothing is read and every write below
        // is skipped.
        if (((dirtyFlags & 0x1fL) != 0)) {


            if (((dirtyFlags & 0x19L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.myConsultionTopItemViewModels
                        viewModelMyConsultionTopItemViewModels = viewModel.myConsultionTopItemViewModels;
                        // read viewModel.myConsultionTopItemViewModelItemBinding
                        viewModelMyConsultionTopItemViewModelItemBinding = viewModel.myConsultionTopItemViewModelItemBinding;
                    }
                    // Points slot 0 at the current top list. When the model is null, null is
                    // passed and the previous list is no longer observed.
                    updateRegistration(0, viewModelMyConsultionTopItemViewModels);
            }
            if (((dirtyFlags & 0x1aL) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.myConsultionBottomItemViewModelItemBinding
                        viewModelMyConsultionBottomItemViewModelItemBinding = viewModel.myConsultionBottomItemViewModelItemBinding;
                        // read viewModel.myConsultionBottomItemViewModels
                        viewModelMyConsultionBottomItemViewModels = viewModel.myConsultionBottomItemViewModels;
                    }
                    // Same handling for slot 1 with the bottom list.
                    updateRegistration(1, viewModelMyConsultionBottomItemViewModels);
            }
            if (((dirtyFlags & 0x1cL) != 0)) {


                if (viewModel != null) {
                    // read viewModel.goodsDetailsEntity
                    viewModelGoodsDetailsEntity = viewModel.goodsDetailsEntity;
                }
                // Registers on the ObservableField itself, so assigning a new entity to it
                // triggers bit 0x4.
                updateRegistration(2, viewModelGoodsDetailsEntity);


                // A null field or a null value keeps the defaults: the strings stay null and both
                // booleans false, so both icons end up GONE.
                if (viewModelGoodsDetailsEntity != null) {
                    // read viewModel.goodsDetailsEntity.getValue()
                    GoodsDetailsEntity goodsDetailsEntity = viewModelGoodsDetailsEntity.get();

                    if (goodsDetailsEntity != null) {
                        // read viewModel.goodsDetailsEntity.value.goodsImg
                        viewModelGoodsDetailsEntityGoodsImg = goodsDetailsEntity.getGoodsImg();
                        // read viewModel.goodsDetailsEntity.value.simpleMessage
                        viewModelGoodsDetailsEntitySimpleMessage = goodsDetailsEntity.getSimpleMessage();
                        // read viewModel.goodsDetailsEntity.value.title
                        viewModelGoodsDetailsEntityTitle = goodsDetailsEntity.getTitle();
                        // read viewModel.goodsDetailsEntity.value.compensation
                        viewModelGoodsDetailsEntityCompensation = goodsDetailsEntity.isCompensation();
                        // read viewModel.goodsDetailsEntity.value.price
                        viewModelGoodsDetailsEntityPrice = goodsDetailsEntity.getPrice();
                        // read viewModel.goodsDetailsEntity.value.top
                        viewModelGoodsDetailsEntityTop = goodsDetailsEntity.isTop();
                    }
                }


                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelGoodsDetailsEntityCompensation) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelGoodsDetailsEntityTop) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.goodsDetailsEntity.value.compensation ? View.VISIBLE : View.GONE
                    viewModelGoodsDetailsEntityCompensationViewVISIBLEViewGONE = ((viewModelGoodsDetailsEntityCompensation) ? (View.VISIBLE) : (View.GONE));


                    // read "\uffe5" + AmountUtils.getAmount(viewModel.goodsDetailsEntity.value.price)
                    stringViewModelGoodsDetailsEntityPrice = "\uffe5" + AmountUtils.getAmount(viewModelGoodsDetailsEntityPrice);


                    // read viewModel.goodsDetailsEntity.value.top ? View.VISIBLE : View.GONE
                    viewModelGoodsDetailsEntityTopViewVISIBLEViewGONE = ((viewModelGoodsDetailsEntityTop) ? (View.VISIBLE) : (View.GONE));
            }
            // consultClick is read when the model changes or on a full refresh only. It is a plain
            // field with no observer, so replacing it alone does not rebind.
            if (((dirtyFlags & 0x18L) != 0)) {



                    if (viewModel != null) {
                        // read viewModel.consultClick
                        viewModelConsultClick = viewModel.consultClick;
                    }
            }
        }
        // All six writes share mask 0x1c. A change to the goods field alone (bit 0x4) rewrites
        // them without touching either list.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.accountAddress, viewModelGoodsDetailsEntitySimpleMessage);
            TextViewBindingAdapter.setText(this.accountNumber, viewModelGoodsDetailsEntityTitle);
            this.accountType.setVisibility(viewModelGoodsDetailsEntityTopViewVISIBLEViewGONE);
            this.buyAndGuarantee.setVisibility(viewModelGoodsDetailsEntityCompensationViewVISIBLEViewGONE);
            ViewAdapter.setImageUri(this.gameImg, viewModelGoodsDetailsEntityGoodsImg, 0);
            TextViewBindingAdapter.setText(this.price, stringViewModelGoodsDetailsEntityPrice);
        }
        // Animator, linear layout manager and vertical line manager are applied to both lists only
        // on 0x10, which is after invalidateAll, not on model or list changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.itemRecycler, (RecyclerView.ItemAnimator) null);
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.itemRecycler, LayoutManagers.linear());
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.itemRecycler, LineManagers.vertical());
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.mboundView8, (RecyclerView.ItemAnimator) null);
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView8, LayoutManagers.linear());
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView8, LineManagers.vertical());
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Gives itemRecycler the top list together with its ItemBinding. The four trailing
            // nulls leave the optional adapter arguments unset.
            BindingRecyclerViewAdapters.setAdapter(this.itemRecycler, viewModelMyConsultionTopItemViewModelItemBinding, viewModelMyConsultionTopItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView8 is not exposed on the binding and shows the bottom list.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView8, viewModelMyConsultionBottomItemViewModelItemBinding, viewModelMyConsultionBottomItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Attaches consultClick to mboundView9. When the model is null, a null command is
            // passed.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelConsultClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.myConsultionTopItemViewModels
        flag 1 (0x2L): viewModel.myConsultionBottomItemViewModels
        flag 2 (0x4L): viewModel.goodsDetailsEntity
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.goodsDetailsEntity.value.top ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.goodsDetailsEntity.value.top ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.goodsDetailsEntity.value.compensation ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.goodsDetailsEntity.value.compensation ? View.VISIBLE : View.GONE
    flag mapping end*/
}
