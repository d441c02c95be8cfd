/*
 * Fixed lengths, 12, 10, 9 and 8, for four kinds of identifier number.
 */
package com.soldanor.doomovie.config;

public class Identifier {
    public static final int LENGTH_CCCD = 12;
    public static final int LENGTH_THUE = 10;
    public static final int LENGTH_CMT = 9;
    public static final int LENGTH_HC = 8;
}
