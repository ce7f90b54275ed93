/*
 * Connects the withdraw result screen's button to the click command of WithDrawResultViewModel.
 * The binding registers no observable fields, so only setViewModel (bit 0x1) and invalidateAll
 * (bit 0x2) mark it dirty. executeBindings then reads clickDetail and hands it to
 * ViewAdapter.onClickCommand for the button. The amount text and title bar are exposed only
 * through the base class fields, and no values are bound to them here.
 */
package com.evsatro.other.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.binding.viewadapter.view.ViewAdapter;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.withDrawResult.WithDrawResultViewModel;
import com.evsatro.res.bar.TitleBar;

public class ActivityWithDrawResultBindingImpl extends ActivityWithDrawResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar and amount text take slots 2 and 3. The root scroll view is slot 0 and the
        // button slot 1, for four slots in all.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.textAmount, 3);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final Button mboundView1;

    public ActivityWithDrawResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWithDrawResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields: nothing is registered, so changes inside the view model never reach
        // this binding.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TitleBar) bindings[2]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. Together with the view model bit 0x1, it forms the
                // mask 0x3 used in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WithDrawResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WithDrawResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model bit and requests a rebind, so a new or null view model replaces
            // the button's command on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelClickDetail = null;
        WithDrawResultViewModel viewModel = mViewModel;

        // A null view model passes a null command to the button.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read viewModel.clickDetail
                    viewModelClickDetail = ((viewModel != null) ? viewModel.clickDetail : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The command is read once per pass. Replacing clickDetail inside the view model later
            // has no effect until setViewModel or invalidateAll runs again.
            ViewAdapter.onClickCommand(this.mboundView1, viewModelClickDetail, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
