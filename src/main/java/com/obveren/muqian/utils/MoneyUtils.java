/*
 * Formats numeric strings and rates for display, either as money with two decimals or as
 * percentages. The string helpers parse with Double.parseDouble, so null or non-numeric input
 * throws. They then format with the pattern "#.00" and split at the dot, putting "0" in place of a
 * missing whole part.
 */
package com.obveren.muqian.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoneyUtils {

    /**
     * "#.00" drops a leading zero, so "0.5" formats as ".50", splits into "" and "50", and returns
     * "0.50"; "3.456" rounds to "3.46". If the formatted text holds no dot, both parts stay empty
     * and only "." is returned.
     */
    public static String getDoubleMoney(String moneyString) {
        double all = Double.parseDouble(moneyString);
        DecimalFormat df = new DecimalFormat("#.00");
        String temp = df.format(all);
        String tempInt = "";
        String tempDouble = "";
        if (temp.contains(".")) {
            String[] split = temp.split("\\.");
            if (split[0].equals("") || split[0] == null) {
                tempInt = "0";
            } else {
                tempInt = split[0];
            }
            tempDouble = split[1];
        }
        return tempInt + "." + tempDouble;
    }

    /**
     * Keeps only the whole part after rounding to two decimals: "0.5" gives "0", and "12.999"
     * rounds to "13.00" and gives "13".
     */
    public static String getDoubleMoneyInt(String moneyString) {
        double all = Double.parseDouble(moneyString);
        DecimalFormat df = new DecimalFormat("#.00");
        String temp = df.format(all);
        String tempInt = "";
        if (temp.contains(".")) {
            String[] split = temp.split("\\.");
            if (split[0].equals("") || split[0] == null) {
                tempInt = "0";
            } else {
                tempInt = split[0];
            }
        }
        return tempInt;
    }

    /**
     * Returns only the two decimal digits followed by "%", so "3.456" gives "46%".
     */
    public static String getDoubleMoneyDouble(String moneyString) {
        double all = Double.parseDouble(moneyString);
        DecimalFormat df = new DecimalFormat("#.00");
        String temp = df.format(all);
        String tempDouble = "";
        if (temp.contains(".")) {
            String[] split = temp.split("\\.");
            tempDouble = split[1];
        }
        return tempDouble + "%";
    }

    /**
     * BigDecimal.valueOf starts from the double's shortest decimal text, so 0.07 times 100 gives
     * 7.0 rather than 7.000000000000001 and returns "7%". A fraction of "0" is dropped, so 0.05
     * returns "5%", while 0.125 becomes 12.5 and returns "12.5%".
     */
    public static String getMoneyRate(double rate) {
        String temp = "" + BigDecimal.valueOf(rate).multiply(BigDecimal.valueOf(100)).doubleValue();
        String tempInt = "";
        String tempDouble = "";
        if (temp.contains(".")) {
            String[] split = temp.split("\\.");
            if (split[1].equals("0") || split[1].equals("00")) {
                tempDouble = "";
            } else {
                tempDouble = split[1];
            }
            tempInt = split[0];

        }
        if (tempDouble.equals("") || tempDouble == null) {
            return tempInt + "%";
        } else {
            return tempInt + "." + tempDouble + "%";
        }
    }

    /**
     * 字符串类型除以一百
     */
    public static String getDoubleMoneyDivide100(String moneyString) {
        // Works like getDoubleMoney after dividing by 100: "1234" returns "12.34" and "5" returns
        // "0.05".
        double all = Double.parseDouble(moneyString) / 100;
        DecimalFormat df = new DecimalFormat("#.00");
        String temp = df.format(all);
        String tempInt = "";
        String tempDouble = "";
        if (temp.contains(".")) {
            String[] split = temp.split("\\.");
            if (split[0].equals("") || split[0] == null) {
                tempInt = "0";
            } else {
                tempInt = split[0];
            }
            tempDouble = split[1];
        }
        return tempInt + "." + tempDouble;
    }
}
