/*
 * Keeps the bargain screen's views in step with a BargainViewModel. The constructor maps the
 * inflated layout into a 19-slot array, passes the id-bearing and several tagged views to the
 * parent, keeps seven tagged views of its own, then marks everything dirty. setViewModel, and
 * onFieldChange when one of the five observed fields fires, only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock,
 * rereads just the values whose bits are set, re-registers field listeners and writes the views.
 * The price EditText also writes back, copying typed text into viewModel.inputPrice.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.BR;
import com.evsatro.goods.R;

public class ActivityBargainBindingImpl extends ActivityBargainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array: slots 11 to 18 hold views that
        // are only referenced, while slots 0 to 10 are filled by mapBindings from the layout's
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bargain_bar, 11);
        sViewsWithIds.put(R.id.bargain_progress, 12);
        sViewsWithIds.put(R.id.bargain_goods_top_label, 13);
        sViewsWithIds.put(R.id.bargain_goods_compensate_label, 14);
        sViewsWithIds.put(R.id.bargain_goods_compensate_label2, 15);
        sViewsWithIds.put(R.id.bargain_rule_content, 16);
        sViewsWithIds.put(R.id.bargainPriceStrLinear, 17);
        sViewsWithIds.put(R.id.bargainPriceStr, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener bargainPriceNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever bargainPriceNum's text changes, once the watcher is installed in
        // executeBindings. It reads the current text as a String and stores it in
        // viewModel.inputPrice, doing nothing if the view model or that field is null. The set
        // fires onChangeViewModelInputPrice, so the next rebind writes the same text back into the
        // field.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputPrice.get()
            //         is viewModel.inputPrice.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bargainPriceNum);
            // localize variables for thread safety
            // viewModel.inputPrice
            androidx.databinding.ObservableField<java.lang.String> viewModelInputPrice = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evsatro.goods.ui.activity.bargain.BargainViewModel viewModel = mViewModel;



            // mViewModel was copied into a local first, so a concurrent setViewModel cannot swap
            // it between this null check and the field read.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputPrice = viewModel.inputPrice;

                if (viewModelInputPrice != null) {
                    viewModelInputPrice.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills 19 slots: 11 tagged views (0 to 10) plus the 8
     * id-only views listed in sViewsWithIds (11 to 18).
     */
    public ActivityBargainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBargainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves one listener slot per observable view-model field, matching localFieldId
        // 0 to 4 in onFieldChange. The casts must follow the parent constructor's parameter order,
        // or a view lands in the wrong field or fails the cast.
        super(bindingComponent, root, 5
            , (com.evsatro.res.bar.TitleBar) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clears the binding tags mapBindings used to find these views, so each view's tag is free
        // again for other code.
        this.bargainGoodsServerName.setTag(null);
        this.bargainPriceNum.setTag(null);
        this.bargainReadImg.setTag(null);
        this.bargainRuleContentLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone is enough because every mask tested in
                // executeBindings includes bit 0x40, so all reads, listener registrations and view
                // writes run, including the one-time text-watcher install.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are read and written only under this lock, because field callbacks and setters can
        // arrive on threads other than the one running executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false, and a value of the wrong
        // class fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.bargain.BargainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.bargain.BargainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask of executeBindings except the 0x40-only watcher step. A
            // new view model therefore refreshes every view and moves every listener onto its
            // fields without reinstalling the watcher.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding object that its viewModel property changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 inputPrice, 1
        // goodsDetailsEntity, 2 richTextContent, 3 gameServer, 4 tipText. An unknown slot returns
        // false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsDetailsEntity((androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelRichTextContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGameServer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTipText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelInputPrice, int fieldId) {
        // ObservableField.set reports its change under BR._all, so only that id marks bit 0x1.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeViewModelInputPrice, with bit 0x2 for the goods entity that feeds
     * the image, title and price.
     */
    private boolean onChangeViewModelGoodsDetailsEntity(androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity> ViewModelGoodsDetailsEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, which in executeBindings feeds only the rule layout's visibility.
     */
    private boolean onChangeViewModelRichTextContent(androidx.databinding.ObservableField<java.lang.String> ViewModelRichTextContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, which feeds the server name text.
     */
    private boolean onChangeViewModelGameServer(androidx.databinding.ObservableField<java.lang.String> ViewModelGameServer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, which feeds the tip text in mboundView8.
     */
    private boolean onChangeViewModelTipText(androidx.databinding.ObservableField<java.lang.String> ViewModelTipText, int fieldId) {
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
        // Copies and clears the flags in one locked step. A change arriving while this pass runs
        // sets fresh bits and schedules another pass rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGameServerGet = null;
        java.lang.String viewModelInputPriceGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelBargainClick = null;
        java.lang.String viewModelGoodsDetailsEntityGoodsImg = null;
        java.lang.String stringUtilsProcessMonetaryAmountViewModelGoodsDetailsEntityPrice = null;
        java.lang.String viewModelGoodsDetailsEntityPrice = null;
        com.evsatro.core.binding.command.BindingCommand viewModelReadClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelBargainNotice = null;
        int bargainRuleContentLayoutVISIBLEBargainRuleContentLayoutGONE = 0;
        com.evsatro.core.entity.GoodsDetailsEntity viewModelGoodsDetailsEntityGet = null;
        java.lang.String viewModelGoodsDetailsEntityTitle = null;
        boolean stringUtilsIsEmptyViewModelRichTextContent = false;
        java.lang.String viewModelRichTextContentGet = null;
        java.lang.String viewModelTipTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputPrice = null;
        androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity> viewModelGoodsDetailsEntity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRichTextContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGameServer = null;
        java.lang.String viewModelGoodsDetailsEntityPriceJavaLangStringE = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipText = null;
        // Read once so the whole pass uses one view model, even if setViewModel runs meanwhile.
        com.evsatro.goods.ui.activity.bargain.BargainViewModel viewModel = mViewModel;

        // 0x7f covers bits 0 to 6, every bit that is set outside this method, so the field
        // references are read whenever anything is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {

            // With a null view model every local stays null. updateRegistration then drops the old
            // field listeners, and the server name, price input, title and tip views are given
            // null.
            if (viewModel != null) {
                // read viewModel.gameServer
                viewModelGameServer = viewModel.gameServer;

                // read viewModel.inputPrice
                viewModelInputPrice = viewModel.inputPrice;

                // read viewModel.goodsDetailsEntity
                viewModelGoodsDetailsEntity = viewModel.goodsDetailsEntity;
                // read viewModel.richTextContent
                viewModelRichTextContent = viewModel.richTextContent;
                // read viewModel.tipText
                viewModelTipText = viewModel.tipText;
            }
        }
        // The three commands are plain references, not observables, so they are reread only when
        // the view model itself changes (0x20) or on full invalidation (0x40).
        if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bargainClick
                    viewModelBargainClick = viewModel.bargainClick;
                    // read viewModel.bargainNotice
                    viewModelBargainNotice = viewModel.bargainNotice;
                    // read viewModel.readClick
                    viewModelReadClick = viewModel.readClick;
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {
                // Moves listener slot 0 onto the current inputPrice field and unhooks the previous
                // one if the view model was replaced, so later sets reach onFieldChange with id 0.
                updateRegistration(0, viewModelInputPrice);

                if (viewModelInputPrice != null) {
                    // read viewModel.inputPrice.get()
                    viewModelInputPriceGet = viewModelInputPrice.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {
                updateRegistration(1, viewModelGoodsDetailsEntity);

                if (viewModelGoodsDetailsEntity != null) {
                    // read viewModel.goodsDetailsEntity.get()
                    viewModelGoodsDetailsEntityGet = viewModelGoodsDetailsEntity.get();
                }


                // With no entity loaded, image, title and price stay null, and the null price is
                // still passed to AmountUtils.getAmount before getting the ￥ prefix.
                if (viewModelGoodsDetailsEntityGet != null) {
                    // read viewModel.goodsDetailsEntity.get().goodsImg
                    viewModelGoodsDetailsEntityGoodsImg = viewModelGoodsDetailsEntityGet.getGoodsImg();
                    // read viewModel.goodsDetailsEntity.get().title
                    viewModelGoodsDetailsEntityTitle = viewModelGoodsDetailsEntityGet.getTitle();
                    // read viewModel.goodsDetailsEntity.get().price
                    viewModelGoodsDetailsEntityPrice = viewModelGoodsDetailsEntityGet.getPrice();
                }


                // read com.evsatro.core.utils.AmountUtils.getAmount(viewModel.goodsDetailsEntity.get().price)
                stringUtilsProcessMonetaryAmountViewModelGoodsDetailsEntityPrice = com.evsatro.core.utils.AmountUtils.getAmount(viewModelGoodsDetailsEntityPrice);


                // read ("￥") + (com.evsatro.core.utils.AmountUtils.getAmount(viewModel.goodsDetailsEntity.get().price))
                viewModelGoodsDetailsEntityPriceJavaLangStringE = ("￥") + (stringUtilsProcessMonetaryAmountViewModelGoodsDetailsEntityPrice);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                // Empty rule text, as judged by StringUtils.isEmpty, hides
                // bargainRuleContentLayout with GONE so it takes no space; any other text makes it
                // VISIBLE.
                updateRegistration(2, viewModelRichTextContent);

                if (viewModelRichTextContent != null) {
                    // read viewModel.richTextContent.get()
                    viewModelRichTextContentGet = viewModelRichTextContent.get();
                }
                // read com.evsatro.core.utils.StringUtils.isEmpty(viewModel.richTextContent.get())
                stringUtilsIsEmptyViewModelRichTextContent = com.evsatro.core.utils.StringUtils.isEmpty(viewModelRichTextContentGet);
            if((dirtyFlags & 0x64L) != 0) {
                if(stringUtilsIsEmptyViewModelRichTextContent) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read com.evsatro.core.utils.StringUtils.isEmpty(viewModel.richTextContent.get()) ? View.GONE : View.VISIBLE
                bargainRuleContentLayoutVISIBLEBargainRuleContentLayoutGONE = (stringUtilsIsEmptyViewModelRichTextContent) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                updateRegistration(3, viewModelGameServer);

                if (viewModelGameServer != null) {
                    // read viewModel.gameServer.get()
                    viewModelGameServerGet = viewModelGameServer.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {
                updateRegistration(4, viewModelTipText);

                if (viewModelTipText != null) {
                    // read viewModel.tipText.get()
                    viewModelTipTextGet = viewModelTipText.get();
                }
        }
        // View writes start here, after all reads. Each is guarded by the same mask as its read,
        // so a view is only touched when its source or the view model changed.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bargainGoodsServerName, viewModelGameServerGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Writing inputPrice back into the EditText that produced it closes the two-way loop
            // started by the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bargainPriceNum, viewModelInputPriceGet);
        }
        // The watcher is installed only on full invalidation. Because the listener reads
        // mViewModel when it fires, it keeps working after the view model is swapped.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bargainPriceNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bargainPriceNumandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Click commands go to the read icon, the bargain button text and the notice text, and
            // are reset whenever the view model changes.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.bargainReadImg, viewModelReadClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelBargainClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelBargainNotice, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.bargainRuleContentLayout.setVisibility(bargainRuleContentLayoutVISIBLEBargainRuleContentLayoutGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Goods image, title and ￥-prefixed price all come from one entity snapshot, so they
            // change together.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelGoodsDetailsEntityGoodsImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGoodsDetailsEntityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGoodsDetailsEntityPriceJavaLangStringE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Tip text for mboundView8, written whenever tipText or the view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTipTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputPrice
        flag 1 (0x2L): viewModel.goodsDetailsEntity
        flag 2 (0x4L): viewModel.richTextContent
        flag 3 (0x8L): viewModel.gameServer
        flag 4 (0x10L): viewModel.tipText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): com.evsatro.core.utils.StringUtils.isEmpty(viewModel.richTextContent.get()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): com.evsatro.core.utils.StringUtils.isEmpty(viewModel.richTextContent.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
