// Stand-in for SmartRefreshLayout's MaterialHeader (com.scwang.smartrefresh.header.MaterialHeader).
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The spinner a SmartRefreshLayout shows at its top while refreshing.
 */
public class MaterialHeader extends ProgressBar {
    public MaterialHeader(Context context) {
        super(context);
    }
}
