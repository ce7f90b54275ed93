/*
 * Cuts a string to a maximum number of Unicode code points and appends an ellipsis, so surrogate
 * pairs are never split.
 */
package com.evsatro.res.textView;

public class TextUtilsLength {
    //按照codepoint截取字符串，codePoint是字符对应的整数值 ，这个方法不受字符变长的影响

    /**
     * @param originalText   源文字
     * @param maxCodePoints  需要截取的最大值
     */
    public static String truncateTextWithEllipsis(String originalText, int maxCodePoints) {
        if (originalText == null || originalText.isEmpty()) {
            return originalText;
        }

        // 计算原始字符串的codePointS数量
        int codePointCount = originalText.codePointCount(0, originalText.length());
        if (codePointCount <= maxCodePoints) {
            return originalText;
        }

        // 截取codePointS到指定长度，并添加省略号
        int endIndex = originalText.offsetByCodePoints(0, maxCodePoints);
        return originalText.substring(0, endIndex) + "…";
    }
}
