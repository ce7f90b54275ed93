/*
 * Loads pages of system messages of one type from the message API, keeps the combined list in
 * mData and reports a status string through contentType. getSystemMessage requests the current
 * page sorted by create_time descending. On a result it clears the list when page is 1, marks date
 * headers with fillShowTime, then appends. Callers set page before each call. fillShowTime reads
 * the list built by earlier pages to decide whether the first new record continues the last day
 * shown. readMsg marks one message read and posts its id to readMsgLiveData.
 */
package com.evsatro.msg.ui.activity.systemMessage;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.SystemMessageNewEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FragmentSystemMessageViewModel extends BaseViewModel {
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Page numbers start at 1, and page 1 replaces the held list instead of extending it.
     */
    public int page = 1;
    /**
     * Copied from each response that has a record list, so callers can compare it with page to
     * know when to stop paging.
     */
    public int totalPages = 0;
    MutableLiveData<List<SystemMessageNewEntity>> mData = new MutableLiveData<>();
    /**
     * Carries an empty string when records arrived, the no-data text when none did, or an error
     * message.
     */
    public SingleLiveEvent contentType = new SingleLiveEvent<>();
    private String sort = "create_time";
    private String order = "DESC";

    /**
     * Receives the id of a message after the server has accepted the read request for it.
     */
    MutableLiveData<Integer> readMsgLiveData = new MutableLiveData<>();

    public FragmentSystemMessageViewModel(Application application) {
        super(application);
    }

    public void getSystemMessage(String sysMsgType) {
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page);
        pageRequest.setOrder(order);
        pageRequest.setSort(sort);
        HashMap<String, Object> action = new HashMap<>();
        // The message type is sent inside the action map as the request's filter.
        action.put("sysMsgType", sysMsgType);
        pageRequest.setAction(action);
        // The result is bound to the lifecycle provider, and exceptionTransformer converts
        // failures, which is why onError can check for ResponseThrowable.
        RetrofitClient.getInstance().create(MsgApiService.class)
                .getNewSystemMessage(pageRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<SystemMessageNewEntity>>() {
                    @Override
                    public void onResult(PageResponse<SystemMessageNewEntity> data) {
                        // A null response or null record list returns before totalPages is
                        // touched, so the shown list stays as it was.
                        if (data == null || data.getRecords() == null) {
                            contentType.setValue("暂无相关数据");
                            return;
                        }
                        totalPages = data.getTotalPages();
                        // An empty page still updates totalPages but leaves the held list
                        // unchanged, so a first page with no results keeps any earlier items on
                        // screen.
                        if (data.getRecords() == null || data.getRecords().isEmpty()) {
                            contentType.setValue("暂无相关数据");
                            return;
                        }
                        contentType.setValue("");
                        // Clearing happens before fillShowTime runs, and isFirstPage is true for
                        // page 1, so the old list is never used as the comparison base.
                        if (page == 1) {
                            if (mData.getValue() != null)
                                mData.getValue().clear();
                        }
                        fillShowTime(data.getRecords(), page == 1);
                        // Appends into the existing list object and posts the same reference so
                        // observers are notified. Without a held list, the response's own list
                        // becomes the held value.
                        if (mData.getValue() != null) {
                            mData.getValue().addAll(data.getRecords());
                            mData.postValue(mData.getValue());
                        } else {
                            mData.postValue(data.getRecords());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String errorMessage = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable)
                            errorMessage = ((ResponseThrowable) e).message;
                        contentType.setValue(errorMessage);
                    }
                });
    }

    // 只在日期变化的第一条消息上显示日期，分页时以已加载列表的最后一条为比较基准
    private void fillShowTime(List<SystemMessageNewEntity> records, boolean isFirstPage) {
        if (records == null || records.isEmpty()) return;
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The yyyy-MM-dd day of the last item that got a header. While it is null, the next
        // parseable record always gets one.
        String lastDate = null;
        // On later pages the base is the last loaded item, so if it and the first new item share a
        // day, the new item gets no header.
        if (!isFirstPage && mData.getValue() != null && !mData.getValue().isEmpty()) {
            List<SystemMessageNewEntity> existingList = mData.getValue();
            SystemMessageNewEntity lastEntity = existingList.get(existingList.size() - 1);
            try {
                // If this parse fails, lastDate stays null and the first new record gets a header
                // even when it shares the previous item's day.
                Date lastDateObj = sdf.parse(lastEntity.getCreateTime());
                if (lastDateObj != null) {
                    lastDate = sdfDate.format(lastDateObj);
                }
            } catch (Exception e) {
                // 解析失败时没有比较基准
            }
        }
        for (SystemMessageNewEntity item : records) {
            try {
                String createTime = item.getCreateTime();
                // A null or unparseable createTime throws here and is caught below, leaving that
                // item without a header.
                Date currentDate = sdf.parse(createTime);
                
                if (currentDate == null) {
                    item.setShowTime(null);
                    continue;
                }
                
                String currentDateStr = sdfDate.format(currentDate);
                
                // Only the last header's day is compared, so this relies on same-day records
                // arriving together, as the descending create_time sort requests.
                if (currentDateStr.equals(lastDate)) {
                    item.setShowTime(null);
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(currentDate);
                    int year = calendar.get(Calendar.YEAR);
                    
                    // Dates in the current year omit the year, and older dates include it.
                    String displayFormat = (year == currentYear) ? "MM月dd日" : "yyyy年MM月dd日";
                    SimpleDateFormat dateFormat = new SimpleDateFormat(displayFormat, Locale.getDefault());
                    item.setShowTime(dateFormat.format(currentDate));
                    
                    // Only updated when a header is set, so items that fail to parse do not change
                    // the comparison base.
                    lastDate = currentDateStr;
                }
            } catch (Exception e) {
                // A failed item gets no header and leaves lastDate as it was, so the next item is
                // still compared with the last good day.
                item.setShowTime(null);
            }
        }
    }

    /**
     * Unlike the list request, this call is not bound to the lifecycle provider, and failures are
     * ignored.
     */
    public void readMsg(int id) {
        CommonRequest request = new CommonRequest();
        HashMap<String, Object> action = new HashMap<>();
        action.put("id", id);
        request.setAction(action);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .readMsg(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object data) {
                        // Posts the id captured from the argument, so observers learn exactly
                        // which message was marked read.
                        readMsgLiveData.postValue(id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 标记已读失败时不做提示
                    }
                });
    }
}
