/*
 * Callback telling an implementer whether the toolbar back button should show.
 */
package com.fenvobex.www.alig.interfaces;

public interface OnToolbarBackButtonListener {
    void onBackButtonChange(boolean isVisible);
}
