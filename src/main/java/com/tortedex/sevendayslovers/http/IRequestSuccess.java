/*
 * Contract for receiving the typed result T of a successful request.
 */
package com.tortedex.sevendayslovers.http;

public interface IRequestSuccess<T> {
    void requestOnSuccess(T t);
}
