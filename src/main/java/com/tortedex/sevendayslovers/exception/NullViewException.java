/*
 * Unchecked exception carrying only a message, so throwing it needs no throws clause.
 */
package com.tortedex.sevendayslovers.exception;

/**
 * 自定义异常
 *
 */
public class NullViewException extends RuntimeException {
    public NullViewException(String str) {
        super(str);
    }
}
