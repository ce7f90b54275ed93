/*
 * Exposes the app's configured endpoint URLs and related values to React Native JavaScript as
 * value-returning getters under the name "NativeUrlConfig". Each getter reads straight from
 * UrlConstantConfig at call time, and nothing is cached in this class. As a result, JavaScript
 * always sees whatever UrlConstantConfig currently returns.
 */
package com.evsatro.pzds.react.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.pzds.react.NativeUrlConfigSpec;

@ReactModule(name = "NativeUrlConfig")
public class NativeUrlConfigModule extends NativeUrlConfigSpec {

    public NativeUrlConfigModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getApiUrl() {
        // No null check is made here, so the @NonNull on each getter holds only as far as
        // UrlConstantConfig's values do.
        return UrlConstantConfig.getApiUrl();
    }

    @NonNull
    @Override
    public String getSwitchApiUrl() {
        return UrlConstantConfig.getSwitchApiUrl();
    }

    @NonNull
    @Override
    public String getScUrl() {
        return UrlConstantConfig.getScUrl();
    }

    @NonNull
    @Override
    public String getFkUrl() {
        return UrlConstantConfig.getFkUrl();
    }

    @NonNull
    @Override
    public String getAppH5Url() {
        return UrlConstantConfig.getAppH5Url();
    }

    @NonNull
    @Override
    public String getAppH5UrlWeb() {
        return UrlConstantConfig.getAppH5UrlWeb();
    }

    @NonNull
    @Override
    public String getAppH5GeneralGoodsDetails() {
        return UrlConstantConfig.getAppH5GeneralGoodsDetails();
    }

    @NonNull
    @Override
    public String getAppH5StockManagePath() {
        return UrlConstantConfig.getAppH5StockManagePath();
    }

    @NonNull
    @Override
    public String getGeneralGoodsUrlWeb() {
        return UrlConstantConfig.getGeneralGoodsUrlWeb();
    }

    @NonNull
    @Override
    public String getGhUrlWeb() {
        return UrlConstantConfig.getGhUrlWeb();
    }

    @NonNull
    @Override
    public String getShareUrl() {
        return UrlConstantConfig.getShareUrl();
    }

    @NonNull
    @Override
    public String getShortLink() {
        return UrlConstantConfig.getShortLink();
    }

    @NonNull
    @Override
    public String getLotteryRootUrl() {
        return UrlConstantConfig.getLotteryRootUrl();
    }

    @NonNull
    @Override
    public String getImKey() {
        // The underlying accessor is named imKey() rather than following the get-prefixed pattern
        // of its neighbours.
        return UrlConstantConfig.imKey();
    }

    @NonNull
    @Override
    public String getAuthH5Url() {
        return UrlConstantConfig.getAuthH5Url();
    }

    @Override
    public double getCurrent() {
        // CURRENT is read as a static field, not a method. Whatever its numeric type, it is
        // widened to double, the number type this bridge method returns.
        return UrlConstantConfig.CURRENT;
    }
}
