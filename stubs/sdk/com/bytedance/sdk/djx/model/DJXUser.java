// Stand-in for the Bytedance DJX SDK's DJXUser: the signed-in user (no profile here).
package com.bytedance.sdk.djx.model;

public class DJXUser {
}
