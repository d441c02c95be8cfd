// Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh.layout.listener).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when a refresh starts; it calls finishRefresh when it is done.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
