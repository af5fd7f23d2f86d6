/*
 * Exercises the micro shop screens under Robolectric against the test server's State. Each test
 * starts from a newly made server user. Its ids and key are written to SpOauth and a matching
 * UserModel to SpUser, and openShop marks the shop open on the server and in the app. Tests start
 * screens directly or through ActivityUtil routes, find views by id or text with the recursive
 * walkers at the end, and check results in the user's profile and store maps and in SpUser.
 * Activities started for a result never run by themselves: the test takes the started intent from
 * the shadow, answers it with a built intent through receiveResult, and so drives each picker, as
 * fillForm does.
 */
package com.ixtetix.app.microShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.microShop.MSCreatNameCardActivity;
import com.ixtetix.app.activity.microShop.MSCreateActivity;
import com.ixtetix.app.activity.microShop.MSCreateSucceedActivity;
import com.ixtetix.app.activity.microShop.MSMyProductActivity;
import com.ixtetix.app.activity.microShop.MSMyShopActivity;
import com.ixtetix.app.activity.microShop.MSMarketingActivity;
import com.ixtetix.app.activity.microShop.MSPreviewActivity;
import com.ixtetix.app.activity.microShop.MSPreviewThemeActivity;
import com.ixtetix.app.activity.CCCitiesListActivity;
import com.ixtetix.app.activity.microShop.MSFillActivity;
import com.ixtetix.app.activity.microShop.MSProductAddTipActivity;
import com.ixtetix.app.activity.microShop.MultiSelectorActivity;
import com.ixtetix.app.activity.microShop.modify.MSInfoActivity;
import com.ixtetix.app.activity.microShop.modify.MSLoanCompanyActivity;
import com.ixtetix.app.activity.microShop.modify.MSLoanPersonActivity;
import com.ixtetix.app.activity.popup.MSShareCommontPopup;
import com.ixtetix.app.activity.popup.SelectorPopup;
import com.ixtetix.app.activity.popup.WheelPopupMulti;
import com.ixtetix.app.activity.popup.WheelPopupSingle;
import com.ixtetix.app.bean.Homepage;
import com.ixtetix.app.bean.me.MyCenterDetail;
import com.ixtetix.app.bean.microShop.MSCheck;
import com.ixtetix.app.bean.microShop.MSPreviewTheme;
import com.ixtetix.app.activity.microShop.modify.MSUserEditActivity;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.CacheUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lib.hd.bean.city.City;
import lib.hd.oauth.SpOauth;
import lib.self.ex.formItem.FormItemsFragmentEx;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.State;

/**
 * The micro shop as the app reaches it (ActivityUtil's SmallShop routes), against the stand-in:
 * the is_store gate, creating the shop (options list, profile form, its required fields), the
 * shop home, products, the name card and the theme.
 */
public class MicroShopTest extends AppTestBase {
    /**
     * The server-side user of the current test, made in signIn. Tests seed and read its profile
     * and store maps directly.
     */
    private State.User user;

    /** A signed-in user as the login leaves it: ids and keys in SpOauth, the model in SpUser. */
    @Before
    public void signIn() {
        // An 11-digit mobile: the fixed "138" plus eight random digits.
        user = server().state().newUser("138" + server().state().randomDigits(8));
        SpOauth.getInstance().setUid(user.xid);
        SpOauth.getInstance().setUKey(user.ukey);
        UserModel m = new UserModel();
        m.setXid(user.xid);
        m.setU(user.xid);
        m.setName(String.valueOf(user.profile.get("name")));
        // The stored avatar holds a {host} placeholder. It is replaced with the server's base URL
        // so the app gets a full address.
        m.setAvatar_img(String.valueOf(user.profile.get("avatar_img")).replace("{host}", server().baseUrl()));
        m.setStatus(0);
        SpUser.getInstance().setUserModel(m);
    }

