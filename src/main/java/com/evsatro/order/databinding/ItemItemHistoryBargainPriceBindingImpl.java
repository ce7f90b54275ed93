/*
 * Resolves the four id-tagged views and the root ConstraintLayout of the bargain-price history
 * item from an inflated view tree, and exposes them through the parent's fields. The layout has no
 * bound variables or expressions, so its only state is a dirty-flag word. Construction marks that
 * word dirty and requests a rebind, and executeBindings just clears it.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evsatro.order.R;

public class ItemItemHistoryBargainPriceBindingImpl extends ItemItemHistoryBargainPriceBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
		// the ids start at 1.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_history_bargain_price_icon, 1);
		sViewsWithIds.put(R.id.tv_history_bargain_price_text, 2);
		sViewsWithIds.put(R.id.tv_history_bargain_price_time, 3);
		sViewsWithIds.put(R.id.view_dashed_line, 4);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public ItemItemHistoryBargainPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 5 is the array size: the root plus the four mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private ItemItemHistoryBargainPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[1]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (android.view.View) bindings[4]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the root's tag, which held the layout marker, before setRootTag stores this
		// binding on root so a later bind call can find it.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0 is the only flag this layout uses; setting it makes hasPendingBindings
				// report true until executeBindings resets the word to zero.
				mDirtyFlags = 0x1L;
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
		return variableSet;
	}


	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
