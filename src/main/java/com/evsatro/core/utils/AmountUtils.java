/*
 * Provides money helpers that take and return strings. Values are parsed as BigDecimal, rounded
 * half-up to two decimals (four for unit prices), and have trailing zeros stripped for display.
 * The arithmetic helpers treat empty input as zero. Parse failures are swallowed, and the method
 * then returns "0", the input unchanged or "" depending on which one was called. formatPrice and
 * stripTrailingZeros are the shared last steps.
 */
package com.evsatro.core.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AmountUtils {

    /**
     * 格式化金额，去除多余后缀0
     */
    public static String getAmount(String amount) {
        if (StringUtils.isEmpty(amount)) {
            return "0";
        }
        try {
            BigDecimal b = new BigDecimal(amount);

            DecimalFormat decimalFormat = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.ROOT));
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            // The pattern always gives exactly two decimals, so ".00" can only appear at the end.
            // For example, "3.001" becomes "3.00" and then "3", and "12.50" becomes "12.5".
            String retStr = decimalFormat.format(b);
            if(retStr.contains(".00")){
                retStr = retStr.replace(".00","");
            } else if (retStr.substring(retStr.length() - 1).equals("0")) {
                retStr = retStr.substring(0, retStr.length() - 1);
            }
            return retStr;
        } catch (Exception ignored) {
        }

        // Input that cannot be parsed is returned unchanged, not as "0".
        return amount;
    }

    /**
     * 元转元 amountMinuend - amountSubtrahend = amountReduced
     * 去多余后缀0
     */
    public static String subtractAmount(String amountMinuend, String amountSubtrahend) {
        try {
            String minuend =  StringUtils.isEmpty(amountMinuend) ? "0" : amountMinuend;
            String subtrahend =  StringUtils.isEmpty(amountSubtrahend) ? "0" : amountSubtrahend;

            BigDecimal bdMinuend = new BigDecimal(minuend);
            BigDecimal bdSubtrahend = new BigDecimal(subtrahend);
            // The result is rounded to cents before stripping. For example, "10" minus "2.345"
            // gives 7.655, which rounds to 7.66; "5.10" minus "0.1" gives 5.00, which becomes "5".
            return stripTrailingZeros(bdMinuend
                        .subtract(bdSubtrahend)
                        .setScale(2, RoundingMode.HALF_UP)
                        .toPlainString());
        } catch (Exception ignored) {
        }
        return "0";
    }

    /**
     * 元转元 amountAugend + amountAddend = amountSum
     * 去多余的后缀0
     */
    public static String addAmount(String amountAugend, String amountAddend) {
        try {
            String augend = StringUtils.isEmpty(amountAugend) ? "0" : amountAugend;
            String addend = StringUtils.isEmpty(amountAddend) ? "0" : amountAddend;

            BigDecimal bdAugend = new BigDecimal(augend);
            BigDecimal bdAddend = new BigDecimal(addend);
            return stripTrailingZeros(bdAugend
                    .add(bdAddend)
                    .setScale(2, RoundingMode.HALF_UP)
                    .toPlainString());
        } catch (Exception ignored) {
        }
        return "0";
    }

    /**
     * 绝对值
     * 去多余的后缀0
     */
    public static String absAmount(String number) {
        try {
            String num = StringUtils.isEmpty(number) ? "0" : number;

            BigDecimal bdNum = new BigDecimal(num);
            return stripTrailingZeros(bdNum
                    .abs()
                    .setScale(2, RoundingMode.HALF_UP)
                    .toPlainString());
        } catch (Exception ignored) {
        }
        return "0";
    }

    //两位小数
    public static String saveTwoNumber(String value) {
        if (value != null && !value.equals("")) {
            // Unlike the BigDecimal helpers, non-numeric input here throws NumberFormatException
            // because nothing catches it. String.format uses the default locale for the decimal
            // separator.
            return String.format("%.2f", Double.valueOf(value));
        }
        return "";
    }

    //向下取整
    public static String floor(String value) {
        if (value != null && !value.equals("")) {
            // Double.toString keeps a fractional part, so "2.7" becomes "2.0", not "2".
            return Double.valueOf(Math.floor(Double.valueOf(value))).toString();
        }
        return "";
    }

    //向上取整
    public static String ceil(String value) {
        if (value != null && !value.equals("")) {
            return Double.valueOf(Math.ceil(Double.valueOf(value))).toString();
        }
        return "";
    }

    /**
     * amount 除以 price，保留四位小数
     *
     * @param amount 金额
     * @param price  单价
     */
    public static String calculatePriceByAmountPrice(BigDecimal amount, BigDecimal price) {
        String newPrice = "";
        try {
            // A null or zero divisor gives "" before divide could throw ArithmeticException.
            if (price == null || price.compareTo(BigDecimal.ZERO) == 0) {
                return newPrice;
            }

            if (amount == null) {
                return newPrice;
            }

            // For example, 10 divided by 3 gives 3.3333 to four places, and formatPrice leaves it
            // as "3.3333".
            newPrice = formatPrice(amount.divide(price, 4, RoundingMode.HALF_UP));
        } catch (Exception ignored) {
        }
        return newPrice;
    }

    /**
     * price 除以 amount，保留四位小数
     */
    public static String calculatePriceByPriceAmount(BigDecimal price, BigDecimal amount) {
        String retPrice = "";
        try {
            if (amount == null || amount.compareTo(BigDecimal.ZERO) == 0) {
                return retPrice;
            }

            if (price == null) {
                return retPrice;
            }

            retPrice = formatPrice(price.divide(amount, 4, RoundingMode.HALF_UP));
        } catch (Exception ignored) {
        }
        return retPrice;
    }

    private static String formatPrice(BigDecimal decimal) {
        String retStr = "";
        try {
            // A quotient that rounds to zero at four places is shown as "0.0001". For example, 1
            // divided by 100000 gives 0.0000, which becomes "0.0001".
            decimal = decimal.setScale(4, RoundingMode.HALF_UP);
            if(decimal.toString().equals("0.0000")){
                retStr = "0.0001";
            } else {
                retStr = stripTrailingZeros(decimal.toPlainString());
            }
        } catch (Exception ignored) {
        }
        return retStr;
    }

    public static String stripTrailingZeros(String value) {
        if (value.contains(".")) {
            // "7.50" becomes "7.5", and "7.00" becomes "7." and then "7". Values without a dot are
            // left alone, so "100" keeps its zeros.
            return value.replaceAll("0+$","")//去掉多余的0
                    .replaceAll("\\.$","");//如最后一位是.则去掉
        }
        return value;
    }
}