    @Test
    public void smallShopRoute_opensCreateWithoutShopAndHomeWithShop() throws Exception {
        // Without is_store, both the home and share routes lead to the create screen.
        assertEquals(MSCreateActivity.class.getName(), route("SmallShop", "").getComponent().getClassName());
        assertEquals(MSCreateActivity.class.getName(), route("SmallShopShare", "").getComponent().getClassName());

        openShop();
        assertEquals(MSMyShopActivity.class.getName(), route("SmallShop", "").getComponent().getClassName());
        Intent share = route("SmallShopShare", "");
        assertEquals(MSPreviewActivity.class.getName(), share.getComponent().getClassName());
        // Once the shop is open, the share route previews the shop home page with this user's xid
        // and preview=1.
        assertTrue(share.getStringExtra("url").contains("home/home_page?u=" + user.xid + "&preview=1"));
    }

    @Test
    public void createScreen_cachesOptionsListAndOpensProfileForm() throws Exception {
        MSCreateActivity act = bringUp(MSCreateActivity.class, new Intent());
        // The create screen caches the server's options list to a file. Its existence is the sign
        // the list has loaded.
        waitUntil(() -> new File(CacheUtil.getMSConfigFilePath()).exists());
        String saved = new String(Files.readAllBytes(new File(CacheUtil.getMSConfigFilePath()).toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.contains("the_use_of_the_loans"));

        click(act.findViewById(R.id.ms_create_tv_create));
        waitFor(MSUserEditActivity.class);
    }

    @Test
    public void profileForm_emptyInstitutionStopsSubmitThenFilledOpensShop() throws Exception {
        // Seeding the first field's value lets the wait below treat a non-empty first field as
        // "form loaded".
        user.profile.put("year", "3"); // practice years saved earlier; the form loads them
        MSUserEditActivity act = bringUp(MSUserEditActivity.class, new Intent());
        List<EditText> ets = new ArrayList<>();
        waitUntil(() -> {
            // collect only appends, so the list is cleared on each poll to avoid counting fields
            // twice.
            ets.clear();
            collect(act.getWindow().getDecorView(), R.id.item_et, ets);
            return ets.size() >= 2 && ets.get(0).getText().length() > 0;
        });
        View submit = act.findViewById(R.id.ms_list_footer_tv);

        submit.performClick();
        // Running the main looper lets the click's posted work show its toast before the check.
        idle();
        assertEquals("请输入机构名称", lastToast());
        // The refused submit sent nothing, so is_store on the server is still 0.
        assertEquals(0, ((Number) user.profile.get("is_store")).intValue());

        // The second text field is the institution name, which the first submit reported missing.
        ets.get(1).setText("某银行");
        submit.performClick();
        // A valid submit makes the server set is_store to 1 and store the name as b_name.
        waitUntil(() -> ((Number) user.profile.get("is_store")).intValue() == 1);
        assertEquals("某银行", user.profile.get("b_name"));
        waitFor(MSCreateSucceedActivity.class);
    }

    @Test
    public void shopHome_showsOwnerAndCountersFromServer() throws Exception {
        openShop();
        MSMyShopActivity act = bringUp(MSMyShopActivity.class, new Intent());
        TextView views = act.findViewById(R.id.ms_my_shop_header_tv_view_number);
        waitUntil(() -> views.getText().length() > 0);
        // A new shop has no views, so the counter reads "浏览：0". The owner name comes from the
        // profile set by openShop.
        assertEquals("浏览：0", views.getText().toString());
        assertEquals("张三", ((TextView) act.findViewById(R.id.ms_my_shop_header_tv_name)).getText().toString());
    }

    @Test
    public void myProducts_deleteRemovesTheProductAtTheServer() throws Exception {
        openShop();
        // Each product field is an id/val map, in the shape the server stores products.
        Map<String, Object> p = State.obj("xd_name", State.obj("id", "", "val", "信用贷"),
                "service_object", State.obj("id", "1", "val", "个人"), "xd_id", State.obj("id", "", "val", "p1"), "xd_img", State.obj("id", "", "val", ""),
                "ask", State.obj("id", "", "val", "无抵押"), "c_time", State.obj("id", "", "val", "2026-01-02 10:00"));
        productsOf(user).add(p);
        // Also sets is_product, so the product list screen starts with a product.
        user.profile.put("is_product", 1);

        MSMyProductActivity act = bringUp(MSMyProductActivity.class, new Intent());
        List<View> deletes = new ArrayList<>();
        waitUntil(() -> {
            deletes.clear();
            collect(act.getWindow().getDecorView(), R.id.ms_my_shop_tv_delete, deletes);
            return !deletes.isEmpty();
        });
        deletes.get(0).performClick();
        idle();
        // The confirm dialog's right button (GlobalDialog, through DialogUtil.getDialog).
        List<View> confirm = new ArrayList<>();
        // The delete asks in a dialog first. Its right button is looked up in the latest dialog's
        // view tree and confirms.
        collect(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.global_dialog_tv_right, confirm);
        confirm.get(0).performClick();
        waitUntil(() -> productsOf(user).isEmpty());
        // Deleting the last product makes the server reset is_product to 0.
        assertEquals(0, ((Number) user.profile.get("is_product")).intValue());
    }

    @Test
    public void nameCard_submitNeedsAllRequiredFieldsAndSavesTheCard() throws Exception {
        openShop();
        MSCreatNameCardActivity act = bringUp(MSCreatNameCardActivity.class,
                new Intent().putExtra("from_preview", true));
        View submit = act.findViewById(R.id.activity_ms_et_name_card_submit);
        ((EditText) act.findViewById(R.id.activity_ms_name_card_username)).setText("张三");
        ((EditText) act.findViewById(R.id.activity_ms_name_card_mobile)).setText("13800001111");
        // Name and mobile alone leave submit disabled, and the introduction is also required.
        assertFalse(submit.isEnabled());

        ((EditText) act.findViewById(R.id.activity_ms_name_card_infor)).setText("专业信贷服务");
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The server stores the card under "card", with the mobile as bbc_tel.
        waitUntil(() -> user.store.containsKey("card"));
        @SuppressWarnings("unchecked")
        Map<String, Object> card = (Map<String, Object>) user.store.get("card");
        assertEquals("13800001111", card.get("bbc_tel"));
        waitUntil(act::isFinishing);
        // Opened from the preview, the card screen finishes with RESULT_OK after saving.
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
    }

    /** Me → 小店名片 creates the shop; its preview's 微店主题 opens on 默认 and saves the theme picked there. */
    @Test
    public void previewTheme_rightAfterCreatingTheShopStartsOnDefaultAndSavesTheChosenTheme() throws Exception {
        // A fresh account with "139" and eight random digits, so the shop is created during this
        // test.
        String mobile = "139" + server().state().randomDigits(8);
        MainActivity main = login(mobile);
        click(main.findViewById(R.id.main_ll_tab_me));
        android.widget.GridView grid = main.findViewById(R.id.me_page_gv_content);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Clicks every grid item titled "小店名片". The item's position is used both as position
            // and as id.
            if ("小店名片".equals(((MyCenterDetail) grid.getAdapter().getItem(i)).getString(MyCenterDetail.TMyCenterDetail.title))) {
                grid.performItemClick(null, i, i);
            }
        }
        click(waitFor(MSCreateActivity.class).findViewById(R.id.ms_create_tv_create));
        MSUserEditActivity edit = waitFor(MSUserEditActivity.class);
        List<EditText> ets = new ArrayList<>();
        waitUntil(() -> {
            ets.clear();
            collect(edit.getWindow().getDecorView(), R.id.item_et, ets);
            return ets.size() >= 2 && ets.get(0).getText().length() > 0;
        });
        ets.get(1).setText("某银行");
        List<View> year = new ArrayList<>();
        // The label found by text is not itself the click target, so the loop climbs to its first
        // clickable ancestor row.
        collectText(edit.getWindow().getDecorView(), "从业时间", year);
        View row = year.get(0);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        click(row);
        // The row starts the wheel popup for a result. The test brings the popup up itself,
        // completes it, and hands its result back to the form.
        Intent asked = shadowOf(edit).getNextStartedActivity();
        WheelPopupSingle wheel = bringUp(WheelPopupSingle.class, asked);
        click(wheel.findViewById(R.id.wheel_tv_single_complete));
        shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, shadowOf(wheel).getResultIntent());
        click(edit.findViewById(R.id.ms_list_footer_tv));
        click(waitFor(MSCreateSucceedActivity.class).findViewById(R.id.ms_create_succeed_tv_complete));
        click(waitFor(MSMyShopActivity.class).findViewById(R.id.ms_my_shop_layout_share_ms));
        MSPreviewActivity preview = waitFor(MSPreviewActivity.class);
        List<View> themeButton = new ArrayList<>();
        collectText(preview.getWindow().getDecorView(), preview.getString(R.string.titlebar_my_ms_preview_theme), themeButton);
        click(themeButton.get(0));

