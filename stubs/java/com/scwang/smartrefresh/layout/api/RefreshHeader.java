// Stand-in for SmartRefreshLayout's RefreshHeader interface.
package com.scwang.smartrefresh.layout.api;

/** The header shown while a refresh runs. */
public interface RefreshHeader {
}
