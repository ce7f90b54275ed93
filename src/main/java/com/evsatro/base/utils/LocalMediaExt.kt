/*
 * Builds a one-line debug string of chosen LocalMedia fields, quoting only path and mimeType.
 */
package com.evsatro.base.utils

import com.luck.picture.lib.entity.LocalMedia

fun LocalMedia.toSimpleString(): String {
    return run {
        "LocalMedia(path='$path', realPath=$realPath, originalPath=$originalPath, " +
                "compressPath=$compressPath, duration=$duration, position=$position, " +
                "num=$num, mimeType='$mimeType', isOriginal=$isOriginal)"
    }
}
