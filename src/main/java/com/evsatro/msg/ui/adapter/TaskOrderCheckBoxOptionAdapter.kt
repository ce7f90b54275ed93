/*
 * Shows a grid of selectable option chips and keeps the current selection as one comma-separated
 * value string. updateData swaps options, value and highlight keyword and fully refreshes the
 * list. setValue only changes the selection and refreshes with PAYLOAD_SELECT, which the payload
 * overload of onBindViewHolder handles by redrawing chip state alone. When showMoreWhenExceed is
 * set and there are more than MAX_VISIBLE_COUNT options, the last visible slot becomes a "more"
 * item; getItemCount and isMorePosition must agree on that slot. Taps go to OnOptionClickListener
 * as an option position or a more click; the adapter never changes the value by itself.
 */
package com.evsatro.msg.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.core.utils.StringUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemTaskOrderCheckboxOptionBinding
import com.evsatro.msg.entity.FromOptionsEntity

class TaskOrderCheckBoxOptionAdapter(
    options: List<FromOptionsEntity> = emptyList(),
    value: String = "",
    private val showMoreWhenExceed: Boolean = false,
    private val dialogStyle: Boolean = false
) : RecyclerView.Adapter<TaskOrderCheckBoxOptionAdapter.OptionVH>() {

    private var options: List<FromOptionsEntity> = options
    /**
     * Comma-joined option values; isSelected matches each option's value against its parts.
     */
    private var value: String = value

    // 高亮关键词
    private var highlightKeyword: String = ""

    private var listener: OnOptionClickListener? = null

    companion object {
        const val MAX_VISIBLE_COUNT = 9
        private const val MAX_VISIBLE_ROWS = 3
        private const val SPAN_COUNT = 3

        private const val TYPE_OPTION = 0
        private const val TYPE_MORE = 1

        private const val PAYLOAD_SELECT = "payload_select"
    }

    interface OnOptionClickListener {
        fun onOptionClick(position: Int)
        fun onMoreClick()
    }

    fun setListener(listener: OnOptionClickListener?) {
        this.listener = listener
    }

    /**
     * 更新数据
     */
    fun updateData(
        options: List<FromOptionsEntity>?,
        value: String?,
        highlightKeyword: String? = this.highlightKeyword
    ) {
        this.options = options ?: emptyList()
        this.value = value.orEmpty()
        this.highlightKeyword = highlightKeyword.orEmpty()
        notifyDataSetChanged()
    }

    /**
     * 仅更新当前选中值，避免走全量刷新
     */
    fun setValue(value: String?) {
        this.value = value.orEmpty()
        // Covers every visible item. The "more" item ignores the payload and is fully rebound
        // through the fallback path.
        notifyItemRangeChanged(0, itemCount, PAYLOAD_SELECT)
    }

    fun getValue(): String = value


    override fun getItemViewType(position: Int): Int {
        return if (isMorePosition(position)) TYPE_MORE else TYPE_OPTION
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OptionVH {
        val binding = MsgItemTaskOrderCheckboxOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionVH(binding, dialogStyle)
    }

    override fun onBindViewHolder(holder: OptionVH, position: Int) {
        bindItem(holder, position)
    }

    override fun onBindViewHolder(holder: OptionVH, position: Int, payloads: MutableList<Any>) {
        // 只刷新选中态，避免整项重绑
        if (payloads.contains(PAYLOAD_SELECT) && !isMorePosition(position)) {
            // Redraws only the text and colours; the click listener set by a full bind stays as it
            // was.
            val item = options.getOrNull(position) ?: return
            holder.bindOption(
                name = item.name,
                selected = isSelected(item.value),
                keyword = highlightKeyword
            )
            return
        }
        // The base implementation forwards to the two-argument onBindViewHolder, so any other
        // payload, or the more slot, gets a full bindItem.
        super.onBindViewHolder(holder, position, payloads)
    }

    private fun bindItem(holder: OptionVH, position: Int) {
        if (isMorePosition(position)) {
            holder.bindMore()
            holder.itemView.setOnClickListener {
                listener?.onMoreClick()
            }
            return
        }

        val item = options.getOrNull(position) ?: return
        holder.bindOption(
            name = item.name,
            selected = isSelected(item.value),
            keyword = highlightKeyword
        )

        holder.itemView.setOnClickListener {
            // Reports the position at bind time. It indexes options directly, since the more slot
            // is the only item that is not an option.
            listener?.onOptionClick(position)
        }
    }

    override fun getItemCount(): Int {
        val totalSize = options.size

        return when {
            // Example: 12 options give 9 items, with positions 0–7 as options and position 8 as
            // "more". Exactly 9 options show all 9 with no "more" item.
            showMoreWhenExceed && totalSize > MAX_VISIBLE_COUNT -> {
                // 前8个 + 展开项
                MAX_VISIBLE_COUNT
            }

            else -> totalSize
        }
    }

    private fun isMorePosition(position: Int): Boolean {
        return showMoreWhenExceed &&
                options.size > MAX_VISIBLE_COUNT &&
                position == MAX_VISIBLE_COUNT - 1
    }


    private fun isSelected(optionValue: String?): Boolean {
        // An empty current value or an option without a value is never selected.
        if (StringUtils.isEmpty(value) || optionValue.isNullOrEmpty()) return false
        // Exact match per comma part, with no trimming. Value "a,b" selects option "b", but "a, b"
        // does not, because the part is " b".
        return value.split(",").any { it == optionValue }
    }

    /**
     * dialogStyle only changes the backgrounds used for the "more" item and for unselected chips.
     */
    class OptionVH(
        private val binding: MsgItemTaskOrderCheckboxOptionBinding,
        private val dialogStyle: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindMore() {
            binding.tvOptionName.isVisible = false
            binding.llOptionMore.isVisible = true

            binding.llOptionBg.setBackgroundResource(
                if (dialogStyle) {
                    R.drawable.style_ffffff_stroke_f5f5f5_round8
                } else {
                    R.drawable.style_f7f7f7_round4
                }
            )
        }

        fun bindOption(
            name: String?,
            selected: Boolean,
            keyword: String
        ) {
            binding.tvOptionName.isVisible = true
            binding.llOptionMore.isVisible = false

            val defColor: Int = ContextCompat.getColor(itemView.context, R.color.colorE01B28)
            val darkColor: Int = ContextCompat.getColor(itemView.context, R.color.color0A0A0A)

            // Selected chips always get the same background whatever the style. The text colour
            // depends on whether a keyword is active.
            if (selected) {
                binding.llOptionBg.setBackgroundResource(R.drawable.style_fff5f5_round4)

                // 有关键词时文字用深色，只高亮关键词
                if (keyword.isNotBlank()) {
                    binding.tvOptionName.setTextColor(darkColor)
                    binding.tvOptionName.text = highlightKeyword(name, keyword, defColor)
                } else {
                    binding.tvOptionName.setTextColor(defColor)
                    binding.tvOptionName.text = name
                }
            } else {
                // Both unselected branches use dark text with keyword highlighting and differ only
                // in background.
                if (dialogStyle) {
                    binding.llOptionBg.setBackgroundResource(
                        R.drawable.style_ffffff_stroke_f5f5f5_round8
                    )

                    binding.tvOptionName.setTextColor(darkColor)
                    binding.tvOptionName.text = highlightKeyword(name, keyword, defColor)
                } else {
                    binding.llOptionBg.setBackgroundResource(R.drawable.style_f7f7f7_round4)

                    binding.tvOptionName.setTextColor(darkColor)
                    binding.tvOptionName.text = highlightKeyword(name, keyword, defColor)
                }
            }
        }

        private fun highlightKeyword(
            text: String?,
            keyword: String,
            highlightColor: Int
        ): CharSequence {
            if (text.isNullOrEmpty() || keyword.isBlank()) {
                return text.orEmpty()
            }

            // The spans go on the original text, but the search runs on lowercased copies, so
            // matching ignores case.
            val spannable = SpannableString(text)
            val sourceText = text.lowercase()
            val key = keyword.lowercase()

            var fromIndex = 0
            while (true) {
                val start = sourceText.indexOf(key, fromIndex)
                if (start < 0) break

                val end = start + keyword.length
                spannable.setSpan(
                    ForegroundColorSpan(highlightColor),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Searching resumes after each match, so matches never overlap. Example: "Apple
                // apple" with keyword "app" colours ranges 0–3 and 6–9.
                fromIndex = end
            }

            return spannable
        }
    }
}
