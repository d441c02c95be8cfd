package com.soldanor.doomovie.domain.model;

/**
 * One item of a list screen: a view type and the object it shows (a Post, TitleHome, TV,
 * PostCategory, ...). What each type means is set by the adapter showing the list.
 */
public class Home {
    private int type;
    private Object object;

    public Home(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
