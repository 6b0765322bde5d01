// Stand-in for the Bytedance ad test tool's JS-bridge handler base (obfuscated com.bytedance.sdk.a.a.e).
package com.bytedance.sdk.a.a;

public abstract class e<P, R> {
    public abstract R a(P param, f context) throws Exception;
}
