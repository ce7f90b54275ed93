package com.evsatro.core.utils;

import android.net.Uri;
import android.text.InputFilter;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Null-safe string helpers.
 */
public final class StringUtils {

    private static final Random RANDOM = new Random();

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        return a != null && b != null && a.toString().contentEquals(b);
    }

    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    /**
     * Digits only, at least one.
     */
    public static boolean isNumeric(String s) {
        return isNotEmpty(s) && s.matches("[0-9]+");
    }

    /**
     * An id given as text or number to an int: "12" and 12L give 12; null, text that is not an
     * integer and numbers beyond int give 0.
     */
    public static int convertToIntOrZero(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Splits a comma-joined value ("a,b,c") into its non-blank, trimmed parts; a new list each call.
     */
    public static List<String> convertToListLegacy(String s) {
        List<String> list = new ArrayList<>();
        if (isEmpty(s)) {
            return list;
        }
        for (String part : s.split(",")) {
            if (!part.trim().isEmpty()) {
                list.add(part.trim());
            }
        }
        return list;
    }

    /**
     * Joins with commas, the reverse of convertToListLegacy; null gives "".
     */
    public static String parseListToStr(List<String> list) {
        return list == null ? "" : String.join(",", list);
    }

    /**
     * Query parameters of a url or of a bare "a=1&b=2", decoded, in their order. A key without
     * "=" maps to "".
     */
    public static Map<String, String> parseQueryString(String url) {
        Map<String, String> map = new LinkedHashMap<>();
        if (isEmpty(url)) {
            return map;
        }
        String query = url.contains("?") ? url.substring(url.indexOf('?') + 1) : url;
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(Uri.decode(key), Uri.decode(value));
        }
        return map;
    }

    /**
     * Counts from 10,000 up are shown in 万 with one decimal, dropping ".0": 12345 gives "1.2万",
     * 20000 gives "2万", 9999 gives "9999".
     */
    public static String format(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        BigDecimal wan = new BigDecimal(number).divide(new BigDecimal(10000), 1, RoundingMode.DOWN);
        return wan.stripTrailingZeros().toPlainString() + "万";
    }

    /**
     * Like format, rounded to whole 万: 12345 gives "1万", 15000 gives "2万".
     */
    public static String formatAndRound(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        return new BigDecimal(number).divide(new BigDecimal(10000), 0, RoundingMode.HALF_UP).toPlainString() + "万";
    }

    /**
     * A random whole number from min to max, both included, as text.
     */
    public static String randomSection(int min, int max) {
        if (max <= min) {
            return String.valueOf(min);
        }
        return String.valueOf(min + RANDOM.nextInt(max - min + 1));
    }

    /**
     * A random count from 100 to 999 (how many people are shown looking).
     */
    public static int random() {
        return 100 + RANDOM.nextInt(900);
    }

    /**
     * A decimal number loses its trailing zeros ("12.50" gives "12.5", "3.0" gives "3"); other
     * text is returned as it is.
     */
    public static String trimDecimalIfApplicable(String text) {
        if (isEmpty(text) || !text.trim().matches("-?\\d+\\.\\d+")) {
            return text;
        }
        return new BigDecimal(text.trim()).stripTrailingZeros().toPlainString();
    }

    /**
     * False for an OAID made only of zeros and dashes, which a device returns when it withholds
     * the id.
     */
    public static boolean isValidOaidString(String oaid) {
        return isNotEmpty(oaid) && !oaid.matches("[0\\-]+");
    }

    /**
     * Spaces can no longer be typed into the field; the filters it already has stay.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter noSpace = (source, start, end, dest, dstart, dend) -> {
            String input = source.subSequence(start, end).toString();
            return input.contains(" ") ? input.replace(" ", "") : null;
        };
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(editText.getFilters()));
        filters.add(noSpace);
        editText.setFilters(filters.toArray(new InputFilter[0]));
    }
}
