/*
 * Adds stream copies that report progress. Each loop reads into one buffer, writes what was read,
 * and calls progressCallback with the running total once at least callbackLimitSize bytes have
 * passed since the last report. A final call reports any total not yet reported, and the return
 * value is the number of bytes written. The second overload can also stop early, or throw after a
 * set count for testing.
 */
@file:JvmName("IOExtsKt")

package com.evsatro.core.utils

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

fun InputStream.copyTo(
    out: OutputStream,
    bufferSize: Int = DEFAULT_BUFFER_SIZE,
    callbackLimitSize: Int = DEFAULT_BUFFER_SIZE,
    progressCallback: (Long) -> Unit
): Long {
    var bytesCopied: Long = 0
    var tempCount = 0L
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    var last = 0L
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        tempCount += bytes
        if (tempCount >= callbackLimitSize) {
            // Keeping the remainder spaces reports by bytes. With a limit of 8192 and reads of
            // 5000 and 5000, the report comes at 10000 and 1808 carries over.
            tempCount %= callbackLimitSize
            progressCallback.invoke(bytesCopied)
            last = bytesCopied
        }
        bytes = read(buffer)
    }
    // An empty stream leaves both values at 0, so no callback runs.
    if (last != bytesCopied) {
        progressCallback.invoke(bytesCopied)
    }
    return bytesCopied
}

fun InputStream.copyTo(
    out: OutputStream,
    bufferSize: Int = DEFAULT_BUFFER_SIZE,
    callbackLimitSize: Int = DEFAULT_BUFFER_SIZE,
    maxCopySize: Long = 0,
    throwExceptionSize: Long = 0,
    progressCallback: (Long) -> Unit
): Long {
    var bytesCopied: Long = 0
    var tempCount = 0L
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    var last = 0L
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        tempCount += bytes
        if (tempCount >= callbackLimitSize) {
            tempCount %= callbackLimitSize
            progressCallback.invoke(bytesCopied)
            last = bytesCopied
        }
        // The throw comes after the write and the progress report, so out already holds at least
        // throwExceptionSize bytes; zero disables it.
        if (throwExceptionSize > 0 && bytesCopied >= throwExceptionSize) {
            throw IOException("For a test")
        }
        // The check follows the write and uses >, so the copy can pass maxCopySize by up to one
        // buffer; zero disables it.
        if (maxCopySize > 0 && bytesCopied > maxCopySize) {
            break
        }
        bytes = read(buffer)
    }
    if (last != bytesCopied) {
        progressCallback.invoke(bytesCopied)
    }
    return bytesCopied
}
