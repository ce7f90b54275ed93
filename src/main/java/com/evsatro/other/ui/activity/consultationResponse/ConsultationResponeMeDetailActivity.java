/*
 * Shows a seller's reply form for buyer consultations about one goods item and saves it. The form
 * fields live in the view model's allConfigs list. When the view model has loaded them it fires
 * uc.loading; configGroup then marks the saved options as checked and hands the list to the
 * adapter. The adapter's input callbacks write values and selections back into that same list. The
 * save button checks each timed-out price section against the adapter's service fee, may ask in a
 * bottom sheet whether to also change the goods price, and then calls the view model's submit.
 * goodsNo and entity come from ARouter injection in initParam.
 */
package com.evsatro.other.ui.activity.consultationResponse;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityConsultMeDetailBinding;
import com.evsatro.other.enity.ConsultationMeDetailEntity;
import com.evsatro.other.enity.MyConsultationEntity;
import com.evsatro.other.ui.adapter.ConsultationResponeMeDetailAdapter;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ConsultationResponeMeDetailActivity extends BaseActivity<ActivityConsultMeDetailBinding, ConsultationResponeMeDetailViewModel> implements ConsultationResponeMeDetailAdapter.OnConsultationAdapterListener {

    /**
     * Goods number from the "goodsNo" extra. It keys both loading requests, the submit and the
     * goods detail route.
     */
    public String goodsNo;
    private ConsultationResponeMeDetailAdapter consultationResponeMeDetailAdapter;
    /**
     * Set while a save click scans the fields. True means the price confirmation bottom sheet is
     * shown instead of submitting at once.
     */
    private boolean havaPrice = false;
    /**
     * Consultation item from the "entity" extra. When it is null the adapter is given no goods
     * info.
     */
    public MyConsultationEntity entity;
    @Override
    public void initParam() {
        // Fills goodsNo and entity from the Intent extras through the generated Autowired class.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_consult_me_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // The view model needs the context for its loading indicator in goodsDetails.
        viewModel.setContext(mContext);
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        // These are two separate requests. The first fills goodsDetailsEntity; the second reloads
        // allConfigs and later triggers configGroup through uc.loading.
        viewModel.goodsDetails(goodsNo);
        viewModel.consultationMeDetail(goodsNo);
    }

    private void initView() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.itemRecycler.setLayoutManager(layoutManager);

        // The adapter starts empty; configGroup fills it once the field list arrives.
        consultationResponeMeDetailAdapter=new ConsultationResponeMeDetailAdapter(mContext);
        binding.itemRecycler.setAdapter(consultationResponeMeDetailAdapter);
        if(entity!=null){
            consultationResponeMeDetailAdapter.setGoodsInfo(entity);
        }
        consultationResponeMeDetailAdapter.setListener(this);
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.saveBtn.setOnClickListener(view -> {

            // Reset on every click, so a previous attempt does not decide whether the dialog
            // shows.
            havaPrice=false;

            try {
                // The sheet and its view are built on every click, even when the form ends up
                // being submitted without showing them.
                BottomSheetDialog mBSDialog = new BottomSheetDialog(this, R.style.BottomDialog);
                View dialogWindow = getLayoutInflater().inflate(R.layout.dialog_update_submission, null);
                // Only fields of type SECTION with label type PRICE whose isTimeout is true take
                // part in the price check and the dialog text.
                if(CollectionUtil.isNotEmpty(viewModel.allConfigs)){
                    for(int i=0;i<viewModel.allConfigs.size();i++){

                        ConsultationMeDetailEntity entity = viewModel.allConfigs.get(i);
                        if (!StringUtils.isEmpty(entity.getFieldType()) && entity.getFieldType().equals("SECTION")
                                && !StringUtils.isEmpty(entity.getLabelType())
                                && entity.getLabelType().equals("PRICE") && entity.isTimeout()){
                            havaPrice=true;
                            if(consultationResponeMeDetailAdapter!=null){
                                // Without the adapter's common entity (no service fee looked up
                                // yet), an empty price skips this field and a filled one goes on
                                // to the dialog with no minimum price to check.
                                if(consultationResponeMeDetailAdapter.getCommonEntity()==null){
                                    if(StringUtils.isEmpty(entity.getValue())){
                                        havaPrice=false;
                                        continue;
                                    }
                                }
                                // A value that does not parse as a number makes BigDecimal throw.
                                // The catch below then ends the click with no submit and shows a
                                // message.
                                BigDecimal bigDecimal = new BigDecimal(AmountUtils.getAmount(StringUtils.isEmpty(entity.getValue()) ? "" : entity.getValue()));
                                // The service fee is the floor price. With no common entity it
                                // counts as 0, which turns off the floor check below.
                                BigDecimal value = new BigDecimal(consultationResponeMeDetailAdapter.getCommonEntity()==null ? "0" : consultationResponeMeDetailAdapter.getCommonEntity().getServiceFee());
                                // A zero or negative price clears havaPrice and moves on. The flag
                                // therefore reflects whichever qualifying field is handled last.
                                if (bigDecimal.doubleValue() <= 0) {
                                    havaPrice=false;
                                    continue;
                                }
                                // Example: a service fee of 50 rejects prices 50 and 40.5 and
                                // accepts 50.01. The toast quotes the fee, and the click ends
                                // without submitting.
                                if (value.doubleValue() > 0 && bigDecimal.doubleValue() <= value.doubleValue()) {
                                    Toaster.show("低于最低可售卖价格"+(consultationResponeMeDetailAdapter.getCommonEntity().getServiceFee())+"元请重新设置账号价格");
                                    return;
                                }
                            }

                            String tip = "*您回复的心理底价为 ¥" + (StringUtils.isEmpty(entity.getValue()) ? "" : entity.getValue()) + "，是否同步修改商品售价？";
                            TextView textView = dialogWindow.findViewById(R.id.tv_content);
                            String[] words = {"¥" + (StringUtils.isEmpty(entity.getValue()) ? "" : entity.getValue()),"*"};
                            SpannableString ss=new SpannableString(tip);
                            // Colours in red the first match of each word. For value 100, "*"
                            // spans indices 0 to 1 and "¥100" spans indices 11 to 15 (end
                            // exclusive).
                            for(int s=0;s<2;s++) {
                                String word = words[s];

                                int indexOf = tip.indexOf(word);
                                if (indexOf != -1) {
                                    int length = word.length() + indexOf;
                                    ss.setSpan(new ForegroundColorSpan(Color.RED), indexOf, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            // Every qualifying field rewrites the same text view, so the dialog
                            // shows the last one processed.
                            textView.setText(ss);
                        }
                    }
                }

                LinearLayoutCompat ll_yes=dialogWindow.findViewById(R.id.ll_yes);
                LinearLayoutCompat ll_no=dialogWindow.findViewById(R.id.ll_no);
                ImageView iv_yes=dialogWindow.findViewById(R.id.iv_yes);
                ImageView iv_no=dialogWindow.findViewById(R.id.iv_no);
                ImageView iv_close=dialogWindow.findViewById(R.id.iv_close);

                iv_close.setOnClickListener(v -> {
                    if(mBSDialog!=null){
                        mBSDialog.dismiss();
                    }
                });

                // Holds the choice where the lambdas can change it, since a captured local must
                // stay effectively final. 0 means no choice, 1 means yes (also update the goods
                // price), 2 means no.
                AtomicInteger choice= new AtomicInteger();
                ll_yes.setOnClickListener(v -> {
                    choice.set(1);
                    iv_yes.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_checked));
                    iv_no.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_checked_normal));
                });

                ll_no.setOnClickListener(v -> {
                    choice.set(2);
                    iv_no.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_checked));
                    iv_yes.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_checked_normal));
                });

                // A choice is required here. Choice 1 sends updatePrice true; choice 2 sends
                // false.
                dialogWindow.findViewById(R.id.tv_submit).setOnClickListener(v -> {
                    if(choice.get()>0){
                        if(mBSDialog!=null){
                            mBSDialog.dismiss();
                        }

                        viewModel.submit(goodsNo,choice.get()==1);
                    }else{
                        Toaster.show("请完成选项");
                    }
                });

                // With no qualifying price the form is submitted at once. choice is still 0 here, so
                // updatePrice is false.
                if (havaPrice){
                    mBSDialog.setContentView(dialogWindow);
                    mBSDialog.show();
                }else{
                    viewModel.submit(goodsNo,choice.get()==1);
                }

            }catch (Exception e){
                // Besides a bad price number, this also catches any other exception raised while
                // building the dialog. In every case nothing is submitted.
                Toaster.show("提交失败，请检查填写的价格");
            }


        });
        binding.itemLinear.setOnClickListener(view->{
            // Opens the goods detail page by route, passing the same goodsNo.
            ARouter.getInstance().build("/goods/GoodsDetails").withString("goodsNo",goodsNo).navigation();
        });

        sellingRate();

    }

    /**
     * Sets the fixed selling-rate line with part of it coloured through a ClickableSpan whose
     * click does nothing. LinkMovementMethod is what lets a TextView pass taps on to clickable
     * spans.
     */
    private void sellingRate() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("详细回复买家咨询的卖家，账号出售率达90%!");
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(com.evsatro.sign.R.color.colorE60F0F));    //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        };
        // Indices 18 to 21 (end exclusive) cover the three characters "90%" in the 22-character
        // text. Flag 0 sets no span flags.
        spannableStringBuilder.setSpan(clickableSpan, 18, 21, 0);
        binding.sellingRate.setMovementMethod(LinkMovementMethod.getInstance());
        binding.sellingRate.setText(spannableStringBuilder);
    }

    @Override
    public void initViewObservable() {
        // uc.loading fires after every successful field load, including the reload after a submit,
        // so configGroup runs again each time.
        viewModel.uc.loading.observe(this, o->{
            configGroup();
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Restores saved selections. For each SINGLE or CHECKBOX field whose value is a non-empty JSON
     * array of options, it checks the entries in selectList whose id matches one in that array,
     * then hands the whole list to the adapter. Example: value [{"id":3}] with options 1, 2 and 3
     * checks only option 3. Options that do not match keep their current state.
     */
    private void configGroup(){
        // With a null or empty field list, the adapter is left as it was.
        if(viewModel.allConfigs==null){
            return;
        }
        if(viewModel.allConfigs.size()==0){
            return;
        }
        for (int i=0;i<viewModel.allConfigs.size();i++){
            ConsultationMeDetailEntity entity = viewModel.allConfigs.get(i);
            if(entity.getFieldType().equals("SINGLE")||entity.getFieldType().equals("CHECKBOX")){
                if(!TextUtils.isEmpty(entity.getValue())){
                    JSONArray jsonArray = JSON.parseArray(entity.getValue());
                    // The value is parsed once as a generic array and then re-read as
                    // SelectContent objects, so that only the ids can be compared.
                    List<ConsultationMeDetailEntity.SelectContent> contentEntities = JSONArray.parseArray(jsonArray.toJSONString(), ConsultationMeDetailEntity.SelectContent.class);
                    if(entity.getSelectList()!=null){
                        for(int j=0;j<entity.getSelectList().size();j++){
                            ConsultationMeDetailEntity.SelectContent selectEntity = entity.getSelectList().get(j);

                            for(int k=0;k<contentEntities.size();k++){

                                ConsultationMeDetailEntity.SelectContent reslutEntity = contentEntities.get(k);

                                if(reslutEntity.getId()==selectEntity.getId()){
                                    selectEntity.setCheck(true);
                                }
                            }
                        }
                    }
                }
            }

        }
        if(consultationResponeMeDetailAdapter!=null){
            consultationResponeMeDetailAdapter.addData(viewModel.allConfigs);
        }
    }

    @Override
    public void onTextInput(int position, String value) {
        // Typed text goes straight into the field at this position, and submit later reads it from
        // there.
        viewModel.allConfigs.get(position).setValue(value);
    }

    @Override
    public void onTextNumberInput(int position, String value) {
        // Ignores the input when the list is empty or the position is out of range, so a stale
        // position from the adapter is dropped.
        if(!CollectionUtil.isNotEmpty(viewModel.allConfigs)){
            return;
        }
        if(position<0||position>=viewModel.allConfigs.size()){
            return;
        }
        viewModel.allConfigs.get(position).setValue(value);
    }

    @Override
    public void onMultipleSelect(int position, int optionIndex) {
        // The outer loop only finds position. Inside it, the option at optionIndex flips its check
        // state and the others are untouched, so several options can be checked at once.
        for(int s=0;s<viewModel.allConfigs.size();s++){

            if(position==s){
                for(int k=0;k<viewModel.allConfigs.get(position).getSelectList().size();k++){
                    ConsultationMeDetailEntity.SelectContent selectContent = viewModel.allConfigs.get(position).getSelectList().get(k);
                    if(optionIndex==k){
                        if(!selectContent.isCheck()){
                            selectContent.setCheck(true);
                        }else{
                            selectContent.setCheck(false);
                        }
                    }
                }
            }
        }

        // Pushes the whole updated list back so the adapter redraws the new check states.
        if(consultationResponeMeDetailAdapter!=null){
            consultationResponeMeDetailAdapter.addData(viewModel.allConfigs);
        }
    }

    @Override
    public void onSingleSelect(int position, int optionIndex) {

        // Radio behaviour: the chosen option toggles and every other option in that field is
        // cleared. At most one option stays checked, and tapping the checked one leaves none.
        for(int s=0;s<viewModel.allConfigs.size();s++){

            if(position==s){
                for(int k=0;k<viewModel.allConfigs.get(position).getSelectList().size();k++){
                    ConsultationMeDetailEntity.SelectContent selectContent = viewModel.allConfigs.get(position).getSelectList().get(k);
                    if(optionIndex==k){
                        if(selectContent.isCheck()){
                            selectContent.setCheck(false);
                        }else{
                            selectContent.setCheck(true);
                        }
                    }else{
                        selectContent.setCheck(false);
                    }
                }
            }
        }

        if(consultationResponeMeDetailAdapter!=null){
            consultationResponeMeDetailAdapter.addData(viewModel.allConfigs);
        }
    }

}
