/*
 * Loads news bulletins page by page for list screens and fetches a single bulletin's detail to
 * open it. Views set page and then call getNewsMessage; the response updates totalPages and merges
 * records into the list held by mData. The outcome is reported through contentType: an empty
 * string on success, the no-data text for an empty page, or an error message. Before merging,
 * fillShowTime marks which records start a new day so only those show a date heading.
 * getNewsDetail turns the server detail into a RichTextEntity and navigates to the rich-text
 * route.
 */
package com.evsatro.msg.ui.activity.newsBulletin;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.NewsBulletionEntity;
import com.evsatro.msg.entity.NewsDetailEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class NewsBulletionViewModel extends BaseViewModel {
    /**
     * page is one-based and written by the views before each request; totalPages stays 0 until a
     * response arrives and is compared with page to decide whether load-more stays enabled.
     */
    public int page = 1;
    public int totalPages =  0;

    /**
     * Each item view model is bound to the viewModel variable of the row layout.
     */
    public ItemBinding<NewsBulletionItemViewModel> newsBulletionEntityItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_news_bulletion);
    public ObservableList<NewsBulletionItemViewModel> newsBulletionEntities = new ObservableArrayList<>();
    //刷新events
    public SingleLiveEvent contentType = new SingleLiveEvent();
    //请求数据源
    public MutableLiveData<List<NewsBulletionEntity>> mData = new MutableLiveData<>();

    /**
     * sort and order are sent unchanged with every page request.
     */
    private String sort = null;
    private String order = "ASC";

    public NewsBulletionViewModel(Application application) {
        super(application);
    }

    public void getNewsMessage() {
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page);
        pageRequest.setOrder(order);
        pageRequest.setSort(sort);
        Map<String, Object> mapAction = new HashMap<>();
        // Only bulletins of type NORMAL are requested.
        mapAction.put("type", "NORMAL");
        pageRequest.setAction(mapAction);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .getNewsMessage(pageRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<NewsBulletionEntity>>() {
                    @Override
                    public void onResult(PageResponse<NewsBulletionEntity> pageResponse) {
                        if (pageResponse != null) {
                            totalPages = pageResponse.getTotalPages();
                            if (pageResponse.getRecords() != null && pageResponse.getRecords().size() > 0) {
                                // contentType is set synchronously before mData is posted, so
                                // observers finish the loading animation and show content before
                                // the merged list is delivered.
                                contentType.setValue("");
                                // A first page replaces the list: old records are cleared in place
                                // so a refresh does not append to stale data.
                                if (page == 1 && mData.getValue() != null) {
                                    mData.getValue().clear();
                                }
                                // 填充创建时间
                                fillShowTime(pageResponse.getRecords(), page == 1);
                                // 合并数据
                                if (mData.getValue() != null) {
                                    // fillShowTime has already compared the new records against
                                    // the previous last record, so headings continue across pages;
                                    // the list is then extended in place and reposted under the
                                    // same reference so observers fire again.
                                    mData.getValue().addAll(pageResponse.getRecords());
                                    mData.postValue(mData.getValue());
                                } else {
                                    // The first successful load stores the response list itself as
                                    // the backing list that later pages extend.
                                    mData.postValue(pageResponse.getRecords());
                                }
                            } else {
                                // An empty or missing record list leaves mData untouched, so rows
                                // from earlier pages remain; the views decide from page and
                                // totalPages whether to show the empty view.
                                contentType.setValue("暂无相关数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A ResponseThrowable supplies its own message; any other failure falls
                        // back to the generic network text.
                        String errorMsg = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            errorMsg = ((ResponseThrowable) e).message;
                        }
                        contentType.setValue(errorMsg);
                    }
                });
    }


    // 日期格式化
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Sets showTime on each record to a date heading when it is the first record of its calendar
     * day in list order, and to null otherwise. For example, records on day A, day A and day B get
     * a heading, null and a heading. On later pages the comparison starts from the last record
     * already in mData, so a page that continues the previous day begins with null.
     */
    private void fillShowTime(List<NewsBulletionEntity> records, boolean isFirstPage) {
        if (records == null || records.isEmpty()) return;
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        // Both formats use the device locale; times are parsed with the full pattern and reduced
        // to the day with dateOnlyFormat for comparison.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()); // 仅用于比较日期

        // 获取当前列表中最后一个元素的日期（如果是第二页及以上）
        String lastDate = null;
        if (!isFirstPage && mData.getValue() != null && !mData.getValue().isEmpty()) {
            List<NewsBulletionEntity> currentList = mData.getValue();
            NewsBulletionEntity lastItem = currentList.get(currentList.size() - 1);
            try {
                // If the last loaded record's time fails to parse, lastDate stays null and the
                // first new record always gets a heading.
                Date lastDateTime = sdf.parse(lastItem.getCreateTime());
                if (lastDateTime != null) {
                    lastDate = dateOnlyFormat.format(lastDateTime);
                }
            } catch (Exception e) {
                // 解析失败，忽略，按首次处理
            }
        }

        for (NewsBulletionEntity entity : records) {
            String showText = null;
            try {
                // A time that fails to parse yields a null showText and leaves lastDate unchanged,
                // so the next parsable record is compared with the last good day.
                Date reportTime = sdf.parse(entity.getCreateTime());
                if (reportTime == null) {
                    entity.setShowTime(null);
                    continue;
                }
                String currentDate = dateOnlyFormat.format(reportTime);

                // 如果是新的一天，则显示日期（不显示时间）
                if (!currentDate.equals(lastDate)) {
                    lastDate = currentDate;
                    // calendar is reused here only to read the record's year; currentYear was
                    // captured before the loop, so a heading drops the year for a current-year
                    // record and keeps it for older ones.
                    calendar.setTime(reportTime);
                    int reportYear = calendar.get(Calendar.YEAR);
                    boolean isSameYear = reportYear == currentYear;
                    String datePattern = isSameYear ? "MM月dd日" : "yyyy年MM月dd日";
                    SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.getDefault());
                    showText = dateFormat.format(reportTime);
                } else {
                    // 同一天，不显示时间
                    showText = null;
                }
            } catch (Exception e) {
                showText = null;
            }
            entity.setShowTime(showText);
        }
    }

    /** 获取资讯详情 */
    public void getNewsDetail(int id) {
        // The id is sent in the action map, and the response is copied with null text fields
        // turned into empty strings.
        Map<String, Object> mapAction = new HashMap<>();
        mapAction.put("id", id);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(mapAction);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .getNewsDetail(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<NewsDetailEntity>() {
                    @Override
                    public void onResult(NewsDetailEntity newsDetailEntity) {
                        if (newsDetailEntity != null) {
                            RichTextEntity richTextEntity = new RichTextEntity();
                            richTextEntity.setId(newsDetailEntity.getId());
                            richTextEntity.setTitle(newsDetailEntity.getTitle()==null?"":newsDetailEntity.getTitle());
                            richTextEntity.setContent(newsDetailEntity.getContent()==null?"":newsDetailEntity.getContent());
                            richTextEntity.setCreateTime(newsDetailEntity.getCreateTime()==null?"":newsDetailEntity.getCreateTime());
                            richTextEntity.setType(newsDetailEntity.getType()==null?"":newsDetailEntity.getType());
                            richTextEntity.setTypeName(newsDetailEntity.getTypeName()==null?"":newsDetailEntity.getTypeName());
                            ARouter.getInstance().build("/other/RichTextAndImg")
                                    .withSerializable("entity", richTextEntity)
                                    .navigation();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only passed to the base observer; no contentType event is
                        // sent, so the list state stays as it was.
                        super.onError(e);
                    }
                });
    }
}
