/*
 * Holds advanced SDK options, built through Builder. At present the only option is the web request
 * delegate. When a Builder is created, it probes the classpath for OkHttp and picks an
 * OkHttp-based delegate, or else a URLConnection-based one. withWebRequestDelegate replaces that
 * default, and build copies the current value into the config.
 */
package com.galtator.vasdk

import com.galtator.vasdk.webdelegate.UrlConnectionWebRequestDelegate
import com.galtator.vasdk.webdelegate.okhttp.OkHttpWebRequestDelegate
import com.galtator.vasdk.webhttp.WebResourceRequestDelegate

/**
 * 高级配置类，提供更多自定义选项
 * 使用 Builder 模式简化配置过程，用户可选择性配置所需参数
 */
class VASDKAdvancedConfig private constructor(builder: Builder) {

    /**
     * Copied once when build runs, so later changes to the Builder do not reach an already built
     * config.
     */
    var webRequestDelegate: WebResourceRequestDelegate = builder.webRequestDelegate

    class Builder{

        var webRequestDelegate: WebResourceRequestDelegate

        init {
            webRequestDelegate = createDefaultDelegate()
        }

        private fun createDefaultDelegate(): WebResourceRequestDelegate {
            // Class.forName throws ClassNotFoundException, which is an Exception, when OkHttp is
            // absent. That sends control to the fallback.
            return try {
                // 尝试加载 OkHttp 依赖
                Class.forName("okhttp3.OkHttpClient")
                // 如果 OkHttp 存在，返回 OkHttp 实现
                OkHttpWebRequestDelegate()
            } catch (e: Exception) {
                // 如果 OkHttp 不存在，返回 UrlConnection 实现
                UrlConnectionWebRequestDelegate()
            }
        }

        fun withWebRequestDelegate(delegate: WebResourceRequestDelegate): Builder
        {
            this.webRequestDelegate = delegate
            return this
        }

        fun build(): VASDKAdvancedConfig{
            return VASDKAdvancedConfig(this)
        }


    }
}
