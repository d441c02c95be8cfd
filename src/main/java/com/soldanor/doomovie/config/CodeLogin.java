/*
 * Login method codes: Facebook 1, Gmail 2, phone 3.
 */
package com.soldanor.doomovie.config;

public class CodeLogin {
    public static final int FACEBOOK = 1;
    public static final int GMAIL = 2;
    public static final int PHONE = 3;
}
