/*
 * Lists file extensions, lowercase and without the leading dot, for the supported offline resource
 * types: scripts, stylesheets, JSON, images and fonts.
 */
package com.evsatro.base.webview.offline

/**
 * 类说明：定义支持的离线资源包类型
 */
object OfflineResourceType {
    // 脚本文件
    const val JS = "js"
    const val CSS = "css"
    const val JSON = "json"

    // 图片文件
    const val IMG_PNG = "png"
    const val IMG_JPG = "jpg"
    const val IMG_JPEG = "jpeg"
    const val IMG_SVG = "svg"
    const val IMG_GIF = "gif"
    const val IMG_WEBP = "webp"
    const val IMG_ICO = "ico"

    // 字体类型
    const val FONTS_TTF = "ttf"
    const val FONTS_EOT = "eot"
    const val FONTS_WOFF = "woff"
}
