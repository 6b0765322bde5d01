// Stand-in for the Bytedance ad test tool's rit row (obfuscated com.bytedance.tools.c.d): a = the rit id.
package com.bytedance.tools.c;

public class d {
    public String a;
}
