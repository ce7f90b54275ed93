/*
 * Fetches the remote channel blacklist config. When this build's version code appears in its
 * version list, the config's channel value is stored in MemoryManagerUtils. Empty responses, bad
 * JSON, non-matching versions and request errors all leave the stored blacklist unchanged.
 */
package com.evsatro.launch.utils;

import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.VersionUtils;

public class ChannelBlacklistConfigHelper {
    public ChannelBlacklistConfigHelper() {

    }

    public void getConfigData() {
        RetrofitClient.getInstance().create(BaseApiService.class).configNew("APP_COMMON_CHANNEL_BLACKLIST")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String s) {
                        try {
                            if (!TextUtils.isEmpty(s)) {
                                JSONObject jsonObject = JSONObject.parseObject(s);
                                // Spaces are removed and commas added at both ends. For example,
                                // "105, 106" becomes ",105,106,", which matches code 106 but not
                                // 10.
                                String version = jsonObject.getString("version");
                                // version is a comma-separated list such as "105,106"; only a whole
                                // entry equal to this build's version code matches.
                                if (!TextUtils.isEmpty(version) && ("," + version.replace(" ", "") + ",").contains("," + VersionUtils.getVersionCode() + ",")) {
                                    // Stored as given. fastjson returns null here when the key is
                                    // absent.
                                    String channel = jsonObject.getString("channel");
                                    MemoryManagerUtils.getInstance().setChannelBlacklist(channel);
                                }
                            }
                        } catch (Exception e) {
                            // Ignore
                        }
                    }

                    @Override
                    public void onError(Throwable e) { }
                });
    }

}
