package com.evsatro.msg.ui.custom;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.GoodsCategoriesBean;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.GroupEntity;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.ui.adapter.BottomGoodListAdapter;
import com.evsatro.msg.ui.adapter.GoodsCategoryAdapter;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.sign.entity.AliOssEntity;
import com.evsatro.sign.utils.AliOssEnumeration;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.picture.tools.FileUtils;
import io.rong.imkit.picture.tools.ToastUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Conversation screen that uploads picked images and videos to OSS itself before the chat SDK
 * sends them, and hosts a bottom sheet listing the seller's listed goods with category filter,
 * debounced search and paging.
 */
public class PZConversationFragment extends ConversationFragment {
    private BottomSheetDialog bottomSheetDialog;
    private String goodsCatalogueId = "";
    //商品列表
    private List<GoodsDetailsEntity> goodsList = new ArrayList<>();
    private BottomGoodListAdapter adapter;
    //对应搜索框
    private String searchTextCount = "";
    private Conversation.ConversationType conversationType;
    private String targetId;
    public List<String> keywords = new ArrayList<>();
    private GroupEntity groupEntity;
    private TextView tvGoods;


    /**
     * Sends an image or video as a media message whose upload is done here. Any content that is
     * not an ImageMessage is cast to SightMessage, so only those two types may be passed in.
     */
    private void sendMessage(final MessageContent content) {
        String picPath = null;
        Message message;
        if (content instanceof ImageMessage) {
            ImageMessage imgMsg = ImageMessage.obtain(((ImageMessage) content).getLocalUri());
            picPath = FileUtils.getPath(getContext(), imgMsg.getLocalPath());
            message = Message.obtain(targetId, conversationType, imgMsg);

        } else {
            SightMessage imgMsg = (SightMessage) content;
            picPath = FileUtils.getPath(getContext(), imgMsg.getLocalPath());
            message = Message.obtain(targetId, conversationType, imgMsg);
        }
        // Kept in a final local so the upload callback can use the resolved file path.
        final String filePath = picPath;
        RongIM.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallbackWithUploader() {

            // The SDK waits for the uploader to be told success or error; until then the message
            // stays in its sending state.
            @Override
            public void onAttached(Message message, IRongCallback.MediaMessageUploader uploader) {
                if (content instanceof ImageMessage) {
                    uploadImage(uploader, filePath);
                } else {
                    uploadVideo(uploader, filePath);
                }
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onProgress(Message message, int i) {
            }

            @Override
            public void onCanceled(Message message) {
            }
        });
    }

