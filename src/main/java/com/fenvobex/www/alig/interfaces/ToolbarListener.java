/*
 * Callback contract letting callers set a toolbar title and toggle its visibility.
 */
package com.fenvobex.www.alig.interfaces;

public interface ToolbarListener {
    void changeToolbarTitle(String title);

    void showHideToolbar(boolean isVisible);
}
