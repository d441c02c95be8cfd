package com.soldanor.doomovie.config;

public class NotifycationType {
    /**
     * Codes 0 and 8 carry the same label but are separate types, so match on the value, not the
     * label.
     */
    public static final int REGISTER_CHANNEL_1 = 0;//dang ky kenh
    public static final int COMMENT_NEW = 1;//binh luan moi
    public static final int REPLY_COMMENT = 2;//tra loi binh luan
    public static final int COOPERATION = 3;//phe duyet keenh hoac bat keenh
    public static final int LIVE_STREAM = 5;
    public static final int UPLOAD_VIDEO = 4;//up lấy liên thành công
    public static final int MESSAGE_NEW = 6;//tin nhắn mới
    public static final int REPLY_MESSAGE = 7;//trả lời tin nhắn
    public static final int REGISTER_CHANNEL = 8;//dang ky kenh
    public static final int UNSUBSCRIBE_CHANNEL = 9;//huy dang ky kenh
}
