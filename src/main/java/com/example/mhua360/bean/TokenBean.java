/*
 * Holds a single token string, null until assigned or deserialized.
 */
package com.example.mhua360.bean;

public class TokenBean {

    public String token;
}
