// Stand-in for the Bytedance DJX SDK's service: signs with SHA-256 and signs in on any non-empty sign.
package com.bytedance.sdk.djx;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

class DJXService implements IDJXService {
    private static final int ERROR_EMPTY_SIGN = 1001;

    /**
     * Lower-case hex SHA-256 of secret + nonce + timestamp + the params as "k=v" joined by "&",
     * sorted by key.
     */
    @Override
    public String getSignString(String secret, String nonce, long timestamp, Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (query.length() > 0) query.append('&');
            query.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((secret + nonce + timestamp + query).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Answers on the main thread.
     */
    @Override
    public void login(String sign, IDJXCallback<DJXUser> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(sign)) {
                callback.onError(new DJXError(ERROR_EMPTY_SIGN, "sign is empty"));
            } else {
                callback.onSuccess(new DJXUser(), new DJXOthers());
            }
        });
    }
}
