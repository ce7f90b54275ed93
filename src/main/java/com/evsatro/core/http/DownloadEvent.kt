/*
 * Reports a download's progress, completion or failure, each with its url, target file and a
 * caller-supplied extra of type T; since the class is sealed, a when over the three cases needs no
 * else branch.
 */
package com.evsatro.core.http

import java.io.File

sealed class DownloadEvent<T>(
    open val url: String,
    open val file: File,
    open val extra: T,
) {
    data class DownloadProgress<T>(
        override val url: String,
        override val file: File,
        override val extra: T,
        val progress: Double,
    ) : DownloadEvent<T>(url, file, extra)

    data class DownloadComplete<T>(
        override val url: String,
        override val file: File,
        override val extra: T,
        val totalLength: Long,
    ) : DownloadEvent<T>(url, file, extra)

    /**
     * The exception is nullable, so a failure may be reported without a cause.
     */
    data class DownloadFail<T>(
        override val url: String,
        override val file: File,
        override val extra: T,
        val exception: Exception?,
    ) : DownloadEvent<T>(url, file, extra)
}
