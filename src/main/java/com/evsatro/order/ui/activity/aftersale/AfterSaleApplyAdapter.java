/*
 * Builds the after-sale application form as a RecyclerView list with one row per question entity,
 * and picks each row's layout from the entity's type code. getItemViewType maps the code to one of
 * seven int view types, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * fills the title and required marker and then wires that row's input. Answers go back to the host
 * through onNormalSelect with the adapter position, and text and single-choice answers are also
 * kept in answers so recycled rows are refilled. Address rows hand their click to
 * OnItemClickListener, and the host then calls setAddress so the remembered row shows the result.
 */
package com.evsatro.order.ui.activity.aftersale;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.R;
import com.evsatro.order.entity.AfterSaleTypeChildEntity;
import com.evsatro.order.ui.dialog.AfterSaleMultipleSelectDialog;
import com.evsatro.order.ui.dialog.AfterSaleSingleSelectDialog;
import com.evsatro.res.pickerview.TimePickerCustom;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 售后申请
 */
public class AfterSaleApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Builds the select dialogs and the time picker; row layouts are inflated from the parent's
     * context instead.
     */
    private Context context;
    /**
     * Backing list; an adapter position indexes both this list and the answers map.
     */
    private List<AfterSaleTypeChildEntity> datas;
//    记录点击的地址项位置，刷新时在该位置回填所选地址
    private int addressPostion;
    /**
     * Replaced by a new dialog on every click of a single-choice row, so it only ever refers to
     * the most recently opened one.
     */
    private AfterSaleSingleSelectDialog afterSaleSingleSelectDialog;
    private AfterSaleMultipleSelectDialog afterSaleMultipleSelectDialog;
    // Text entered or option picked per adapter position, restored when a row is rebound.
    private SparseArray<String> answers = new SparseArray<>();

    /**
     * A null list is swapped for an empty one, so getItemCount returns 0 and the list shows no
     * rows instead of throwing.
     */
    public AfterSaleApplyAdapter(List<AfterSaleTypeChildEntity> datas, Context context) {
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else
            this.datas = datas;
        this.context = context;
    }

    /**
     * Replaces the rows and redraws all of them; answers is keyed only by position and is not
     * cleared here, so saved text stays attached to the same positions in the new list.
     */
    public void setDatas(List<AfterSaleTypeChildEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Stores the address chosen by the host and redraws everything, so the row at addressPostion
     * shows it and reports it through onNormalSelect while it is bound.
     */
    public void setAddress(String s) {
        this.mAddress = s;
        notifyDataSetChanged();
    }

    /**
     * Receives the adapter position and the answer text; for multiple-choice rows the text is
     * whatever the dialog returns, which can be empty.
     */
    public interface OnAfterSaleCommentAdapterListener {
        void onNormalSelect(int index, String answer);
    }

    /**
     * Optional; every call site checks for null, so the form works without a listener and simply
     * reports nothing.
     */
    private OnAfterSaleCommentAdapterListener onAfterSaleCommentAdapterListener;

    public void setOnAfterSaleCommentAdapterListener(OnAfterSaleCommentAdapterListener onAfterSaleCommentAdapterListener) {
        this.onAfterSaleCommentAdapterListener = onAfterSaleCommentAdapterListener;
    }

    /**
     * Fired only by address rows, with the row's position, so the host can open its own address
     * picker.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int posttion);
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * One row per entity; the constructor guarantees a non-null list.
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * View type ids 0 to 6, one per supported type code; getItemViewType returns -1 for any other
     * code.
     */
    private int single_choice = 0;
    private int multiple_choice = 1;
    private int single_input = 2;
    private int multiple_input = 3;
    private int number_input = 4;
    private int time_select = 5;
    private int address_select = 6;

    @Override
    public int getItemViewType(int position) {
        // Compared with equals, so the match is exact and case-sensitive; e.g. AFTER_SALES_NUMBER
        // gives 4 and inflates the numeric input row.
        String typeCode = datas.get(position).getTypeCode();
        if (typeCode.equals("AFTER_SALES_RADIO")) {
//            单选
            return single_choice;
        } else if (typeCode.equals("AFTER_SALES_CHECKBOX")) {
//            多选
            return multiple_choice;
        } else if (typeCode.equals("AFTER_SALES_TEXT")) {
//            文本输入
            return single_input;
        } else if (typeCode.equals("AFTER_SALES_MULTILINE_TEXT")) {
//            多行输入
            return multiple_input;
        } else if (typeCode.equals("AFTER_SALES_NUMBER")) {
//            数字输入
            return number_input;
        } else if (typeCode.equals("AFTER_SALES_TIME")) {
//            时间选择
            return time_select;
        } else if (typeCode.equals("AFTER_SALES_ADDRESS")) {
//            地址选择
            return address_select;
        }
        // No view type matches -1, so onCreateViewHolder returns null for such a row.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type has its own layout and holder class; the holder class decides which
        // branch of onBindViewHolder runs.
        if (viewType == single_choice) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aftersale_single_select, parent, false);
            return new SingleSelectHolder(view);
        } else if (viewType == multiple_choice) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aftersale_multiple_select, parent, false);
            return new MultipleSelectHolder(view);
        } else if (viewType == single_input) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aftersale_single_input, parent, false);
            return new SingleInputHolder(view);
        } else if (viewType == multiple_input) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aftersale_multi_input, parent, false);
            return new MultiInputHolder(view);
        } else if (viewType == number_input) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aftersale_single_input_number, parent, false);
            return new SingleInputHolderNumber(view);
        } else if (viewType == time_select) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aftersale_time_select, parent, false);
            return new TimeSelectHolder(view);
        } else if (viewType == address_select) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aftersale_address_select, parent, false);
            return new AddressSelectHolder(view);
        }
        // Reached only for view type -1, i.e. an unknown type code.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder classes are unrelated subclasses of ViewHolder, so exactly one instanceof
        // branch below runs per bind.
        AfterSaleTypeChildEntity afterSaleTypeChildEntity = datas.get(position);
        if (holder instanceof SingleInputHolder) {
            SingleInputHolder singleInputHolder = (SingleInputHolder) holder;
            setMustVisibility(afterSaleTypeChildEntity.isRequired(), singleInputHolder.item_aftersale_single_input_must);
            singleInputHolder.item_aftersale_single_input_title.setText(afterSaleTypeChildEntity.getName());
            // A recycled holder still carries the watcher from its previous position; removing it
            // first stops edits from being written under that old position as well.
            if (singleInputHolder.textWatcher != null) {
                singleInputHolder.item_aftersale_single_input_et.removeTextChangedListener(singleInputHolder.textWatcher);
            }
            // The tags record the position this view now shows; every callback compares the tag
            // with its captured position and does nothing when they differ.
            singleInputHolder.item_aftersale_single_input_et.setTag(position);
            singleInputHolder.item_aftersale_single_input_clear.setTag(position);
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The clear icon is shown only while the field holds at least one character
                    // and hidden again when it becomes empty.
                    if ((int) singleInputHolder.item_aftersale_single_input_clear.getTag() == position) {
                        if (s.length() > 0) {
                            singleInputHolder.item_aftersale_single_input_clear.setVisibility(View.VISIBLE);
                        } else {
                            singleInputHolder.item_aftersale_single_input_clear.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if ((int) singleInputHolder.item_aftersale_single_input_et.getTag() == position) {
                        // Saves the text so a rebind can restore it, then reports it; this runs on
                        // every edit, including the setText done during bind.
                        answers.put(position, s.toString());
                        if (onAfterSaleCommentAdapterListener != null) {
                            onAfterSaleCommentAdapterListener.onNormalSelect(position, s.toString());
                        }
                    }
                }
            };
            singleInputHolder.textWatcher = textWatcher;
            singleInputHolder.item_aftersale_single_input_et.addTextChangedListener(textWatcher);
            // Restoring after the watcher is attached makes setText report the restored value too;
            // the equality check skips setText when the view already shows it. E.g. a holder
            // reused for position 3 after showing "abc" at position 1, with nothing saved for 3,
            // gets "" and reports "" for position 3.
            String savedText = answers.get(position, "");
            if (!savedText.equals(String.valueOf(singleInputHolder.item_aftersale_single_input_et.getText()))) {
                singleInputHolder.item_aftersale_single_input_et.setText(savedText);
            }
            // Clearing goes through setText, so the watcher also empties the saved answer and
            // reports "".
            singleInputHolder.item_aftersale_single_input_clear.setOnClickListener(v -> {
                if ((int) singleInputHolder.item_aftersale_single_input_et.getTag() == position) {
                    singleInputHolder.item_aftersale_single_input_et.setText("");
                }
            });
        }
        if (holder instanceof MultiInputHolder) {
            MultiInputHolder multiInputHolder = (MultiInputHolder) holder;
            setMustVisibility(afterSaleTypeChildEntity.isRequired(), multiInputHolder.item_aftersale_multi_input_must);
            multiInputHolder.item_aftersale_multi_input_title.setText(afterSaleTypeChildEntity.getName());
            // Same recycling order as the single-line row: drop the old watcher, retag, attach a
            // new one, then restore.
            if (multiInputHolder.textWatcher != null) {
                multiInputHolder.item_aftersale_multi_input_et.removeTextChangedListener(multiInputHolder.textWatcher);
            }
            multiInputHolder.item_aftersale_multi_input_et.setTag(position);
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if ((int) multiInputHolder.item_aftersale_multi_input_et.getTag() == position) {
                        // Shows the current length against 200, e.g. 15 characters gives "15/200";
                        // the counter only changes here, so it updates when the text changes.
                        multiInputHolder.text_number.setText(s.toString().length() + "/200");
                        answers.put(position, s.toString());
                        if (onAfterSaleCommentAdapterListener != null) {
                            onAfterSaleCommentAdapterListener.onNormalSelect(position, s.toString());
                        }
                    }
                }
            };
            multiInputHolder.textWatcher = textWatcher;
            multiInputHolder.item_aftersale_multi_input_et.addTextChangedListener(textWatcher);
            // Missing entries default to "", so a fresh row starts empty and the counter is set on
            // the first real change.
            String savedText = answers.get(position, "");
            if (!savedText.equals(String.valueOf(multiInputHolder.item_aftersale_multi_input_et.getText()))) {
                multiInputHolder.item_aftersale_multi_input_et.setText(savedText);
            }
        }
        // Same flow as the single-line text row, using the numeric layout's views.
        if (holder instanceof SingleInputHolderNumber) {
//            单行数字
            SingleInputHolderNumber singleInputHolderNumber = (SingleInputHolderNumber) holder;
            setMustVisibility(afterSaleTypeChildEntity.isRequired(), singleInputHolderNumber.item_aftersale_single_input_must_num);
            singleInputHolderNumber.item_aftersale_single_input_title_num.setText(afterSaleTypeChildEntity.getName());
            if (singleInputHolderNumber.textWatcher != null) {
                singleInputHolderNumber.item_aftersale_single_input_et_num.removeTextChangedListener(singleInputHolderNumber.textWatcher);
            }
            // Both the field and the clear icon are tagged, since each of them guards its own
            // callback with its tag.
            singleInputHolderNumber.item_aftersale_single_input_et_num.setTag(position);
            singleInputHolderNumber.item_aftersale_single_input_clear_num.setTag(position);
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if ((int) singleInputHolderNumber.item_aftersale_single_input_clear_num.getTag() == position) {
                        if (s.length() > 0) {
                            singleInputHolderNumber.item_aftersale_single_input_clear_num.setVisibility(View.VISIBLE);
                        } else {
                            singleInputHolderNumber.item_aftersale_single_input_clear_num.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if ((int) singleInputHolderNumber.item_aftersale_single_input_et_num.getTag() == position) {
                        answers.put(position, s.toString());
                        if (onAfterSaleCommentAdapterListener != null) {
                            onAfterSaleCommentAdapterListener.onNormalSelect(position, s.toString());
                        }
                    }
                }
            };
            singleInputHolderNumber.textWatcher = textWatcher;
            singleInputHolderNumber.item_aftersale_single_input_et_num.addTextChangedListener(textWatcher);
            String savedText = answers.get(position, "");
            if (!savedText.equals(String.valueOf(singleInputHolderNumber.item_aftersale_single_input_et_num.getText()))) {
                singleInputHolderNumber.item_aftersale_single_input_et_num.setText(savedText);
            }
            // Clearing goes through the watcher, which stores and reports the empty string for
            // this position.
            singleInputHolderNumber.item_aftersale_single_input_clear_num.setOnClickListener(v -> {
                if ((int) singleInputHolderNumber.item_aftersale_single_input_et_num.getTag() == position) {
                    singleInputHolderNumber.item_aftersale_single_input_et_num.setText("");
                }
            });
        }
        // Single-choice answers are stored in answers, so a rebind shows the saved option name.
        if (holder instanceof SingleSelectHolder) {
            SingleSelectHolder singleSelectHolder = (SingleSelectHolder) holder;
            setMustVisibility(afterSaleTypeChildEntity.isRequired(), singleSelectHolder.item_aftersale_single_select_must);
            singleSelectHolder.item_aftersale_single_select_title.setText(afterSaleTypeChildEntity.getName());
            String savedChoice = answers.get(position);
            // With no saved choice the row falls back to the layout's original text captured when
            // the holder was created.
            singleSelectHolder.item_aftersale_single_select_content.setText(savedChoice != null ? savedChoice : singleSelectHolder.defaultContent);
            // The listener captures this bind's entity and position; rebinding installs a new
            // listener in its place.
            singleSelectHolder.item_aftersale_single_select_content.setOnClickListener(v -> {
//                    单选
                if (afterSaleTypeChildEntity.getConf() == null || afterSaleTypeChildEntity.getConf().size() == 0) {
                    Toaster.showShort("暂无数据");
                    return;
                }
                // The dialog gets the options together with the text the row currently shows.
                afterSaleSingleSelectDialog = new AfterSaleSingleSelectDialog(context, afterSaleTypeChildEntity.getConf(),singleSelectHolder.item_aftersale_single_select_content.getText().toString());
                afterSaleSingleSelectDialog.setOnPickerSingleListener(index -> {
                    // An index of -1 leaves the row as it was; any other index reads that option's
                    // name, then shows, stores and reports it.
                    if (index != -1) {
                        singleSelectHolder.item_aftersale_single_select_content.setText(afterSaleTypeChildEntity.getConf().get(index).getName());
                        answers.put(position, afterSaleTypeChildEntity.getConf().get(index).getName());
                        if (onAfterSaleCommentAdapterListener != null) {
                            onAfterSaleCommentAdapterListener.onNormalSelect(position, afterSaleTypeChildEntity.getConf().get(index).getName());
                        }
                    }
                });
                afterSaleSingleSelectDialog.setTitle(afterSaleTypeChildEntity.getName());
                afterSaleSingleSelectDialog.show();
            });
        }
        // Multiple-choice answers are shown and reported but not stored in answers, so a rebind
        // does not set this row's text.
        if (holder instanceof MultipleSelectHolder) {
            MultipleSelectHolder multipleSelectHolder = (MultipleSelectHolder) holder;
            setMustVisibility(afterSaleTypeChildEntity.isRequired(), multipleSelectHolder.item_aftersale_multiple_select_must);
            multipleSelectHolder.item_multiple_select_title.setText(afterSaleTypeChildEntity.getName());
            // The tag is checked on click so the listener acts only while the view still shows
            // this position.
            multipleSelectHolder.item_aftersale_multiple_select_content.setTag(position);
            multipleSelectHolder.item_aftersale_multiple_select_content.setOnClickListener(v -> {
//                    多选
                if (afterSaleTypeChildEntity.getConf() == null || afterSaleTypeChildEntity.getConf().size() == 0) {
                    Toaster.showShort("暂无数据");
                    return;
                }
                if ((int) multipleSelectHolder.item_aftersale_multiple_select_content.getTag() == position) {
                    afterSaleMultipleSelectDialog = new AfterSaleMultipleSelectDialog(context, afterSaleTypeChildEntity.getConf());
                    afterSaleMultipleSelectDialog.setOnPickerMultipleListener(new AfterSaleMultipleSelectDialog.OnPickerMultipleListener() {
                        @Override
                        public void onPickerMultipleClickItem(String selectItems) {
                            // An empty result puts the placeholder back on screen, but the
                            // listener still receives the empty string as it came from the dialog.
                            if (!TextUtils.isEmpty(selectItems)) {
                                multipleSelectHolder.item_aftersale_multiple_select_content.setText(selectItems);
                            } else {
                                multipleSelectHolder.item_aftersale_multiple_select_content.setText("请选择");
                            }
                            if (onAfterSaleCommentAdapterListener != null) {
                                onAfterSaleCommentAdapterListener.onNormalSelect(position, selectItems);
                            }
                        }
                    });
                    afterSaleMultipleSelectDialog.setTitle(afterSaleTypeChildEntity.getName());
                    afterSaleMultipleSelectDialog.show();
                }

            });
        }
        // Time answers are written to the view and reported, not stored in answers.
        if (holder instanceof TimeSelectHolder) {
            TimeSelectHolder timeSelectHolder = (TimeSelectHolder) holder;
            setMustVisibility(afterSaleTypeChildEntity.isRequired(), timeSelectHolder.item_time_select_must);
            timeSelectHolder.item_time_select_title.setText(afterSaleTypeChildEntity.getName());
            timeSelectHolder.item_time_select_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TimePickerCustom timePickerCustom = new TimePickerCustom(context, "选择时间",
                            (year, month, day) -> {
                                // Today's date and the picked date are built the same way, from
                                // plain ints joined by "-", so month 3 and day 7 become "-3-7"
                                // with no zero padding.
                                String start = DateUtils.getYear() + "-" + DateUtils.getMonth() + "-" + DateUtils.getDay();
                                String end = year + "-" + month + "-" + day;
                                try {
                                    // When compareDate returns false the toast is shown and the
                                    // row keeps its previous text and reports nothing.
                                    if (!DateUtils.compareDate(start, end)) {
                                        Toaster.showShort("选择时间不能大于当前时间");
                                        return;
                                    }
                                } catch (ParseException e) {
                                    // A ParseException only prints its stack trace; execution then
                                    // goes on and the picked date is applied and reported.
                                    e.printStackTrace();
                                }
                                timeSelectHolder.item_time_select_content.setText(end);
                                if (onAfterSaleCommentAdapterListener != null) {
                                    onAfterSaleCommentAdapterListener.onNormalSelect(position, end);
                                }
                            });
                    // The picker opens only when the row text is non-empty; the placeholder starts
                    // it at today, and any other text is read back as a previously picked date.
                    if (!TextUtils.isEmpty(timeSelectHolder.item_time_select_content.getText().toString())) {
                        if (timeSelectHolder.item_time_select_content.getText().toString().equals("请选择")) {
                            timePickerCustom.setYearValue(DateUtils.getYear());
                            timePickerCustom.setMonthValue(DateUtils.getMonth());
                            timePickerCustom.setDayValue(DateUtils.getDay());
                            timePickerCustom.show();
                        } else {
                            // Reverses the format written above: "-" splits the text into year,
                            // month and day, each parsed with Integer.parseInt.
                            String[] split = timeSelectHolder.item_time_select_content.getText().toString().split("-");
                            if (split.length > 0) {
                                timePickerCustom.setYearValue(Integer.parseInt(split[0]));
                                timePickerCustom.setMonthValue(Integer.parseInt(split[1]));
                                timePickerCustom.setDayValue(Integer.parseInt(split[2]));
                                timePickerCustom.show();
                            }
                        }
                    }
                }
            });
        }
        if (holder instanceof AddressSelectHolder) {
            AddressSelectHolder addressSelectHolder = (AddressSelectHolder) holder;
            setMustVisibility(afterSaleTypeChildEntity.isRequired(), addressSelectHolder.item_address_select_must);
            addressSelectHolder.item_address_select_title.setText(afterSaleTypeChildEntity.getName());
            // addressPostion starts at 0, so before any address click the row at position 0, if it
            // is an address row, shows and reports the placeholder.
            if (addressPostion == position) {
//                地址选择
                addressSelectHolder.item_address_select_content.setText(mAddress);
                if (onAfterSaleCommentAdapterListener != null) {
                    onAfterSaleCommentAdapterListener.onNormalSelect(position, mAddress);
                }
            }
            addressSelectHolder.item_address_select_content.setOnClickListener(v -> {
                // The position is remembered before the host is told, so the following setAddress
                // call fills this row.
                addressPostion = position;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position);
                }
            });
        }
    }

    /**
     * Shown and reported until the host supplies an address through setAddress.
     */
    private String mAddress = "请选择";


    /**
     * Non-required questions use INVISIBLE rather than GONE, so the marker still takes up its
     * space in the row.
     */
    private void setMustVisibility(boolean required, TextView itemAftersaleSingleInputMust) {
        if (required) {
            itemAftersaleSingleInputMust.setVisibility(View.VISIBLE);

        } else {
            itemAftersaleSingleInputMust.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 时间选择
     */
    class TimeSelectHolder extends RecyclerView.ViewHolder {

        private TextView item_time_select_must;//必填
        private TextView item_time_select_title;
        private TextView item_time_select_content;//所选时间

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public TimeSelectHolder(View itemView) {
            super(itemView);
            item_time_select_must = itemView.findViewById(R.id.item_time_select_must);
            item_time_select_title = itemView.findViewById(R.id.item_time_select_title);
            item_time_select_content = itemView.findViewById(R.id.item_time_select_content);
        }
    }

    /**
     * 地址选择
     */
    class AddressSelectHolder extends RecyclerView.ViewHolder {

        private TextView item_address_select_must;//必填
        private TextView item_address_select_title;
        private TextView item_address_select_content;//所选地址

        /**
         * Looks up the must marker, the title and the content view that shows the address and
         * takes the click.
         */
        public AddressSelectHolder(View itemView) {
            super(itemView);
            item_address_select_must = itemView.findViewById(R.id.item_address_select_must);
            item_address_select_title = itemView.findViewById(R.id.item_address_select_title);
            item_address_select_content = itemView.findViewById(R.id.item_address_select_content);
        }
    }

    class SingleSelectHolder extends RecyclerView.ViewHolder {

        private TextView item_aftersale_single_select_must;//必填
        private TextView item_aftersale_single_select_title;//标题
        private TextView item_aftersale_single_select_content;//单选
        private String defaultContent;

        /**
         * The three views are found once here; the content view later receives the bind's click
         * listener.
         */
        public SingleSelectHolder(@NonNull View itemView) {

            super(itemView);
            item_aftersale_single_select_must = itemView.findViewById(R.id.item_aftersale_single_select_must);
            item_aftersale_single_select_title = itemView.findViewById(R.id.item_aftersale_single_select_title);
            item_aftersale_single_select_content = itemView.findViewById(R.id.item_aftersale_single_select_content);
            // Read before any bind overwrites the text, so it keeps the layout's initial text as
            // the fallback for rows with no saved choice.
            defaultContent = item_aftersale_single_select_content.getText().toString();
        }
    }

    class MultipleSelectHolder extends RecyclerView.ViewHolder {

        private TextView item_aftersale_multiple_select_must;//必填
        private TextView item_multiple_select_title;
        private TextView item_aftersale_multiple_select_content;//多选

        /**
         * The title field is filled from the view with id item_aftersale_multiple_select_title.
         */
        public MultipleSelectHolder(@NonNull View itemView) {

            super(itemView);
            item_aftersale_multiple_select_must = itemView.findViewById(R.id.item_aftersale_multiple_select_must);
            item_multiple_select_title = itemView.findViewById(R.id.item_aftersale_multiple_select_title);
            item_aftersale_multiple_select_content = itemView.findViewById(R.id.item_aftersale_multiple_select_content);
        }
    }

    class SingleInputHolder extends RecyclerView.ViewHolder {

        private TextView item_aftersale_single_input_must;//必填
        private TextView item_aftersale_single_input_title;
        private AppCompatEditText item_aftersale_single_input_et;//文本输入框
        private ImageView item_aftersale_single_input_clear;//清空文本
        /**
         * The watcher attached by the last bind, kept so the next bind can remove it before adding
         * its own.
         */
        private TextWatcher textWatcher;

        /**
         * Views are found once; the watcher is added later, in onBindViewHolder.
         */
        public SingleInputHolder(@NonNull View itemView) {

            super(itemView);
            item_aftersale_single_input_must = itemView.findViewById(R.id.item_aftersale_single_input_must);
            item_aftersale_single_input_title = itemView.findViewById(R.id.item_aftersale_single_input_title);
            item_aftersale_single_input_et = itemView.findViewById(R.id.item_aftersale_single_input_et);
            item_aftersale_single_input_clear = itemView.findViewById(R.id.item_aftersale_single_input_clear);
        }
    }

    class SingleInputHolderNumber extends RecyclerView.ViewHolder {

        private TextView item_aftersale_single_input_must_num;//必填
        private TextView item_aftersale_single_input_title_num;
        private AppCompatEditText item_aftersale_single_input_et_num;//数字输入框
        private ImageView item_aftersale_single_input_clear_num;//清空文本
        /**
         * The watcher attached by the last bind; the next bind removes it, as in the text row.
         */
        private TextWatcher textWatcher;

        public SingleInputHolderNumber(@NonNull View itemView) {

            super(itemView);
            item_aftersale_single_input_must_num = itemView.findViewById(R.id.item_aftersale_single_input_must_num);
            item_aftersale_single_input_title_num = itemView.findViewById(R.id.item_aftersale_single_input_title_num);
            item_aftersale_single_input_et_num = itemView.findViewById(R.id.item_aftersale_single_input_et_num);
            item_aftersale_single_input_clear_num = itemView.findViewById(R.id.item_aftersale_single_input_clear_num);
        }
    }

    class MultiInputHolder extends RecyclerView.ViewHolder {

        private TextView item_aftersale_multi_input_must;//必填
        private TextView item_aftersale_multi_input_title;//标题
        private AppCompatEditText item_aftersale_multi_input_et;//多行输入框
        private TextView text_number;//当前输入字数
        /**
         * The last attached watcher, removed on rebind so only the current position updates the
         * counter and the answer.
         */
        private TextWatcher textWatcher;

        /**
         * Also finds the counter view that afterTextChanged updates.
         */
        public MultiInputHolder(@NonNull View itemView) {

            super(itemView);
            item_aftersale_multi_input_must = itemView.findViewById(R.id.item_aftersale_multi_input_must);
            item_aftersale_multi_input_title = itemView.findViewById(R.id.item_aftersale_multi_input_title);
            item_aftersale_multi_input_et = itemView.findViewById(R.id.item_aftersale_multi_input_et);
            text_number = itemView.findViewById(R.id.text_number);
        }
    }
}
