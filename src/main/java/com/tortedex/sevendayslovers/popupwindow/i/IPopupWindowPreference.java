/*
 * Callback interface with four click handlers, and each handler is passed an int position.
 */
package com.tortedex.sevendayslovers.popupwindow.i;

public interface IPopupWindowPreference {
    void oneOnClick(int position);
    void twoOnClick(int position);
    void threeOnClick(int position);
    void fourOnClick(int position);
}
