/*
 * Generic envelope; Gson needs the full parameterized type to fill data as T.
 */
package com.example.mhua360.bean;

public class WrapperBean<T> {
    public int status;
    public String message;
    public String traceId;
    public T data;
}