    /**
     * Asks the server for an object name, re-encodes the picture as JPEG in the cache dir, puts it
     * to OSS, then reports domain + "/" + object name as the remote URI. A missing file or empty
     * path still sends the request, with an empty objectNames list.
     */
    private void uploadImage(IRongCallback.MediaMessageUploader uploader, String path) {
        List<String> listFile = new ArrayList<>();
        if (StringUtils.isNotEmpty(path)) {
            File file = new File(path);
            if (!file.exists()) {//文件不存在
                Toaster.showShort("文件不存在");
            } else {
                listFile.add(file.getName());
            }
        }
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("bizType", AliOssEnumeration.PUBLIC_IM_MESSAGE_FILES.getCode());
        tempMap.put("objectNames", listFile);
        RetrofitClient.getInstance().create(SignApiService.class)
                .getAliOss(tempMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AliOssEntity>() {
                    @Override
                    public void onResult(AliOssEntity entity) {
                        // On an empty object list this returns without calling the uploader, so
                        // the SDK gets neither success nor error.
                        if (CollectionUtil.isEmpty(entity.getObjectList())) {
                            Toaster.showShort("图片上传地址获取失败请联系客服");
                            return;
                        }
                        final String MEDIA_FORMAT = ".JPEG";
                        String remotePath = (String) entity.getObjectList().get(0);
                        // This path must match the one saveBitmap writes to: both use the external
                        // cache dir plus cacheFileName, e.g. ".../cache/cacheIm<millis>.JPEG".
                        String cachePath = Utils.getContext().getExternalCacheDir().getAbsolutePath();
                        String cacheFileName = "cacheIm" + System.currentTimeMillis() + MEDIA_FORMAT;
                        String uploadFile = cachePath + "/" + cacheFileName;
                        try {
                            // decodeFile returns null for a file it cannot decode; compress then
                            // throws inside saveBitmap and the catch below reports an error.
                            Bitmap bitmap = BitmapFactory.decodeFile(path);
                            saveBitmap(bitmap, cacheFileName);
                            OSS oss = initOss(entity);
                            PutObjectRequest request;
                            request = new PutObjectRequest(entity.getBucketName(), remotePath, uploadFile);
                            ObjectMetadata metadata = new ObjectMetadata();
                            // OSS rejects the put if an object of that name already exists, so an
                            // existing object is never replaced; the rejection arrives in
                            // onFailure.
                            metadata.setHeader("x-oss-forbid-overwrite", "true");
                            // 上传时设置元数据
                            request.setMetadata(metadata);
                            request.setProgressCallback((request1, currentSize, totalSize) -> {
                                //上传进度
                                double radio = currentSize * 1.0 / totalSize;
                                if (uploader != null) {
                                    try {
                                        uploader.update((int) (radio * 100));
                                    } catch (Exception e) {
                                        // If a progress update throws, it falls back to reporting
                                        // 100.
                                        if (uploader != null)
                                            uploader.update(100);
                                    }
                                }
                            });
                            oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                //上传成功
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    // Built by plain concatenation, so the domain is expected
                                    // without a trailing slash.
                                    String url = entity.getDomain() + "/" + remotePath;//获取上传图片的远程地址
                                    if (uploader != null) {
                                        uploader.success(Uri.parse(url));
                                    }
                                }

                                //上传失败
                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    if (uploader != null)
                                        uploader.error();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (uploader != null)
                                uploader.error();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast; the uploader is not told, so the message is not marked
                        // failed here.
                        Toaster.showShort("图片地址获取异常，请稍后重试");
                    }
                });
        /**
         * 这里自行实现上传oss，上传成功需要把上传成功的URL 通过uploader.success(url) 设置进去，注意这里的URL 是获取file的http URL 地址 需要自行写入融云服务器上传回来的为uri地址。
         */
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the external cache dir, replacing any file of
     * the same name. getExternalCacheDir() returns null when external storage is unavailable, and
     * a null bitmap fails in compress; both throw to the caller.
     */
    public void saveBitmap(Bitmap bitmap, String fileName) throws Exception {
        String cachePath = Utils.getContext().getExternalCacheDir().getAbsolutePath();
        File file = new File(cachePath, fileName);
        //获取文件的输出流对象，文件不存在时新建
        try (OutputStream outputStream = new FileOutputStream(file)) {
            //将bitmap对象压缩成JPEG文件，100 代表最高质量
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        }
    }


    /**
     * Same flow as uploadImage, but the original file at path is uploaded as is, with no
     * re-encoding, and request setup is not wrapped in a try/catch.
     */
    private void uploadVideo(IRongCallback.MediaMessageUploader uploader, String path) {
        List<String> listFile = new ArrayList<>();
        if (StringUtils.isNotEmpty(path)) {
            File file = new File(path);
            if (!file.exists()) {//文件不存在
                Toaster.showShort("文件不存在");
            } else {
                listFile.add(file.getName());
            }
        }
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("bizType", AliOssEnumeration.PUBLIC_IM_MESSAGE_FILES.getCode());
        tempMap.put("objectNames", listFile);
        RetrofitClient.getInstance().create(SignApiService.class)
                .getAliOss(tempMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AliOssEntity>() {
                    @Override
                    public void onResult(AliOssEntity entity) {
                        if (CollectionUtil.isEmpty(entity.getObjectList())) {
                            Toaster.showShort("图片上传地址获取失败请联系客服");
                            return;
                        }
                        String remotePath = (String) entity.getObjectList().get(0);
                        OSS oss = initOss(entity);
                        PutObjectRequest request;
                        request = new PutObjectRequest(entity.getBucketName(), remotePath, path);
                        ObjectMetadata metadata = new ObjectMetadata();
                        metadata.setHeader("x-oss-forbid-overwrite", "true");
                        // 上传时设置元数据
                        request.setMetadata(metadata);
                        request.setProgressCallback((request1, currentSize, totalSize) -> {
                            //上传进度
                            double radio = currentSize * 1.0 / totalSize;
                            if (uploader != null) {
                                try {
                                    uploader.update((int) (radio * 100));
                                } catch (Exception e) {
                                    if (uploader != null)
                                        uploader.update(100);
                                }
                            }
                        });
                        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            //上传成功
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                String url = entity.getDomain() + "/" + remotePath;//获取上传文件的远程地址
                                if (uploader != null) {
                                    uploader.success(Uri.parse(url));
                                }
                            }

                            //上传失败
                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                if (uploader != null)
                                    uploader.error();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toaster.showShort("图片地址获取异常，请稍后重试");
                    }
                });
        /**
         * 这里自行实现上传oss，上传成功需要把上传成功的URL 通过uploader.success(url) 设置进去，注意这里的URL 是获取file的http URL 地址 需要自行写入融云服务器上传回来的为uri地址。
         */
    }

