// Stand-in for SmartRefreshLayout's RefreshFooter interface.
package com.scwang.smartrefresh.layout.api;

/** The footer shown while more items load. */
public interface RefreshFooter {
}
