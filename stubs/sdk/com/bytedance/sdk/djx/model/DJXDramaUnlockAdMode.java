// Stand-in for the Bytedance DJX SDK's DJXDramaUnlockAdMode: how locked episodes are unlocked.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON
}
