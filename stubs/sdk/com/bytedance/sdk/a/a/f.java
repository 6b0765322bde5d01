// Stand-in for the Bytedance ad test tool's JS-bridge call context (obfuscated com.bytedance.sdk.a.a.f).
package com.bytedance.sdk.a.a;

public class f {
}
