package com.ixtetix.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.microShop.MSMyProductActivity;
import com.ixtetix.app.activity.microShop.MSMyShopActivity;
import com.ixtetix.app.activity.microShop.MSNameCardPreViewActivity;
import com.ixtetix.app.activity.microShop.MSPreviewActivity;
import com.ixtetix.app.activity.microShop.modify.MSProductEditActivity;
import com.ixtetix.app.activity.order.OrderNumberAtLocalActivity;
import com.ixtetix.app.activity.order.YearOrderActivity;
import com.ixtetix.app.model.OrderListModel.OrderModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lib.hd.oauth.SpOauth;

import org.junit.Test;

import stubs.server.State;

/**
 * Screens opened from the links the server's pages carry (home entries, Me items), each reached
 * from the start as a user does: the year orders, Main opened on a tab, the micro shop with its
 * product form, the contact import and the gold venue.
 */
public class EntriesTest extends UserTestBase {

    /** Home → 年卡专区 (no type): every year order, and no buy bar (it names no card for this list). */
    @Test
    public void yearCardEntryListsEveryYearOrder() throws Exception {
        loginNew();
        YearOrderActivity year = openHomeEntry("年卡专区", YearOrderActivity.class);
        waitUntil(() -> year.getData() != null && !year.getData().isEmpty());
        assertEquals(List.of("20017", "20018"), year.getData().stream().map(OrderModel::getOid).collect(Collectors.toList()));
        assertFalse(year.findViewById(R.id.year_vip_order_bottom).isShown());
    }

    /** Home → 我的客户 opens Main on the customer tab, styled as the config's button_info says. */
    @Test
    public void mainOpenedOnATabKeepsTheConfigsTabStyle() throws Exception {
        loginNew();
        MainActivity first = waitFor(MainActivity.class);
        waitUntil(() -> SpOauth.getInstance().getSerializable("button_info") != null);
        openHomeEntry("我的客户", MainActivity.class);
        waitUntil(() -> top() != first);
        MainActivity onTab = (MainActivity) top();
        assertEquals(0xff3388ff, ((TextView) onTab.findViewById(R.id.main_tv_tab_customer)).getCurrentTextColor());
        assertEquals(0xff999999, ((TextView) onTab.findViewById(R.id.main_tv_tab_home)).getCurrentTextColor());
    }

    /** Me → 小店名片 → 进入小店 → 微销产品 → 编辑: the form shows the product's stored amounts. */
    @Test
    public void productEditFormShowsTheStoredValues() throws Exception {
        loginNew(u -> {
            u.profile.put("is_store", 1);
            u.profile.put("is_product", 1);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> products = (List<Map<String, Object>>) u.store.computeIfAbsent("ms_products", k -> new ArrayList<>());
            products.add(State.obj("xd_id", unit("", "p1"), "xd_name", unit("", "经营贷"), "service_object", unit("2", "企业"),
                    "to_person_limit", unit("", "50000"), "to_company_limit", unit("", "100000"), "licence_limit", unit("", "12"),
                    "xd_img", unit("", ""), "ask", unit("", "法人申请"), "c_time", unit("", "2026-01-02 10:00")));
        });
        openMeEntry("小店名片");
        click(waitFor(MSNameCardPreViewActivity.class), R.id.activity_ms_tv_name_card_priview_go_ms);
        click(waitFor(MSMyShopActivity.class), R.id.ms_my_shop_layout_ms_product);
        MSMyProductActivity list = waitFor(MSMyProductActivity.class);
        waitUntil(() -> list.findViewById(R.id.ms_my_shop_tv_edit) != null);
        click(list, R.id.ms_my_shop_tv_edit);
        MSProductEditActivity form = waitFor(MSProductEditActivity.class);
        waitUntil(() -> "5".equals(field(form, "每月对私流水")));
        assertEquals("10", field(form, "每月对公流水"));
        assertEquals("12", field(form, "营业执照要求"));
    }

    /** The links the server adds open the shop (name card, then the shop), its share, the contact import and the gold venue. */
    @Test
    public void shopImportAndGoldVenueOpenFromTheStart() throws Exception {
        loginNew(u -> u.profile.put("is_store", 1));
        openMeEntry("小店名片");
        MSNameCardPreViewActivity card = waitFor(MSNameCardPreViewActivity.class);
        click(card, R.id.activity_ms_tv_name_card_priview_go_ms);
        waitFor(MSMyShopActivity.class).finish();
        card.finish();
        openMeEntry("分享小店");
        MSPreviewActivity preview = waitFor(MSPreviewActivity.class);
        assertTrue(preview.findViewById(R.id.ms_prieview_tv_share).isShown());
        preview.finish();
        openMeEntry("导入客户");
        waitFor(OrderNumberAtLocalActivity.class).finish();
        YearOrderActivity venue = openHomeEntry("金牌专区", YearOrderActivity.class);
        waitUntil(() -> venue.getData() != null && !venue.getData().isEmpty());
        assertEquals("20018", venue.getData().get(0).getOid());
    }

    /** Taps the home tab's entry with this text, then waits for the screen it opens. */
    private <A extends Activity> A openHomeEntry(String text, Class<A> opens) throws Exception {
        MainActivity main = waitFor(MainActivity.class);
        click(main, R.id.main_ll_tab_home);
        waitUntil(() -> shows(main.getWindow().getDecorView(), text));
        clickText(main, text);
        return waitFor(opens);
    }

    /** The text of the form row labelled key. */
    private static String field(Activity a, String key) {
        ArrayList<View> labels = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(labels, key, View.FIND_VIEWS_WITH_TEXT);
        for (View v = labels.isEmpty() ? null : labels.get(0); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            EditText et = v.findViewById(R.id.item_et);
            if (et != null) {
                return et.getText().toString();
            }
        }
        return null;
    }

    private static Map<String, Object> unit(String id, String val) {
        return State.obj("id", id, "val", val);
    }
}
