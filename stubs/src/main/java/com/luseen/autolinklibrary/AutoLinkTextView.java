// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary.AutoLinkTextView).
package com.luseen.autolinklibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view for text with links. The app sets its own clickable spans and movement method on
 * it and enables none of the automatic link kinds, so it adds nothing to TextView.
 */
public class AutoLinkTextView extends TextView {
    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
