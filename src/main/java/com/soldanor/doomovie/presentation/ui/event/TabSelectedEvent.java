/*
 * Plain event object that carries the position of a selected tab in a public field.
 */
package com.soldanor.doomovie.presentation.ui.event;

public class TabSelectedEvent {
    public int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }
}
