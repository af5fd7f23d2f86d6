/*
 * Walks the newer three-step certification (personal, work, qualification) and the city picker,
 * checking what the server files in its auth map and profile. Tests preload a user's auth map
 * through loginNew, then reach step 1 through the Me tab and the personal information page. Each
 * step's submit starts the next screen. Photo slots are answered by building the popup's result by
 * hand, and cities are chosen by tapping the real row of the expandable list.
 */
package com.ixtetix.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.CitiesListActivity;
import com.ixtetix.app.activity.me.PersonalInformationActivity;
import com.ixtetix.app.activity.popup.SelectPhotoPopup;
import com.ixtetix.app.model.GroupCityModel.ChildCityModel;
import com.ixtetix.app.activity.user.newReview.UserReviewPersonalMsgActivity;
import com.ixtetix.app.activity.user.newReview.UserReviewWorkMsgActivity;

import com.ixtetix.app.activity.user.newReview.UserReviewQualityCertActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;

import stubs.server.State;

/** Certification steps 1-3 (Me, header, 认证) with their photo uploads, and the city picker in each mode its callers use. */
public class CertificationTest extends UserTestBase {

    /** Taps a photo slot; the photo popup answers with a picture file. */
    private void photo(Activity step1, int slot, String name) throws Exception {
        // The slot tap must start the app's SelectPhotoPopup. The popup is answered with RESULT_OK
        // and a pic_path to a fresh 8 by 8 JPEG, finished, and its result handed back to the step.
        click(step1, slot);
        SelectPhotoPopup popup = waitFor(SelectPhotoPopup.class);
        File f = new File(app().getCacheDir(), name);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", f);
        popup.setResult(Activity.RESULT_OK, new Intent().putExtra("pic_path", f.getAbsolutePath()));
        popup.finish();
        returnResult(popup, step1);
    }

    /** From 我的, opens the certification, finds 李四's step 1 on file and hands it on to step 2. */
    private UserReviewWorkMsgActivity toStepTwo() throws Exception {
        click(meTab().getView().findViewById(R.id.me_ll_user_info));
        click(waitFor(PersonalInformationActivity.class), R.id.person_ll_authentication_information);
        UserReviewPersonalMsgActivity step1 = waitFor(UserReviewPersonalMsgActivity.class);
        // The submit waits until the name on file is shown in step 1, so the step goes out as
        // loaded.
        waitUntil(() -> "李四".equals(((TextView) step1.findViewById(R.id.person_msg_et_name)).getText().toString()));
        click(step1, R.id.person_msg_submit);
        return waitFor(UserReviewWorkMsgActivity.class);
    }

