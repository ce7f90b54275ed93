/*
 * Formats prices and date-time strings for display, through one lazily created shared instance.
 * Each method returns a display string and falls back to a fixed placeholder or to the unchanged
 * input instead of throwing.
 */
package com.evsatro.auction.utils;

import com.evsatro.core.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AuctionUtils {
    /**
     * This is volatile so that a thread which sees a non-null reference in the double-checked
     * getInstance also sees a fully constructed object.
     */
    private volatile static AuctionUtils instance = null;

    private AuctionUtils() {

    }

    public static AuctionUtils getInstance() {
        if (instance == null) {
            synchronized (AuctionUtils.class) {
                if (instance == null) {
                    instance = new AuctionUtils();
                }
            }
        }
        return instance;
    }

    public String getPrice(String price) {
        if (StringUtils.isEmpty(price)) {
            return "0";
        }

        try {
            // The value passes through BigDecimal, then double, then two-decimal formatting with
            // US symbols, so the separator is always a dot. For example, "12.5" gives "12.50" and
            // then "12.5", and "3" gives "3.00" and then "3".
            double d = new BigDecimal(price).doubleValue();
            DecimalFormat decimalFormat = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String result = decimalFormat.format(d);
            if (result.contains(".00")) {
                result = result.replace(".00", "");
            } else {
                // Only one trailing zero can remain at this point, so "7.10" becomes "7.1".
                if (result.substring(result.length() - 1).equals("0")) {
                    result = result.substring(0, result.length() - 1);
                }
            }

            return result;
        } catch (Exception e) {

        }

        // Text that BigDecimal cannot parse is returned unchanged.
        return price;
    }

    public String getPrice(int price) {
        try {
            String tempPrice = String.valueOf(price);
            if (StringUtils.isNotEmpty(tempPrice)) {
                BigDecimal bigDecimal = new BigDecimal(price);
                if (bigDecimal.scale() > 0) {
                    return bigDecimal.toBigInteger().toString();
                }

                return tempPrice;
            }
        } catch (Exception e) {
        }

        return "0";
    }

    /**
     * Rewrites dash-separated date-time text in the dot-separated form with the same fields. Empty
     * input gives "-", and text that does not match the source pattern comes back unchanged. New
     * formatter instances are built on each call.
     */
    public String formatDateString(String source) {
        if (StringUtils.isEmpty(source)) {
            return "-";
        }

        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        String targetPattern = "yyyy.MM.dd HH:mm:ss";
        SimpleDateFormat tsf = new SimpleDateFormat(targetPattern, Locale.getDefault());
        String result = source;
        try {
            Date date = sdf.parse(source);
            result = tsf.format(date);
        } catch (ParseException e) {
        }
        return result;
    }
}
