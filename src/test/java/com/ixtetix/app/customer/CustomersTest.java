package com.ixtetix.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.NewTipActivity;
import com.ixtetix.app.activity.user.LoginActivity;
import com.ixtetix.app.fragment.customer.order.CustomerOrderListFragment;
import com.ixtetix.app.model.OrderListModel.OrderModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.State;

/**
 * 客户 tab (issue 9) against the server stand-in: the five customer lists with pin / file, the
 * customer detail with its follow-ups, reminders and rating, and the imported / shop customers.
 * Customers are the orders the user grabbed; the tests put grabbed orders into the stand-in's
 * state as a grab would.
 */
public class CustomersTest extends AppTestBase {
    private static int sSeq;
    private String mMobile;
    /** Customers already pinned when the tab opens. */
    private List<String> mPinned = List.of();

    /** The 全部 list shows the customers; a long press pins one, which moves to the top. */
    @Test
    public void listPinsACustomer() throws Exception {
        MainActivity main = loginToCustomerTab("20002", "20003", "20006");
        CustomerOrderListFragment all = list(main, 0);
        assertEquals(List.of("20002", "20003", "20006"), oids(all));
        longPress(all, "20006", "置顶");
        waitUntil(() -> oids(all).get(0).equals("20006"));
        assertEquals(1, ((Number) customer("20006").get("is_zhiding")).intValue());
    }

    /** A sixth pin is refused: the app says five at most and the stand-in keeps five. */
    @Test
    public void sixthPinIsRefused() throws Exception {
        mPinned = List.of("20001", "20002", "20003", "20005", "20006");
        MainActivity main = loginToCustomerTab("20001", "20002", "20003", "20005", "20006", "20007");
        CustomerOrderListFragment all = list(main, 0);
        longPress(all, "20007", "置顶");
        waitUntil(() -> "最多允许5个客户置顶操作".equals(lastToast()));
        assertEquals(0, ((Number) customer("20007").get("is_zhiding")).intValue());
        assertFalse(all.getData().get(all.getCount() - 1).isTop());
    }

    // --- helpers ---

    private State.User user() {
        return server().state().usersByMobile.get(mMobile);
    }

    /** Logs a new user in (SMS code) with these orders grabbed, and opens the 客户 tab. */
    private MainActivity loginToCustomerTab(String... grabbed) throws Exception {
        mMobile = String.format("1370000%04d", ++sSeq + (int) (System.nanoTime() % 5000));
        launch();
        NewTipActivity tip = waitFor(NewTipActivity.class);
        ViewPager vp = tip.findViewById(R.id.activity_viewpager);
        vp.setCurrentItem(vp.getAdapter().getCount() - 1, false);
        step();
        for (Fragment f : tip.getSupportFragmentManager().getFragments()) {
            View b = f.getView() == null ? null : f.getView().findViewById(R.id.new_tip_now);
            if (b != null && b.getVisibility() == View.VISIBLE) {
                click(b);
                break;
            }
        }
        LoginActivity login = waitFor(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_et_phone)).setText(mMobile);
        click(login.findViewById(R.id.login_dv_captcha));
        waitUntil(() -> server().lastSmsCode(mMobile) != null);
        ((EditText) login.findViewById(R.id.login_ev_captcha)).setText(server().lastSmsCode(mMobile));
        View agree = login.findViewById(R.id.login_code_iv_agree);
        if (!agree.isSelected()) {
            click(agree);
        }
        click(login.findViewById(R.id.login_btn));
        MainActivity main = waitFor(MainActivity.class);
        grab(grabbed);
        click(main.findViewById(R.id.main_ll_tab_customer));
        return main;
    }

    /** What a grab leaves on the stand-in: the orders (from data/orders.json) as the user's customers. */
    @SuppressWarnings("unchecked")
    private void grab(String... oids) {
        List<Map<String, Object>> customers = (List<Map<String, Object>>) user().store.computeIfAbsent("customers",
                k -> java.util.Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
        for (Object o : server().state().<List<Object>>data("orders.json")) {
            Map<String, Object> order = (Map<String, Object>) o;
            for (String oid : oids) {
                if (oid.equals(order.get("oid"))) {
                    order.put("is_filing", 0);
                    order.put("is_zhiding", mPinned.contains(oid) ? 1 : 0);
                    order.put("grab_time", "2026-12-16 12:00");
                    customers.add(order);
                    server().state().store.put("taken:" + oid, user().xid);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> customer(String oid) {
        for (Map<String, Object> c : (List<Map<String, Object>>) user().store.get("customers")) {
            if (oid.equals(c.get("oid"))) {
                return c;
            }
        }
        throw new AssertionError("no customer " + oid);
    }

    /** The customer list of a page (0 全部 .. 4 归档) once its first page is in. */
    private CustomerOrderListFragment list(FragmentActivity a, int page) throws Exception {
        CustomerOrderListFragment[] found = new CustomerOrderListFragment[1];
        waitUntil(() -> {
            List<CustomerOrderListFragment> lists = new ArrayList<>();
            collect(a.getSupportFragmentManager().getFragments(), lists);
            for (CustomerOrderListFragment f : lists) {
                if (f.getArguments().getInt("type", -1) == new int[]{0, 1, 7, 2, 3}[page] && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null && found[0].getData() != null && !found[0].getData().isEmpty();
        });
        return found[0];
    }

    private static void collect(List<Fragment> fs, List<CustomerOrderListFragment> out) {
        for (Fragment f : fs) {
            if (f instanceof CustomerOrderListFragment) {
                out.add((CustomerOrderListFragment) f);
            }
            if (f.isAdded()) {
                collect(f.getChildFragmentManager().getFragments(), out);
            }
        }
    }

    /** Long-presses the customer's row and picks the entry of the dialog with this text. */
    private void longPress(CustomerOrderListFragment list, String oid, String entry) throws Exception {
        ListView lv = list.getLv();
        int pos = oids(list).indexOf(oid) + lv.getHeaderViewsCount();
        View row = lv.getAdapter().getView(pos, null, lv);
        lv.getOnItemLongClickListener().onItemLongClick(lv, row, pos, pos);
        step();
        Dialog d = ShadowDialog.getLatestDialog();
        LinearLayout part = d.findViewById(R.id.dialog_view_part);
        for (int i = 0; i < part.getChildCount(); i++) {
            View tv = part.getChildAt(i).findViewById(R.id.dialog_tv);
            if (entry.equals(((android.widget.TextView) tv).getText().toString())) {
                click(tv);
                step();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    private static List<String> oids(CustomerOrderListFragment list) {
        return list.getData().stream().map(OrderModel::getOid).collect(Collectors.toList());
    }
}
