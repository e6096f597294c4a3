/*
 * Declares two callbacks: one takes an image index, the other takes nothing.
 */
package com.tortedex.sevendayslovers.adapter.i;

public interface IReportImageAdapter {
    void removeImage(int index);

    void chooseImage();
}
