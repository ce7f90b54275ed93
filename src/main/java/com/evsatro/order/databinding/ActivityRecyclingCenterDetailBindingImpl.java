/*
 * Keeps a recycling-center order detail screen in step with an OrderDetailViewModel by holding the
 * layout's views, listening to the view model's observable fields and item list, and rewriting
 * only the views whose inputs changed. Each setter and change handler ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the object lock,
 * reads the matching view-model values and pushes them to the views. Bits 0 to 8 match the local
 * field ids used by updateRegistration and onFieldChange, bit 9 stands for the view model itself,
 * and bit 10 forces a full pass.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.ui.activity.recyclingCenterDetail.OrderDetailItemViewModel;
import com.evsatro.order.ui.activity.recyclingCenterDetail.OrderDetailViewModel;

/**
 * Concrete binding for one layout. The view references passed to the superclass are public; the
 * rest are kept here as mboundViewN, where N is the view's index in the mapped bindings array.
 */
public class ActivityRecyclingCenterDetailBindingImpl extends ActivityRecyclingCenterDetailBinding {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots in the bindings array for views that have an id but no
        // binding expression. Slots 15 and 16 receive the title bar row and the title bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearTitleBar, 15);
        sViewsWithIds.put(R.id.title_bar, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;

    public ActivityRecyclingCenterDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seventeen slots, indexes 0 to 16, from the inflated root, using the id
        // table above for slots 15 and 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRecyclingCenterDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields this binding can register, matching ids 0
        // to 8 in onFieldChange. Each cast must agree with the view type at its index, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (com.evsatro.res.bar.TitleBar) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags after mapping removes the markers that were used to find each bound
        // view, so the views' tags are free again.
        this.accountAddress.setTag(null);
        this.accountNumber.setTag(null);
        this.bottomLayout.setTag(null);
        this.gameImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.noDataText.setTag(null);
        this.titleStatus.setTag(null);
        this.waitOrder.setTag(null);
        this.waitOrderTime.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with bit 10 alone, which still makes
        // every block in executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 10 alone is enough for a full rebind because every mask tested in
                // executeBindings contains 0x400. The layout-manager branch, which tests only
                // 0x400, runs on this path and no other.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, that is, between a setter or change callback
     * and the next executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id leaves state untouched and
        // returns false, so the caller can tell that the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 9 marks the view model as replaced. It is in every 0x6xx mask, so the next pass
            // re-reads every field and moves each listener registration onto the new model's
            // observables, replacing the old registrations.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its viewModel property changed; the rebind is then
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the first argument given to updateRegistration in executeBindings.
        // Case n therefore handles the observable registered under n and sets dirty bit 1<<n; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomLayout((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDeleteReclyOrder((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.order.entity.RecycDetailEntity>) object, fieldId);
            case 4 :
                return onChangeViewModelWaitTimeShow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelTitleStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelNoDataText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelLookOrder((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelOrderDetailItemViewModels((androidx.databinding.ObservableList<OrderDetailItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBottomLayout(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBottomLayout, int fieldId) {
        // Only a whole-value change, reported as BR._all as ObservableField.set does, sets bit 0
        // and returns true to request a rebind; any other field id is ignored. The handlers below
        // follow the same rule for their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsImage(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeleteReclyOrder(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDeleteReclyOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.order.entity.RecycDetailEntity> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWaitTimeShow(androidx.databinding.ObservableField<java.lang.Integer> ViewModelWaitTimeShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDataText(androidx.databinding.ObservableField<java.lang.Integer> ViewModelNoDataText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLookOrder(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLookOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderDetailItemViewModels(androidx.databinding.ObservableList<OrderDetailItemViewModel> ViewModelOrderDetailItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits in one locked step. A change that arrives during this
        // pass then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or 0, and those are the values pushed to the views when the source
        // is missing.
        java.lang.String viewModelEntityAccountandroidStringText = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBottomLayout = null;
        androidx.databinding.ObservableField<com.evsatro.order.entity.RecycDetailEntity> viewModelEntity = null;
        com.evsatro.order.entity.RecycDetailEntity viewModelEntityGetAndroidStringNull = null;
        java.lang.String viewModelEntityEarnestPrice = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLookOrder = null;
        java.lang.String viewModelEntityCreateTime = null;
        com.evsatro.order.ui.activity.recyclingCenterDetail.OrderDetailViewModel viewModel = mViewModel;
        int viewModelBottomLayoutGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsImage = null;
        int viewModelLookOrderGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelWaitTimeShow = null;
        int viewModelWaitTimeShowGet = 0;
        com.evsatro.core.binding.command.BindingCommand viewModelLookOrderClick = null;
        androidx.databinding.ObservableList<com.evsatro.order.ui.activity.recyclingCenterDetail.OrderDetailItemViewModel> viewModelOrderDetailItemViewModels = null;
        int viewModelEntityZeroViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGoodsImageAndroidStringNull = null;
        int viewModelDeleteReclyOrderGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDeleteReclyOrder = null;
        java.lang.String javaLangStringFormatZeroViewAmountUtilsGetAmountViewModelEntityEarnestPrice = null;
        com.evsatro.core.binding.command.BindingCommand viewModelDeleteReclyOrderClick = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.order.ui.activity.recyclingCenterDetail.OrderDetailItemViewModel> viewModelOrderDetailItemViewModelItemBinding = null;
        java.lang.String viewModelEntityStatus = null;
        boolean javaLangStringObjectequalsViewModelEntityStatus = false;
        java.lang.String androidxDatabindingObservableFieldsGetViewModelTitleStatusAndroidStringNull = null;
        java.lang.String viewModelEntityRecycleNo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleStatus = null;
        java.lang.String viewModelEntityGoodsImageandroidStringTextViewModelEntityTitle = null;
        java.lang.String javaLangStringFormatZeroViewZeroViewVISIBLEViewGONE = null;
        int viewModelNoDataTextGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelNoDataText = null;

        // 0x7ff covers bits 0 to 10. If none of them is set, nothing is read, and no view is
        // touched either, because every later update mask is a subset of 0x7ff.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // Mask 0x601 means bottomLayout changed, the view model was replaced, or a full
                // pass was forced. For example, a pass started only by goodsImage has dirtyFlags
                // 0x2, so this block is skipped and bottomLayout keeps its last visibility.
                if ((dirtyFlags & 0x601L) != 0) {

                    // read viewModel.bottomLayout
                    viewModelBottomLayout = null;
                    // With no view model the field stays null, the registration under id 0 is
                    // cleared, and the visibility falls back to 0.
                    if (viewModel != null) {
                        // read viewModel.bottomLayout
                        viewModelBottomLayout = viewModel.bottomLayout;
                    }
                    // Registers a change listener on this observable under local field id 0, or
                    // removes it when the value is null, which routes its changes to
                    // onChangeViewModelBottomLayout.
                    updateRegistration(0, viewModelBottomLayout);


                    // safeUnbox turns a null Integer into 0, and 0 is View.VISIBLE, so an unset
                    // value shows the bottom layout.
                    if (viewModelBottomLayout != null) {
                        // read viewModel.bottomLayout.get()
                        viewModelBottomLayoutGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBottomLayout.get());
                    }
                }

                if ((dirtyFlags & 0x602L) != 0) {

                    // read viewModel.goodsImage
                    viewModelGoodsImage = null;
                    if (viewModel != null) {
                        // read viewModel.goodsImage
                        viewModelGoodsImage = viewModel.goodsImage;
                    }
                    updateRegistration(1, viewModelGoodsImage);


                    if (viewModelGoodsImage != null) {
                        // read viewModel.goodsImage.get()
                        viewModelGoodsImageAndroidStringNull = viewModelGoodsImage.get();
                    }
                }


                // The entity block feeds six views at once. Every string derived here stays null
                // when the view model, the entity field or its value is null.
                if ((dirtyFlags & 0x608L) != 0) {

                    // read viewModel.entity
                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    updateRegistration(3, viewModelEntity);


                    // read viewModel.entity.get()
                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGetAndroidStringNull = viewModelEntity.get();
                    }


                    if ((dirtyFlags & 0x608L) != 0) {
                        if(viewModelEntityGetAndroidStringNull!= null) {
                            // read viewModel.entity.get().simpleMessage()
                            viewModelEntityAccountandroidStringText = viewModelEntityGetAndroidStringNull.getSimpleMessage();
                            // read viewModel.entity.get().earnestPrice()
                            viewModelEntityEarnestPrice = viewModelEntityGetAndroidStringNull.getEarnestPrice();
                            // read viewModel.entity.get().status()
                            viewModelEntityStatus = viewModelEntityGetAndroidStringNull.getStatus();
                            // read viewModel.entity.get().createTime()
                            viewModelEntityCreateTime = viewModelEntityGetAndroidStringNull.getCreateTime();
                            // read viewModel.entity.get().recycleNo()
                            viewModelEntityRecycleNo = viewModelEntityGetAndroidStringNull.getRecycleNo();
                            // read viewModel.entity.get().title()
                            viewModelEntityGoodsImageandroidStringTextViewModelEntityTitle = viewModelEntityGetAndroidStringNull.getTitle();
                        }
                    }
                    // read AmountUtils.getAmount(viewModel.entity.get().earnestPrice())
                    javaLangStringFormatZeroViewAmountUtilsGetAmountViewModelEntityEarnestPrice = com.evsatro.core.utils.AmountUtils.getAmount(viewModelEntityEarnestPrice);
                    // read viewModel.entity.get().status().equals("1")
                    javaLangStringObjectequalsViewModelEntityStatus = false;
                    // Status counts as a match only when it is exactly the string "1". A null
                    // status, including the no-entity case, compares false. So titleStatus is GONE
                    // for "1" and VISIBLE for "2", for null, or when there is no entity.
                    if (viewModelEntityStatus != null) {
                        // read viewModel.entity.get().status().equals("1")
                        javaLangStringObjectequalsViewModelEntityStatus = viewModelEntityStatus.equals("1");
                    }
                    if((dirtyFlags & 0x608L) != 0) {
                        if(javaLangStringObjectequalsViewModelEntityStatus) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read ('\uffe5') + (AmountUtils.getAmount(viewModel.entity.get().earnestPrice()))
                    javaLangStringFormatZeroViewZeroViewVISIBLEViewGONE = ('\uffe5') + (javaLangStringFormatZeroViewAmountUtilsGetAmountViewModelEntityEarnestPrice);
                    // read viewModel.entity.get().status().equals("1") ? View.GONE : View.VISIBLE
                    viewModelEntityZeroViewVISIBLEViewGONE = ((javaLangStringObjectequalsViewModelEntityStatus) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                // One waitTimeShow value drives the visibility of two views, waitOrder and
                // waitOrderTime.
                if ((dirtyFlags & 0x610L) != 0) {

                    // read viewModel.waitTimeShow
                    viewModelWaitTimeShow = null;
                    if (viewModel != null) {
                        // read viewModel.waitTimeShow
                        viewModelWaitTimeShow = viewModel.waitTimeShow;
                    }
                    updateRegistration(4, viewModelWaitTimeShow);


                    if ((dirtyFlags & 0x610L) != 0) {
                        if (viewModelWaitTimeShow != null) {
                            // read viewModel.waitTimeShow.get()
                            viewModelWaitTimeShowGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWaitTimeShow.get());
                        }
                    }
                }

                if ((dirtyFlags & 0x620L) != 0) {

                    // read viewModel.titleStatus
                    viewModelTitleStatus = null;
                    if (viewModel != null) {
                        // read viewModel.titleStatus
                        viewModelTitleStatus = viewModel.titleStatus;
                    }
                    updateRegistration(5, viewModelTitleStatus);


                    if (viewModelTitleStatus != null) {
                        // read viewModel.titleStatus.get()
                        androidxDatabindingObservableFieldsGetViewModelTitleStatusAndroidStringNull = viewModelTitleStatus.get();
                    }
                }

                if ((dirtyFlags & 0x640L) != 0) {

                    // read viewModel.noDataText
                    viewModelNoDataText = null;
                    if (viewModel != null) {
                        // read viewModel.noDataText
                        viewModelNoDataText = viewModel.noDataText;
                    }
                    updateRegistration(6, viewModelNoDataText);


                    if (viewModelNoDataText != null) {
                        // read viewModel.noDataText.get()
                        viewModelNoDataTextGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataText.get());
                    }
                }

                if ((dirtyFlags & 0x680L) != 0) {

                    // read viewModel.lookOrder
                    viewModelLookOrder = null;
                    if (viewModel != null) {
                        // read viewModel.lookOrder
                        viewModelLookOrder = viewModel.lookOrder;
                    }
                    updateRegistration(7, viewModelLookOrder);


                    if (viewModelLookOrder != null) {
                        // read viewModel.lookOrder.get()
                        viewModelLookOrderGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLookOrder.get());
                    }
                }


                // The two click commands are plain fields, not observables. They are re-read only
                // when the view model is replaced or a full pass runs, so assigning a new command
                // on the same view model reaches the views only then.
                if ((dirtyFlags & 0x600L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.deleteReclyOrderClick
                            viewModelDeleteReclyOrderClick = viewModel.deleteReclyOrderClick;
                            // read viewModel.lookOrderClick
                            viewModelLookOrderClick = viewModel.lookOrderClick;
                        }
                }

                if ((dirtyFlags & 0x604L) != 0) {

                    // read viewModel.deleteReclyOrder
                    viewModelDeleteReclyOrder = null;
                    if (viewModel != null) {
                        // read viewModel.deleteReclyOrder
                        viewModelDeleteReclyOrder = viewModel.deleteReclyOrder;
                    }
                    updateRegistration(2, viewModelDeleteReclyOrder);


                    if (viewModelDeleteReclyOrder != null) {
                        // read viewModel.deleteReclyOrder.get()
                        viewModelDeleteReclyOrderGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeleteReclyOrder.get());
                    }
                }


                // The item binding and the item list are read together, but only the list is
                // registered, under id 8. A change reported through that registration sets bit 8
                // and re-runs setAdapter with both values.
                if ((dirtyFlags & 0x700L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.orderDetailItemViewModelItemBinding
                            viewModelOrderDetailItemViewModelItemBinding = viewModel.orderDetailItemViewModelItemBinding;
                            // read viewModel.orderDetailItemViewModels
                            viewModelOrderDetailItemViewModels = viewModel.orderDetailItemViewModels;
                        }
                        updateRegistration(8, viewModelOrderDetailItemViewModels);
                }
        }
        // Views fed from the entity: accountAddress shows the simple message, accountNumber the
        // title, mboundView10 the recycle number and mboundView11 the creation time. mboundView7
        // shows the earnest price converted by AmountUtils.getAmount, behind a fixed one-character
        // prefix.
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountAddress, viewModelEntityAccountandroidStringText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumber, viewModelEntityGoodsImageandroidStringTextViewModelEntityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelEntityRecycleNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelEntityCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, javaLangStringFormatZeroViewZeroViewVISIBLEViewGONE);
            this.titleStatus.setVisibility(viewModelEntityZeroViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The Integer in bottomLayout is passed straight to setVisibility, so the view model
            // must hold View.VISIBLE, INVISIBLE or GONE (0, 4 or 8). The same holds for lookOrder,
            // deleteReclyOrder, noDataText and waitTimeShow below.
            this.bottomLayout.setVisibility(viewModelBottomLayoutGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.gameImg, viewModelGoodsImageAndroidStringNull, 0);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // mboundView13 takes its visibility from lookOrder here and its click command from
            // lookOrderClick in the next block. mboundView14 likewise pairs deleteReclyOrder with
            // deleteReclyOrderClick.
            this.mboundView13.setVisibility(viewModelLookOrderGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelLookOrderClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelDeleteReclyOrderClick, false);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.mboundView14.setVisibility(viewModelDeleteReclyOrderGet);
        }
        // Runs only when bit 10 is set, which happens here through invalidateAll. The linear
        // layout manager is therefore installed on a full pass and not when the view model is
        // swapped.
        if ((dirtyFlags & 0x400L) != 0) {

            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView8, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Hands the item binding and the item list to the RecyclerView adapter helper. On a
            // full pass this follows the layout-manager block, so the manager is already in place
            // when the adapter is set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView8, viewModelOrderDetailItemViewModelItemBinding, viewModelOrderDetailItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.noDataText.setVisibility(viewModelNoDataTextGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // titleStatus gets its text from the titleStatus field but its visibility from the
            // entity status, so the two are refreshed by different bits, 5 and 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleStatus, androidxDatabindingObservableFieldsGetViewModelTitleStatusAndroidStringNull);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Both wait views always receive the same value, so they show and hide together.
            this.waitOrder.setVisibility(viewModelWaitTimeShowGet);
            this.waitOrderTime.setVisibility(viewModelWaitTimeShowGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bottomLayout
        flag 1 (0x2L): viewModel.goodsImage
        flag 2 (0x4L): viewModel.deleteReclyOrder
        flag 3 (0x8L): viewModel.entity
        flag 4 (0x10L): viewModel.waitTimeShow
        flag 5 (0x20L): viewModel.titleStatus
        flag 6 (0x40L): viewModel.noDataText
        flag 7 (0x80L): viewModel.lookOrder
        flag 8 (0x100L): viewModel.orderDetailItemViewModels
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.entity.get().status().equals("1") is false
        flag 12 (0x1000L): viewModel.entity.get().status().equals("1") is true
    flag mapping end*/
}
