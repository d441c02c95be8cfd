/*
 * Small static helpers: a null-or-empty test, grouped whole-number formatting, and one lazily
 * built default Gson shared by all callers.
 */
package com.soldanor.doomovie.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DecimalFormat;

public class mUtils {
    private static Gson gson;

    public static boolean isStringNullOrEmpty(String content) {
        return (content == null || content.isEmpty());
    }

    public static String convertMoney(double amount) {
        // "#,###" drops the fraction, rounding half-even, and groups thousands with the default
        // locale's separator. For example, 1234567.6 becomes "1,234,568" in an English locale.
        DecimalFormat formatter = new DecimalFormat("#,###");
        return formatter.format(amount);
    }

    public static Gson getGsonParser() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }
}
