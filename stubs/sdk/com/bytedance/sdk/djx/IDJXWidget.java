// Stand-in for the Bytedance DJX SDK's IDJXWidget: a widget shown as a fragment.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();
}
