/*
 * Two boxed Integer codes, APP as 1 and WAP as 3.
 */
package com.soldanor.doomovie.config;

public class CodeInternet {
    public static final Integer APP = 1;
    public static final Integer WAP = 3;
}
