package com.soldanor.doomovie.domain.model.request;

/**
 * Request body naming a content id and a cycle_day count, both fixed at construction.
 */
public class BuyContent {
    private String content_id;
    private int cycle_day;

    public BuyContent(String content_id, int cycle_day) {
        this.content_id = content_id;
        this.cycle_day = cycle_day;
    }
}
