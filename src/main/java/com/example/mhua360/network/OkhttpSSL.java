/*
 * Gives callers a TLS socket factory that checks certificates with the platform's defaults.
 */
package com.example.mhua360.network;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * https 的 SSLSocketFactory，使用系统默认的证书校验
 */
public class OkhttpSSL {
    public static SSLSocketFactory createSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Passing null for all three arguments selects the default key managers, trust
            // managers and random source.
            context.init(null, null, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
