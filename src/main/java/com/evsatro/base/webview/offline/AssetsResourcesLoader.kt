/*
 * Builds a map from file name to asset path for the bundled assets under h5-resources whose
 * extension is in WebViewLocalResourceUtil.resourcesType, walking subfolders recursively. The map
 * is shared and never cleared, so repeated loads add the entries again. Files with the same name
 * in different folders overwrite each other, and the last one listed wins.
 */
package com.evsatro.base.webview.offline

import android.content.Context
import androidx.collection.ArrayMap
import com.evsatro.base.webview.utils.WebViewLocalResourceUtil

/**
 * 预置的本地资源包加载对象
 */
object AssetsResourcesLoader {

    private const val LOCAL_RESOURCE_DIR = "h5-resources"

    private val resources = ArrayMap<String, String>()


    /**
     * 加载预置的本地资源包
     */
    fun loadResources(context: Context): Map<String, String> {
        getResourcesFile(context, LOCAL_RESOURCE_DIR)
        return resources
    }


    /**
     * 获取资源文件；若当前是文件夹，则递归处理
     */
    private fun getResourcesFile(context: Context, path: String) {
        val fileArray = context.assets.list(path)
        fileArray?.forEach {
            // A name containing a dot is treated as a file, and anything else as a folder to
            // descend into.
            if (it.contains(".")) {
                addResource(path, it)
            } else {
                // 非文件标识，递归
                getResourcesFile(context, "$path/$it")
            }
        }
    }

    /**
     * 将有效的资源加入map 中
     */
    private fun addResource(parentDirPath: String, fileName: String) {
        val fileType = fileName.split(".").last()
        if (WebViewLocalResourceUtil.resourcesType.contains(fileType)) {
            resources[fileName] = "${parentDirPath}/${fileName}"
        }
    }
}
