/*
 * Computes the MD5 hex string of a file or stream, reading in buffers on the IO dispatcher; any
 * exception is printed and makes the result null.
 */
package com.evsatro.core.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.security.MessageDigest

suspend fun File.md5(): String? = try {
    FileInputStream(this).use { it.md5() }
} catch (e: Exception) {
    e.printStackTrace()
    null
}

@OptIn(ExperimentalStdlibApi::class)
suspend fun InputStream.md5(bufferSize: Int = 8 * 1024): String? = withContext(Dispatchers.IO) {
    try {
        val md = MessageDigest.getInstance("MD5")
        val data = ByteArray(bufferSize)
        // read returns -1 at end of stream; a read of 0 bytes updates nothing, so the loop stops
        // only at -1.
        var bytesRead = read(data)
        while (bytesRead >= 0) {
            md.update(data, 0, bytesRead)
            bytesRead = read(data)
        }
        val md5Bytes = md.digest()
        return@withContext md5Bytes.toHexString()
    } catch (e: Exception) {
        e.printStackTrace()
        return@withContext null
    }
}
