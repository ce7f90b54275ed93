/*
 * Holds the state and network steps behind the create-group screen. A search looks up one user by
 * an 11-character phone number into searchEntity. addClick moves that user into addUsers (at most
 * three, not the signed-in user, no repeats), and adapter rebuilds the row models and the button
 * look. Creating then runs as a chain: the avatars are merged into one bitmap, saved to the
 * external cache, and uploaded to OSS using credentials and an object name fetched from the
 * server. The resulting URL is then sent with the member list to create the group, after which the
 * group conversation opens.
 */
package com.evsatro.msg.ui.activity.create;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GroupEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ImageUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.sign.entity.AliOssEntity;
import com.evsatro.sign.utils.AliOssEnumeration;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CreateGroupViewModel extends BaseViewModel {

    public ObservableField<String> searchText = new ObservableField<>("");

    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableField<UserEntity> searchEntity = new ObservableField<>();

    public ObservableList<UserEntity> addUsers = new ObservableArrayList<>();

    public ObservableField<Drawable> buttonStyle = new ObservableField<>();

    /**
     * The checks run in order: the three-user limit first, then that the found user is not the
     * signed-in user (ids compared as strings), then that the id is not already in the list. Any
     * hit shows a toast and adds nothing. A user who passes all three is appended and the rows are
     * rebuilt.
     */
    public BindingCommand addClick = new BindingCommand<>(()->{
        if( addUsers.size() >= 3){
            Toaster.showShort("无法添加，最多同时添加3人，请先移除后再添加");
            return;
        }else if (("" + searchEntity.get().getId()).equals(PanZhiUtils.getUserId())){
            Toaster.showShort("不能添加自己");
            return;
        }else {
            for (int i = 0; i < addUsers.size(); i++) {
                if(addUsers.get(i).getId() == (searchEntity.get().getId())){
                    Toaster.showShort("该用户已添加");
                    return;
                }
            }
        }
        addUsers.add(searchEntity.get());
        adapter();
    });

    public ObservableList<CreateGroupItemViewModel> groupInfoItemViewModels = new ObservableArrayList<>();

    public ItemBinding<CreateGroupItemViewModel> groupInfoItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_create_group_user);

    /**
     * Does nothing until at least one user is added. Otherwise it fires uc.create, which the
     * activity observes to show loading and call createGroupImg.
     */
    public BindingCommand create = new BindingCommand<>(()->{
        if(addUsers.size() == 0){
            return;
        }
        uc.create.call();
    });

    public BindingCommand clearInputBox = new BindingCommand<>(()->{
        searchText.set("");
    });

    public BindingCommand searchClick = new BindingCommand<>(()->{
        uc.clickSearch.call();
    });

    private ClientConfiguration conf;

    private OSSCredentialProvider credentialProvider;

    private TextView btnTv;

    public CreateGroupViewModel(@NonNull Application application) {
        super(application);
    }

    public void search(){
        // Only a non-empty text of exactly 11 characters is sent. For example, a 10-digit entry
        // stops here with a toast and no request.
        if(StringUtils.isEmpty(searchText.get()) || searchText.get().length() != 11){
            Toaster.showShort("请输入正确的手机号");
            return;
        }
        Loading.showLoading(getContext());
        Map map = new HashMap();
        map.put("phone",searchText.get());
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .findUsersByPhone(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {

                    @Override
                    public void onResult(List<UserEntity> list) {
                        Loading.stopLoading();
                        // Only the first match is used, and it is stamped with the searched phone
                        // so the row labels can show it. An empty or null list clears
                        // searchEntity, which the activity shows as not found. The event fires in
                        // both cases.
                        if(list != null && list.size() > 0){
                            UserEntity userEntity = list.get(0);
                            userEntity.setPhone(searchText.get());
                            searchEntity.set(userEntity);
                        }else{
                            searchEntity.set(null);
                        }
                        uc.search.call();
                    }
                });
    }

    /**
     * Each event is fired once per action and observed in the activity, which does the view work
     * that needs the Activity: the keyboard, Glide and the loading dialog.
     */
    public class UIChangeObservable {

        public SingleLiveEvent clickSearch = new SingleLiveEvent();

        public SingleLiveEvent search = new SingleLiveEvent();

        public SingleLiveEvent create = new SingleLiveEvent();
    }

    public void delUser(int position){
        // Removes the user at the index the row was built with. Rebuilding afterwards renumbers
        // every remaining row, so the next delete index matches addUsers again.
        addUsers.remove(position);
        adapter();
    }

    public void setBtnTv(TextView textView){
        this.btnTv = textView;
    }

    /**
     * Recreates every row with its current index, then sets the create button look: white text and
     * a system-color background when at least one user is added, grey otherwise. setBtnTv must
     * have been called first, because btnTv is used directly.
     */
    private void adapter(){
        groupInfoItemViewModels.clear();
        for (int i = 0; i < addUsers.size(); i++) {
            CreateGroupItemViewModel model = new CreateGroupItemViewModel(this,addUsers.get(i),i);
            groupInfoItemViewModels.add(model);
        }

        if(addUsers.size() > 0){
            btnTv.setTextColor(getContext().getResources().getColor(R.color.colorFFFFFF));
            buttonStyle.set(ContextCompat.getDrawable(getContext(), R.drawable.style_system_color_circle));
        }else{
            btnTv.setTextColor(getContext().getResources().getColor(R.color.color999999));
            buttonStyle.set(ContextCompat.getDrawable(getContext(), R.drawable.style_d9d9d9_circle));
        }
    }

    /**
     * The avatars go in this order: the customer service image, the signed-in user's head image,
     * then each added user. With two added users the array holds four URLs.
     */
    private String [] getHeadImageArray(String customerServiceImg){
        List<String> imgList = new ArrayList<>();
        imgList.add(customerServiceImg);
        imgList.add(PanZhiUtils.getHeadImg());
        for (int i = 0; i < addUsers.size(); i++) {
            imgList.add(addUsers.get(i).getHeadImage());
        }
        return imgList.toArray(new String[imgList.size()]);
    }


    public void createGroupImg(long customerServiceId, String customerServiceName, String customerServiceImg){
        // Builds a 180-pixel combined image with a 3-pixel gap, laid out by WechatLayoutManager.
        // onComplete receives the merged bitmap and continues the chain.
        CombineBitmap.init(getContext())
                .setLayoutManager(new WechatLayoutManager())
                .setSize(180)
                .setGap(3)
                .setUrls(getHeadImageArray(customerServiceImg))
                .setOnProgressListener(new OnProgressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(Bitmap bitmap) {
                        try {
                            // The timestamp in the file name gives each generated avatar a new
                            // path. Any exception while saving the image or starting the upload
                            // closes loading and shows a failure toast.
                            String path = Utils.getContext().getExternalCacheDir().getAbsolutePath() + "/cacheIm"+ System.currentTimeMillis() +".JPEG";
                            //保存图片到SD卡
                            ImageUtils.saveImageToSD(getContext(),path, bitmap);
                            auth(customerServiceId,customerServiceName,path);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Loading.stopLoading();
                            Toaster.showShort("群聊头像生成失败");
                        }
                    }
                }).build();
    }

    private void auth(long customerServiceId, String customerServiceName, String path) {
        uploadImage(customerServiceId,customerServiceName,path);
    }

    /**
     * Builds a client from the temporary STS key, secret and token returned by the server. It uses
     * 15-second connect and socket timeouts, up to 5 concurrent requests and 2 retries.
     */
    private OSS initOss(AliOssEntity aliOssEntity) {
        credentialProvider = new OSSStsTokenCredentialProvider(aliOssEntity.getAccessKeyId(), aliOssEntity.getAccessKeySecret(), aliOssEntity.getSecurityToken());
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        return new OSSClient(Utils.getContext(), aliOssEntity.getEndpoint(), credentialProvider, conf);
    }

    private void uploadImage(long customerServiceId, String customerServiceName, String path) {
        //判断文件是否存在
        File file = new File(path);
        // The local file name is sent, together with the bizType code, when asking the server for
        // upload credentials. The list stays empty when the file is missing.
        List objectNames = new ArrayList();
        if (!file.exists()) {
            Toaster.showShort("文件不存在");
        }else {
            objectNames.add(file.getName());
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("bizType", AliOssEnumeration.PUBLIC_IM_CONVERSATION_INFO.getCode());
        params.put("objectNames", objectNames);

        RetrofitClient.getInstance().create(SignApiService.class)
                .getAliOss(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AliOssEntity>() {

                    @Override
                    public void onResult(AliOssEntity entity) {
                        // Without any returned object name there is nowhere to upload, so the
                        // chain stops and loading closes.
                        if (CollectionUtil.isEmpty(entity.getObjectList())) {
                            Loading.stopLoading();
                            Toaster.showShort("图片上传地址获取失败请联系客服");
                            return;
                        }
                        String objectName = entity.getObjectList().get(0);
                        OSS oss = initOss(entity);
                        // Uploads the saved file to the first returned object name. The
                        // forbid-overwrite header makes OSS reject the put if that object already
                        // exists.
                        PutObjectRequest put = new PutObjectRequest(entity.getBucketName(), objectName, path);
                        ObjectMetadata objectMetadata = new ObjectMetadata();
                        objectMetadata.setHeader("x-oss-forbid-overwrite","true");
                        put.setMetadata(objectMetadata);
                        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // The portrait URL is the returned domain, a slash, and the object
                                // name the file was uploaded under.
                                String url = entity.getDomain() + "/" + objectName;
                                createGroup(customerServiceId,customerServiceName,url);
                            }
                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                Loading.stopLoading();
                                Toaster.showShort("图片上传异常，请稍后重试");
                            }
                        });
                    }
                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        Toaster.showShort("图片地址获取异常，请稍后重试");
                    }
                });
    }

    private void createGroup(long customerServiceId, String customerServiceName, String url){
        // The member ids list the signed-in user first, then each added user; the customer service
        // id is sent separately as userId. The group name joins the customer service name, the
        // current nickname and each added nickname with commas, for example "A,B,C,D" with two
        // added users, and is also used as the intro.
        List<String> userIds = new ArrayList<>();
        userIds.add(PanZhiUtils.getUserId());
        String name = customerServiceName + "," + PanZhiUtils.getNickName();
        for (int i = 0; i < addUsers.size(); i++) {
            name += "," + addUsers.get(i).getNickname();
            userIds.add(addUsers.get(i).getId() + "");
        }
        Map map = new HashMap();
        map.put("intro",name);
        map.put("name",name);
        map.put("portrait",url);
        map.put("userId",customerServiceId);
        map.put("userIds",userIds);
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .createGroup(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GroupEntity>() {

                    @Override
                    public void onResult(GroupEntity groupEntity) {
                        Loading.stopLoading();
                        // On a non-null result, the group id routes to the group conversation and
                        // this screen closes. A null entity only stops loading.
                        if(groupEntity != null){
                            Toaster.showShort("创建成功");
                            String groupId = groupEntity.getId()+"";
                            RouteUtils.routeToConversationActivity(getContext() ,Conversation.ConversationType.GROUP,groupId,null);
                            finish();
                        }
                    }
                });
    }
}
