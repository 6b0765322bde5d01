// Stand-in for the Bytedance ad test tool's database helper (obfuscated com.bytedance.tools.util.d).
package com.bytedance.tools.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public class d {
    public static final String DB_NAME = "tt_tools.db";

    /**
     * SQLiteDatabase.query on the tool's own database; values go in selectionArgs. A table the
     * tool has not written yet gives null.
     */
    public static Cursor a(Context context, String table, String[] columns, String selection, String[] selectionArgs,
                           String groupBy, String having, String orderBy) {
        SQLiteDatabase db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        try {
            return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        } catch (SQLiteException e) {
            return null;
        }
    }
}
