/*
 * Presents a bottom-anchored multi-select dialog that lets the user tick any number of options
 * from a fixed list, narrow the grid by a search keyword, and hand back the choice as one
 * comma-joined string of option values. All selection state lives in currentValue: option clicks,
 * select-all and reset each rewrite that string, push it into the adapter and refresh the
 * select-all row. Search rebuilds filteredOptions, which both feeds the adapter and maps click
 * positions back to options. After every content change the dialog height is recomputed so the
 * list scrolls inside a capped height instead of growing the sheet.
 */
package com.evsatro.msg.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgDialogTaskOrderCheckboxMoreBinding
import com.evsatro.msg.entity.FromOptionsEntity
import com.evsatro.msg.ui.adapter.TaskOrderCheckBoxOptionAdapter
import com.evsatro.res.extension.expendTouchArea
import com.evsatro.res.view.SimpleSpaceItemDecoration
import unnamed.dp

class TaskOrderCheckBoxMoreDialog(
    context: Context,
    private val title: String,
    private val allOptions: List<FromOptionsEntity>,
    private val initialValue: String
) : Dialog(context, R.style.DialogStyle) {

    /**
     * Comma-joined selected values, e.g. "a,c"; an empty string means nothing is selected.
     */
    private var currentValue: String = initialValue
    /**
     * Stays null until setOnConfirmListener is called, in which case confirming only dismisses.
     */
    private var onConfirm: ((String) -> Unit)? = null
    private lateinit var viewBinding: MsgDialogTaskOrderCheckboxMoreBinding
    /**
     * Always the list the adapter is showing, so an adapter position indexes into it, not into
     * allOptions.
     */
    private var filteredOptions: List<FromOptionsEntity> = allOptions

    /**
     * NONE skips locking because the adapter is only touched from UI callbacks on the main thread.
     */
    private val optionAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TaskOrderCheckBoxOptionAdapter(allOptions, initialValue, false, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and initView, which both read it.
        viewBinding = MsgDialogTaskOrderCheckboxMoreBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)
        // Runs after setContentView so the window attributes it edits belong to the created dialog
        // window.
        adjustWindowSize()
        initView()
    }

    private fun adjustWindowSize() {
        window?.let { dialogWindow ->
            val attrs = dialogWindow.attributes
            attrs.gravity = Gravity.BOTTOM
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = attrs
            dialogWindow.setWindowAnimations(R.style.PickerAnim)
        }
    }

    private fun initView() {
        viewBinding.tvTitle.text = title.ifBlank { "请选择" }
        viewBinding.ivClose.expendTouchArea(100)
        viewBinding.ivClose.setOnClickListener { dismiss() }

        viewBinding.rvOptions.apply {
            layoutManager = GridLayoutManager(context, 3)
            itemAnimator = null
            // Guards against stacking a second spacing decoration if this setup runs again on the
            // same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SimpleSpaceItemDecoration(
                        0, 0, 8.dp, 8.dp
                    )
                )
            }
            adapter = optionAdapter
        }

        optionAdapter.setListener(object : TaskOrderCheckBoxOptionAdapter.OnOptionClickListener {
            override fun onOptionClick(position: Int) {
                // Resolves the tapped row through filteredOptions, so a tap while filtered picks
                // the visible option; an out-of-range position is ignored.
                val item = filteredOptions.getOrNull(position) ?: return
                currentValue = toggleValue(currentValue, item.value)
                optionAdapter.setValue(currentValue)
                updateSelectAllUi()
            }

            override fun onMoreClick() {
            }
        })

        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Filtering runs on every edit, so clearing the field by the clear icon also restores
            // the full list and hides that icon.
            override fun afterTextChanged(s: Editable?) {
                val keyword = s?.toString().orEmpty()
                viewBinding.ivSearchClear.visibility = if (keyword.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                filterOptions(keyword)
            }
        })

        // Returning true consumes the search key so the keyboard action is not handled further.
        viewBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = viewBinding.etSearch.text?.toString().orEmpty()
                filterOptions(keyword)
                true
            } else {
                false
            }
        }

        viewBinding.ivSearchClear.setOnClickListener {
            viewBinding.etSearch.setText("")
        }

        viewBinding.llSelectAll.setOnClickListener { toggleSelectAll() }

        // Reset clears the selection but keeps the dialog open; nothing reaches onConfirm until
        // confirm is tapped.
        viewBinding.tvReset.setOnClickListener {
            currentValue = ""
            optionAdapter.setValue(currentValue)
            updateSelectAllUi()
        }

        viewBinding.tvConfirm.setOnClickListener {
            onConfirm?.invoke(currentValue)
            dismiss()
        }

        updateSelectAllUi()
        updateContentState()
    }

    private fun filterOptions(keyword: String) {
        // A blank keyword, including only spaces, shows every option; otherwise names are matched
        // case-insensitively and a null name never matches.
        filteredOptions = if (keyword.isBlank()) {
            allOptions
        } else {
            allOptions.filter { option ->
                option.name.orEmpty().contains(keyword, ignoreCase = true)
            }
        }
        // The current selection is passed along so filtered-in rows still show their checked
        // state.
        optionAdapter.updateData(filteredOptions, currentValue, keyword)
        updateContentState()
    }

    private fun updateContentState() {
        val isEmpty = filteredOptions.isEmpty()
        viewBinding.tvEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        viewBinding.rvOptions.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // Deferred so the height pass sees the new visibility and data after layout.
        viewBinding.rvOptions.post {
            adjustDialogHeight()
        }
    }

    // Caps the dialog at MAX_DIALOG_HEIGHT; the list gets the space left after header, search and footer.
    private fun adjustDialogHeight() {
        val root = viewBinding.llDialogRoot
        val content = viewBinding.flContent
        val recyclerView = viewBinding.rvOptions

        // Everything is first reset to WRAP_CONTENT so the next measurement reflects the natural
        // list height rather than a previously capped one.
        setHeight(root, ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(content, ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(recyclerView, ViewGroup.LayoutParams.WRAP_CONTENT)

        if (filteredOptions.isEmpty()) {
            setHeight(content, EMPTY_CONTENT_MIN_HEIGHT)
            setHeight(root, ViewGroup.LayoutParams.WRAP_CONTENT)
            return
        }

        // A second post waits for the layout triggered by the resets above. Example: with a 690dp
        // cap and 200dp of header, search, footer, margins and padding, 490dp is available; a
        // 600dp list is clipped to a 490dp content area and the root fixed at 690dp, while a 300dp
        // list stays wrapped.
        recyclerView.post {
            val fixedHeight = viewBinding.rlHeader.height +
                    viewBinding.rlSearch.height +
                    marginBottom(viewBinding.rlSearch) +
                    viewBinding.llFooter.height +
                    marginTop(viewBinding.llFooter) +
                    root.paddingTop +
                    root.paddingBottom
            // Clamped at zero so fixed parts taller than the cap never give a negative height.
            val availableRecyclerHeight = (MAX_DIALOG_HEIGHT - fixedHeight).coerceAtLeast(0)
            val recyclerHeight = recyclerView.height

            if (recyclerHeight > availableRecyclerHeight) {
                setHeight(content, availableRecyclerHeight)
                setHeight(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT)
                setHeight(root, MAX_DIALOG_HEIGHT)
            } else {
                setHeight(content, ViewGroup.LayoutParams.WRAP_CONTENT)
                setHeight(recyclerView, ViewGroup.LayoutParams.WRAP_CONTENT)
                setHeight(root, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    private fun setHeight(view: View, height: Int) {
        val params = view.layoutParams ?: return
        // Skipping an unchanged height avoids reassigning layoutParams and requesting another
        // layout.
        if (params.height == height) return
        params.height = height
        view.layoutParams = params
    }

    private fun marginTop(view: View): Int {
        // Views without margin params contribute 0 to the fixed height.
        val params = (view.layoutParams as? ViewGroup.MarginLayoutParams) ?: return 0
        return params.topMargin
    }

    private fun marginBottom(view: View): Int {
        val params = (view.layoutParams as? ViewGroup.MarginLayoutParams) ?: return 0
        return params.bottomMargin
    }

    private fun toggleSelectAll() {
        val selectedValues = selectedValues()
        // Checks and fills against allOptions, not filteredOptions, so select-all covers hidden
        // options too; an empty list is never treated as all selected.
        val isAllSelected = allOptions.isNotEmpty() && allOptions.all {
            selectedValues.contains(it.value)
        }
        currentValue = if (isAllSelected) {
            ""
        } else {
            // Null and empty values are dropped, so options without a value are never written into
            // the result.
            allOptions
                .mapNotNull { it.value }
                .filter { it.isNotEmpty() }
                .joinToString(",")
        }
        optionAdapter.setValue(currentValue)
        updateSelectAllUi()
    }

    private fun updateSelectAllUi() {
        val selectedValues = selectedValues()
        val selectedCount = selectedValues.size
        val isAllSelected = allOptions.isNotEmpty() && allOptions.all {
            selectedValues.contains(it.value)
        }
        viewBinding.ivSelectAll.setImageResource(
            if (isAllSelected) {
                R.mipmap.icon_check_circle_checked_20
            } else {
                R.mipmap.icon_check_circle_normal_20
            }
        )
        // The label shows the count of non-empty selected values, e.g. "a,c" gives 2.
        viewBinding.tvSelectAll.text = if (selectedCount == 0) "全选" else "已选 ($selectedCount)"
    }

    private fun selectedValues(): List<String> {
        // Empty segments are dropped, so "" yields an empty list instead of one empty entry.
        return currentValue.split(",").filter { it.isNotEmpty() }
    }

    /**
     * Flips one value in the comma list: "a,b" with "b" gives "a", with "c" gives "a,b,c"; a null
     * or empty itemValue leaves the string unchanged.
     */
    private fun toggleValue(value: String, itemValue: String?): String {
        if (itemValue.isNullOrEmpty()) return value
        val values = value.split(",").filter { it.isNotEmpty() }.toMutableList()
        if (values.contains(itemValue)) {
            values.remove(itemValue)
        } else {
            values.add(itemValue)
        }
        return values.joinToString(",")
    }

    /**
     * Returns this so the listener can be chained onto construction before show.
     */
    fun setOnConfirmListener(listener: (String) -> Unit): TaskOrderCheckBoxMoreDialog {
        onConfirm = listener
        return this
    }

    companion object {
        private val MAX_DIALOG_HEIGHT = 690.dp
        private val EMPTY_CONTENT_MIN_HEIGHT = 240.dp
    }
}
