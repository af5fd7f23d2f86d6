package lib.hd.chat.chatuidemo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lib.self.AppEx;

/**
 * Chat settings: the chats open on screen (in memory) and the no-disturb chat ids (kept in
 * preferences).
 */
public class ChatModel {
    private static final String KPrefs = "chat_model";
    private static final String KNoDisturb = "no_disturb_ids";
    private static final String KSplit = ",";

    private final List<String> mActiveChatIds = new ArrayList<>();

    public List<String> getActiveChatIds() {
        return mActiveChatIds;
    }

    /**
     * A new list each call; empty when none is set.
     */
    public List<String> getNoDisturbIds() {
        String text = prefs().getString(KNoDisturb, "");
        List<String> ids = new ArrayList<>();
        if (!text.isEmpty()) {
            ids.addAll(Arrays.asList(text.split(KSplit)));
        }
        return ids;
    }

    /**
     * Stored once each, in order; empty and null ids are dropped.
     */
    public void setNoDisturbIds(List<String> ids) {
        Set<String> set = new LinkedHashSet<>();
        if (ids != null) {
            for (String id : ids) {
                if (id != null && !id.isEmpty()) {
                    set.add(id);
                }
            }
        }
        prefs().edit().putString(KNoDisturb, TextUtils.join(KSplit, set)).apply();
    }

    private static SharedPreferences prefs() {
        return AppEx.ct().getSharedPreferences(KPrefs, Context.MODE_PRIVATE);
    }
}
