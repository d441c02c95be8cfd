package com.soldanor.doomovie.config;

/**
 * Partner program states from 0 to 4; INACTIVE has no label.
 */
public class CooperationStatus {

    public static final int NO = 0;//chưa hợp tác
    public static final int PENDING = 1;//đang chờ duyệt
    public static final int ACTIVE = 2;//đã được duyệt tham gia chương trình đối tác
    public static final int INACTIVE = 3;
    public static final int FREEZE = 4;//Đã được duyệt đang tạm dừng
}
