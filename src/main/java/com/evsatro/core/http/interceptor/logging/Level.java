package com.evsatro.core.http.interceptor.logging;

/**
 * <p>Description  : 日志等级.</p>
 */
public enum Level {
    /**
     * 不记录
     */
    NONE,
    /**
     * 请求和响应行(基本信息)
     */
    BASIC,
    /**
     * 请求和响应行(基本信息) + 头部
     */
    HEADERS,
    /**
     * 请求和响应行(基本信息) + 头部 + 内容
     */
    BODY
}
