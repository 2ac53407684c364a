/*
 * Stand-in for the BottomBar library's listener (see BottomBar): told the id of a newly selected tab.
 */
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
