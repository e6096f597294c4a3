/*
 * Callback interface with two no-argument actions that an implementer must handle.
 */
package com.tortedex.sevendayslovers.popupwindow.i;

public interface IPopupWindowRegisterSucceed {
    void toInformation();
    void toMain();
}