    /** Step 1 on file and unchanged is handed on; step 2 (an agency: name, department) and step 3 (its licence, plate, promise, a contract, a product) go to review. */
    @Test
    public void stepsTwoAndThreeSendTheWorkAndProofsToReview() throws Exception {
        // The auth map is a ConcurrentHashMap copy because Map.of is immutable and the server adds
        // the step 2 and step 3 fields to it. It holds a complete step 1, so the flow can go
        // straight on to step 2.
        State.User u = loginNew(x -> x.store.put("auth", new ConcurrentHashMap<String, Object>(Map.of("name", "李四",
                "identity_aes", "11010519491231002X", "zone_id", "310100", "zone_name", "上海", "identity_img", "{host}/img/f.png",
                "identity_end_img", "{host}/img/b.png", "identity_hand_img", "{host}/img/h.png"))));
        UserReviewWorkMsgActivity step2 = toStepTwo();
        // Tapping the agent type icon chooses agency, filed as bank_category "2", with the typed
        // department filed as stores.
        click(step2, R.id.work_agent_type_iv);
        type(step2, R.id.work_msg_mechanism_name, "安信贷款服务");
        type(step2, R.id.work_msg_business_department, "浦东门店");
        click(step2, R.id.work_msg_submit);
        UserReviewQualityCertActivity step3 = waitFor(UserReviewQualityCertActivity.class);
        Map<?, ?> auth = (Map<?, ?>) u.store.get("auth");
        assertEquals("2", auth.get("bank_category"));
        assertEquals("浦东门店", auth.get("stores"));

        click(step3, R.id.quality_cert_iv_agree);
        // With the promise ticked but no loan product entered, submit stops at the toast about
        // empty product data.
        click(step3, R.id.quality_cert_submit);
        awaitToast("贷款产品数据不能为空");
        // Counts up_file POSTs so far; the licence, plate and promise pictures must add exactly
        // three.
        long sent = server().log().stream().filter(l -> l.startsWith("POST /bapi/Xdq/up_file")).count();
        photo(step3, R.id.ll_dl_zhizhao, "licence.jpg");
        picked(step3, R.id.ll_dl_paizhao, "plate.jpg");
        picked(step3, R.id.ll_dl_shou_quan_cheng_ruo_shu, "promise.jpg");
        waitUntil(() -> server().log().stream().filter(l -> l.startsWith("POST /bapi/Xdq/up_file")).count() == sent + 3);
        picked(step3, R.id.contract_ll_one, "contract.jpg");
        // The contract image view gains a tag once its picture has been handled, and the test
        // holds until then.
        waitUntil(() -> step3.findViewById(R.id.contract_iv_one).getTag() != null);
        type(step3, R.id.user_revive_detail_name, "房抵贷");
        type(step3, R.id.user_revive_detail_content, "年化6%起，最长10年");
        click(step3, R.id.quality_cert_submit);
        waitUntil(step3::isFinishing);
        // assertEquals with the int 1 compares boxed objects, so the server must hold status as an
        // Integer; a Long 1 would fail.
        assertEquals(1, u.profile.get("status"));
        assertTrue(String.valueOf(auth.get("financial_license_img")).length() > 0);
        // loan_product is a list of maps, and its first entry carries the product name typed in
        // step 3.
        assertEquals("房抵贷", ((Map<?, ?>) ((List<?>) auth.get("loan_product")).get(0)).get("name"));
    }

    /** Step 2 saved as an agency opens with agency chosen, and is sent again as one. */
    @Test
    public void savedAgencyStepTwoKeepsItsCategory() throws Exception {
        // Map.of accepts at most ten key-value pairs and this call uses all ten, so storing one
        // more field needs Map.ofEntries or a put on the copy.
        State.User u = loginNew(x -> x.store.put("auth", new ConcurrentHashMap<String, Object>(Map.of("name", "李四",
                "identity_aes", "11010519491231002X", "zone_id", "310100", "zone_name", "上海", "identity_img", "{host}/img/f.png",
                "identity_end_img", "{host}/img/b.png", "identity_hand_img", "{host}/img/h.png", "bank_category", "2",
                "bank_name", "安信贷款服务", "stores", "浦东门店"))));
        UserReviewWorkMsgActivity step2 = toStepTwo();
        // The saved bank_category "2" shows as the agency icon selected, and submitting unchanged
        // files "2" again.
        assertTrue(step2.findViewById(R.id.work_agent_type_iv).isSelected());
        click(step2, R.id.work_msg_submit);
        waitFor(UserReviewQualityCertActivity.class);
        assertEquals("2", ((Map<?, ?>) u.store.get("auth")).get("bank_category"));
    }

