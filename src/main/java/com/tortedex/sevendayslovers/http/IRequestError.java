/*
 * Contract for receiving the message text of a failed request.
 */
package com.tortedex.sevendayslovers.http;

public interface IRequestError {

    void requestOnError(String message);

}
