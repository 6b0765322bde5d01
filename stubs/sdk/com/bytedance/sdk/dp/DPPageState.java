// Stand-in for the Bytedance DP SDK's DPPageState: whether a widget page is in front or left.
package com.bytedance.sdk.dp;

public enum DPPageState {
    ON_RESUME,
    ON_PAUSE
}
