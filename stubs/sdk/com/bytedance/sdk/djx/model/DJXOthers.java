// Stand-in for the Bytedance DJX SDK's DJXOthers: extra data of a successful call (none here).
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
