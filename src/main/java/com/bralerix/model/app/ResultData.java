/*
 * Response envelope: a nonzero errorCode marks a failure even when the HTTP request succeeded.
 */
package com.bralerix.model.app;

public class ResultData<T> {
    public int errorCode;
    public String errorMsg;
    public T data;
}
