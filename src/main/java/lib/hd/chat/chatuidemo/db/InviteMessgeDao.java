/*
 * Stores received friend and group invitations in one SQLite table, opened through a private
 * SQLiteOpenHelper built on the application context. The helper creates the table on first open;
 * deleteMessage removes all rows of one sender.
 */
package lib.hd.chat.chatuidemo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Friend and group invitations received over chat, kept in SQLite.
 */
public class InviteMessgeDao {
    /**
     * Table and column names are shared by the CREATE statement in onCreate and the delete filter.
     */
    public static final String TABLE_NAME = "new_friends_msgs";
    public static final String COLUMN_NAME_ID = "id";
    public static final String COLUMN_NAME_FROM = "username";
    public static final String COLUMN_NAME_GROUP_ID = "groupid";
    public static final String COLUMN_NAME_TIME = "time";
    public static final String COLUMN_NAME_REASON = "reason";
    public static final String COLUMN_NAME_STATUS = "status";

    private static final String KDbName = "invite_msgs.db";
    /**
     * SQLiteOpenHelper calls onUpgrade only when this number exceeds the stored version, so a
     * change to onCreate alone does not reach a database that already exists on a device.
     */
    private static final int KDbVersion = 1;

    private final Helper mHelper;

    public InviteMessgeDao(Context context) {
        // The application context keeps the helper from holding on to the passed screen.
        mHelper = new Helper(context.getApplicationContext());
    }

    /**
     * Drops every invitation from this user.
     */
    public void deleteMessage(String from) {
        // The first open creates the file and runs onCreate; the '?' binds the sender name as an
        // argument instead of pasting it into the SQL.
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.delete(TABLE_NAME, COLUMN_NAME_FROM + " = ?", new String[]{from});
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, KDbName, null, KDbVersion);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // id is an autoincrementing key; time and status are INTEGER, the other columns TEXT.
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_NAME_FROM + " TEXT, " + COLUMN_NAME_GROUP_ID + " TEXT, " + COLUMN_NAME_TIME + " INTEGER, "
                    + COLUMN_NAME_REASON + " TEXT, " + COLUMN_NAME_STATUS + " INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
