/*
 * Exercises the old review form end to end. open logs in, keeps the server-side user in me, and
 * starts UserReviewInfoActivity from the main screen; the tests then tap its rows, which start
 * upload, city and selector screens. Results travel back by hand: a sub-screen is finished, and
 * returnResult passes its result code and Intent to the form through Robolectric's receiveResult.
 * Rows are found by their left label, uploads are counted from the server log as before-and-after
 * deltas, and the filed certification is read from me's stored auth map. UploadUrlCache is a
 * process-wide singleton, so it is emptied before every test.
 */
package com.ixtetix.app.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.CCCitiesListActivity;
import com.ixtetix.app.activity.popup.SelectPhotoPopup;
import com.ixtetix.app.activity.popup.SelectorPopup;
import com.ixtetix.app.activity.user.review.UpLoadAvatarActivity;
import com.ixtetix.app.activity.user.review.UpLoadIdCardActivity;
import com.ixtetix.app.activity.user.review.UserReviewInfoActivity;
import com.ixtetix.app.activity.user.review.UserReviewMainActivity;
import com.ixtetix.app.activity.user.review.WorkNameCardActivity;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.microShop.MSCheck;
import com.ixtetix.app.utils.UploadUrlCache;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import lib.hd.bean.city.City;
import stubs.server.State;

/**
 * The old review form: opened as its callers open it (an intent to
 * UserReviewInfoActivity), its rows open the ID card and qualification upload screens, the form
 * is filed with the stand-in's certification; back asks before leaving; a certified user asks for
 * a re-check.
 */
public class ReviewFormTest extends AppTestBase {

    /**
     * Server-side record of the logged-in user, set by open or by the test itself and read by the
     * assertions, for example to find the xid in upload addresses.
     */
    private State.User me;

    /** A new process: no review pictures kept from before. */
    @Before
    public void freshProcess() {
        // The singleton's map outlives a single test in one JVM, so a picture address kept by an
        // earlier test could otherwise show up in this one.
        UploadUrlCache.getInstance().getImageUrls().clear();
    }

    private UserReviewInfoActivity open(String mobile) throws Exception {
        MainActivity main = login(mobile);
        me = server().state().usersByMobile.get(mobile);
        main.startActivity(new Intent(main, UserReviewInfoActivity.class));
        return waitFor(UserReviewInfoActivity.class);
    }

