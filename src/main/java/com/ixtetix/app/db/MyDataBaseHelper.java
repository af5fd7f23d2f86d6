/*
 * Defines the SQLite database file, its version and the single message_center table, and hands out
 * one shared helper for it. The column-name constants are the same strings the manager class uses
 * to build its queries and ContentValues, so renaming one changes both the schema and every query.
 * The table is created only when the database file is first made. Because onUpgrade does nothing,
 * only a freshly created database gets the table exactly as written here.
 */
package com.ixtetix.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDataBaseHelper extends SQLiteOpenHelper {
    private static final String DataBaseName = "ixtetix.db";
    private static final int DbVersionCode = 1;

    /**
     * Shared helper, built lazily by getInstance and set back to null by closeDB.
     */
    private static MyDataBaseHelper instance;

    public MyDataBaseHelper(Context context) {
        super(context, DataBaseName, null, DbVersionCode);
    }

    public static MyDataBaseHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is stored instead of the caller's, so the long-lived helper
            // does not keep an Activity alive.
            instance = new MyDataBaseHelper(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * Closes the shared database and drops the shared helper, so the next getInstance call builds
     * a new one. Errors while opening or closing are printed, and the reset still happens.
     */
    public void closeDB() {
        if (instance != null) {
            try {
                SQLiteDatabase db = instance.getWritableDatabase();
                db.close();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            instance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT and id is the primary key, which is what lets a replace overwrite
        // an existing row that has the same id.
        db.execSQL(MSGCENTER_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public static final String id = "id";
    public static final String title = "title";
    public static final String type = "type";
    public static final String content = "content";
    public static final String url = "url";
    public static final String img = "img";
    public static final String c_time = "c_time";
    public static final String is_read = "is_read";
    public static final String msg_type = "msg_type";
    public static final String end_time = "end_time";
    public static final String user_id = "user_id";

    public static final String Table_Message_Center = "message_center";

    private static final String MSGCENTER_TABLE_CREATE =
            "CREATE TABLE "
                    + Table_Message_Center
                    + " ("
                    + title
                    + " TEXT, "
                    + type
                    + " TEXT, "
                    + content
                    + " TEXT, "
                    + url
                    + " TEXT, "
                    + img
                    + " TEXT, "
                    + c_time
                    + " TEXT, "
                    + is_read
                    + " TEXT, "
                    + msg_type
                    + " TEXT, "
                    + user_id
                    + " TEXT, "
                    + end_time
                    + " TEXT, "
                    + id
                    + " TEXT PRIMARY KEY);";
}
