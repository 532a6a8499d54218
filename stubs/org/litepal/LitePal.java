// Stand-in for LitePal (org.litepal), which no registry here serves: opens the SQLite database
// that DataSupport keeps its tables in.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LitePal {
    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        // The name and version 1 are fixed here; LitePal reads both from litepal.xml.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }
}
