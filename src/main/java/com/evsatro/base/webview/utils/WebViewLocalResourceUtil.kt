/*
 * Looks up offline copies of WebView resources by file name from two maps, bundled assets and
 * remotely downloaded files, and decides which file extensions count as cacheable.
 * initLocalResources must run first. Until it does, both maps are null, so every lookup returns an
 * empty string, and resourcesType is empty, so canCache returns false for everything.
 */
package com.evsatro.base.webview.utils

import android.content.Context
import com.evsatro.base.webview.offline.AssetsResourcesLoader
import com.evsatro.base.webview.offline.LocalResourcesLoader

object WebViewLocalResourceUtil {

    /** 排除不需要本地缓存的域名 **/
    private val cacheHosts: List<String> = ArrayList<String>()

    /** 排除不需要本地缓存的文件名 **/
    private val filterFileNames: List<String> = ArrayList<String>()

    /** 将需要缓存的图片格式和媒体文件格式作为白名单**/
    val resourcesType: MutableSet<String> = LinkedHashSet()

    /**
     * Bundled assets keyed by file name; null until initLocalResources loads them.
     */
    private var assetsResources: Map<String, String>? = null

    /**
     * Downloaded resources keyed by file name; may be replaced at any time through
     * setRemoteDownloadResources.
     */
    private var remoteDownloadResources: Map<String, String>? = null

    @JvmStatic
    var enableLog = false
        private set

    @JvmStatic
    fun initLocalResources(context: Context) {
        // The types go into a set, so calling initLocalResources more than once adds no
        // duplicates.
        initResourcesType()
        // The downloaded map is only replaced when local files exist; otherwise a map set earlier
        // through setRemoteDownloadResources is kept.
        if (LocalResourcesLoader.existLocalResources()) {
            remoteDownloadResources = LocalResourcesLoader.loadResources()
        }

        assetsResources = AssetsResourcesLoader.loadResources(context)
    }

    /**
     * Passing null clears the downloaded map, after which getRemoteDownloadResourceFilePath
     * returns an empty string for every name.
     */
    fun setRemoteDownloadResources(remoteResources: Map<String, String>?) {
        remoteDownloadResources = remoteResources
    }

    @JvmStatic
    fun getLocalResourceFileName(
        host: String?,
        fileName: String
    ): String {
        if (filterFileNames.contains(fileName)) {
            return ""
        }

        // An empty string, not null, signals that there is no local copy, so callers must test for
        // emptiness.
        return assetsResources?.get(fileName) ?: ""
    }

    // 判断文件是否属于可缓存的资源类型（字体文件除外）
    fun canCache(
        host: String?,
        fileName: String
    ): Boolean {
        if (filterFileNames.contains(fileName)) {
            return false
        }

        // Matching is case-sensitive on the dotted suffix. Example: app.js matches js and returns
        // true. icon.woff matches woff but is rejected as a font, so fonts never count as
        // cacheable even though their extensions are in the set. LOGO.PNG returns false.
        for (type in resourcesType) {
            if (!isFontsResource(fileName) && fileName.endsWith(".$type")) {
                return true
            }
        }

        return false
    }

    fun getRemoteDownloadResourceFilePath(
        host: String,
        fileName: String?
    ): String {
        if (filterFileNames.contains(fileName)) {
            return ""
        }

        return remoteDownloadResources?.get(fileName) ?: ""
    }

    private fun initResourcesType() {
        // png jpg jpeg gif 图片格式
        resourcesType.add("js")
        resourcesType.add("css")
        resourcesType.add("json")
        resourcesType.add("png")
        resourcesType.add("gif")
        resourcesType.add("ico")
        resourcesType.add("jpg")
        resourcesType.add("jpeg")
        resourcesType.add("webp")
        resourcesType.add("svg")
        resourcesType.add("eot")
        resourcesType.add("ttf")
        resourcesType.add("woff")
    }

    private fun isFontsResource(fileName: String): Boolean {
        return fileName.endsWith("ttf") || fileName.endsWith("woff") || fileName.endsWith("eot")
    }

    /**
     * Compares only the end of the string, ignoring case, so both "mp4" and "clip.MP4" return
     * true; null or empty gives false.
     */
    fun isVideoResource(extension: String?): Boolean {
        return !extension.isNullOrEmpty() && (extension.endsWith("mp4", true) ||
                extension.endsWith("webm", true) || extension.endsWith("ogg", true))
    }
}
