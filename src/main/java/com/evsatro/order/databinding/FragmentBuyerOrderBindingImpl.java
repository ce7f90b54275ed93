/*
 * Binds a layout of a refresh container, a progress layout and a list to a BuyerOrderViewModel,
 * filling the list through BindingRecyclerViewAdapters from the model's item binding and
 * observable list. Three dirty bits in mDirtyFlags drive the work: 0x1 when the observed list
 * reports a change, 0x2 when a model is set, and 0x4 for a full invalidation. setViewModel and
 * onFieldChange set bits and ask for a rebind. executeBindings later takes and clears the bits
 * under the lock, re-registers the list listener and applies only the view updates the taken bits
 * call for. The one-time list setup runs only on 0x4, which the constructor sets through
 * invalidateAll.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers;
import com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.ui.fragment.buyerOrder.BuyerOrderViewModel;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentBuyerOrderBindingImpl extends FragmentBuyerOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id; this puts the progress layout in slot
        // 2 of the array that mapBindings fills.
        sViewsWithIds.put(R.id.fragment_buyer_order_progress, 2);
    }

    // 记录数据发生变化
    private long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts at -1 (all bits set), and the constructor then narrows it to 0x4 through
     * invalidateAll.
     */
    public FragmentBuyerOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root refresh layout and 1 the recycler, both found by their
        // binding tags, and 2 is the progress layout found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentBuyerOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 holds the listener on the model's item
        // list.
        super(bindingComponent, root, 1
                , (ProgressRelativeLayout) bindings[2]
                , (SmartRefreshLayout) bindings[0]
                , (RecyclerView) bindings[1]);
        // Clears the binding tags that mapBindings used to find these views.
        this.fragmentBuyerOrderRefresh.setTag(null);
        this.fragmentSellerOrderRecycler.setTag(null);
        setRootTag(root);
        // Marks the full setup as pending, so the first executeBindings installs the animator,
        // layout manager and adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 or 0x2 bit is dropped; nothing is lost,
            // because 0x4 alone passes the 0x7 mask and re-runs every step.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits count; there are no included child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.fragment.buyerOrder.BuyerOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BuyerOrderViewModel ViewModel) {
        // The field is stored before the bit is set, so executeBindings, which reads mViewModel
        // after taking the bits, sees the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its viewModel property changed; this is separate
        // from the view rebind that follows.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable: the list passed to
                // updateRegistration(0, ...) in executeBindings.
                return onChangeViewModelGoodsManageFragmentItemViewModels((ObservableList<Object>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelGoodsManageFragmentItemViewModels(ObservableList<Object> ViewModelGoodsManageFragmentItemViewModels, int fieldId) {
        // Only a BR._all notice marks the list dirty, and returning true lets the base class
        // schedule a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // 变量绑定
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyerOrderViewModel ViewModel = mViewModel;
        ItemBinding<Object> ViewModelGoodsManageFragmentItemViewModelItemBinding = null;
        ObservableList<Object> ViewModelGoodsManageFragmentItemViewModels = null;

        // 0x7 covers all three bits, so a list change, a new model or a full invalidation each
        // re-reads the model's fields; with a null model both locals stay null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (ViewModel != null) {
                // read ViewModel.goodsManageFragmentItemViewModelItemBinding
                ViewModelGoodsManageFragmentItemViewModelItemBinding = ViewModel.goodsManageFragmentItemViewModelItemBinding;
            }
            // Moves the list listener to the current model's list, or removes it when the model is
            // null. For example, after setViewModel(b) replaces a, changes to a's list no longer
            // mark this binding dirty.
            this.updateRegistration(0, ViewModel != null ? ViewModel.goodsManageFragmentItemViewModels : null);
            if (ViewModel != null) {
                // read ViewModel.goodsManageFragmentItemViewModels
                ViewModelGoodsManageFragmentItemViewModels = ViewModel.goodsManageFragmentItemViewModels;
            }
        }
        // Runs only on full invalidation, so the animator and layout manager are set once and not
        // redone on each list or model change.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewAdapter.setItemAnimator(this.fragmentSellerOrderRecycler,null);
            ViewAdapter.setLayoutManager(this.fragmentSellerOrderRecycler, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This comes after the layout-manager step, so the recycler already has one on the
            // first pass; the item binding and list passed here are both null when no model is
            // set.
            BindingRecyclerViewAdapters.setAdapter(this.fragmentSellerOrderRecycler, ViewModelGoodsManageFragmentItemViewModelItemBinding, ViewModelGoodsManageFragmentItemViewModels,
                    null, null, null, null);
        }
    }
}