    /** Taps a city's row of the A-Z list (its header's hot-city grid adds a focus city instead). */
    private void tapCity(CitiesListActivity cities, String name) throws Exception {
        // Finds the list by type under the decor view, then waits until its adapter has at least
        // one group.
        ExpandableListView list = viewOf(cities.getWindow().getDecorView(), ExpandableListView.class);
        waitUntil(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        android.widget.ExpandableListAdapter ad = list.getExpandableListAdapter();
        // Scans every group's children for an exact zone_name match and clicks only the first one
        // found. A name absent from these rows fails with an AssertionError such as "no row 上海".
        for (int g = 0; g < ad.getGroupCount(); g++) {
            for (int c = 0; c < ad.getChildrenCount(g); c++) {
                if (name.equals(((ChildCityModel) ad.getChild(g, c)).getZone_name())) {
                    // Flat position from the packed child position, then setSelection brings the
                    // row into view. The child view index is that position minus the first visible
                    // one.
                    int pos = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    list.setSelection(pos);
                    step();
                    View row = list.getChildAt(pos - list.getFirstVisiblePosition());
                    list.performItemClick(row, pos, ad.getChildId(g, c));
                    step();
                    return;
                }
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The picker as its callers open it: 1 (home popup: one city, 保存 sets the user's city), 2 (order filter: focus cities saved), 4 (gold card: the city handed back). */
    @Test
    public void cityPickerModes() throws Exception {
        State.User u = loginNew();
        CitiesListActivity one = bringUp(CitiesListActivity.class, new Intent().putExtra("where_from_city", 1));
        // In mode 1, 保存 with nothing picked gives the toast 请您先选择城市再保存. After 上海 is tapped, the
        // save sets the user's zone_id to "310100" and finishes the page.
        clickText(one, "保存");
        assertEquals("请您先选择城市再保存", lastToast());
        tapCity(one, "上海");
        clickText(one, "保存");
        waitUntil(one::isFinishing);
        assertEquals("310100", ((Map<?, ?>) u.profile.get("zone_id")).get("id"));

        CitiesListActivity two = bringUp(CitiesListActivity.class, new Intent().putExtra("where_from_city", 2)
                .putExtra("focus_city", new ArrayList<ChildCityModel>()));
        // no focus cities yet: the user's own city (上海, set above) stands as the first
        tapCity(two, "北京");
        clickText(two, "保存");
        waitUntil(two::isFinishing);
        // The result joins zone ids with a comma, the user's own city first: "310100" for 上海, then
        // "110100" for 北京. The server log must also hold a line with add_focus_city and "-> 200
        // 0".
        assertEquals("310100,110100", org.robolectric.Shadows.shadowOf(two).getResultIntent().getStringExtra("zone_ids"));
        assertTrue(server().log().stream().anyMatch(l -> l.contains("add_focus_city") && l.contains("-> 200 0")));

        // Mode 4 has no save step: tapping the row finishes the page, and the city comes back as
        // the serializable extra city with zone_id "110100".
        CitiesListActivity four = bringUp(CitiesListActivity.class, new Intent().putExtra("where_from_city", 4));
        tapCity(four, "北京");
        waitUntil(four::isFinishing);
        assertEquals("110100", ((ChildCityModel) org.robolectric.Shadows.shadowOf(four).getResultIntent()
                .getSerializableExtra("city")).getZone_id());
    }

    @Test
    public void stepOneIsFilledAndSentThenStepTwoOpens() throws Exception {
        State.User u = loginNew();
        click(meTab().getView().findViewById(R.id.me_ll_user_info));
        click(waitFor(PersonalInformationActivity.class), R.id.person_ll_authentication_information);
        UserReviewPersonalMsgActivity step1 = waitFor(UserReviewPersonalMsgActivity.class);
        // Typing starts only after step 1's authuser_info request has reached the server and a
        // step has run, so the page's own load comes before the typed values.
        waitUntil(() -> server().log().stream().anyMatch(l -> l.contains("authuser_info")));
        step();

        type(step1, R.id.person_msg_et_name, "张三");
        type(step1, R.id.person_msg_et_idCard, "11010519491231002X");
        // The city field opens CitiesListActivity; tapping 上海 and handing the result back puts 上海
        // in the field.
        click(step1, R.id.person_msg_et_city);
        CitiesListActivity cities = waitFor(CitiesListActivity.class);
        tapCity(cities, "上海");
        returnResult(cities, step1);
        assertEquals("上海", ((TextView) step1.findViewById(R.id.person_msg_et_city)).getText().toString());

        // Upload lines are counted before the three ID pictures, and exactly three more must
        // appear.
        long uploads = server().log().stream().filter(l -> l.startsWith("upload ")).count();
        photo(step1, R.id.person_msg_iv_idCardFront, "front.jpg");
        photo(step1, R.id.person_msg_iv_idCardBack, "back.jpg");
        photo(step1, R.id.person_msg_iv_HandIdCard, "hand.jpg");
        waitUntil(() -> server().log().stream().filter(l -> l.startsWith("upload ")).count() == uploads + 3);
        step();

        click(step1, R.id.person_msg_submit);
        waitFor(UserReviewWorkMsgActivity.class);
        assertEquals("张三", u.profile.get("name"));
        // The submit stores the typed name on the server profile, and the log shows an
        // authuser_one request with "-> 200 1000".
        assertTrue(server().log().stream().anyMatch(l -> l.contains("authuser_one") && l.contains("-> 200 1000")));
    }
}
