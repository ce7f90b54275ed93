/*
 * Extracts a zip archive into a directory and reports success as a Boolean instead of throwing.
 * The String overload only wraps both paths in File objects and delegates. Entries are handled in
 * archive order: directory entries are created, file entries get their parent directories made and
 * their bytes streamed out, and entries whose canonical path falls outside the canonical
 * destination are skipped without failing. A false result can leave files that were already
 * written in place.
 */
package com.evsatro.core.utils

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile

object ZipUtils {

    @JvmStatic
    fun unzipToDirectory(zipFile: File, destDir: File): Boolean {
        if (!zipFile.isFile) {
            return false
        }
        // A missing destination is created along with its parents; a path that exists as a regular
        // file is rejected by the next check.
        if (!destDir.exists() && !destDir.mkdirs()) {
            return false
        }
        if (!destDir.isDirectory) {
            return false
        }

        val zip = try {
            ZipFile(zipFile)
        } catch (e: Exception) {
            return false
        }

        try {
            // The use block closes the archive even on the early returns inside the loop.
            zip.use {
                val destRoot = destDir.canonicalFile
                val entries = it.entries()
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    val entryName = entry.name
                    if (entryName.isEmpty()) {
                        continue
                    }

                    // Skip entries that would resolve outside the destination directory
                    val outFile = File(destDir, entryName).canonicalFile
                    // For example, with destRoot /d, the entry "../x" resolves to /x and is
                    // skipped; adding the separator stops /dx/a from matching /d, and the equality
                    // check lets an entry such as "./" resolve to the root itself.
                    if (!outFile.path.startsWith(destRoot.path + File.separator) && outFile != destRoot) {
                        continue
                    }

                    if (entry.isDirectory) {
                        if (!outFile.exists() && !outFile.mkdirs()) {
                            return false
                        }
                    } else {
                        // Parents are made here as well because an archive can list files without
                        // separate directory entries.
                        outFile.parentFile?.let { parent ->
                            if (!parent.exists() && !parent.mkdirs()) {
                                return false
                            }
                        }
                        it.getInputStream(entry).use { input ->
                            FileOutputStream(outFile).use { output ->
                                input.copyTo(output)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // I/O errors during extraction end up here.
            return false
        }

        return true
    }

    @JvmStatic
    fun unzipToDirectory(zipPath: String, destDirPath: String): Boolean {
        return unzipToDirectory(File(zipPath), File(destDirPath))
    }

}
