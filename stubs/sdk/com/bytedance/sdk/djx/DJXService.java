// Stand-in for the Bytedance DJX SDK's service: signs with SHA-256 and signs in the signed ouid.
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
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

class DJXService implements IDJXService {
    private static final int ERROR_EMPTY_SIGN = 1001;
    private static final int ERROR_EMPTY_OUID = 1002;
    private static final int ERROR_TIMESTAMP = 1003;

    /**
     * The params with nonce and timestamp as "k=v" joined by "&", sorted by key, then "&sign=" and
     * the lower-case hex SHA-256 of secret + that query.
     */
    @Override
    public String getSignString(String secret, String nonce, long timestamp, Map<String, String> params) {
        Map<String, String> all = new TreeMap<>(params);
        all.put("nonce", nonce);
        all.put("timestamp", String.valueOf(timestamp));
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : all.entrySet()) {
            if (query.length() > 0) query.append('&');
            query.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((secret + query).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return query + "&sign=" + hex;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Answers on the main thread. The user is the signed "ouid"; a blank ouid, or a timestamp (in
     * seconds) more than five minutes from now, is refused.
     */
    @Override
    public void login(String sign, IDJXCallback<DJXUser> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, String> fields = new HashMap<>();
            for (String pair : TextUtils.isEmpty(sign) ? new String[0] : sign.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) fields.put(pair.substring(0, i), pair.substring(i + 1));
            }
            String ouid = fields.get("ouid");
            String timestamp = fields.get("timestamp");
            if (TextUtils.isEmpty(fields.get("sign"))) {
                callback.onError(new DJXError(ERROR_EMPTY_SIGN, "sign is empty"));
            } else if (ouid == null || ouid.trim().isEmpty()) {
                callback.onError(new DJXError(ERROR_EMPTY_OUID, "ouid is empty"));
            } else if (timestamp == null
                    || Math.abs(Long.parseLong(timestamp) - System.currentTimeMillis() / 1000) > 300) {
                callback.onError(new DJXError(ERROR_TIMESTAMP, "timestamp is invalid"));
            } else {
                callback.onSuccess(new DJXUser(), new DJXOthers());
            }
        });
    }
}
