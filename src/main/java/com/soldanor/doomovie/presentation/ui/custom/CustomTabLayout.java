/*
 * A Material TabLayout subclass that offers only the context constructor and adds no behaviour.
 */
package com.soldanor.doomovie.presentation.ui.custom;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context) {
        super(context);
    }
}
