/*
 * Builds an editable form from a list of FromEntity, choosing one of five row kinds from each
 * entity's dataType. The rows do not write to the entities. Each user action is reported through
 * OnWorkOrderV3SubmitAdapterListener with the row position and, for option and picture rows, the
 * index inside the row. The caller is expected to update its data and pass it back through
 * setFromEntities, which rebinds every row. Section and text rows share a pattern: the EditText is
 * tagged with its position and has exactly one TextWatcher per holder, replaced on each bind. When
 * prefilled, text rows are locked for three specific card types.
 */
package com.evsatro.msg.ui.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.entity.FromEntity;
import com.evsatro.res.glide.SudoKuAdapter;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderV3SubmitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * CHECKBOX is 0, the same value getItemViewType returns for unrecognised strings. So an
     * unknown dataType such as "DATE" is drawn as a checkbox row.
     */
    private int CHECKBOX = 0;
    private int PICTURE = 1;
    private int SECTION = 2;
    private int SINGLE = 3;
    private int TEXT = 4;
    /**
     * The caller's list is held as given, not copied, so changes made to it show up on the next
     * bind.
     */
    private List<FromEntity> fromEntities;
    private OnWorkOrderV3SubmitAdapterListener listener;
    /**
     * The empty default means rows built with the two-argument constructor are never locked.
     */
    private String cardType = "";

    public WorkOrderV3SubmitAdapter(Context context, List<FromEntity> fromEntities) {
        this.fromEntities = fromEntities;
        this.context = context;
    }

    public WorkOrderV3SubmitAdapter(Context context, List<FromEntity> fromEntities, String cardType) {
        this.fromEntities = fromEntities;
        this.context = context;
        this.cardType = cardType;
    }

    public void setFromEntities(List<FromEntity> fromEntities) {
        this.fromEntities = fromEntities;
        // The whole list is rebound, so every holder runs onBindViewHolder again with the new
        // values.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        switch (fromEntities.get(position).getDataType()) {
            case "CHECKBOX":
                return CHECKBOX;
            case "PICTURE":
                return PICTURE;
            case "SECTION":
                return SECTION;
            case "SINGLE":
                return SINGLE;
            case "TEXT":
                return TEXT;
            default:
                return 0;
        }
    }

    @Override
    public int getItemCount() {
        return fromEntities.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        if (position == CHECKBOX) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_form_check_box, viewGroup, false);
            return new CheckBoxHolder(view);
        } else if (position == PICTURE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_form_picture, viewGroup, false);
            return new PictureHolder(view);
        } else if (position == SECTION) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_form_section, viewGroup, false);
            return new SectionHolder(view);
        } else if (position == SINGLE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_form_single, viewGroup, false);
            return new SingleHolder(view);
        } else if (position == TEXT) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_form_text, viewGroup, false);
            return new TextHolder(view);
        }
        // This is reached only for ids outside 0 to 4, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        FromEntity entity = fromEntities.get(position);
        if (viewHolder instanceof CheckBoxHolder) {
            CheckBoxHolder holder = (CheckBoxHolder) viewHolder;
            holder.title.setText(entity.getName());
            FlowLayoutManager layoutManager = new FlowLayoutManager();
            holder.recycler.setLayoutManager(layoutManager);
            // A new FlowLayoutManager and OptionPickerAdapter are built on each bind from the
            // entity's options and current value. The boolean is true here and false for SINGLE
            // rows.
            holder.adapter = new OptionPickerAdapter(context, entity.getOptions(), entity.getValue(), true);
            // The lambda captures this bind's position. The listener field is read at tap time, so
            // a listener set after binding still receives the event.
            holder.adapter.setListener(index -> {
                if (listener != null) {
                    listener.onCheckBoxSelect(position, index);
                }
            });
            holder.recycler.setAdapter(holder.adapter);
        } else if (viewHolder instanceof PictureHolder) {
            PictureHolder holder = (PictureHolder) viewHolder;
            holder.title.setText(entity.getName());
            List<String> pics = new ArrayList<>();
            String value = entity.getValue();
            if (!StringUtils.isEmpty(value)) {
                // The value must be a JSON array of objects, and only each "realPath" is kept. For
                // example, [{"realPath":"a.jpg"}] gives ["a.jpg"].
                JSONArray array = JSONArray.parseArray(value);
                for (int i = 0; i < array.size(); i++) {
                    pics.add(array.getJSONObject(i).getString("realPath"));
                }
            }
            // This is a three-column grid. SudoKuAdapter gets the paths, the context and the count
            // argument as written.
            holder.recycler.setLayoutManager(new GridLayoutManager(context, 3));
            holder.photoAdapter = new SudoKuAdapter(pics, context, 4);
            holder.photoAdapter.setOnPicItemClickListener(new SudoKuAdapter.OnPicItemClickListener() {
                // Both picture callbacks forward the row position together with the picture index
                // reported by SudoKuAdapter.
                @Override
                public void onClickItem(int index, View itemView) {
                    if (listener != null) {
                        listener.onPictureSelect(position, index);
                    }
                }

                @Override
                public void onRemoveItem(int index) {
                    if (listener != null) {
                        listener.onPictureRemove(position, index);
                    }
                }
            });
            holder.recycler.setAdapter(holder.photoAdapter);
        } else if (viewHolder instanceof SectionHolder) {
            SectionHolder holder = (SectionHolder) viewHolder;
            holder.title.setText(entity.getName());
            // The tag is set before the watcher and setText; the watcher of an earlier bind of
            // this recycled view is removed below.
            holder.et.setTag(position);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 防止因为holder的复用导致其他holder的EditText中的数据发生改变
                    int tag = (int) holder.et.getTag();
                    // If the view has since been rebound to another position, the tag no longer
                    // matches, and the text is not reported for this stale position.
                    if (tag == position) {
                        if (listener != null) {
                            listener.onTextInput(position, s.toString());
                        }
                    }
                }
            };
            // Without removing the earlier watcher, every rebind would stack another one. The
            // setText below would then report to old positions as well.
            if (holder.watcher != null) {
                holder.et.removeTextChangedListener(holder.watcher);
            }
            holder.watcher = watcher;
            // Because the watcher is attached before setText, binding itself fires onTextInput
            // with the stored value, or with "" when it is empty.
            holder.et.addTextChangedListener(watcher);

            String value = entity.getValue();
            // The tag was set to position at the top of this branch and nothing changes it in
            // between, so this check passes on every bind.
            int tag = (int) holder.et.getTag();
            if (tag == position) {
                if (StringUtils.isEmpty(value)) {
                    // An empty value shows the entity name with a fixed prompt prefix as the hint.
                    // The text is also cleared so a recycled view drops old input.
                    holder.et.setHint("请输入" + entity.getName());
                    holder.et.setText("");
                } else {
                    holder.et.setText(value);
                }
            }
        } else if (viewHolder instanceof SingleHolder) {
            SingleHolder holder = (SingleHolder) viewHolder;
            holder.title.setText(entity.getName());
            FlowLayoutManager layoutManager = new FlowLayoutManager();
            holder.recycler.setLayoutManager(layoutManager);
            holder.adapter = new OptionPickerAdapter(context, entity.getOptions(), entity.getValue(), false);
            holder.adapter.setListener(index -> {
                if (listener != null) {
                    listener.onSingleSelect(position, index);
                }
            });
            holder.recycler.setAdapter(holder.adapter);
        } else if (viewHolder instanceof TextHolder) {
            TextHolder holder = (TextHolder) viewHolder;
            holder.title.setText(entity.getName());
            // The tag, the watcher replacement and the order of steps are the same as in the
            // section branch above. Only the enabled-state handling differs.
            holder.et.setTag(position);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 防止因为holder的复用导致其他holder的EditText中的数据发生改变
                    int tag = (int) holder.et.getTag();
                    if (tag == position) {
                        if (listener != null) {
                            listener.onTextInput(position, s.toString());
                        }
                    }
                }
            };
            if (holder.watcher != null) {
                holder.et.removeTextChangedListener(holder.watcher);
            }
            holder.watcher = watcher;
            holder.et.addTextChangedListener(watcher);

            String value = entity.getValue();
            int tag = (int) holder.et.getTag();
            if (tag == position) {
                if (StringUtils.isEmpty(value)) {
                    holder.et.setHint("请输入" + entity.getName());
                    holder.et.setText("");
                    // An empty value always leaves the field editable, whatever the card type.
                    holder.et.setEnabled(true);
                } else {
                    //代理处理异常判断
                    if (!TextUtils.isEmpty(cardType)) {
                        // A prefilled value is locked only for these three card types. For
                        // example, cardType "SELLER_COLLECTION_ACCOUNT_NUMBER_AGENCY" with value
                        // "123" shows "123" disabled. Any other cardType, or an empty one, stays
                        // editable.
                        if (cardType.equals("SELLER_COLLECTION_ACCOUNT_NUMBER_AGENCY")
                                || cardType.equals("SELLER_SUPPLEMENT_COMPENSATION_AGENCY")
                                || cardType.equals("BUYER_CONFIRM_ORDER_COMPLETE_AGENCY")
                        ) {
                            holder.et.setEnabled(false);
                        } else {
                            holder.et.setEnabled(true);
                        }
                    } else {
                        holder.et.setEnabled(true);
                    }
                    // The text is set after the enabled state. The watcher still fires and reports
                    // the value even when the field is disabled.
                    holder.et.setText(value);
                }
            }
        }

    }

    /**
     * The listener may stay null. Every callback site checks it at event time, so events before it
     * is set are dropped.
     */
    public void setListener(OnWorkOrderV3SubmitAdapterListener listener) {
        this.listener = listener;
    }

    class CheckBoxHolder extends RecyclerView.ViewHolder {
        private TextView must;
        private TextView title;
        private RecyclerView recycler;
        private OptionPickerAdapter adapter;

        public CheckBoxHolder(@NonNull View itemView) {
            super(itemView);
            must = itemView.findViewById(R.id.item_form_check_box_must);
            title = itemView.findViewById(R.id.item_form_check_box_title);
            recycler = itemView.findViewById(R.id.item_form_check_box_recycler);
        }
    }

    class PictureHolder extends RecyclerView.ViewHolder {
        private TextView must;
        private TextView title;
        private RecyclerView recycler;
        private SudoKuAdapter photoAdapter;

        public PictureHolder(@NonNull View itemView) {
            super(itemView);
            must = itemView.findViewById(R.id.item_form_picture_must);
            title = itemView.findViewById(R.id.item_form_picture_title);
            recycler = itemView.findViewById(R.id.item_form_picture_recycler);
        }
    }

    class SectionHolder extends RecyclerView.ViewHolder {
        private TextView must;
        private TextView title;
        private AppCompatEditText et;
        private TextWatcher watcher;

        public SectionHolder(@NonNull View itemView) {
            super(itemView);
            must = itemView.findViewById(R.id.item_form_section_must);
            title = itemView.findViewById(R.id.item_form_section_title);
            et = itemView.findViewById(R.id.item_form_text_et);
        }
    }

    class SingleHolder extends RecyclerView.ViewHolder {
        private TextView must;
        private TextView title;
        private RecyclerView recycler;
        private OptionPickerAdapter adapter;

        public SingleHolder(@NonNull View itemView) {
            super(itemView);
            must = itemView.findViewById(R.id.item_form_single_must);
            title = itemView.findViewById(R.id.item_form_single_title);
            recycler = itemView.findViewById(R.id.item_form_single_recycler);
        }
    }

    class TextHolder extends RecyclerView.ViewHolder {
        private TextView must;
        private TextView title;
        private AppCompatEditText et;
        private TextWatcher watcher;

        public TextHolder(@NonNull View itemView) {
            super(itemView);
            must = itemView.findViewById(R.id.item_form_text_must);
            title = itemView.findViewById(R.id.item_form_text_title);
            et = itemView.findViewById(R.id.item_form_text_et);
        }
    }

    /**
     * Every method gets the row position captured when that row was bound. The index is the option
     * index for checkbox and single rows and the picture index for picture rows.
     */
    public interface OnWorkOrderV3SubmitAdapterListener {
        void onCheckBoxSelect(int position, int index);

        void onSingleSelect(int position, int index);

        void onPictureSelect(int position, int index);

        void onPictureRemove(int position, int index);

        void onTextInput(int position, String text);
    }
}
