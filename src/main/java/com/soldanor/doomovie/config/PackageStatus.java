package com.soldanor.doomovie.config;

/**
 * Package status codes held as Integer objects; values 1 and 3 are not defined.
 */
public class PackageStatus {
    public static final Integer STATUS_OK = 0; //package status = OK
    public static final Integer STATUS_EXPIRED = 4; //package status = hết thời gian sử dụng
    public static final Integer STATUS_UN_REGISTER = 2; //package status = chưa đăng ký gói cước
}
