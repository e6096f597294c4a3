/*
 * Declares two callbacks, each passed one item of type T.
 */
package com.tortedex.sevendayslovers.adapter.i;

public interface IFragmentDynamicAdapter<T> {
    void toDynamicDetail(T t);

    void toZan(T t);
}
