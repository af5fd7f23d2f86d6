package com.ixtetix.app.o14b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MsgSetupRepeatActivity;
import com.ixtetix.app.activity.SignInActivity;
import com.ixtetix.app.activity.action.AllMedalsActivity;
import com.ixtetix.app.activity.action.CheckInDateActivity;
import com.ixtetix.app.activity.action.NewcomerTaskActivity;
import com.ixtetix.app.activity.order.OrderNumberAtLocalActivity;
import com.ixtetix.app.adapter.action.CheckInCalendarAdapter;
import com.ixtetix.app.bean.User.TUser;
import com.ixtetix.app.bean.action.DayInfo.TDayInfo;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.State;

/**
 * Older message, medal, check-in and newcomer-task screens (issue 14, o14b) against the stand-in.
 */
public class O14bTest extends AppTestBase {
    private static int sSeq;
    private String mMobile;

    private void signIn() throws Exception {
        mMobile = String.format("1361414%04d", ++sSeq + (int) (System.nanoTime() % 5000));
        login(mMobile);
    }

    private State.User user() {
        return server().state().usersByMobile.get(mMobile);
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View withText(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull(text + " not shown in " + texts(a), v);
        return v;
    }

    /** Tasks follow the user; the intro shows once; importing contacts (request 2, OK) marks that task done. */
    @Test
    public void newcomerTasksFollowTheUser() throws Exception {
        signIn();
        NewcomerTaskActivity a = bringUp(NewcomerTaskActivity.class, new Intent(app(), NewcomerTaskActivity.class));
        step();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(texts(a).contains("我要认证"));
        assertTrue(texts(a).contains("我要开微店"));

        click(withText(a, "我要导入通讯录"));
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(OrderNumberAtLocalActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(a).receiveResult(next, Activity.RESULT_OK, null);
        step();
        assertTrue(texts(a).contains("已导入通讯录"));
        assertTrue(App.getAppUser().getBoolean(TUser.task_mail_list));

        ShadowDialog.reset();
        bringUp(NewcomerTaskActivity.class, new Intent(app(), NewcomerTaskActivity.class));
        step();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A day signed in on the sign-in page shows in the calendar (today's digit, streak) and in the medals still to get. */
    @Test
    public void signInDayShowsInCalendarAndMedals() throws Exception {
        signIn();
        bringUp(SignInActivity.class, new Intent(app(), SignInActivity.class));
        waitUntil(() -> user().store.containsKey("signed:" + LocalDate.now()));
        int coins = ((Number) user().profile.get("hd_coin")).intValue();

        AllMedalsActivity medals = bringUp(AllMedalsActivity.class, new Intent(app(), AllMedalsActivity.class));
        waitUntil(() -> texts(medals).contains("初出茅庐"));
        assertTrue(texts(medals).contains("还差" + (10 - coins) + "积分"));
        ListView list = medals.getListView();
        list.setSelection(list.getCount() - 1);
        step();
        assertTrue(texts(medals).contains("坚持不懈"));
        assertTrue(texts(medals).contains("还差4积分"));

        CheckInDateActivity cal = bringUp(CheckInDateActivity.class, new Intent(app(), CheckInDateActivity.class));
        waitUntil(() -> "1".equals(((TextView) cal.findViewById(R.id.check_in_tv_conmon)).getText().toString()));
        assertEquals(String.valueOf(coins), ((TextView) cal.findViewById(R.id.check_in_tv_sum_coin)).getText().toString());
        CheckInCalendarAdapter days = (CheckInCalendarAdapter) ((GridView) cal.findViewById(R.id.check_in_gv_calendar)).getAdapter();
        assertEquals(42, days.getCount());
        int today = -1;
        for (int i = 0; i < days.getCount(); i++) {
            if (days.getItem(i).getBoolean(TDayInfo.is_today)) {
                today = i;
            }
        }
        assertEquals("1", days.getItem(today).getString(TDayInfo.check_in));
        assertEquals(LocalDate.now().getDayOfMonth(), days.getItem(today).getInt(TDayInfo.day_number));
        assertEquals("0", days.getItem(0).getString(TDayInfo.check_in));
    }

    /** Custom days picked in the list are saved as "1,3,5"; a preset replaces them and hides the list. */
    @Test
    public void repeatDaysAreSaved() throws Exception {
        signIn();
        MsgSetupRepeatActivity a = bringUp(MsgSetupRepeatActivity.class, new Intent(app(), MsgSetupRepeatActivity.class));
        ListView days = a.findViewById(R.id.list_view);
        assertEquals(View.VISIBLE, days.getVisibility());
        for (int pos : new int[]{4, 0, 2}) {
            days.performItemClick(null, pos + days.getHeaderViewsCount(), pos);
        }
        assertEquals("周一 周三 周五", ((TextView) a.findViewById(R.id.msg_setup_repeat_tv_custom_time)).getText().toString());
        click(withText(a, "保存"));
        waitUntil(a::isFinishing);
        assertEquals("1,3,5", user().profile.get("push_cycle"));
        assertEquals("周一 周三 周五", shadowOf(a).getResultIntent().getStringExtra("msg_setup_date"));
        assertEquals("1,3,5", App.getAppUser().getString(TUser.push_cycle));

        MsgSetupRepeatActivity b = bringUp(MsgSetupRepeatActivity.class, new Intent(app(), MsgSetupRepeatActivity.class));
        click(b.findViewById(R.id.msg_setup_repeat_layout_workday));
        assertEquals(View.GONE, b.findViewById(R.id.list_view).getVisibility());
        click(withText(b, "保存"));
        waitUntil(b::isFinishing);
        assertEquals("1,2,3,4,5", user().profile.get("push_cycle"));
    }
}
