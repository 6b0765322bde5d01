// Stand-in for the Bytedance DJX SDK's IDJXRouter: the app's hook that signs the user in when the SDK asks.
package com.bytedance.sdk.djx;

public interface IDJXRouter {
    void onLogin(IDJXService.IDJXCallback<Boolean> callback);
}
