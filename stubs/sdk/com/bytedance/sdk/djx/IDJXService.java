// Stand-in for the Bytedance DJX SDK's IDJXService: request signing and sign-in.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;

import java.util.Map;

public interface IDJXService {
    String getSignString(String secret, String nonce, long timestamp, Map<String, String> params);

    void login(String sign, IDJXCallback<DJXUser> callback);

    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(DJXError error);
    }
}
