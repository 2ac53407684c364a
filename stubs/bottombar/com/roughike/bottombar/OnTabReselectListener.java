/*
 * Stand-in for the BottomBar library's listener (see BottomBar): told the id of a tab tapped again.
 */
package com.roughike.bottombar;

public interface OnTabReselectListener {
    void onTabReSelected(int tabId);
}
