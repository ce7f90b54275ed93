/*
 * Fetches a question's rich text from the server and renders it into a RichTextView.
 * hotProblemDetails posts questionId and type. When the result has non-empty content, showRichData
 * clears the view and rebuilds it from the HTML. The HTML is split at image tags, and each piece
 * is appended in order as an image, a video or a text view.
 */
package com.evsatro.other.ui.activity.web;

import android.app.Application;
import android.content.Context;
import android.text.Html;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.res.richtext.StringUtils;
import com.evsatro.res.richtext.xrichtext.RichTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotProblemViewModel extends BaseViewModel {

    public HotProblemViewModel(Application application) {
        super(application);
    }

    public void hotProblemDetails(String questionId, String type,RichTextView richTextView) {
        Map<String, String> map = new HashMap<>();
        map.put("questionId", questionId);
        map.put("type", type);
        CommonRequest request = new CommonRequest<>();
        request.setAction(map);

        // The request is bound to the view model's lifecycle provider, then given the configured
        // schedulers and error mapping.
        RetrofitClient.getInstance()
                .create(OtherApiService.class)
                .hotProblemDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity data) {
                        // A null result or empty content leaves whatever the view already shows.
                        if (data != null && !TextUtils.isEmpty(data.getContent())) {
                            showRichData(data.getContent(),richTextView);
                        }
                    }
                });
    }


    /**
     * 显示富文本
     **/
    protected void showRichData(String html,RichTextView richTextView) {
        // Clearing first means a repeated load replaces the old content instead of appending to
        // it.
        richTextView.clearAllLayout();
        List<String> stringList = StringUtils.cutStringByImgTag(html);
        for (int i = 0; i < stringList.size(); i++) {
            String text = stringList.get(i);
            // Checked before "<source", so a piece that contains both is shown as an image.
            if (text.contains("<img")) {
                String imagePath = StringUtils.getSrc(text,"i");
                richTextView.measure(0, 0);
                // Each piece goes at getLastIndex, so pieces keep their order in the HTML.
                richTextView.addImageViewAtIndex(richTextView.getLastIndex(), imagePath);
            } else if (text.contains("<source")) {  //视频的标签名是source
                String videoPath = StringUtils.getSrc(text,"V");
                richTextView.measure(0, 0);
                int lastIndex = richTextView.getLastIndex();
                // The video view needs a context, taken from the view model.
                Context context = getContext();
                richTextView.addVideoViewAtIndex(lastIndex, videoPath, "", "", context);
            } else {
                // Pieces with no image or video tag are rendered as styled text through
                // Html.fromHtml.
                richTextView.addTextViewAtIndex(richTextView.getLastIndex(), Html.fromHtml(text));
            }
        }

    }
}
