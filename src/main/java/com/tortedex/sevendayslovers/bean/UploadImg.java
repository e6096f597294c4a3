/*
 * Holds an array of path strings. The getter returns the stored array itself, so writes into it
 * change this object.
 */
package com.tortedex.sevendayslovers.bean;

public class UploadImg {

    private String[] avatarrealpath;

    public String[] getAvatarrealpath() {
        return avatarrealpath;
    }

    public void setAvatarrealpath(String[] avatarrealpath) {
        this.avatarrealpath = avatarrealpath;
    }
}
