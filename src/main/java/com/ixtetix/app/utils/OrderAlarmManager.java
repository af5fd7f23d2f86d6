/*
 * Schedules one-shot wake-up alarms that AlarmReceiver turns into notifications, and keeps the
 * tracked alarm records plus the next alarm id in SpUser. updataTime drops stored records matching
 * the old one, appends the new record, and then hands over to saveRemarkTime. That method saves
 * the list, advances the stored id and sets the alarm. Ids come from the field, so they stay
 * unique only through this singleton.
 */
package com.ixtetix.app.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ixtetix.app.sp.SpUser;

import java.util.ArrayList;

public class OrderAlarmManager {
    /**
     * Used as request code and notification id and incremented per alarm, so each alarm keeps its
     * own PendingIntent. It is kept in SpUser, so it goes on after the app restarts.
     */
    private int ALARM_ID_SHARE = SpUser.getInstance().getInt("track_alarm_id");
    /**
     * Set on every alarm intent, which also names AlarmReceiver explicitly as its target.
     */
    public static final String ACTION_ALARM = "com.ixtetix.app.shop.alarm";

    private static OrderAlarmManager INSTANCE;

    public static final OrderAlarmManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OrderAlarmManager();
        }
        return INSTANCE;
    }

    public void saveRemarkTime(Context context, ArrayList<String[]> trackAlarms, long lastTime, String title, String content) {
        SpUser.getInstance().save("track_alarm", trackAlarms);
        // The stored id is advanced before the alarm is set with the current one. If the field
        // holds 5, the alarm uses 5, SpUser holds 6 and the field becomes 6.
        SpUser.getInstance().save("track_alarm_id", ALARM_ID_SHARE + 1);
        createAlarm(context, ALARM_ID_SHARE++, lastTime, title, content);
    }

    private ArrayList<String[]> checkAlarm(String[] oldstr) {

        // Unchecked cast: whatever is stored under "track_alarm" must be an ArrayList of String[].
        // saveRemarkTime writes exactly that.
        ArrayList<String[]> follData = (ArrayList<String[]>) SpUser.getInstance().getSerializable("track_alarm");
        if (follData != null) {
            for (int i = 0; i < follData.size(); i++) {
                String[] follstr = follData.get(i);
                // Records match on their first three elements, so both arrays need at least three
                // entries, and oldstr's entries must be non-null.
                if (oldstr[1].equals(follstr[1])
                        && oldstr[0].equals(follstr[0])
                        && oldstr[2].equals(follstr[2])) {
                    follData.remove(i);
                    // Stepping back rechecks the element that shifted into slot i after the
                    // removal.
                    i--;
                }
            }

        } else {
            // With nothing stored, updataTime just starts a new list containing the new record.
            follData = new ArrayList<String[]>();
        }

        return follData;
    }

    public void updataTime(Context context, String[] oldstr, String[] newstr, long lastTime, String title, String content) {
        ArrayList<String[]> follData = checkAlarm(oldstr);
        follData.add(newstr);

        saveRemarkTime(context, follData, lastTime, title, content);
    }

    private void createAlarm(Context context, int id, long lastTime, String title, String content) {
        // The request code id keeps each alarm's PendingIntent distinct. Reusing an id would
        // update that PendingIntent rather than add a second one.
        PendingIntent pi = PendingIntent.getBroadcast(context, id, getIntent(context, id, title, content), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // lastTime is wall-clock milliseconds since the epoch, and RTC_WAKEUP wakes the device
        // when it is reached. From API 19, the system may defer set() alarms.
        am.set(AlarmManager.RTC_WAKEUP, lastTime, pi);
    }

    private Intent getIntent(Context context, int id, String title, String content) {
        Intent intent = new Intent();
        intent.setClass(context, AlarmReceiver.class);
        intent.setAction(ACTION_ALARM);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        // AlarmReceiver reads this as both its PendingIntent request code and its notification id.
        intent.putExtra("_id", id);

        return intent;
    }
}
