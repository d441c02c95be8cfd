/*
 * Serializable, read-only notification entry holding a title, content, target id, read flag and
 * type code.
 */
package com.soldanor.doomovie.domain.model;

import java.io.Serializable;

public class Notification implements Serializable {
    public static final int TYPE_WATCH_MOVIE = 1;
    public static final int TYPE_CATEGORY = 2;

    /**
     * There is no constructor or setter, so a plain new Notification() has null strings, read
     * false and type 0, which matches neither type constant.
     */
    private String title;
    private String content;
    private String targetId;
    private boolean read;
    private int type; // type: 1--> view movie, 2--> Category

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isRead() {
        return read;
    }

    public int getType() {
        return type;
    }
}
