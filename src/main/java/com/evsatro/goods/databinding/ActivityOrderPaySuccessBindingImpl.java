/*
 * Binds an OrderPaySuccessViewModel to a screen made of a root RelativeLayout and four text views:
 * the model's observable message becomes the text of one view, and three click commands are
 * attached to goToChat and two other text views. Changes are recorded as dirty bits in
 * mDirtyFlags. Bit 0x1 means the message field changed, 0x2 means the view model was replaced, and
 * 0x4 means a full invalidation. setViewModel, invalidateAll and message-field notifications set
 * these bits and request a rebind. executeBindings then reads and clears the bits under lock and
 * reapplies only the parts they cover.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.BR;
import com.evsatro.goods.ui.activity.online.OrderPaySuccessViewModel;

public class ActivityOrderPaySuccessBindingImpl extends ActivityOrderPaySuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both tables are null, so mapBindings finds views only through their binding tags; there are
     * no include layouts and no id-only views to collect.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityOrderPaySuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array. Slots 0–3 become the root and three text views
        // below, and slot 4 goes to the superclass as goToChat.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOrderPaySuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, which matches the single slot 0 used for
        // viewModel.message.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            );
        this.goToChat.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Calling this from the constructor makes the first binding pass apply everything, even if
        // no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The 0x4 bit alone passes both the 0x7 and 0x6
                // masks, so every block in executeBindings runs; it also replaces the all-ones
                // starting value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((OrderPaySuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderPaySuccessViewModel ViewModel) {
        // The field is stored before the bit is set, so the next executeBindings reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        // Only notifications for the whole field (BR._all) mark bit 0x1; any other property id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageGet = null;
        com.evsatro.goods.ui.activity.online.OrderPaySuccessViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand viewModelCsClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelHomeClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelOrderClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;

        // The 0x7 mask matches any of the three bits. For example, a message-only change leaves
        // flags at 0x1, and 0x1 & 0x7 is nonzero, so the text is re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                }
                // Slot 0 is re-pointed at the current message field, which may be null, on every
                // pass. This keeps onFieldChange case 0 tied to the field of whichever model is
                // current.
                updateRegistration(0, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.get()
                    viewModelMessageGet = viewModelMessage.get();
                }
        }
        // The 0x6 mask leaves out the message bit. With flags at 0x1, 0x1 & 0x6 is 0, so the
        // commands are neither re-read nor re-attached.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.csClick
                    viewModelCsClick = viewModel.csClick;
                    // read viewModel.homeClick
                    viewModelHomeClick = viewModel.homeClick;
                    // read viewModel.orderClick
                    viewModelOrderClick = viewModel.orderClick;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When the view model is null, all three commands stay null and are passed as null.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.goToChat, viewModelCsClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelHomeClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelOrderClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or a null message field passes null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMessageGet);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
