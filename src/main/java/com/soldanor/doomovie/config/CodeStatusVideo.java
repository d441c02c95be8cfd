package com.soldanor.doomovie.config;

/**
 * Non-negative codes are post states, negative codes are review states; values run from -4 to 4.
 */
public class CodeStatusVideo {
    public static final int ACTIVE = 0;//Hoạt động
    public static final int SCHEDULED = 1;//Đã lên lịch đăng
    public static final int HIDE = 2;//Đã ẩn bài viết
    public static final int LIVE_END = 3;//live kết thúc
    public static final int CONVERTED = 4;//đã chuyển thành video
    public static final int BLOCK = -1;//vô hiệu hóa
    public static final int UNAPPROVED = -2;//không được duyệt
    public static final int APPROVED = -3;//đã được duyệt
    public static final int PENDDING = -4;//chờ duyệt

    /**
     * Returns the display label for a status code; any code outside -4..4 gives null, so callers
     * must handle null.
     */
    public static String convertCodeToString(int code) {
        String s = null;
        switch (code) {
            case ACTIVE:
                s = "Hoạt động";
                break;
            case SCHEDULED:
                s = "Đã lên lịch";
                break;
            case HIDE:
                s = "Ẩn";
                break;
            case LIVE_END:
                s = "Live kết thúc";
                break;
            case CONVERTED:
                s = "Đã chuyển thành video";
                break;
            case BLOCK:
                s = "Vô hiệu hóa";
                break;
            case UNAPPROVED:
                s = "Không được duyệt";
                break;
            case APPROVED:
                s = "Đã duyệt";
                break;
            case PENDDING:
                s = "Chờ duyệt";
                break;
        }
        return s;
    }
}
