/*
 * Binds a list of consultation questions into one RecyclerView, picking one of four row layouts
 * from each entry's field type: single choice, multiple choice, free text or numeric input. Each
 * row shows the prompt, the consultation count and a hot marker at 10 or more. Each row reports
 * edits or selections through OnConsultationAdapterListener with the position captured when it was
 * bound. Numeric rows whose label type is PRICE also wait for typing to pause on a shared Handler
 * and then call serviceFee. serviceFee needs setGoodsInfo to have been called first, and writes
 * the fee result into that row's price views and the commonEntity field.
 */
package com.evsatro.other.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.CommonEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.other.R;
import com.evsatro.other.enity.ConsultationMeDetailEntity;
import com.evsatro.other.enity.MyConsultationEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConsultationResponeMeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row for a TEXT question. textWatcher keeps the watcher added by the last bind, so the next
     * bind can remove it before adding its own.
     */
    class TextInputHolder extends RecyclerView.ViewHolder { //文字输入
        private TextView title, consulting_number;
        private EditText text_reply;
        private ImageView hot_img;
        private TextWatcher textWatcher;

        public TextInputHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            hot_img = itemView.findViewById(R.id.hot_img);
            text_reply = itemView.findViewById(R.id.text_reply);
            consulting_number = itemView.findViewById(R.id.consulting_number);
        }
    }

    /**
     * Row for a SECTION question. Besides its watcher it keeps feeLookup, the fee request still
     * waiting on the shared handler, so that only this row's pending lookup is cancelled when its
     * text changes again or is cleared.
     */
    class TextNumberInputHolder extends RecyclerView.ViewHolder { //数字输入
        private TextView title, consulting_number, arrivalPrice, arrivalPriceText, consignmentFee, setPrice;
        private EditText text_number_reply;
        private ImageView hot_img;
        private LinearLayout arrivalPriceLinear;
        private TextWatcher textWatcher;
        private Runnable feeLookup;

        public TextNumberInputHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            hot_img = itemView.findViewById(R.id.hot_img);
            text_number_reply = itemView.findViewById(R.id.text_number_reply);
            consulting_number = itemView.findViewById(R.id.consulting_number);
            arrivalPriceLinear = itemView.findViewById(R.id.arrivalPriceLinear);
            arrivalPrice = itemView.findViewById(R.id.arrivalPrice);
            arrivalPriceText = itemView.findViewById(R.id.arrivalPriceText);
            consignmentFee = itemView.findViewById(R.id.consignmentFee);
            setPrice = itemView.findViewById(R.id.setPrice);

        }
    }

    /**
     * Row for a SINGLE question. A fresh nested SingleSelectAdapter is built on every bind from
     * the entry's option list.
     */
    class SingleSelectHolder extends RecyclerView.ViewHolder {  //单选
        private TextView title, consulting_number;
        private RecyclerView single_recycler;
        private ImageView hot_img;
        private SingleSelectAdapter singleSelectAdapter;

        public SingleSelectHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            hot_img = itemView.findViewById(R.id.hot_img);
            consulting_number = itemView.findViewById(R.id.consulting_number);
            single_recycler = itemView.findViewById(R.id.single_recycler);
        }
    }

    /**
     * Row for a CHECKBOX question, built the same way as the single-choice row but with a
     * MultipleSelectAdapter.
     */
    class MultipleSelectHolder extends RecyclerView.ViewHolder { //多选
        private TextView title, consulting_number;
        private RecyclerView multiple_recycler;
        private ImageView hot_img;
        private MultipleSelectAdapter multipleSelectAdapter;

        public MultipleSelectHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            hot_img = itemView.findViewById(R.id.hot_img);
            consulting_number = itemView.findViewById(R.id.consulting_number);
            multiple_recycler = itemView.findViewById(R.id.multiple_recycler);
        }

    }

    /**
     * Backing list, created once and refilled in place by addData. Positions passed to the
     * listener index into it.
     */
    private List<ConsultationMeDetailEntity> consultationMeDetailEntityList = new ArrayList<>();
    private Context context;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder: SINGLE is 0,
     * CHECKBOX 1, TEXT 2 and SECTION 3.
     */
    private int single_choice = 0;
    private int multiple_choice = 1;
    private int single_input = 2;
    private int number_input = 3;

    public ConsultationResponeMeDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole content rather than appending: the list is cleared, refilled, and every
     * row is rebound. A null argument makes addAll throw a NullPointerException.
     */
    public void addData(List<ConsultationMeDetailEntity> commonEntityList) {
        if (consultationMeDetailEntityList != null) consultationMeDetailEntityList.clear();
        consultationMeDetailEntityList.addAll(commonEntityList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (consultationMeDetailEntityList == null)
            return 0;
        return consultationMeDetailEntityList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == single_choice) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consultion_single_choice, parent, false);
            holder = new SingleSelectHolder(view);
            return holder;
        }
        if (viewType == multiple_choice) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consultion_multiple_choice, parent, false);
            holder = new MultipleSelectHolder(view);
            return holder;
        }
        if (viewType == single_input) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consultion_input, parent, false);
            holder = new TextInputHolder(view);
            return holder;
        }
        if (viewType == number_input) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consultion_number_input, parent, false);
            holder = new TextNumberInputHolder(view);
            return holder;
        }
        return holder;
    }
    private final int RC_SEARCH = 1;
    /**
     * Handler created on the thread that builds the adapter and shared by every numeric row.
     * INTERVAL is the 500 ms wait between the last change and the fee request.
     */
    private Handler handler = new Handler();
    private final int INTERVAL = 500;
    String input = "";

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConsultationMeDetailEntity consultationMeDetailEntity = consultationMeDetailEntityList.get(position);
        if (holder instanceof TextInputHolder) {
            TextInputHolder textInputHolder = (TextInputHolder) holder;
            // The tag records which position the EditText currently shows. Watchers compare it
            // with their captured position before reporting anything.
            textInputHolder.text_reply.setTag(position);
            if (consultationMeDetailEntity.getConsultNum() >= 10) textInputHolder.hot_img.setVisibility(View.VISIBLE);
            else textInputHolder.hot_img.setVisibility(View.GONE);
            textInputHolder.consulting_number.setText("咨询人次:" + consultationMeDetailEntity.getConsultNum());
            if (!TextUtils.isEmpty(consultationMeDetailEntity.getQuestionPrompt()))
                textInputHolder.title.setText(consultationMeDetailEntity.getQuestionPrompt());
            else textInputHolder.title.setText("");

            // The field is editable only when isTimeout() returns true. Otherwise it is disabled
            // and drawn grey.
            if (consultationMeDetailEntity.isTimeout()) {
                textInputHolder.text_reply.setEnabled(true);
                textInputHolder.text_reply.setTextColor(Color.parseColor("#000000"));
            } else {
                textInputHolder.text_reply.setEnabled(false);
                textInputHolder.text_reply.setTextColor(Color.parseColor("#c5c5c5"));
            }

            // The watcher added to this holder in the previous bind still runs on this setText.
            // Because the tag was set first, a watcher that captured a different position ignores
            // the change.
            if (!TextUtils.isEmpty(consultationMeDetailEntity.getValue()))
                textInputHolder.text_reply.setText(consultationMeDetailEntity.getValue());
            else textInputHolder.text_reply.setText("");
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Example: a holder bound at position 3 and later rebound at position 7
                    // carries tag 7, so the old watcher holding 3 stays silent while the new one
                    // reports 7. If the holder is rebound at the same position, the old watcher
                    // does report the restored value.
                    if ((Integer) textInputHolder.text_reply.getTag() == position) {
                        if (listener != null)
                            listener.onTextInput(position, s.toString());
                    }
                }
            };
            // The new watcher is attached only after the setText above, so restoring the stored
            // value does not go through it. The previous watcher is removed here, after it has
            // already seen that setText.
            if (textInputHolder.textWatcher != null)
                textInputHolder.text_reply.removeTextChangedListener(textInputHolder.textWatcher);
            textInputHolder.textWatcher = textWatcher;
            textInputHolder.text_reply.addTextChangedListener(textWatcher);
        }
        if (holder instanceof TextNumberInputHolder) {
            TextNumberInputHolder textNumberInputHolder = (TextNumberInputHolder) holder;

            if (consultationMeDetailEntity.getConsultNum() >= 10)
                textNumberInputHolder.hot_img.setVisibility(View.VISIBLE);
            else textNumberInputHolder.hot_img.setVisibility(View.GONE);
            textNumberInputHolder.consulting_number.setText("咨询人次:" + consultationMeDetailEntity.getConsultNum());

            textNumberInputHolder.consulting_number.setVisibility(View.VISIBLE);

            // Set before setText, as in the text row, because the previous bind's watcher checks
            // this tag during that setText.
            textNumberInputHolder.text_number_reply.setTag(position);
            if (!TextUtils.isEmpty(consultationMeDetailEntity.getQuestionPrompt()))
                textNumberInputHolder.title.setText(consultationMeDetailEntity.getQuestionPrompt());
            else textNumberInputHolder.title.setText("");

            // Same rule as the text row: editable only when isTimeout() is true.
            if (consultationMeDetailEntity.isTimeout()) {
                textNumberInputHolder.text_number_reply.setEnabled(true);
                textNumberInputHolder.text_number_reply.setTextColor(Color.parseColor("#000000"));
            } else {
                textNumberInputHolder.text_number_reply.setEnabled(false);
                textNumberInputHolder.text_number_reply.setTextColor(Color.parseColor("#c5c5c5"));
            }

            if (!TextUtils.isEmpty(consultationMeDetailEntity.getValue()))
                textNumberInputHolder.text_number_reply.setText(consultationMeDetailEntity.getValue());
            else textNumberInputHolder.text_number_reply.setText("");
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reports the text first. The fee lookup below runs only for rows whose label
                    // type is PRICE.
                    if ((Integer) textNumberInputHolder.text_number_reply.getTag() == position) {
                        if (listener != null)
                            listener.onTextNumberInput((Integer) textNumberInputHolder.text_number_reply.getTag(), s.toString());

                        // Each non-empty change restarts a 500 ms countdown. Typing 1, 2, 0 in
                        // quick succession therefore sends one request for 120 rather than three.
                        if (!StringUtils.isEmpty(consultationMeDetailEntity.getLabelType())&&consultationMeDetailEntity.getLabelType().equals("PRICE")){
                            if (s.length()>0){
                                if (textNumberInputHolder.feeLookup != null)
                                    handler.removeCallbacks(textNumberInputHolder.feeLookup);
                                textNumberInputHolder.feeLookup = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Skips the lookup if the holder was rebound to another
                                        // position while the runnable was waiting.
                                        if ((Integer) textNumberInputHolder.text_number_reply.getTag() != position) return;
                                        textNumberInputHolder.arrivalPriceLinear.setVisibility(View.VISIBLE);
                                        serviceFee(s.toString(),textNumberInputHolder);
                                    }
                                };
                                // feeLookup keeps this runnable so the next change in this row can
                                // cancel it before it runs.
                                handler.postDelayed(textNumberInputHolder.feeLookup, INTERVAL);
                            }else {
                                // Drops this row's pending lookup on the shared handler and then
                                // hides this row's price block.
                                if (handler!=null && textNumberInputHolder.feeLookup != null)
                                    handler.removeCallbacks(textNumberInputHolder.feeLookup);
                                textNumberInputHolder.arrivalPriceLinear.setVisibility(View.GONE);
                                input = "";
                            }
                        }
                    }
                }
            };
            if (textNumberInputHolder.textWatcher != null)
                textNumberInputHolder.text_number_reply.removeTextChangedListener(textNumberInputHolder.textWatcher);
            textNumberInputHolder.textWatcher = textWatcher;
            textNumberInputHolder.text_number_reply.addTextChangedListener(textWatcher);
        }
        if (holder instanceof SingleSelectHolder) {  //单选holder
            SingleSelectHolder singleSelectHolder = (SingleSelectHolder) holder;
            if (consultationMeDetailEntity.getConsultNum() >= 10)
                singleSelectHolder.hot_img.setVisibility(View.VISIBLE);
            else singleSelectHolder.hot_img.setVisibility(View.GONE);
            singleSelectHolder.consulting_number.setText("咨询人次:" + consultationMeDetailEntity.getConsultNum());
            if (!TextUtils.isEmpty(consultationMeDetailEntity.getQuestionPrompt()))
                singleSelectHolder.title.setText(consultationMeDetailEntity.getQuestionPrompt());
            else singleSelectHolder.title.setText("");
            // Options are shown only when the entry has a select list. A new layout manager and
            // nested adapter are set on each bind, and isTimeout() is passed through to the nested
            // adapter.
            if (consultationMeDetailEntity.getSelectList() != null) {
                List<ConsultationMeDetailEntity.SelectContent> selectContents = consultationMeDetailEntity.getSelectList();
                singleSelectHolder.single_recycler.setLayoutManager(new LinearLayoutManager(context));

                singleSelectHolder.singleSelectAdapter = new SingleSelectAdapter(selectContents, context,consultationMeDetailEntity.isTimeout());
                singleSelectHolder.single_recycler.setAdapter(singleSelectHolder.singleSelectAdapter);
                // The nested adapter reports an int for the chosen option. It is forwarded
                // together with this row's bound position.
                singleSelectHolder.singleSelectAdapter.setListener(selectContent -> {
                    if (listener != null)
                        listener.onSingleSelect(position, selectContent);
                });
            }
        }
        if (holder instanceof MultipleSelectHolder) { //多选holder
            MultipleSelectHolder multipleSelectHolder = (MultipleSelectHolder) holder;
            if (consultationMeDetailEntity.getConsultNum() >= 10)
                multipleSelectHolder.hot_img.setVisibility(View.VISIBLE);
            else multipleSelectHolder.hot_img.setVisibility(View.GONE);
            multipleSelectHolder.consulting_number.setText("咨询人次:" + consultationMeDetailEntity.getConsultNum());
            if (!TextUtils.isEmpty(consultationMeDetailEntity.getQuestionPrompt()))
                multipleSelectHolder.title.setText(consultationMeDetailEntity.getQuestionPrompt());
            else multipleSelectHolder.title.setText("");
            if (consultationMeDetailEntity.getSelectList() != null) {
                List<ConsultationMeDetailEntity.SelectContent> selectContents = consultationMeDetailEntity.getSelectList();
                multipleSelectHolder.multiple_recycler.setLayoutManager(new LinearLayoutManager(context));
                multipleSelectHolder.multipleSelectAdapter = new MultipleSelectAdapter(selectContents, context,consultationMeDetailEntity.isTimeout());
                multipleSelectHolder.multiple_recycler.setAdapter(multipleSelectHolder.multipleSelectAdapter);
                multipleSelectHolder.multipleSelectAdapter.setListener(selectContent -> {
                    if (listener != null) listener.onMultipleSelect(position, selectContent);
                });
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Maps the entry's field type to a view type code. A null field type throws a
        // NullPointerException, and any other value yields -1.
        String fieldType = consultationMeDetailEntityList.get(position).getFieldType();
        if (fieldType.equals("SINGLE"))
            return single_choice;
        if (fieldType.equals("CHECKBOX"))
            return multiple_choice;
        if (fieldType.equals("TEXT"))
            return single_input;
        if (fieldType.equals("SECTION"))
            return number_input;
        return -1;
    }

    /**
     * Callbacks to the owner of the answers. Each carries the position captured at bind time plus
     * either the chosen option value or the current text.
     */
    public interface OnConsultationAdapterListener {
        void onSingleSelect(int position, int selectContent);

        void onMultipleSelect(int position, int selectContent);

        void onTextInput(int position, String text);

        void onTextNumberInput(int position, String text);
    }

    private OnConsultationAdapterListener listener;

    public void setListener(OnConsultationAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Goods data set through setGoodsInfo. serviceFee reads the game, catalogue and goods numbers
     * from it and does nothing while it is null.
     */
    private MyConsultationEntity myConsultationEntity;

    /**
     * Holds the latest fee response. Each non-null result from serviceFee that still matches the
     * holder's text overwrites it.
     */
    private CommonEntity commonEntity;

    public CommonEntity getCommonEntity() {
        return commonEntity;
    }

    public void setCommonEntity(CommonEntity commonEntity) {
        this.commonEntity = commonEntity;
    }

    public void setGoodsInfo(MyConsultationEntity goods) {
        myConsultationEntity = goods;
    }


    /**
     * Requests the consignment fee for the typed price and updates the given row when the answer
     * arrives. The request carries gameId, goodsCatalogueId and goodsPrice, plus goodsNo only when
     * that is non-empty. The call is bound to the lifecycle of context and passes through the
     * project's scheduler and exception transformers. Errors are swallowed, which leaves the price
     * block as it was.
     */
    public void serviceFee( String input , TextNumberInputHolder  holder) {
        if (myConsultationEntity == null) return;
        String goodsNo = myConsultationEntity.getGoodsNo();

        CommonRequest commonRequest = new CommonRequest<>();
        HashMap map = new HashMap<>();
        map.put("gameId", myConsultationEntity.getGameId());
        map.put("goodsCatalogueId", myConsultationEntity.getGoodsCatalogueId());
        map.put("goodsPrice", input);
        if (StringUtils.isNotEmpty(goodsNo)) {
            map.put("goodsNo", goodsNo);
        }
        commonRequest.setAction(map);
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .serviceFee(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        if (commonEntity != null) {
                            // Drops a response whose price no longer matches the field, for
                            // example a reply for 12 that arrives after the user has typed 120.
                            if (!input.equals(holder.text_number_reply.getText().toString())) return;
                            ConsultationResponeMeDetailAdapter.this.commonEntity = commonEntity;
                            // Both amounts are compared as doubles. Example: price 100 with fee 5
                            // shows an arrival price of 100 minus 5, that is 95, formatted by
                            // AmountUtils.getAmount. Price 5 with fee 5, or price 3 with fee 5,
                            // shows only the warning.
                            BigDecimal reachPrices = new BigDecimal(AmountUtils.getAmount(input));
                            BigDecimal serviceCharges = new BigDecimal(commonEntity.getServiceFee());
                            // With a zero or negative fee, neither visibility branch runs. The
                            // texts below are still written, so the arrival price becomes the
                            // price minus that fee.
                            if (serviceCharges.doubleValue() <= 0.00) {
                                // 无代售费时保持价格视图的显示状态不变
                            } else if (reachPrices.doubleValue() <= serviceCharges.doubleValue()) {
                                holder.arrivalPrice.setVisibility(View.GONE);
                                holder.arrivalPriceText.setVisibility(View.GONE);
                                holder.consignmentFee.setVisibility(View.GONE);
                                holder.setPrice.setVisibility(View.VISIBLE);
                                // Returns here, so the arrival and fee texts keep their earlier
                                // values while hidden.
                                holder.setPrice.setText("低于最低可售卖价格" + commonEntity.getServiceFee() + "元请重新设置账号价格");
                                return;
                            } else {
                                holder.arrivalPrice.setVisibility(View.VISIBLE);
                                holder.arrivalPriceText.setVisibility(View.VISIBLE);
                                holder.consignmentFee.setVisibility(View.VISIBLE);
                                holder.setPrice.setVisibility(View.GONE);
                            }
                            String arrivalPricestr = reachPrices.subtract(serviceCharges).toString();
                            arrivalPricestr = AmountUtils.getAmount(arrivalPricestr);

                            holder.consignmentFee.setText("(代售费￥" + AmountUtils.getAmount(commonEntity.getServiceFee()) + ")");
                            holder.arrivalPrice.setText("￥" + arrivalPricestr);

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }
}
