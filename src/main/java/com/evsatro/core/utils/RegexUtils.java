package com.evsatro.core.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks of typed input and rich text.
 */
public final class RegexUtils {

    private static final Pattern MENTION = Pattern.compile("@[^\\s@]+");

    private RegexUtils() {
    }

    /**
     * A non-negative amount with at most two decimals: "12", "0.5", "12.50"; not "12.", ".5",
     * "1.234".
     */
    public static boolean isPrice(CharSequence input) {
        return input != null && input.toString().matches("\\d+(\\.\\d{1,2})?");
    }

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && input.toString().matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(CharSequence input) {
        return input != null && input.toString().matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * 12 to 19 digits.
     */
    public static boolean isBankCard(CharSequence input) {
        return input != null && input.toString().matches("\\d{12,19}");
    }

    /**
     * The mentions in a message, each "@" with the name up to the next space or "@", in order.
     */
    public static List<String> extractFullMentions(String text) {
        List<String> mentions = new ArrayList<>();
        if (text != null) {
            Matcher matcher = MENTION.matcher(text);
            while (matcher.find()) {
                mentions.add(matcher.group());
            }
        }
        return mentions;
    }

    /**
     * Unwraps the last paragraph of HTML ("<p>a</p><p>b</p>" gives "<p>a</p>b"), so rendering it
     * leaves no blank line at the end; other text is returned as it is.
     */
    public static String removeLastPTags(String html) {
        if (html == null) {
            return null;
        }
        int close = html.lastIndexOf("</p>");
        if (close < 0) {
            return html;
        }
        Matcher open = Pattern.compile("<p(\\s[^>]*)?>").matcher(html);
        int start = -1;
        int end = -1;
        while (open.find() && open.start() < close) {
            start = open.start();
            end = open.end();
        }
        if (start < 0) {
            return html;
        }
        return html.substring(0, start) + html.substring(end, close) + html.substring(close + "</p>".length());
    }
}
