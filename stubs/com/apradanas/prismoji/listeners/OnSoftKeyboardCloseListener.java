/*
 * Stand-in for com.apradanas.prismoji.listeners.OnSoftKeyboardCloseListener, which is not served:
 * told when the soft keyboard closes.
 */
package com.apradanas.prismoji.listeners;

public interface OnSoftKeyboardCloseListener {
    void onKeyboardClose();
}