        MSPreviewThemeActivity act = waitFor(MSPreviewThemeActivity.class);
        android.widget.Gallery gallery = act.findViewById(R.id.ms_preview_theme_gallery);
        // Right after creation, the first theme in the gallery is "默认" and is already checked.
        MSPreviewTheme first = (MSPreviewTheme) gallery.getAdapter().getItem(0);
        assertEquals("默认", first.getString(MSPreviewTheme.TMSPreviewTheme.name));
        assertTrue(first.getBoolean(MSPreviewTheme.TMSPreviewTheme.checked));
        // Gallery position 2 is the third theme. The assertions below expect theme 3 on both the
        // server and SpUser.
        gallery.performItemClick(null, 2, 2);
        List<View> done = new ArrayList<>();
        collectText(act.getWindow().getDecorView(), act.getString(R.string.titlebar_complete), done);
        click(done.get(0));
        waitUntil(act::isFinishing);
        assertEquals(3, ((Number) server().state().usersByMobile.get(mobile).profile.get("theme")).intValue());
        assertEquals(3, SpUser.getInstance().getUserModel().getTheme());
    }

    @Test
    public void marketing_tabsSwitchThePages() throws Exception {
        openShop();
        MSMarketingActivity act = bringUp(MSMarketingActivity.class, new Intent());
        androidx.viewpager.widget.ViewPager vp = act.findViewById(R.id.activity_viewpager);
        View tab2 = act.findViewById(R.id.ms_marketing_header_tab_tv_2);
        click(tab2);
        // Tab 2 moves the pager to page 2 and marks only that tab selected.
        waitUntil(() -> vp.getCurrentItem() == 2);
        assertTrue(tab2.isSelected());
        assertFalse(act.findViewById(R.id.ms_marketing_header_tab_tv_0).isSelected());
    }

    @Test
    public void productInfo_emptyNameStopsTheNextStep() throws Exception {
        openShop();
        MSInfoActivity act = bringUp(MSInfoActivity.class, new Intent());
        waitUntil(() -> act.findViewById(R.id.ms_list_footer_tv) != null);
        click(act.findViewById(R.id.ms_list_footer_tv));
        assertEquals("请输入产品名称", lastToast());
        // peek leaves the queue as it is. An empty queue proves the empty name stopped any next
        // screen.
        assertTrue(shadowOf(act).peekNextStartedActivity() == null);
    }

    /** A product added in full: MSInfoActivity's form (its cities row through CCCitiesListActivity), the personal loan page, saved at the server. */
    @Test
    public void productAdd_infoThenPersonLoanPageSavesTheProduct() throws Exception {
        openShop();
        MSInfoActivity info = bringUp(MSInfoActivity.class, new Intent());
        // "个人" picks the personal service object, which is why the next page is the personal loan
        // page.
        fillForm(info, "信用贷", "个人");
        click(info.findViewById(R.id.ms_list_footer_tv));
        MSLoanPersonActivity person = waitFor(MSLoanPersonActivity.class);
        fillForm(person, "6", "缴纳");
        click(person.findViewById(R.id.ms_list_footer_tv));
        waitUntil(() -> !productsOf(user).isEmpty());
        Map<String, Object> p = productsOf(user).get(0);
        assertEquals("信用贷", ((Map<?, ?>) p.get("xd_name")).get("val"));
        // Picking 北京 in the cities list stores zone id "110100".
        assertEquals("110100", ((Map<?, ?>) p.get("zone_ids")).get("id"));
        assertEquals("1", ((Map<?, ?>) p.get("service_object")).get("id"));
        // The detail text is the answer fillForm gives for the MSFillActivity row.
        assertEquals("需身份证、半年流水", ((Map<?, ?>) p.get("gr_detail")).get("val"));
        waitFor(MSProductAddTipActivity.class);
        // The app's cached user model also records that a product now exists.
        assertEquals(1, SpUser.getInstance().getUserModel().getIs_product());
    }

    /** The company page follows a 企业 service object. */
    @Test
    public void productAdd_companyServiceObjectOpensTheCompanyPage() throws Exception {
        openShop();
        MSInfoActivity info = bringUp(MSInfoActivity.class, new Intent());
        fillForm(info, "经营贷", "企业");
        click(info.findViewById(R.id.ms_list_footer_tv));
        waitFor(MSLoanCompanyActivity.class);
    }

    /**
     * Fills each row of a product form as a user does: text rows typed (the first with the given
     * text), each picker answered with the option named in pick where it has one, else its first;
     * the cities row through CCCitiesListActivity itself (北京).
     */
    private void fillForm(androidx.fragment.app.FragmentActivity act, String first, String pick) throws Exception {
        // The last FormItemsFragmentEx among the activity's fragments supplies the layout of form
        // rows.
        android.view.ViewGroup rows = null;
        for (androidx.fragment.app.Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof FormItemsFragmentEx) {
                rows = ((FormItemsFragmentEx<?>) f).getmLayoutItem();
            }
        }
        // The first shown text field gets the given text and every later one gets "6".
        boolean typed = false;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            EditText et = row.findViewById(R.id.item_et);
            // A hidden text field is not typed into. Its row is clicked like a picker row instead.
            if (et != null && et.isShown()) {
                et.setText(typed ? "6" : first);
                typed = true;
                continue;
            }
            click(row);
            // Taking the next started intent also removes it from the queue. A row that started
            // nothing is skipped.
            Intent asked = shadowOf(act).getNextStartedActivity();
            if (asked == null) {
                continue;
            }
            String clz = asked.getComponent().getClassName();
            // An empty answer is sent back for any started class not matched below.
            Intent answer = new Intent();
            if (clz.equals(CCCitiesListActivity.class.getName())) {
                CCCitiesListActivity cities = bringUp(CCCitiesListActivity.class, asked);
                android.widget.ExpandableListView lv = findView(cities.getWindow().getDecorView(), android.widget.ExpandableListView.class);
                waitUntil(() -> lv.getExpandableListAdapter() != null && lv.getExpandableListAdapter().getGroupCount() > 0);
                android.widget.ExpandableListAdapter ad = lv.getExpandableListAdapter();
                // Clicks every child named "北京" in every group. Flat positions are computed from
                // packed child positions, since expanded groups shift them.
                for (int g = 0; g < ad.getGroupCount(); g++) {
                    for (int c = 0; c < ad.getChildrenCount(g); c++) {
                        if ("北京".equals(((City) ad.getChild(g, c)).getString(City.TCity.zone_name))) {
                            lv.performItemClick(null, lv.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(g, c)), 0);
                        }
                    }
                }
                List<View> save = new ArrayList<>();
                collectText(cities.getWindow().getDecorView(), "保存", save);
                click(save.get(0));
                waitUntil(cities::isFinishing);
                // The cities screen's own result intent becomes the form's answer.
                answer = shadowOf(cities).getResultIntent();
            } else if (clz.equals(SelectorPopup.class.getName()) || clz.equals(MultiSelectorActivity.class.getName())) {
                @SuppressWarnings("unchecked")
                ArrayList<MSCheck> options = (ArrayList<MSCheck>) asked.getSerializableExtra("data");
                // Starts from the first option. A later option whose val equals pick replaces it,
                // so the last match wins.
                MSCheck chosen = options.get(0);
                for (MSCheck o : options) {
                    chosen = o.getString(MSCheck.TMSCheck.val).equals(pick) ? o : chosen;
                }
                // The answer carries both the chosen option and a one-item list of it, so either
                // extra the form reads is filled.
                answer.putExtra("data", chosen).putExtra("ms_checks", new ArrayList<>(List.of(chosen)));
            } else if (clz.equals(WheelPopupMulti.class.getName())) {
                answer.putExtra("wheel_value", "1,12").putExtra("wheel_text", "1～12");
            } else if (clz.equals(MSFillActivity.class.getName())) {
                answer.putExtra("fill_content", "需身份证、半年流水");
            }
            // Handing back the answer and running the main looper lets the form update that row
            // before the next row is read.
            shadowOf(act).receiveResult(asked, Activity.RESULT_OK, answer);
            idle();
        }
    }

    private static <T extends View> T findView(View v, Class<T> clz) {
        // Depth-first, checking a view before its children. Returns the first match, or null.
        if (clz.isInstance(v)) {
            return clz.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = findView(((android.view.ViewGroup) v).getChildAt(i), clz);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** After a product is added, 分享 opens the share popup; with no WeChat client (the share SDK's stand-in) it says so and closes, and the server records no share. */
    @Test
    public void productAddTip_shareWithoutWeChatClientIsNotRecorded() throws Exception {
        openShop();
        // the share switches as the home page stores them from the server's share_info
        java.util.HashMap<Homepage.THomepage, Integer> ms = new java.util.HashMap<>();
        // All three share switches are saved under "ms_share", the form in which the home page
        // stores them.
        ms.put(Homepage.THomepage.share_num, 0);
        ms.put(Homepage.THomepage.share_coin, 0);
        ms.put(Homepage.THomepage.is_card, 1);
        SpConfig.getInstance().save("ms_share", ms);
        MSProductAddTipActivity tip = bringUp(MSProductAddTipActivity.class, new Intent());
        click(tip.findViewById(R.id.ms_product_add_tip_tv_share));
        MSShareCommontPopup popup = waitFor(MSShareCommontPopup.class);
        click(popup.findViewById(R.id.share_tv_wx));
        assertEquals("请您安装微信客户端后再试", lastToast());
        assertTrue(popup.isFinishing());
        // A share that never reached the client leaves no share count on the server.
        assertEquals(null, user.store.get("count:share"));
    }

    /** What ActivityUtil starts for a scheme path (the app's ixtetix:// links and pushes). */
    private static Intent route(String path, String param) throws Exception {
        // A plain activity that has been set up gives startActivityByParam a context. Whatever it
        // starts is read back from its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtil.getInstance().startActivityByParam(from, path, param);
        Intent next = shadowOf(from).getNextStartedActivity();
        // A path that starts nothing fails here rather than later on a null intent.
        assertNotNull(next);
        return next;
    }

    /** A shop opened at the server and known to the app, as the profile form leaves it. */
    private void openShop() {
        // Sets the flag on the server profile and on the cached UserModel, because screens read
        // one or the other. Theme 1 is set with it.
        user.profile.put("is_store", 1);
        user.profile.put("name", "张三");
        UserModel m = SpUser.getInstance().getUserModel();
        m.setIs_store(1);
        m.setTheme(1);
        SpUser.getInstance().setUserModel(m);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> productsOf(State.User u) {
        // Made on first use as a synchronized list, so seeded products and server edits share the
        // one list under one lock.
        return (List<Map<String, Object>>) u.store.computeIfAbsent("ms_products",
                k -> java.util.Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    private static <T extends View> void collect(View v, int id, List<T> out) {
        // The root view itself is checked too. Matches are appended in tree order, and the list is
        // never cleared here.
        if (v.getId() == id) {
            @SuppressWarnings("unchecked")
            T t = (T) v;
            out.add(t);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), id, out);
            }
        }
    }

    private static void collectText(View v, String text, List<View> out) {
        // contentEquals compares the whole text exactly, so a label containing more text does not
        // match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectText(g.getChildAt(i), text, out);
            }
        }
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
