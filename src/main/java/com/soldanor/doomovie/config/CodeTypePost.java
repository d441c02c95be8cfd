package com.soldanor.doomovie.config;

/**
 * Post type codes from 1 to 6; USER_REVIEW has no label.
 */
public class CodeTypePost {
    public static final int FILM_ONE = 1;//phim 1 phần
    public static final int FILM_EP = 2;//phim nhiều phần
    public static final int EPISODE = 3;//tâp phim
    public static final int REVIEW = 4;//review
    public static final int COMINGSOON = 5;//sắp ra mắt
    public static final int USER_REVIEW = 6;
}
