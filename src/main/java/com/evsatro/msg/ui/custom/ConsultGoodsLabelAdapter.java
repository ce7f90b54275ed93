/*
 * Lists numbered question prompts from a JSON array. An entry with "children" expands into a
 * nested list on tap. An entry without children, or any child, sends its prompt as a text message
 * through the IM SDK. The int conversation type is matched to an SDK conversation type before
 * sending. Only after a successful send does a one-second delayed request pass the entry's id, the
 * goods number, the IM user id and the current user id to the label endpoint.
 */
package com.evsatro.msg.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;

import io.rong.imkit.IMCenter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Map;

public class ConsultGoodsLabelAdapter extends RecyclerView.Adapter<ConsultGoodsLabelAdapter.ViewHolder> {

    private JSONArray datas;
    private int maxSize = 6;
    private Context context;
    private String goodsNo, imUserId;
    private int conversationType;

    public ConsultGoodsLabelAdapter(JSONArray datas, Context context, String goodsNo, String imUserId, int conversationType) {
        // A null array becomes an empty one so getItemCount and binding never read a null list.
        if (datas == null) {
            this.datas = new JSONArray();
        } else {
            this.datas = datas;
        }
        this.context = context;
        this.goodsNo = goodsNo;
        this.imUserId = imUserId;
        this.conversationType = conversationType;
    }

    public void setDatas(JSONArray datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult_label, parent, false);
        return new ConsultGoodsLabelAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject jsonObject = datas.getJSONObject(position);
        // Items are numbered from 1, so position 0 with prompt "A" shows "1、A".
        holder.item_consult_label_tv.setText((position + 1) + "、" + jsonObject.getString("questionPrompt"));
        // Each bind resets the row to collapsed, because holders are recycled and may still show
        // the previous row's expanded state.
        holder.rc_more_inquiries.setVisibility(View.GONE);
        holder.imageView.setImageResource(R.mipmap.icon_consultation_collapse);

        holder.rc_more_inquiries.setLayoutManager(new LinearLayoutManager(context));
        MoreInquiriesAdapter adapter = new MoreInquiriesAdapter();
        // The children are copied into a fresh array, so a missing or null "children" key simply
        // yields an empty list.
        JSONArray childArr = new JSONArray();
        if (jsonObject.containsKey("children") && jsonObject.getJSONArray("children") != null) {
            childArr.addAll(jsonObject.getJSONArray("children"));
        }
        // The arrow appears only when there is something to expand.
        if (CollectionUtil.isNotEmpty(childArr)) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        adapter.setData(childArr);
        holder.rc_more_inquiries.setAdapter(adapter);

        // Child rows send their own prompt and id. Any exception from reading them or sending is
        // swallowed.
        adapter.setOnItemClickListener(new MoreInquiriesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(JSONObject jsonObject) {
                try {
                    sendMsg(jsonObject.getString("questionPrompt"), jsonObject.getString("id"));
                } catch (Exception e) {

                }
            }
        });

        holder.item_consult_label_tv.setOnClickListener(v -> {
            // With children, the tap only toggles the nested list and its arrow icon. Without
            // children, it sends this entry directly.
            if (CollectionUtil.isNotEmpty(childArr)) {
                if (holder.rc_more_inquiries.getVisibility() == View.VISIBLE) {
                    holder.rc_more_inquiries.setVisibility(View.GONE);
                    holder.imageView.setImageResource(R.mipmap.icon_consultation_collapse);
                } else {
                    holder.rc_more_inquiries.setVisibility(View.VISIBLE);
                    holder.imageView.setImageResource(R.mipmap.icon_consultation_begins);
                }
            } else {
                try {
                    sendMsg(jsonObject.getString("questionPrompt"), jsonObject.getString("id"));
                } catch (Exception e) {

                }
            }
        });
    }

    private void sendMsg(String content, String labelId) {
        TextMessage textMessage = TextMessage.obtain(content);
        Message message = null;
        // Looks up the SDK enum whose numeric value equals the stored type. With no match, message
        // stays null and nothing is sent.
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getValue() == conversationType) {
                message = Message.obtain(imUserId, type, textMessage);
                break;
            }
        }
        if (message == null) {
            return;
        }
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                // The label request waits one second on the main thread after the text message is
                // confirmed. A failed send (onError) triggers nothing.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendAutoLabelMessage(labelId);
                    }
                }, 1000);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void sendAutoLabelMessage(String labelId) {
        CommonRequest request = new CommonRequest();
        // Capacity 4 matches the four fields put into the action map.
        Map<String, Object> action = new HashMap<>(4);
        action.put("buyerId", PanZhiUtils.getUserId());
        action.put("goodsNo", goodsNo);
        action.put("imUserId", imUserId);
        action.put("labelId", labelId);
        request.setAction(action);
        // The request is bound to the lifecycle of the adapter's context and runs through the
        // shared scheduler and exception transformers. Its result is not used.
        RetrofitClient.getInstance().create(MsgApiService.class)
                .sendAutoLabelMessage(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {

                    @Override
                    public void onResult(String baseVo) {

                    }
                });
    }

    @Override
    public int getItemCount() {
        // Every entry is shown; the count is not capped.
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView item_consult_label_tv;
        private ImageView imageView;
        private RecyclerView rc_more_inquiries;

        public ViewHolder(View view) {
            super(view);

            item_consult_label_tv = view.findViewById(R.id.item_consult_label_tv);
            imageView = view.findViewById(R.id.imageView);
            rc_more_inquiries = view.findViewById(R.id.rc_more_inquiries);
        }
    }
}
