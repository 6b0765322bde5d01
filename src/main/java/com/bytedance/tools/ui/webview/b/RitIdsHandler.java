/*
 * Builds a JSON object whose "rit_ids" array holds the rit column of each row read from the
 * "setting_rit" table, sorted ascending by rit. The handler ignores both arguments of a and
 * depends only on the context given to the constructor. It returns null rather than an empty array
 * when there is no context or no rows.
 */
package com.bytedance.tools.ui.webview.b;

import android.content.Context;
import android.database.Cursor;

import com.bytedance.tools.util.j;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RitIdsHandler extends com.bytedance.sdk.a.a.e<JSONObject, JSONObject> {
    private Context context;

    public RitIdsHandler(Context context) {
        this.context = context;
    }

    @Override
    public JSONObject a(JSONObject param, com.bytedance.sdk.a.a.f callContext) throws Exception {
        // With no context there is nothing to read rows from, so the call yields null.
        if (this.context == null) {
            return null;
        }
        List<com.bytedance.tools.c.d> ritList = queryRits();
        // Both null and empty lists give null instead of an object holding an empty array, so
        // callers must handle a null result.
        if (ritList == null || ritList.size() == 0) {
            return null;
        }
        JSONArray ritIds = new JSONArray();
        for (com.bytedance.tools.c.d rit : ritList) {
            ritIds.put(rit.a);
        }
        JSONObject result = new JSONObject();
        result.put("rit_ids", ritIds);
        return result;
    }

    // Reads the stored rit ids from the local "setting_rit" table.
    private List<com.bytedance.tools.c.d> queryRits() {
        List<com.bytedance.tools.c.d> ritList = new ArrayList<>();
        Cursor ritCursor = null;
        try {
            ritCursor = com.bytedance.tools.util.d.a(this.context, "setting_rit", new String[]{"rit"}, null, null,
                    null, null, "rit ASC");
            // A null cursor yields an empty list, which a then turns into null.
            if (ritCursor == null) {
                return ritList;
            }
            while (ritCursor.moveToNext()) {
                com.bytedance.tools.c.d rit = new com.bytedance.tools.c.d();
                rit.a = ritCursor.getString(ritCursor.getColumnIndex("rit"));
                ritList.add(rit);
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            if (ritCursor != null) {
                ritCursor.close();
            }
        }
        j.a(ritList);
        return ritList;
    }
}
