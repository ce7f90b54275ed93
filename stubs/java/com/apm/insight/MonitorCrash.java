// Stand-in for ByteDance APM Insight crash monitoring: a reporting service that is not available here; it takes its settings and reports nothing.
package com.apm.insight;

import android.content.Context;

public class MonitorCrash {

    private MonitorCrash() {
    }

    /**
     * init ignores its context and config, and start does nothing, so no crash is captured or
     * reported, unlike APM Insight, which starts crash monitoring.
     */
    public static MonitorCrash init(Context context, Config config) {
        return new MonitorCrash();
    }

    public void start() {
    }

    public static class Config {

        private Config() {
        }

        public static Builder app(String aid) {
            return new Builder();
        }

        /** The per-report values the app supplies. */
        public interface IDynamicParams {
            String getUserId();

            String getDid();
        }

        public static class Builder {
            public Builder token(String token) {
                return this;
            }

            public Builder versionCode(long versionCode) {
                return this;
            }

            public Builder versionName(String versionName) {
                return this;
            }

            public Builder channel(String channel) {
                return this;
            }

            public Builder dynamicParams(IDynamicParams params) {
                return this;
            }

            public Builder exitType(ExitType exitType) {
                return this;
            }

            public Builder enableApmPlusLog(boolean enable) {
                return this;
            }

            public Builder crashProtect(boolean enable) {
                return this;
            }

            public Builder enableOptimizer(boolean enable) {
                return this;
            }

            public Builder autoStart(boolean enable) {
                return this;
            }

            public Builder debugMode(boolean enable) {
                return this;
            }

            public Config build() {
                return new Config();
            }
        }
    }
}
