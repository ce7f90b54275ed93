package com.evsatro.react.utils

import android.content.Context
import com.evsatro.core.utils.PLog
import com.evsatro.react.store.LocalJsBundle
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileUtils {

    const val TAG = "FileUtils"
    const val NAME_JS_BUNDLES = "JsBundles"
    const val NAME_JSON = "Json"

    fun getJsBundlesDir(context: Context): File = getSubFileDir(context, NAME_JS_BUNDLES)

    fun getSubFileDir(context: Context, path: String): File {
        val dir = File(context.filesDir, path)
        dir.mkdirs()
        return dir
    }


    fun getDownloadFileName(info: LocalJsBundle): String =
        "${info.moduleName}/v${info.version}@${info.md5}.zip"

    fun getDownloadJsBundleFile(context: Context, info: LocalJsBundle): File {
        val dir = getJsBundlesDir(context)
        val file = File(dir, getDownloadFileName(info))
        // Ensure parent directory exists
        file.getParentFile()?.mkdirs()
        return file
    }

    /**
     * Get the unzip target directory based on the download file path.
     * For example: JsBundles/module/v1.0.0@md5.zip -> JsBundles/module/v1.0.0@md5
     */
    fun getUnZipFileDir(downloadPath: String): File {
        val downloadFile = File(downloadPath)
        val parent = downloadFile.getParentFile()
        val nameWithoutExt = downloadFile.nameWithoutExtension
        return File(parent, nameWithoutExt)
    }

    /**
     * Get the temporary unzip target directory based on the download file path.
     * For example: JsBundles/module/v1.0.0@md5.zip -> JsBundles/module/v1.0.0@md5.temp.xxxxxxxxxxxx
     */
    fun getUnZipFileTempDir(downloadPath: String): File {
       val downloadFile = File(downloadPath)
       val parent = downloadFile.getParentFile()
       val nameWithoutExt = downloadFile.nameWithoutExtension
       val uuid = UUID.randomUUID().toString()
       // Each call returns a new directory name, so two unzips of the same zip never share a temp
       // directory.
       val suffix = uuid.take(12)
       val dirName = "$nameWithoutExt.temp.$suffix"
       return File(parent, dirName)
    }

    /**
     * Delete file safely
     * @param path File path
     * @return true if deleted successfully, false otherwise
     */
    suspend fun deleteSafely(path: String?): Boolean = withContext(Dispatchers.IO) {
        if (path.isNullOrEmpty()) return@withContext false
        try {
            // File.delete returns false on a non-empty directory; use deleteDirectorySafely for
            // those.
            File(path).delete()
        } catch (e: Exception) {
            PLog.e(TAG, "deleteSafely error: $e")
            false
        }
    }

    /**
     * Delete directory recursively and safely
     * @param path Directory path
     * @return true if deleted successfully, false otherwise
     */
    suspend fun deleteDirectorySafely(path: String?): Boolean = withContext(Dispatchers.IO) {
        if (path.isNullOrEmpty()) return@withContext false
        try {
            // A false result can follow a partial delete, leaving some children removed.
            File(path).deleteRecursively()
        } catch (e: Exception) {
            PLog.e(TAG, "deleteDirectorySafely error: $e")
            false
        }
    }

    /**
     * Find the main JS bundle in an unzipped directory.
     * @param unzipRoot Root directory of unzipped bundle
     * @param fileName Main file name (e.g. index.bundle)
     * @return JS bundle file or null if not found
     */
     suspend fun findJsBundleFileInDir(unzipRoot: File, fileName: String): File? {
        // This main-file check runs on the caller's dispatcher; only the fallback scan switches to
        // IO.
        if (!unzipRoot.isDirectory) return null
        // Prefer specified main file
        val targetMain = File(unzipRoot, fileName)
        if (targetMain.isFile && targetMain.exists() && targetMain.canRead()) {
            return targetMain
        }
        return findJsBundleFileInUnzipDir(unzipRoot)
    }

    /**
     * Find candidate ReactNative bundle files in an unzipped directory.
     * @param unzipRoot Unzipped root directory
     * @return First candidate bundle file
     */
   suspend fun findJsBundleFileInUnzipDir(unzipRoot: File): File? = withContext(Dispatchers.IO) {
        if (!unzipRoot.isDirectory) return@withContext null
        // Only the top level is scanned, not subdirectories. listFiles returns null on I/O
        // failure, and its order is unspecified, so which match comes first depends on the
        // filesystem.
        val candidates = unzipRoot.listFiles { _, name ->
            isReactNativeBundleFile(name)
        }

        candidates?.forEach { file ->
            if (file.isFile && file.exists() && file.canRead()) {
                return@withContext file
            }
        }
        return@withContext null
    }

    private fun isReactNativeBundleFile(fileName: String): Boolean {
        // The match ignores case, so "Main.JSBundle" counts.
        val lower = fileName.lowercase()
        return lower.endsWith(".jsbundle") || lower.endsWith(".bundle")
    }

    fun getJSonOutFile(context: Context, name: String): File {
        val dir = getSubFileDir(context, NAME_JSON)
        val file = File(dir, name)
        // The name may hold subdirectories such as "a/b.json", so its parent is created here.
        file.getParentFile()?.mkdirs()
        return file
    }

}
