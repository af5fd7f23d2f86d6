/*
 * Reads and writes message-center rows through the shared database helper, scoped to the signed-in
 * user. onInit must run once before any other call, because the helper field stays null until
 * then. saveMessageList stores server messages under a message type, and getMessageList reads them
 * back newest first. updateMessage changes only the read flag of one message. All three lock the
 * same manager instance and close the database they opened, so the next call reopens it through
 * the helper.
 */
package com.ixtetix.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtetix.app.model.MessageModel;
import com.ixtetix.app.sp.SpUser;

import java.util.ArrayList;
import java.util.List;

import lib.hd.oauth.SpOauth;

public class MyDbManager {
    private MyDataBaseHelper dbHelper;

    public void onInit(Context context) {
        dbHelper = MyDataBaseHelper.getInstance(context);
    }

    /**
     * Returns the eagerly created single instance, which still needs onInit before it can be used.
     */
    public static synchronized MyDbManager getInstance() {
        return dbMgr;
    }

    private static MyDbManager dbMgr = new MyDbManager();

    /**
     * Returns the messages of the given type that belong to the SpUser user id, ordered by c_time
     * descending. Since c_time is stored as TEXT, rows are compared as strings, so in this order
     * "9" comes before "10". If the database is not open, an empty list is returned.
     */
    public List<MessageModel.ListModel> getMessageList(String msgType) {
        synchronized (this) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            List<MessageModel.ListModel> list = new ArrayList<>();
            if (db.isOpen()) {
                Cursor cursor =
                        db.rawQuery(
                                "select * from "
                                        + MyDataBaseHelper.Table_Message_Center
                                        + " where "
                                        + MyDataBaseHelper.msg_type
                                        + " = ? and "
                                        + MyDataBaseHelper.user_id
                                        + " = ? order by "
                                        + MyDataBaseHelper.c_time
                                        + " desc",
                                new String[] {msgType, SpUser.getInstance().getUserId()});
                // Columns are looked up by name for each row. msg_type and user_id are filtered on
                // but not copied into the model.
                while (cursor.moveToNext()) {
                    String id =
                            cursor.getString(cursor.getColumnIndex(MyDataBaseHelper.id));
                    String title =
                            cursor.getString(cursor.getColumnIndex(MyDataBaseHelper.title));
                    String type =
                            cursor.getString(cursor.getColumnIndex(MyDataBaseHelper.type));
                    String content =
                            cursor.getString(cursor.getColumnIndex(MyDataBaseHelper.content));
                    String url =
                            cursor.getString(cursor.getColumnIndex(MyDataBaseHelper.url));
                    String img = cursor.getString(cursor.getColumnIndex(MyDataBaseHelper.img));
                    String c_time =
                            cursor.getString(cursor.getColumnIndex(MyDataBaseHelper.c_time));
                    String is_read =
                            cursor.getString(cursor.getColumnIndex(MyDataBaseHelper.is_read));
                    String end_time =
                            cursor.getString(cursor.getColumnIndex(MyDataBaseHelper.end_time));

                    MessageModel.ListModel listModel = new MessageModel.ListModel();
                    listModel.setId(id);
                    listModel.setTitle(title);
                    listModel.setType(type);
                    listModel.setContent(content);
                    listModel.setUrl(url);
                    listModel.setImg(img);
                    listModel.setC_time(c_time);
                    listModel.setIs_read(is_read);
                    listModel.setEnd_time(end_time);

                    list.add(listModel);
                }
                cursor.close();
            }
            // Closing here means the next call reopens the database through getReadableDatabase or
            // getWritableDatabase.
            db.close();
            return list;
        }
    }

    /**
     * Writes each message with the given type and the SpOauth uid as its owner. replace removes
     * any row with the same id first, so saving a message again overwrites it, including the
     * is_read value carried by the model. An empty list writes nothing.
     */
    public void saveMessageList(List<MessageModel.ListModel> list, String msg_type) {
        synchronized (this) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db.isOpen()) {
                for (MessageModel.ListModel listModel : list) {
                    ContentValues values = new ContentValues();
                    values.put(MyDataBaseHelper.id, listModel.getId());
                    values.put(MyDataBaseHelper.title, listModel.getTitle());
                    values.put(MyDataBaseHelper.type, listModel.getType());
                    values.put(MyDataBaseHelper.content, listModel.getContent());
                    values.put(MyDataBaseHelper.url, listModel.getUrl());
                    values.put(MyDataBaseHelper.img, listModel.getImg());
                    values.put(MyDataBaseHelper.c_time, listModel.getC_time());
                    values.put(MyDataBaseHelper.is_read, listModel.getIs_read());
                    values.put(MyDataBaseHelper.end_time, listModel.getEnd_time());
                    values.put(MyDataBaseHelper.msg_type, msg_type);
                    values.put(MyDataBaseHelper.user_id, SpOauth.getInstance().getUid());
                    db.replace(MyDataBaseHelper.Table_Message_Center, null, values);
                }
                db.close();
            }
        }
    }

    /**
     * Sets is_read on the row that matches both the model's id and the SpUser user id. The change
     * is applied only when the database is open.
     */
    public synchronized void updateMessage(MessageModel.ListModel model) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            String is_read = model.getIs_read();
            // Only an empty string skips the update. A null is_read is not equal to "", so it goes
            // on to be written as null.
            if (!"".equals(is_read)) {
                ContentValues values = new ContentValues();
                values.put(MyDataBaseHelper.is_read, model.getIs_read());
                db.update(
                        MyDataBaseHelper.Table_Message_Center,
                        values,
                        MyDataBaseHelper.id
                                + "=? and "
                                + MyDataBaseHelper.user_id.toString()
                                + " = ?",
                        new String[] {model.getId(), SpUser.getInstance().getUserId()});
            }
            db.close();
        }
    }
}
