/*
 * Builds a map from file name to full path for the downloaded files under the h5-resources
 * download directory. It also provides that directory, a temporary sibling directory, and cleanup
 * for both. loadResources clears and refills one shared map on each call and returns it, so
 * callers hold the live map. Only files whose extension is in
 * WebViewLocalResourceUtil.resourcesType are kept, and a name found in two folders keeps the last
 * path listed.
 */
package com.evsatro.base.webview.offline

import androidx.collection.ArrayMap
import com.evsatro.base.utils.file.FileDirUtils
import com.evsatro.base.utils.file.FileManagerUtils
import com.evsatro.base.webview.utils.WebViewLocalResourceUtil
import java.io.File

/**
 * 本地资源包加载对象
 */
object LocalResourcesLoader {
    private val resources = ArrayMap<String, String>()

    fun loadResources(): Map<String, String> {
        resources.clear()
        val parentPath = getH5LocalResourcesParentPath()
        val file = File(parentPath)
        if (file.exists()) {
            getResourcesFile(file)
        }
        return resources
    }

    /**
     * 获取资源文件；若当前是文件夹，则递归处理
     */
    private fun getResourcesFile(dir: File) {
        if (dir.exists() && dir.isDirectory) {
            val fileArray = dir.listFiles()
            fileArray?.forEach {
                if (it.isFile) {
                    addResource(it.path ?: "", it.name)
                } else {
                    getResourcesFile(it)
                }
            }
        }
    }

    /**
     * 将有效的资源加入map 中
     */
    private fun addResource(filePath: String, fileName: String) {
        if (filePath.isEmpty()) {
            return
        }
        // Example: app.min.js splits to the type js, while a name with no dot yields the whole
        // name as its type.
        val fileType = fileName.split(".").last()
        if (WebViewLocalResourceUtil.resourcesType.contains(fileType)) {
            resources[fileName] = filePath
        }
    }

    @JvmStatic
    fun existLocalResources(): Boolean {
        val parentPath = getH5LocalResourcesParentPath()
        val file = File(parentPath)
        if (file.exists() && file.isDirectory) {
            val list = file.list()
            // Any entry, file or folder, counts as present; an empty or unreadable directory
            // returns false.
            if (!list.isNullOrEmpty()) {
                return true
            }
        }

        return false
    }

    fun getH5LocalResourcesParentPath(): String {
        return FileDirUtils.getDownloadDir("h5-resources")
    }

    fun getH5LocalResourcesTempPath(): String {
        return FileDirUtils.getDownloadDir("h5-resources-temp")
    }

    /**
     * 清理历史资源
     */
    @JvmStatic
    fun clearHistoryResources() {
        FileManagerUtils.deleteDirWithFile(File(getH5LocalResourcesParentPath()), false)
    }

    /**
     * 清理临时资源包文件
     */
    @JvmStatic
    fun clearTempResources() {
        FileManagerUtils.deleteDirWithFile(File(getH5LocalResourcesTempPath()), false)
    }
}
