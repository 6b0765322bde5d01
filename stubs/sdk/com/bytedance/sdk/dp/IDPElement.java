// Stand-in for the Bytedance DP SDK's IDPElement: a widget shown as a plain view (the video card).
package com.bytedance.sdk.dp;

import android.view.View;

public interface IDPElement {
    View getView();

    void reportShow();

    void destroy();
}
