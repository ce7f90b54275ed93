/*
 * Sends log records to an SLS Logstore through the SLS producer client, which batches,
 * LZ4-compresses and persists them before upload. initService must run first, because it fills the
 * shared LogContentConfig and builds the client. Until the client exists, send only warns and
 * drops each record. Each record is the caller's map plus app and device fields read from
 * LogContentConfig, and upload results come back through onCall.
 */
package com.evsatro.base.logservice.impl

import android.content.Context
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerCallback
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.evsatro.base.logservice.ILogService
import com.evsatro.base.logservice.LogContentConfig
import com.evsatro.core.utils.MLog
import com.evsatro.pzlibrary.utils.PZBaseUtils
import java.io.File

class AliLogService : ILogService, LogProducerCallback {

    companion object {
        private const val TAG = "AliLogService"
    }

    /**
     * Stays null if initLogProducerConfig throws, which keeps send in its warn-and-drop path.
     */
    private var mLogProducerClient: LogProducerClient? = null
    override fun serviceName(): String{
        return "aliLog"
    }

    override fun initService(context: Context) {
        // Runs before the client is built, so the LogContentConfig fields that performSendLog
        // attaches to every record are already filled.
        LogContentConfig.getInstance().initLogConfig(context)

        initLogProducerConfig(context)

    }

    /**
     * Drops the record when initService has not run or failed to build the client.
     */
    override fun send(contentMap: Map<String, String?>?) {
        if (mLogProducerClient == null) {
            MLog.w(TAG, "LogService 还没有初始化")
            return
        }

        performSendLog(contentMap)
    }

    /**
     * A producer upload callback that only logs the result. Because setCallbackFromSenderThread is
     * false, it is not run on the sender thread.
     */
    override fun onCall(resultCode: Int, reqId: String?, errorMessage: String?, logBytes: Int, compressedBytes: Int) {
        val logInfo = String.format("resultCode: %d, reqId: %s, errorMessage: %s, logBytes: %d, compressedBytes: %d", resultCode, reqId, errorMessage, logBytes, compressedBytes)
        MLog.i(TAG, logInfo)
    }

    private fun initLogProducerConfig(context: Context) {
        //参数是阿里云的accesskeyid和accessKeysecret
        val loginAccessKeyId = PZBaseUtils.getAliLogAccessKeyId()
        val loginAccessKeySecret = PZBaseUtils.getAliLogAccessKeySecret()
        // Any exception is printed and swallowed, leaving mLogProducerClient null.
        try {

            // SLS 的 endpoint
            val endpoint = "https://cn-chengdu.log.aliyuncs.com"
            // Project 名称
            val project = "logback-prod"
            //Logstore 名称
            val logstore = "android"
            // Credentials come from PZBaseUtils, while the endpoint, project and Logstore are
            // fixed values, so every build writes to the same Logstore.
            val config = LogProducerConfig(context, endpoint, project, logstore, loginAccessKeyId, loginAccessKeySecret)
            // 1024 * 1024 is 1,048,576 bytes, or 1 MiB per LogGroup.
            config.setPacketLogBytes(1024 * 1024) // 每个 LogGroup 的大小（字节）
            config.setPacketLogCount(1024) // 每个 LogGroup 的日志条数
            config.setPacketTimeout(3000) // LogGroup 超过该时间会自动发送（毫秒）
            // 64 * 1024 * 1024 is 67,108,864 bytes of buffer for the whole client.
            config.setMaxBufferLimit(64 * 1024 * 1024) // 每个 Producer 实例所有 Log 缓存的最大值（字节）
            config.setSendThreadCount(1) // 发送线程数
            config.setConnectTimeoutSec(10) // 连接超时时间（秒）
            config.setSendTimeoutSec(10) // 发送超时时间（秒）
            config.setDestroyFlusherWaitSec(2) // destroy 自动 flush 的超时时间（秒）
            config.setDestroySenderWaitSec(2) // destroy 等待发送数据的超时时间（秒）
            config.setCompressType(LogProducerConfig.CompressType.LZ4) // 指定压缩方式
            // NTP 同步时间间隔，单位为秒
            config.setNtpTimeOffset(3)
            // 日志生命周期（秒），超过该生命周期的日志可被丢弃
            config.setMaxLogDelayTime(60 * 60 * 24 * 7)
            // 是否开启丢弃生命周期之外的日志, 0为关闭，1为开启
            config.setDropDelayLog(0)
            //是否开启丢弃鉴权失败的日志，0为关闭，1为开启
            config.setDropUnauthorizedLog(0)
            // 是否在发送线程中执行 callback
            config.setCallbackFromSenderThread(false)
            // Persistent 配置
            config.setPersistent(1)
            //指定缓存文件路径
            config.setPersistentFilePath(context.filesDir.toString() + String.format("%slog_data.dat", File.separator))
            //0为关闭，1为开启
            config.setPersistentForceFlush(0)
            //最多文件数
            config.setPersistentMaxFileCount(10)
            // 每个缓存文件的大小 1M
            config.setPersistentMaxFileSize(1024 * 1024)
            // 重试队列最大的 Log 条数
            config.setPersistentMaxLogCount(256 * 256)
            // The client is built only after every setting is applied. These settings include a
            // 604,800-second lifetime (seven days, not enforced because setDropDelayLog is 0), a
            // cache file at filesDir plus separator plus log_data.dat, at most 10 files of
            // 1,048,576 bytes each, and a retry queue of 256 * 256 = 65,536 records.
            mLogProducerClient = LogProducerClient(config, this)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds one Log per call: the caller's entries go in first, then eleven LogContentConfig
     * fields and a millisecond timestamp taken when send is called.
     */
    private fun performSendLog(contentMap: Map<String, String?>?) {
        try {
            val logContentConfig = LogContentConfig.getInstance()
            val log = Log()
            //日志事件主体内容
            log.putContents(contentMap)
            //公共主体部分
            log.putContent("uid", logContentConfig.uid)
            log.putContent("appVersionCode", logContentConfig.appVersionCode)
            log.putContent("appVersionName", logContentConfig.appVersionName)
            log.putContent("appPackageName", logContentConfig.packageName)
            log.putContent("sdkVersion", logContentConfig.sdkVersion)
            log.putContent("deviceMode", logContentConfig.deviceMode)
            log.putContent("deviceBrand", logContentConfig.deviceBrand)
            log.putContent("networkClass", logContentConfig.netWorkClass)
            log.putContent("channelName", logContentConfig.channelName)
            log.putContent("buildVariant", logContentConfig.buildVariant)
            log.putContent("timestamp", System.currentTimeMillis().toString())
            log.putContent("oaid", logContentConfig.oaid)
            // The return value of addLog is only logged, and a rejected record is not retried
            // here.
            val result = mLogProducerClient?.addLog(log, 1)
            MLog.i(TAG, "addLog result: $result")
        } catch (e: Exception) {
            e.printStackTrace()
            MLog.e(TAG, "addLog error")
        }
    }
}
