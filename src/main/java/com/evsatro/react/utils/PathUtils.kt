package com.evsatro.react.utils

object PathUtils {

    /**
     * 参数解析函数
     * @param name 字符串格式为 module/page.bundle
     * @return Pair(module, page)
     * @throws IllegalArgumentException 如果格式不正确
     */
    fun parseHostAndPage(name: String): Pair<String, String> {
        // The last slash splits the name, so "a/b/page.bundle" gives ("a/b", "page.bundle").
        val lastSlashIndex = name.lastIndexOf("/")

        // 验证至少有一个"/"
        require(lastSlashIndex > 0) {
            "The name('$name') must have at least one '/' separator"
        }

        val host = name.substring(0, lastSlashIndex)
        val page = name.substring(lastSlashIndex + 1)

        return host to page;
    }
}
