/*
 * Holds the app's own permission names as string constants that other code can refer to by field.
 */
package com.tortedex.sevendayslovers;

public final class Manifest {

    public static final class permission {

        public static final java.lang.String JPUSH_MESSAGE = "com.tortedex.sevendayslovers.permission.JPUSH_MESSAGE";

        public static final java.lang.String RECEIVE_MSG = "com.tortedex.sevendayslovers.permission.RECEIVE_MSG";
    }
}
