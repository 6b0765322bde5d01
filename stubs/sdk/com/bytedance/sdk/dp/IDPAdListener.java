// Stand-in for the Bytedance DP SDK's IDPAdListener: ad events of a widget (empty defaults).
package com.bytedance.sdk.dp;

import java.util.Map;

public interface IDPAdListener {
    default void onDPAdShow(Map<String, Object> map) {
    }
}
