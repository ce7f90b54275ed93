// Stand-in for ByteDance APM Insight: its start settings, which the stand-in service takes and drops.
package com.bytedance.apm.insight;

public class ApmInsightInitConfig {

    private ApmInsightInitConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every setter here drops its argument, and build gives a config that holds none of them,
     * whereas the APM Insight builder keeps each setting for start.
     */
    public static class Builder {
        public Builder aid(String aid) {
            return this;
        }

        public Builder token(String token) {
            return this;
        }

        public Builder channel(String channel) {
            return this;
        }

        public Builder blockDetect(boolean enable) {
            return this;
        }

        public Builder seriousBlockDetect(boolean enable) {
            return this;
        }

        public Builder fpsMonitor(boolean enable) {
            return this;
        }

        public Builder memoryMonitor(boolean enable) {
            return this;
        }

        public Builder cpuMonitor(boolean enable) {
            return this;
        }

        public Builder enableHybridMonitor(boolean enable) {
            return this;
        }

        public Builder batteryMonitor(boolean enable) {
            return this;
        }

        public Builder diskMonitor(boolean enable) {
            return this;
        }

        public Builder trafficMonitor(boolean enable) {
            return this;
        }

        public Builder operateMonitor(boolean enable) {
            return this;
        }

        public Builder startMonitor(boolean enable) {
            return this;
        }

        public Builder pageMonitor(boolean enable) {
            return this;
        }

        public Builder netMonitor(boolean enable) {
            return this;
        }

        public Builder debugMode(boolean enable) {
            return this;
        }

        public Builder enableLogRecovery(boolean enable) {
            return this;
        }

        public Builder enableAPMPlusLocalLog(boolean enable) {
            return this;
        }

        public Builder setDynamicParams(IDynamicParams params) {
            return this;
        }

        public ApmInsightInitConfig build() {
            return new ApmInsightInitConfig();
        }
    }
}
