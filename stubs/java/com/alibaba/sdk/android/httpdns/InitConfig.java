// Stand-in for Aliyun HTTPDNS: the service settings; the stand-in uses the cache ones.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public class InitConfig {

    final boolean cacheIp;
    final long cacheMillis;
    final boolean expiredIp;

    private InitConfig(Builder builder) {
        cacheIp = builder.cacheIp;
        cacheMillis = builder.cacheMillis;
        expiredIp = builder.expiredIp;
    }

    public static class Builder {
        private boolean cacheIp;
        private long cacheMillis;
        private boolean expiredIp;

        public Builder setRegion(Region region) {
            return this;
        }

        public Builder setContext(Context context) {
            return this;
        }

        public Builder setSecretKey(String secretKey) {
            return this;
        }

        public Builder setEnableHttps(boolean enable) {
            return this;
        }

        public Builder setTimeoutMillis(int timeoutMillis) {
            return this;
        }

        /** Keeps answers for cacheMillis; without it for a minute. */
        public Builder setEnableCacheIp(boolean enable, long cacheMillis) {
            this.cacheIp = enable;
            this.cacheMillis = cacheMillis;
            return this;
        }

        /** Lets an expired answer be returned while a fresh one is looked up. */
        public Builder setEnableExpiredIp(boolean enable) {
            this.expiredIp = enable;
            return this;
        }

        public InitConfig build() {
            return new InitConfig(this);
        }
    }
}
