package com.soldanor.doomovie.config;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Noi dinh nghia khac so chung
 */
public class CommonVls {
    /**
     * Mixes HTTP statuses with app codes; 301 and 304 carry token and server meanings here, not
     * their HTTP ones.
     */
    public static final int CODE_SUCCESS = 200;
    public static final int ERROR = 999;//loi chung
    public static final int UNAUTHORIZED = 401; //ban can phai xac thuc truoc khi su dung service
    public static final int FORBIDDEN = 403;//ban kong co quyen truy cap server
    public static final int SERVER_BUSY = 99;//may chu dang ban, ban thu lai sau


    public static final int CREATED = 201; // tao thanh cong
    public static final int NOT_FOUND = 404; //khong tim thay du lieu
    public static final int TOKEN_EXPIRED = 301; //token qua han
    public static final int TOKEN_ERROR = 302; //loi token
    public static final int REMOTE_ERROR = 304; //Loi truy van server

    /**
     * These two base URLs have no trailing slash while the CDN URLs do, so appended paths must
     * supply it.
     */
    public static final String BASE_URL = "https://api.streamhub.example";
    public static final String BASE_HTTP_URL = "https://api.streamhub.example";
    public static final String BASE_CDN_URL = "https://upload.streamhub.example/";
    public static final String WS_URL = "https://ws.mediaportal.example/";
    public static final String BASE_CDN_URL1 = "https://upload.streamhub.example/";

    public static final String REASON_FOR_LOGIN = "reason for login";
    public static final String TOKEN_DEFAULT = "Anonymous";
    /**
     * Ends in "v=", so a video id is appended directly.
     */
    public static final String LINK_SHAE = "http://mediaportal.example/watch?v=";
    public static final String LINK_DIEUKHOAN = "http://mediaportal.example/terms-of-use";
    public static final String SKIN_URL = "file:///android_asset/jwplayer/jwplayskin.css";

    /**
     * Returns the lowercase hex MD5 of s, using the default charset. Leading zero bytes are lost
     * by BigInteger, so a digest starting 0x0f gives 31 characters and is padded back to 32. If
     * MD5 is unavailable it returns an empty string, and a null s throws.
     */
    public static String md5(String s) {
        String digest = "";
        try {
            //Create MessageDigest object for MD5
            MessageDigest md = MessageDigest.getInstance("MD5");

            //Update input string in message digest
            md.update(s.getBytes());

            //Converts message digest value in base 16 (hex)
            digest = new BigInteger(1, md.digest()).toString(16);

            while (digest.length() < 32) digest = "0" + digest; //pad to 32 hex characters
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digest;
    }
}
