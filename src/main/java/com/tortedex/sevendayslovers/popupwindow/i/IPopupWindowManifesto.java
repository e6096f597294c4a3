/*
 * Callback interface with three no-argument actions for an implementer to handle.
 */
package com.tortedex.sevendayslovers.popupwindow.i;

public interface IPopupWindowManifesto {
    void toChat();

    void toShare();

    void toBack();
}