    private GoodsCategoryAdapter goodsCategoryAdapter;

    public List<GoodsCategoriesBean> categoriesList;

    //主动获取商品列表
    private void openMyGoodsBottomDialog() {
        getGoodList(2);
    }

    private int goodsPage = 1;
    boolean isLoading = false;

    /**
     * type 2 shows the loading dialog and fills the sheet; type 1 only resets goodsPage and
     * isLoading and may reveal tvGoods, without touching the list. tvGoods must be set whenever
     * page 1 has records.
     */
    private void getGoodList(int type) {
        if (type == 2) {
            Loading.showLoading(getContext());
        }
        Map<String, Object> data = new HashMap<>();
        //商品状态固定为：已上架商品
        data.put("goodsStatus", "ON_STAND");
        // An empty id means no category filter; see the click handler in changeAdapter.
        data.put("goodsCatalogueId", goodsCatalogueId);

        if (groupEntity != null && TextUtils.equals(groupEntity.getGroupType(), "2")) {
            data.put("compensation", true);
        }

        //搜索
        keywords.clear();
        if (!TextUtils.isEmpty(searchTextCount)) {
            keywords.add(searchTextCount);
            data.put("keywords", keywords);
        }
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(goodsPage);
        pageRequest.setOrder("ASC");
        pageRequest.setSort(null);
        pageRequest.setAction(data);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .sellerGoodsList(pageRequest)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<GoodsDetailsEntity>>() {
                    @Override
                    public void onResult(PageResponse<GoodsDetailsEntity> entity) {
                        Loading.stopLoading();
                        // On the last page isLoading stays true, which stops the scroll listener
                        // from asking for more. With totalPages 3 and goodsPage 3 no further load
                        // starts until a search or category click resets to page 1.
                        if (goodsPage == 1 && CollectionUtil.isNotEmpty(entity.getRecords())) {
                            tvGoods.setVisibility(View.VISIBLE);
                        }
                        if (type == 1) {
                            goodsPage = 1;
                            isLoading = false;
                            return;
                        }
                        // Page 1 replaces the list; later pages are appended.
                        if (goodsPage == 1) {
                            isLoading = false;
                            goodsList.clear();
                        }

                        if (goodsPage < entity.getTotalPages()) {
                            isLoading = false;
                        }
                        goodsList.addAll(entity.getRecords());
                        changeAdapter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // isLoading and goodsPage are left as they were; after a failed load-more,
                        // goodsPage stays advanced.
                        Loading.stopLoading();
                    }
                });
    }


    //提醒联系
    private void remind(String goodsNo) {
        //不在10:00~22:00时段内toast提示
        try {
            // If the time check throws, the exception is swallowed and the request is still sent.
            if (!isTimeInRange(Calendar.getInstance())) {
                ToastUtils.s(getContext(), "该功能仅在10:00~22:00可用");
                return;
            }
        } catch (Exception ex) {
        }
        RetrofitClient.getInstance().create(SignApiService.class)
                .remind(goodsNo == null ? "" : goodsNo)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object entity) {
                        ToastUtils.s(getContext(), "已尝试联系，请关注群内情况");
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = "";
                        if (e instanceof ResponseThrowable) {
                            errorMsg = ((ResponseThrowable) e).message;
                        } else {
                            errorMsg = "网络异常，请检查网络连接后重试！";
                        }
                        // A ResponseThrowable without a message shows an empty toast.
                        ToastUtils.s(getContext(), StringUtils.isEmpty(errorMsg) ? "" : errorMsg);
                    }
                });
    }

    private static boolean isTimeInRange(Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 10 through 22 inclusive pass, so 10:00 to 22:59.
        return hour >= 10 && hour <= 22;
    }

    private Runnable filterRunnable;
    private Handler handler;

    /**
     * Re-inflates the whole sheet content on every result and hands it to the same dialog. Because
     * the RecyclerView is new each time, the decoration and scroll listener added below do not
     * pile up; the dialog and both adapters are reused.
     */
    private void changeAdapter() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(getContext(),
                    R.style.BottomSheetDialog);
        }
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_bottom_good_list_search, null);
        RelativeLayout relaSearch = view.findViewById(R.id.rela_search);
        EditText editSearch = view.findViewById(R.id.edit_search);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView recyclerView = view.findViewById(R.id.rc_good_list);
        RelativeLayout relaNodata = view.findViewById(R.id.rela_no_data);
        RecyclerView recycleGoodsCategory = view.findViewById(R.id.recycle_goods_category);
        TextView tvSearchTips = view.findViewById(R.id.tv_tips);
        ImageView rela_no_data_img = view.findViewById(R.id.rela_no_data_img);
        LinearLayoutManager layout01 = new LinearLayoutManager(getContext());
        layout01.setOrientation(RecyclerView.HORIZONTAL);
        if (goodsCategoryAdapter == null) {
            goodsCategoryAdapter = new GoodsCategoryAdapter();
        }
        recycleGoodsCategory.setLayoutManager(layout01);
        recycleGoodsCategory.setAdapter(goodsCategoryAdapter);
        // isItemRecycleGroup 时隐藏分类行
        if (isItemRecycleGroup()) {
            // Kept INVISIBLE at 8dp rather than GONE so a fixed gap remains above the list.
            recycleGoodsCategory.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams params = recycleGoodsCategory.getLayoutParams();
            params.height = ConvertUtils.dp2px(8);
            recycleGoodsCategory.setLayoutParams(params);
        } else {
            recycleGoodsCategory.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = recycleGoodsCategory.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recycleGoodsCategory.setLayoutParams(params);
            goodsCategoryAdapter.setData(categoriesList);
            goodsCategoryAdapter.setOnItemClickListener(model -> {
                // Catalogue id 0 stands for all categories and is sent as an empty id; any click
                // restarts from page 1.
                if (model.getCatalogueId() == 0) {
                    goodsCatalogueId = "";
                } else {
                    goodsCatalogueId = model.getCatalogueId() + "";
                }
                goodsPage = 1;
                getGoodList(2);
            });
        }

        if (adapter == null) {
            adapter = new BottomGoodListAdapter(getContext());
        }
        adapter.setData(goodsList, searchTextCount);
        if (adapter.getItemCount() > 0) {
            relaNodata.setVisibility(View.GONE);
        } else {
            // The empty state differs between "no search hits" and "no listed goods at all".
            if (StringUtils.isNotEmpty(searchTextCount)) {
                rela_no_data_img.setBackgroundResource(R.mipmap.icon_new_serch_no_data);
                tvSearchTips.setText("搜索内容为空");
            } else {
                rela_no_data_img.setBackgroundResource(R.mipmap.img_order_empty);
                tvSearchTips.setText("暂无已上架商品");
            }
            relaNodata.setVisibility(View.VISIBLE);
        }

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ConvertUtils.dp2px(12);
                outRect.right = ConvertUtils.dp2px(12);
                outRect.left = ConvertUtils.dp2px(12);
            }
        });
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(layout);
        // The search row is made visible only from 10 items on; otherwise its visibility comes
        // from the freshly inflated layout.
        if (CollectionUtil.isNotEmpty(goodsList) && goodsList.size() >= 10) {
            relaSearch.setVisibility(View.VISIBLE);
        }
        adapter.setOnItemClickListener(model -> {
            // The sheet is closed before the goods message is sent.
            if (bottomSheetDialog.isShowing()) {
                bottomSheetDialog.dismiss();
            }
            Map<String, Object> map_goodsNo = new HashMap<>();
            map_goodsNo.put("goodsNo", model.getGoodsNo());
            ClickEventTracker.trackClickEventNew("CC建联-发送商品", "Button", "PZConversationFragment", map_goodsNo);
            MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.SEND_GOODS, "");
            consultMyGoodsMsg(model);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int totalItemCount = layout.getItemCount();
                int lastVisibleItem = layout.findLastVisibleItemPosition();
                // Runs on every scroll state change. With 20 items and last visible index 19, 20
                // <= 20 starts the next page. isLoading is set after the request is started, and
                // the result clears it.
                if (!isLoading && totalItemCount <= lastVisibleItem + 1) {
                    loadMoreItems();
                    isLoading = true;
                }
            }
        });

        // Set before the TextWatcher is attached, so restoring the previous search text does not
        // start another search.
        editSearch.setText(searchTextCount);
        iv_close.setOnClickListener(view1 -> {
            if (bottomSheetDialog.isShowing()) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(view);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce: each edit cancels the pending search and reschedules it 800 ms later,
                // so typing three letters within 800 ms sends one request.
                if (filterRunnable != null) {
                    handler.removeCallbacks(filterRunnable);
                }
                filterRunnable = () -> {
                    // The text is read when the search runs, not when the key was pressed.
                    searchTextCount = editable.toString();
                    //发送第一页数据 当前被查询搜索不见得在同一页 使用关键字查询
                    goodsPage = 1;
                    getGoodList(2);
                };
                handler.postDelayed(filterRunnable, 800);
            }
        });
        // Lets the sheet resize above the soft keyboard so the search box and list stay visible.
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
    }

    /**
     * Local, case-insensitive filter over goods number, title, short message, catalogue name and
     * game name. A null or empty text returns a copy of the whole list; relaNoData, if given, is
     * shown exactly when the result is empty.
     */
    public List<GoodsDetailsEntity> filterData(String searchText, RelativeLayout relaNoData) {
        List<GoodsDetailsEntity> filteredList = new ArrayList<>();
        if (searchText == null || searchText.isEmpty()) {
            filteredList.addAll(goodsList);
        } else {
            searchText = searchText.toLowerCase();
            for (GoodsDetailsEntity data : goodsList) {
                if ((data.getGoodsNo() != null && data.getGoodsNo().toLowerCase().contains(searchText)) ||
                        (data.getTitle() != null && data.getTitle().toLowerCase().contains(searchText)) ||
                        (data.getSimpleMessage() != null && data.getSimpleMessage().toLowerCase().contains(searchText)) ||
                        (data.getGoodsCatalogueName() != null && data.getGoodsCatalogueName().toLowerCase().contains(searchText)) ||
                        (data.getGameName() != null && data.getGameName().toLowerCase().contains(searchText))) {
                    filteredList.add(data);
                }
            }
        }
        if (relaNoData != null) {
            if (filteredList.size() == 0) {
                relaNoData.setVisibility(View.VISIBLE);
            } else {
                relaNoData.setVisibility(View.GONE);
            }
        }
        return filteredList;
    }

    void loadMoreItems() {
        // 当 RecyclerView 的最后一项可见时，加载更多项目
        goodsPage += 1;
        getGoodList(2);
    }
}
