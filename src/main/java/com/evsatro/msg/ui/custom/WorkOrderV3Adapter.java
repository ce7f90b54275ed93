/*
 * Shows a read-only list of key/value rows built from a JSON array of objects. A null array is
 * treated as empty. An entry whose "dataType" is "PICTURE" becomes a title plus a two-column image
 * grid handled by WorkOrderV3ImgAdapter, fed from its comma-separated "data" string. Any other
 * entry becomes a text row showing "name" and "value", with the value passed through Aes.decrypt
 * first. The type string given to the constructor decides whether text rows show a copy button,
 * which puts the displayed value on the clipboard.
 */
package com.evsatro.msg.ui.custom;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.utils.Aes;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderV3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The view type ids 0 and 1 are shared by getItemViewType and onCreateViewHolder, so the two
     * must stay in step.
     */
    private int text_type = 0;
    private int picture_input = 1;
    private JSONArray kvs;
    /**
     * This is the type compared in onBindViewHolder to decide whether the copy button is shown. It
     * may be null or empty, and then the button is hidden.
     */
    private String type;

    public WorkOrderV3Adapter(JSONArray kvs, Context context, String type) {
        // Replacing null with an empty array lets getItemCount and getJSONObject work without null
        // checks.
        if (kvs == null) {
            this.kvs = new JSONArray();
        } else {
            this.kvs = kvs;
        }
        this.type = type;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // A missing key, an empty value, or any value other than "PICTURE" gives a text row. For
        // example, "TEXT" and "" both map to 0.
        if (!kvs.getJSONObject(position).containsKey("dataType")) {
            return text_type; //默认文字
        }
        String dataType = kvs.getJSONObject(position).getString("dataType");
        if (StringUtils.isEmpty(dataType)) {
            return text_type; //默认文字
        }
        switch (dataType) {
            case "PICTURE":
                return picture_input;
            default:
                return text_type;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == text_type) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_order_v3, parent, false);
            return new TextViewHolder(view);
        } else if (viewType == picture_input) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_order_v3_img, parent, false);
            return new ImageViewHolder(view);
        }
        // This is reached only for view types other than 0 and 1, which getItemViewType does not
        // return.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JSONObject obj = kvs.getJSONObject(position);
        if (holder instanceof TextViewHolder) {
            TextViewHolder viewHolder = (TextViewHolder) holder;
            viewHolder.key.setText(obj.getString("name"));
            String value = obj.getString("value");
            // The value is cleared first so that a recycled holder does not keep the previous
            // row's value when this row's value is empty.
            viewHolder.value.setText("");
            if (!StringUtils.isEmpty(value)) {
                String decryptValue = Aes.decrypt(value);
                // When decryption yields an empty result, the stored text is shown unchanged.
                viewHolder.value.setText(StringUtils.isEmpty(decryptValue) ? value : decryptValue);
            }
            // For the row whose name equals this fixed label, the unit suffix is appended to
            // whatever was displayed, after decryption.
            if ("违约金".equals(obj.getString("name"))) {
                viewHolder.value.setText(viewHolder.value.getText() + "元");
            }
            if (!StringUtils.isEmpty(type) && ("CHANGE_TIES".equals(type) || "BUYER_CHECK_NUMBER".equals(type))) {
                viewHolder.copy.setVisibility(View.VISIBLE);
            } else {
                viewHolder.copy.setVisibility(View.GONE);
            }
            // The click listener is set on every bind, visible or not. It copies the text
            // currently shown, including any unit suffix.
            viewHolder.copy.setOnClickListener(v -> {
                // 将TextView中的文字复制到粘贴板中
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(null, viewHolder.value.getText().toString());
                cm.setPrimaryClip(clipData);
                // 提示用户复制成功
                Toaster.showShort("已复制");
            });
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            viewHolder.key.setText(obj.getString("name"));
            List<String> imgs = new ArrayList<>();
            String data = obj.getString("data");
            if (!StringUtils.isEmpty(data)) {
                // The split does no trimming. For example, "a.jpg,b.jpg" gives two paths, while
                // "a.jpg," gives one because String.split drops trailing empty strings.
                String[] split = data.split(",");
                for (int i = 0; i < split.length; i++) {
                    imgs.add(split[i]);
                }
            }
            // A new grid manager and a new image adapter are created on every bind, so nothing
            // from a recycled row's images carries over.
            viewHolder.rv.setLayoutManager(new GridLayoutManager(context, 2));
            viewHolder.photoAdapter = new WorkOrderV3ImgAdapter(imgs, context);
            viewHolder.rv.setAdapter(viewHolder.photoAdapter);
        }

    }

    @Override
    public int getItemCount() {
        return kvs.size();
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        private TextView key, value, copy;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            key = itemView.findViewById(R.id.item_work_order_v3_key);
            value = itemView.findViewById(R.id.item_work_order_v3_value);
            copy = itemView.findViewById(R.id.item_work_order_v3_copy);
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private TextView key;
        private RecyclerView rv;
        private WorkOrderV3ImgAdapter photoAdapter;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            key = itemView.findViewById(R.id.item_work_order_v3_img_key);
            rv = itemView.findViewById(R.id.item_work_order_v3_img_rv);
        }
    }
}
