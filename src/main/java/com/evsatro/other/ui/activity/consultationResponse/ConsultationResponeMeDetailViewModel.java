/*
 * Loads and saves a seller's reply to buyer consultations for one goods item. goodsDetails fetches
 * the goods record into goodsDetailsEntity while a loading indicator is shown.
 * consultationMeDetail clears and refills allConfigs, the list of form fields that the activity
 * and its adapter edit in place, and then fires uc.loading. submit turns the current field values
 * and checked options into a submitList. On success it calls consultationMeDetail again, so the
 * form is rebuilt from the server.
 */
package com.evsatro.other.ui.activity.consultationResponse;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.ConsultationMeDetailEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsultationResponeMeDetailViewModel extends BaseViewModel {
    /**
     * Set only when goodsDetails returns a non-null record.
     */
    public ObservableField<GoodsDetailsEntity> goodsDetailsEntity=new ObservableField<>();
    /**
     * Form fields shared with the activity. The list is cleared at the start of each load, so it
     * stays empty until the response arrives.
     */
    public List<ConsultationMeDetailEntity> allConfigs=new ArrayList<>();
    public UIChangeObservable uc = new UIChangeObservable();

    public ConsultationResponeMeDetailViewModel(Application application) {
        super(application);
    }

    public void goodsDetails(String goodsNo) {
        CommonRequest request = new CommonRequest();
        HashMap<String,Object> params=new HashMap<>();
        params.put("goodsNo",goodsNo);
        request.setAction(params);
        // The indicator is stopped when a result arrives in onResult.
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(OtherApiService.class)
               .goodsDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity goodsDetailsEntity) {
                        Loading.stopLoading();
                        if (goodsDetailsEntity != null) {
                            ConsultationResponeMeDetailViewModel.this.goodsDetailsEntity.set(goodsDetailsEntity);
                        } else {
                            // A null body is routed to the observer's error handling with a fixed
                            // message.
                            onError(new Throwable("数据异常，请联系管理员。"));
                        }
                    }
                });
    }


    public void consultationMeDetail(String goodsNo) {
        // Cleared before the request, so a reload after submit replaces the fields instead of
        // appending to them.
        if(allConfigs!=null){
            allConfigs.clear();
        }

        RetrofitClient.getInstance().create(OtherApiService.class)
                .consultationMeDetail(goodsNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ConsultationMeDetailEntity>>() {
                    @Override
                    public void onResult(List<ConsultationMeDetailEntity> entities) {
                        allConfigs.addAll(entities);
                        // Tells the activity the fields are ready, which runs its configGroup.
                        uc.loading.call();
                    }
                });
    }


    /**
     * match becomes updatePrice in the request. SECTION and TEXT fields send their value only when
     * it is non-empty. Field types other than SECTION, TEXT, SINGLE and CHECKBOX are left out of
     * submitList.
     */
    public void submit(String goodsNo,boolean match) {
        JSONArray submitList=new JSONArray();
        for(int i=0;i<allConfigs.size();i++){
            ConsultationMeDetailEntity consultationMeDetailEntity = allConfigs.get(i);

            if(consultationMeDetailEntity.getFieldType().equals("SECTION")||consultationMeDetailEntity.getFieldType().equals("TEXT")){

                JSONObject object=new JSONObject();
                object.put("labelId",consultationMeDetailEntity.getId());
                object.put("value",consultationMeDetailEntity.getValue());
                if (!TextUtils.isEmpty(consultationMeDetailEntity.getValue())){
                    submitList.add(object);
                }

            }else if(consultationMeDetailEntity.getFieldType().equals("SINGLE")){

                // Each checked option of a SINGLE field becomes its own entry, whose value is a
                // one-element JSON array string.
                if(consultationMeDetailEntity.getSelectList()!=null){
                    for(int j=0;j<consultationMeDetailEntity.getSelectList().size();j++){
                        ConsultationMeDetailEntity.SelectContent selectContent = consultationMeDetailEntity.getSelectList().get(j);
                        if(selectContent.isCheck()){
                            JSONArray jsonArray=new JSONArray();
                            JSONObject object=new JSONObject();
                            object.put("labelId",consultationMeDetailEntity.getId());
                            jsonArray.add(selectContent);
                            object.put("value",jsonArray.toJSONString());
                            submitList.add(object);
                        }

                    }
                }


            }
            else if(consultationMeDetailEntity.getFieldType().equals("CHECKBOX")){
                JSONArray jsonArray=new JSONArray();
                JSONObject object=new JSONObject();
                // All checked options of a CHECKBOX field go into one entry. The value is
                // rewritten after each option, so it ends up holding them all. Example: with
                // options 2 and 5 checked, there is one entry whose value is the JSON text of a
                // two-element array.
                for(int j=0;consultationMeDetailEntity.getSelectList()!=null&&j<consultationMeDetailEntity.getSelectList().size();j++) {
                    ConsultationMeDetailEntity.SelectContent selectContent = consultationMeDetailEntity.getSelectList().get(j);
                    if (selectContent.isCheck()) {

                        object.put("labelId", consultationMeDetailEntity.getId());

                        jsonArray.add(selectContent);

                        object.put("value", jsonArray.toJSONString());

                    }
                }
                // A size above 1 means both labelId and value were put, so at least one option was
                // checked. Otherwise the field is left out.
                if(object.size()>1){
                    submitList.add(object);
                }
            }
        }
        Map<String,Object> params=new HashMap<>();
        params.put("goodsNo",goodsNo);
        params.put("updatePrice",match);
        params.put("submitList",submitList);

        RetrofitClient.getInstance().create(OtherApiService.class)
                .submit(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean b) {
                        Toaster.show("保存成功");
                        // Reloads the fields after saving, so the activity's configGroup rebuilds
                        // the form from the saved state.
                        consultationMeDetail(goodsNo);
                    }
                });
    }

    /**
     * Events for the activity. loading fires once per successful field load.
     */
    public class UIChangeObservable {
        //加载信息界面
        public SingleLiveEvent loading = new SingleLiveEvent<>();
    }
}
