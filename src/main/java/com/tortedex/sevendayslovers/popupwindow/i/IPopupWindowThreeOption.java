/*
 * Callback interface with three numbered no-argument options for an implementer.
 */
package com.tortedex.sevendayslovers.popupwindow.i;

public interface IPopupWindowThreeOption {
    void threeOptionOne();
    void threeOptionTwo();
    void threeOptionThree();
}
