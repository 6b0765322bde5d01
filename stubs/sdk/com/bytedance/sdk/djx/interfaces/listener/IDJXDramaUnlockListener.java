// Stand-in for the Bytedance DJX SDK's unlock listener: the app unlocks locked episodes of a drama.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;

public interface IDJXDramaUnlockListener {
    void unlockFlowStart(DJXDrama drama, UnlockCallback callback);

    interface UnlockCallback {
        void onConfirm(int count);
    }
}
