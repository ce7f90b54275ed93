package com.evsatro.res.richtext;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits rich-text HTML into pieces for RichTextView: text, one piece per image tag and one per
 * video (its source tag).
 */
public class StringUtils {
    private static final Pattern MEDIA = Pattern.compile(
            "<img[^>]*>|<video[^>]*>.*?</video>|<source[^>]*>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern IMG_SRC = Pattern.compile(
            "<img[^>]*?\\ssrc\\s*=\\s*['\"]?([^'\"\\s>]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern SOURCE_SRC = Pattern.compile(
            "<(?:source|video)[^>]*?\\ssrc\\s*=\\s*['\"]?([^'\"\\s>]+)", Pattern.CASE_INSENSITIVE);

    /** The html cut around its media tags, in order; blank text between them is left out. */
    public static List<String> cutStringByImgTag(String html) {
        List<String> pieces = new ArrayList<>();
        if (html == null) {
            return pieces;
        }
        Matcher m = MEDIA.matcher(html);
        int last = 0;
        while (m.find()) {
            addText(pieces, html.substring(last, m.start()));
            pieces.add(m.group());
            last = m.end();
        }
        addText(pieces, html.substring(last));
        return pieces;
    }

    private static void addText(List<String> pieces, String text) {
        if (!text.trim().isEmpty()) {
            pieces.add(text);
        }
    }

    /**
     * The address in a piece: flag "i" the src of its image, "V" the src of its video source.
     * Empty when there is none.
     */
    public static String getSrc(String piece, String flag) {
        Matcher m = ("i".equals(flag) ? IMG_SRC : SOURCE_SRC).matcher(piece == null ? "" : piece);
        return m.find() ? m.group(1) : "";
    }
}