    /** The form row whose left label is this text. */
    private static View row(Activity a, String label) {
        // Only direct children of base_modify_layout_items are checked. Children without
        // item_tv_left are skipped, and the first whose label text matches exactly is returned. A
        // missing label fails with an AssertionError such as "no row 身份证".
        ViewGroup items = a.findViewById(R.id.base_modify_layout_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView left = items.getChildAt(i).findViewById(R.id.item_tv_left);
            if (left != null && label.equals(left.getText().toString())) {
                return items.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static String right(Activity a, String label) {
        // The right-hand text of the labelled row, for example 已上传 once that row's upload is done.
        return ((TextView) row(a, label).findViewById(R.id.item_tv_right)).getText().toString();
    }

    private static TextView footer(Activity a) {
        return a.findViewById(R.id.user_review_footer_tv);
    }

    /** Hands a finished screen's result to the one that asked for it, as the system does. */
    private void returnResult(Activity from, Activity to) throws Exception {
        // The wait comes first so the result code and Intent are final before they are read. The
        // finished screen's own getIntent serves as the request intent.
        waitUntil(from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        step();
    }

    /** Taps a photo slot; the photo popup answers with a picture file. */
    private void photo(Activity screen, int slot, String name) throws Exception {
        // Screens of this form use the app's SelectPhotoPopup. The overload below takes another
        // popup class for a screen that opens a different one.
        photo(screen, slot, name, SelectPhotoPopup.class);
    }

    private void photo(Activity screen, int slot, String name, Class<? extends Activity> popupClass) throws Exception {
        // The slot tap must start the popup. The popup is then answered with RESULT_OK and a
        // pic_path to a fresh 8 by 8 JPEG in the cache directory, finished, and its result handed
        // back to the screen.
        click(screen.findViewById(slot));
        Activity popup = waitFor(popupClass);
        File f = new File(app().getCacheDir(), name);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", f);
        popup.setResult(Activity.RESULT_OK, new Intent().putExtra("pic_path", f.getAbsolutePath()));
        popup.finish();
        returnResult(popup, screen);
    }

    private long uploads() {
        // Counts every server log line starting with "upload ". Callers compare the count before
        // and after a submit, so uploads made earlier in the same test do not matter.
        return server().log().stream().filter(l -> l.startsWith("upload ")).count();
    }

    /** 身份证 row: three sides picked and sent; the row is marked and the addresses kept. */
    private void uploadIdCard(UserReviewInfoActivity form) throws Exception {
        click(row(form, "身份证"));
        UpLoadIdCardActivity id = waitFor(UpLoadIdCardActivity.class);
        photo(id, R.id.review_iv_id_card_up, "front.jpg");
        photo(id, R.id.review_iv_id_card_down, "back.jpg");
        // With only two of the three sides picked, the submit button stays disabled.
        assertFalse(id.findViewById(R.id.review_tv_id_card_submit).isEnabled());
        photo(id, R.id.review_aiv_id_card_and_yourself, "hand.jpg");
        long before = uploads();
        click(id.findViewById(R.id.review_tv_id_card_submit));
        // Exactly three new upload lines are expected, one per side. The wait is on equality, so a
        // fourth upload would keep it waiting.
        waitUntil(() -> uploads() == before + 3);
        returnResult(id, form);
    }

    /** 资质证明 row: the work card and the contract picked and sent. */
    private void uploadProofs(UserReviewInfoActivity form) throws Exception {
        click(row(form, "资质证明"));
        WorkNameCardActivity proofs = waitFor(WorkNameCardActivity.class);
        photo(proofs, R.id.review_iv_work_card, "work.jpg");
        // one kind of proof is not enough to send
        assertFalse(proofs.findViewById(R.id.review_tv_name_card_submit).isEnabled());
        photo(proofs, R.id.review_iv_contract, "contract.jpg");
        long before = uploads();
        click(proofs.findViewById(R.id.review_tv_name_card_submit));
        // Two pictures, so the upload count must rise by exactly two.
        waitUntil(() -> uploads() == before + 2);
        returnResult(proofs, form);
    }

    /**
     * Sets the text of the item_et field inside the labelled row; a row without one fails with a
     * NullPointerException.
     */
    private void type(Activity form, String label, String text) {
        ((EditText) row(form, label).findViewById(R.id.item_et)).setText(text);
    }

    @Test
    public void filledFormGoesToReviewAndOffersThePromotion() throws Exception {
        UserReviewInfoActivity form = open("13800140002");
        // The avatar row opens UpLoadAvatarActivity, which uses the library's SelectPhotoPopup
        // rather than the app's, so that class is passed to photo explicitly.
        click(row(form, "免冠照片"));
        UpLoadAvatarActivity avatar = waitFor(UpLoadAvatarActivity.class);
        photo(avatar, R.id.upload_iv_head, "me.jpg", lib.hd.activity.SelectPhotoPopup.class);
        // The avatar screen's own submit sends the picture before its result returns; the form row
        // then reads 已上传.
        click(avatar.findViewById(R.id.work_card_tv_submit));
        returnResult(avatar, form);
        assertEquals("已上传", right(form, "免冠照片"));

        type(form, "姓名", "李四");
        click(row(form, "所在城市"));
        CCCitiesListActivity cities = waitFor(CCCitiesListActivity.class);
        // The city list is found by type anywhere under the decor view. The wait then holds until
        // its adapter is set and has at least one group, since it may still be empty when the page
        // first shows.
        ExpandableListView list = (ExpandableListView) find(cities.getWindow().getDecorView(), ExpandableListView.class);
        waitUntil(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter ad = list.getExpandableListAdapter();
        for (int g = 0; g < ad.getGroupCount(); g++) {
            for (int c = 0; c < ad.getChildrenCount(g); c++) {
                // Every group is scanned for a child named 上海, but the isFinishing guard lets only
                // one click through. Once a click has finished the page, later matches in other
                // groups are passed over.
                if ("上海".equals(((City) ad.getChild(g, c)).getString(City.TCity.zone_name)) && !cities.isFinishing()) {
                    // The packed child position becomes a flat list position, and setSelection
                    // scrolls there so the row has a child view. The child index is that position
                    // minus the first visible one; for example, flat position 40 with 36 first
                    // visible gives child 4.
                    int pos = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    list.setSelection(pos);
                    step();
                    list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, ad.getChildId(g, c));
                }
            }
        }
        returnResult(cities, form);
        assertEquals("上海", right(form, "所在城市"));

        click(row(form, "机构类型"));
        SelectorPopup types = waitFor(SelectorPopup.class);
        ListView options = types.findViewById(R.id.popup_selector_listview);
        step();
        // The first option's val is read before it is clicked, so the later bank_type_name check
        // compares against whatever that option holds rather than a fixed string.
        String bankType = ((MSCheck) options.getAdapter().getItem(0)).getString(MSCheck.TMSCheck.val);
        options.performItemClick(options.getChildAt(0), 0, 0);
        returnResult(types, form);
        type(form, "机构名称", "示例银行");
        type(form, "所属营业部", "徐汇营业部");
        uploadIdCard(form);
        uploadProofs(form);

        // The footer tap files the form. The test waits for the footer text to turn 审核中, then
        // expects the footer disabled and the server profile status at 1.
        click(footer(form));
        waitUntil(() -> "审核中".equals(footer(form).getText().toString()));
        assertFalse(footer(form).isEnabled());
        assertEquals(1, ((Number) me.profile.get("status")).intValue());
        @SuppressWarnings("unchecked")
        Map<String, Object> auth = (Map<String, Object>) me.store.get("auth");
        assertEquals("李四", auth.get("name"));
        assertEquals("示例银行", auth.get("bank_name"));
        assertEquals(bankType, auth.get("bank_type_name"));
        assertEquals("上海", auth.get("zone_name"));
        // The identity picture filed must be the same address the ID card screen kept in
        // UploadUrlCache under i_img.
        assertEquals(UploadUrlCache.getInstance().getImageUrls().get(User.TUser.i_img), auth.get("identity_img"));
        // stored on the app's user too, and the one-time promotion is offered
        assertEquals(User.TCheckStatus.wait, App.getAppUser().getStatus());
        // The latest dialog must be the promotion, recognised by the text of its title view.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("恭喜您已经成功提交认证信息",
                ((TextView) offer.findViewById(R.id.dialog_promotion_step_tv_title)).getText().toString());
    }

    /**
     * Depth-first search that checks v before its children and returns the first match in child
     * order. It returns null when nothing matches, so a failed search surfaces only when the
     * result is used.
     */
    private static View find(View v, Class<?> clz) {
        if (clz.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), clz);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void idCardPicturesAreUploadedAndTheRowMarked() throws Exception {
        UserReviewInfoActivity form = open("13800140001");
        // Before anything is filed, the footer reads 提交.
        assertEquals("提交", footer(form).getText().toString());
        uploadIdCard(form);
        assertEquals("已上传", right(form, "身份证"));
        Map<User.TUser, String> urls = UploadUrlCache.getInstance().getImageUrls();
        // Each of the three ID card keys must hold an address under /upload/ that begins with the
        // user's xid and an underscore.
        for (User.TUser k : new User.TUser[]{User.TUser.i_img, User.TUser.iden_img, User.TUser.i_hand_img}) {
            assertTrue(k + ": " + urls.get(k), urls.get(k).contains("/upload/" + me.xid + "_"));
        }
    }

    private static void back(Activity a) {
        // Both key-down and key-up are sent, as a real press arrives; an Activity acts on back
        // only when the up event follows its down.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backOnAnUnsentFormAsksBeforeLeaving() throws Exception {
        UserReviewInfoActivity form = open("13800140003");
        back(form);
        Dialog ask = ShadowDialog.getLatestDialog();
        // The exit dialog must be showing with its left button present. The right button keeps the
        // form open, and the left one, pressed after a second back, finishes it.
        assertTrue(ask.isShowing() && ask.findViewById(R.id.dialog_exit_confirm_tv_left) != null);
        click(ask.findViewById(R.id.dialog_exit_confirm_tv_right));
        assertFalse(form.isFinishing());
        back(form);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_exit_confirm_tv_left));
        assertTrue(form.isFinishing());
    }

    @Test
    public void emptyFormIsNotSent() throws Exception {
        UserReviewInfoActivity form = open("13800140004");
        // Counts user_review lines in the server log before the tap, so the count afterwards shows
        // that the tap sent no request.
        long sent = server().log().stream().filter(l -> l.contains("user_review")).count();
        click(footer(form));
        step();
        // With everything empty, the toast names the institution type as the missing field.
        assertEquals("请选择机构类型", lastToast());
        assertEquals(sent, server().log().stream().filter(l -> l.contains("user_review")).count());
    }

    /** A certified user (status 2 here and at the stand-in) asks to re-check; refused while one is in review. */
    @Test
    public void certifiedUserStartsARecheckOnlyWhenNoneIsPending() throws Exception {
        MainActivity main = login("13800140005");
        me = server().state().usersByMobile.get("13800140005");
        // Status 2 is written both on the server profile and on the app's cached user, and saved,
        // before the form opens. The form therefore starts certified, with its footer reading
        // 重新认证.
        me.profile.put("status", 2);
        App.getAppUser().save(User.TUser.status, 2);
        App.saveUser();
        main.startActivity(new Intent(main, UserReviewInfoActivity.class));
        UserReviewInfoActivity form = waitFor(UserReviewInfoActivity.class);
        assertEquals("重新认证", footer(form).getText().toString());

        // With recheck_status 1 on the server, the footer tap is refused with a toast and the
        // footer keeps its text.
        me.profile.put("recheck_status", 1);
        click(footer(form));
        waitUntil(() -> "您的资料正在复审中".equals(lastToast()));
        assertEquals("重新认证", footer(form).getText().toString());

        // Once that key is removed, the tap shows the change-notice dialog, and its right button
        // turns the footer back to 提交.
        me.profile.remove("recheck_status");
        click(footer(form));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_change_notice_tv_right) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_change_notice_tv_right));
        assertEquals("提交", footer(form).getText().toString());
    }

    /** The old profile page: the review state row and the user's own fields. */
    @Test
    public void profilePageShowsTheReviewStateAndTheUsersFields() throws Exception {
        MainActivity main = login("13800140006");
        // The email is stored as a Unit whose val holds the address. Status 1 must show 审核中
        // somewhere in the page's texts.
        lib.hd.bean.Unit mail = new lib.hd.bean.Unit();
        mail.save(lib.hd.bean.Unit.TUnit.val, "li@example.com");
        App.getAppUser().save(User.TUser.email, mail);
        App.getAppUser().save(User.TUser.status, 1);
        App.saveUser();
        main.startActivity(new Intent(main, UserReviewMainActivity.class));
        UserReviewMainActivity page = waitFor(UserReviewMainActivity.class);
        assertTrue(texts(page).contains("审核中"));
        assertEquals("li@example.com", right(page, "邮箱"));
    }

    /** The landline and the former employer rows each show their own field. */
    @Test
    public void profilePageShowsTheLandlineAndTheFormerEmployerApart() throws Exception {
        MainActivity main = login("13800140007");
        // Distinct values go into tel and history_bank, so a row that shows the other field's
        // value fails its check.
        lib.hd.bean.Unit tel = new lib.hd.bean.Unit();
        tel.save(lib.hd.bean.Unit.TUnit.val, "010-12345678");
        App.getAppUser().save(User.TUser.tel, tel);
        lib.hd.bean.Unit bank = new lib.hd.bean.Unit();
        bank.save(lib.hd.bean.Unit.TUnit.val, "工商银行");
        App.getAppUser().save(User.TUser.history_bank, bank);
        App.saveUser();
        main.startActivity(new Intent(main, UserReviewMainActivity.class));
        UserReviewMainActivity page = waitFor(UserReviewMainActivity.class);
        assertEquals("010-12345678", right(page, "固定电话"));
        assertEquals("工商银行", right(page, "历史从业机构"));
    }
}
