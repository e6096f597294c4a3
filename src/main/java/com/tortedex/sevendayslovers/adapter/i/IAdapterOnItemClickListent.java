/*
 * Declares two callbacks, each given one item of type T.
 */
package com.tortedex.sevendayslovers.adapter.i;

public interface IAdapterOnItemClickListent<T> {
    void OnItemClickListent(T t);

    void toUserDetails(T t);
}
