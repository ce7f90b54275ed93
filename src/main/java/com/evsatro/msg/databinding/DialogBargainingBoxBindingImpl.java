/*
 * Concrete binding for the bargaining box dialog. It maps the inflated view tree into an array
 * indexed by slot, casts each slot into the matching parent field, and tags the root. The layout
 * has no variables or observed fields, so setVariable, onFieldChange and executeBindings change no
 * views. executeBindings only clears the dirty flag. Building an instance marks it dirty and
 * requests a rebind, and that rebind leaves mDirtyFlags at 0.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

public class DialogBargainingBoxBindingImpl extends DialogBargainingBoxBinding {

	/**
	 * Null because the layout includes no other layouts, so mapBindings has no included bindings
	 * to create.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Maps each view ID to its slot in the bindings array. Slot 0 is the root, so named views
		// use slots 1 to 19, making 20 slots in all.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_title, 1);
		sViewsWithIds.put(R.id.iv_close, 2);
		sViewsWithIds.put(R.id.cl_goods, 3);
		sViewsWithIds.put(R.id.rela_goods_cover, 4);
		sViewsWithIds.put(R.id.iv_goods_cover, 5);
		sViewsWithIds.put(R.id.frame_put_ashes, 6);
		sViewsWithIds.put(R.id.tv_goods_status, 7);
		sViewsWithIds.put(R.id.tv_goods_title, 8);
		sViewsWithIds.put(R.id.fl_price, 9);
		sViewsWithIds.put(R.id.cl_item_flash_sales, 10);
		sViewsWithIds.put(R.id.tv_item_flash_sales, 11);
		sViewsWithIds.put(R.id.iv_item_flash_sales, 12);
		sViewsWithIds.put(R.id.tv_goods_price, 13);
		sViewsWithIds.put(R.id.tv_counter_offer_settings, 14);
		sViewsWithIds.put(R.id.cl_switch, 15);
		sViewsWithIds.put(R.id.tv_switch_tips, 16);
		sViewsWithIds.put(R.id.view_switch, 17);
		sViewsWithIds.put(R.id.rc_refresh, 18);
		sViewsWithIds.put(R.id.rv_data, 19);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public DialogBargainingBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the tree into an array of 20. That count must be the highest slot plus
		// one, or bindings[19] would not exist.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
	}
	private DialogBargainingBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each argument reads the slot assigned in sViewsWithIds. For example, iv_close was put at
		// slot 2, so bindings[2] becomes ivClose. The arguments follow the parent's parameter
		// order, not slot order, so adding a view means updating both the map and this list.
		super(bindingComponent, root, 0
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
			, (android.widget.FrameLayout) bindings[9]
			, (android.widget.FrameLayout) bindings[6]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.ImageView) bindings[5]
			, (android.widget.ImageView) bindings[12]
			, (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
			, (android.widget.RelativeLayout) bindings[4]
			, (com.evsatro.res.sideslip.SlideRecyclerView) bindings[19]
			, (android.widget.TextView) bindings[14]
			, (com.evsatro.res.textView.MediumFontTextView) bindings[13]
			, (android.widget.TextView) bindings[7]
			, (com.evsatro.res.textView.MediumFontTextView) bindings[8]
			, (com.evsatro.res.textView.SansSerifMediumTextView) bindings[11]
			, (com.evsatro.res.textView.MediumFontTextView) bindings[16]
			, (android.widget.TextView) bindings[1]
			, (com.evsatro.res.switchView.SwitchButton) bindings[17]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the layout tag left on the root view during inflation. setRootTag then stores
		// this binding on the root, so a later lookup on the same view finds this instance.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// One bit is enough, because with no variables there is only the single "bind
				// everything" state.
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
		// Returns true for every variableId and stores nothing, because the layout declares no
		// variables.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With no observable fields registered, a field change never marks the binding dirty.
		return false;
	}


	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Clearing under the lock pairs with invalidateAll and hasPendingBindings, which read
			// and write the same flag while holding this object's lock.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
