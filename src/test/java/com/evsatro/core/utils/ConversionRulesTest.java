/*
 * Pins down the conversion rules in StringUtils, DateUtils and AmountUtils with exact inputs and
 * outputs: number parsing and formatting, list and query-string parsing, server timestamps in both
 * directions, calendar-day intervals and relative time text, and cent-rounded amounts. The date
 * checks build their expected timestamps from a cleared Calendar in the default time zone, so they
 * hold whatever zone the tests run in.
 */
package com.evsatro.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The string, date and amount conversions that order, price and countdown screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversionRulesTest {

    @Test
    public void stringsConvertNullSafely() {
        // Surrounding spaces are trimmed before parsing; any non-digit content or null yields 0.
        assertEquals(12, StringUtils.convertToIntOrZero(" 12 "));
        assertEquals(0, StringUtils.convertToIntOrZero("12a"));
        assertEquals(0, StringUtils.convertToIntOrZero(null));
        // Empty and blank items, including the one after the trailing comma, are dropped, leaving
        // two names.
        assertEquals(Arrays.asList("a.png", "b.png"), StringUtils.convertToListLegacy("a.png, ,b.png,"));
        assertEquals("a.png,b.png", StringUtils.parseListToStr(Arrays.asList("a.png", "b.png")));

        // The fragment is not part of the map, the percent-encoded value is decoded, and a key
        // without "=" maps to an empty string.
        Map<String, String> query = StringUtils.parseQueryString("pz://open/game?gameId=42&name=%E7%8E%8B&flag#top");
        assertEquals("42", query.get("gameId"));
        assertEquals("王", query.get("name"));
        assertEquals("", query.get("flag"));

        // Below 10,000 the number is printed as is; 12,345 becomes 1.2 with the 万 unit, and 20,000
        // drops the trailing ".0" to give 2.
        assertEquals("9999", StringUtils.format(9999));
        assertEquals("1.2万", StringUtils.format(12_345));
        assertEquals("2万", StringUtils.format(20_000));
        // formatAndRound rounds to a whole unit, so 15,000 (1.5) goes up to 2.
        assertEquals("2万", StringUtils.formatAndRound(15_000));
        // Trailing zeros are trimmed only from a plain number; "v1.0" comes back unchanged.
        assertEquals("12.5", StringUtils.trimDecimalIfApplicable("12.50"));
        assertEquals("v1.0", StringUtils.trimDecimalIfApplicable("v1.0"));
        // An all-zero ID counts as invalid, while an ID with other digits passes even though it
        // contains a zero group.
        assertFalse(StringUtils.isValidOaidString("00000000-0000-0000-0000-000000000000"));
        assertTrue(StringUtils.isValidOaidString("a1b2-0000"));
    }

    @Test
    public void serverTimesConvertBothWays() throws ParseException {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds and every other field, so the stamp matches the
        // second-precision parse.
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 1, 12, 30, 45);
        long stamp = calendar.getTimeInMillis();

        assertEquals(stamp, DateUtils.dateToStamp("2024-03-01 12:30:45"));
        // A date without a time does not match the full pattern and returns 0.
        assertEquals(0, DateUtils.dateToStamp("2024-03-01"));
        // dateTostamp parses minutes only, so the 45 seconds, 45,000 ms, are missing from its
        // result.
        assertEquals(stamp - 45_000, DateUtils.dateTostamp("2024-03-01 12:30"));
        assertEquals("2024-03-01 12:30:45", DateUtils.stampToDate(String.valueOf(stamp)));
        assertEquals("2024.03.01 12:30", DateUtils.stampToDate(stamp + "", "yyyy.MM.dd HH:mm"));
        // A stamp that is not a number gives an empty string.
        assertEquals("", DateUtils.stampToDate("x"));

        // calendar days, not 24-hour spans
        assertEquals(1, DateUtils.calcIntervalDays("2024-02-29 23:59:00", "2024-03-01 00:01:00"));
        assertEquals(0, DateUtils.calcIntervalDays("2024-03-01 00:00:00", "2024-03-01 23:59:59"));
        // Feb 27 10:00 to Mar 1 09:00 is under three full days but spans three calendar days in
        // leap 2024.
        assertEquals(3, DateUtils.calcIntervalDays("2024-02-27 10:00:00", "2024-03-01 09:00:00"));
        // True when the first date is the same as or later than the second; single-digit months
        // and days are accepted.
        assertTrue(DateUtils.compareDate("2024-3-2", "2024-3-1"));
        assertTrue(DateUtils.compareDate("2024-3-1", "2024-3-1"));
        assertFalse(DateUtils.compareDate("2024-2-29", "2024-3-1"));

        // 125 minutes in milliseconds split into 2 hours and 5 minutes.
        assertEquals("2小时5分钟", DateUtils.formatTimeDiff((2 * 60 + 5) * 60_000L));
        assertEquals("5分钟前", DateUtils.formatRelativeTime(5 * 60_000L + 10));
        // Three days and one second before now is described as 3 days ago.
        assertEquals("3天前", DateUtils.getTimeDescription(System.currentTimeMillis() - 3 * 24 * 3_600_000L - 1000));
    }

    @Test
    public void amountsRoundToCentsAndDropTrailingZeros() {
        // Amounts are rounded to cents and trailing zeros dropped: 3.001 becomes 3; an empty
        // string becomes "0" and non-numeric text comes back unchanged.
        assertEquals("3.1", AmountUtils.getAmount("3.10"));
        assertEquals("3", AmountUtils.getAmount("3.001"));
        assertEquals("0", AmountUtils.getAmount(""));
        assertEquals("abc", AmountUtils.getAmount("abc"));
        // 10.5 − 0.245 = 10.255, which rounds half up to 10.26.
        assertEquals("10.26", AmountUtils.subtractAmount("10.5", "0.245"));
        // Decimal arithmetic gives exactly 0.3, with no binary floating-point remainder.
        assertEquals("0.3", AmountUtils.addAmount("0.1", "0.2"));
        // 10 / 3 is kept to four decimal places.
        assertEquals("3.3333", AmountUtils.calculatePriceByAmountPrice(new java.math.BigDecimal("10"), new java.math.BigDecimal("3")));
        // A zero second argument gives an empty string instead of a division error.
        assertEquals("", AmountUtils.calculatePriceByPriceAmount(java.math.BigDecimal.ONE, java.math.BigDecimal.ZERO));
    }
}
