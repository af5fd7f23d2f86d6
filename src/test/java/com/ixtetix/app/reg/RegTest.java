/*
 * Drives the account screens under Robolectric, then checks the results in the test server's
 * state. Each test taps and types through the real views, then reads back the server's users,
 * profiles and stored auth map. The helpers reach inside form fragments. frag finds a fragment on
 * a page, item pulls a form row through FormItemsFragmentEx's non-public getItem by reflection, et
 * takes that row's text field, and pick fills a row as a selection would. Rows are filled before
 * the footer or submit button is tapped, since that tap reads them. picture writes tiny JPEG files
 * into the app cache for the photo steps.
 */
package com.ixtetix.app.reg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.user.RegisterActivity;
import com.ixtetix.app.activity.user.UserEditUploadActivity;
import com.ixtetix.app.activity.user.review.UpLoadHeadActivity;
import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;
import com.ixtetix.app.bean.User.TUser;
import com.ixtetix.app.bean.item.CCItem;
import com.ixtetix.app.fragment.base.RegisterFragment;
import com.ixtetix.app.fragment.base.RegisterFragment.TRegisterConfig;
import com.ixtetix.app.fragment.base.UserEditInfoFragment;
import com.ixtetix.app.fragment.base.UserEditUploadFragment;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Method;

import org.junit.Test;

import lib.hd.activity.SelectPhotoPopup;
import lib.hd.activity.base.BaseViewPagerActivity;
import lib.hd.bean.item.BaseFormItem.TFormItem;
import lib.hd.oauth.SpOauth;
import lib.self.ex.formItem.FormItemsFragmentEx;
import stubs.server.State;

/**
 * The old account screens: registration, the two-step info edit (info, then proof
 * pictures) and the old avatar upload, against the stand-in.
 */
public class RegTest extends AppTestBase {

    /** Nothing in the app hosts the old info form; this page holds it as its upload step's host does. */
    public static class InfoHost extends BaseViewPagerActivity {
        /**
         * Adds the info form as this page's fragment, which frag later finds by class.
         */
        @Override
        public void initData() {
            add(new UserEditInfoFragment());
        }
    }

    /**
     * Walks the fragments the support manager holds at this moment and returns the first that
     * isInstance of clz, so a subclass matches too; the unchecked cast holds for that reason. With
     * no match it fails with an AssertionError that names the class, for example "no
     * RegisterFragment".
     */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F frag(FragmentActivity a, Class<F> clz) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (clz.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no " + clz.getSimpleName());
    }

    private static CCItem item(Fragment f, Serializable config) throws Exception {
        // getDeclaredMethod on FormItemsFragmentEx itself finds getItem whatever its access, and
        // setAccessible lets the call through. Any exception thrown inside arrives wrapped in
        // InvocationTargetException. The cast to CCItem means a row of another item type fails
        // with ClassCastException.
        Method m = FormItemsFragmentEx.class.getDeclaredMethod("getItem", Serializable.class);
        m.setAccessible(true);
        return (CCItem) m.invoke(f, config);
    }

    private static EditText et(Fragment f, Serializable config) throws Exception {
        // The row's view holder must already exist and be a CCItemViewHolder, since the EditText
        // is taken from it.
        return ((CCItemViewHolder) item(f, config).getViewHolder()).getEt();
    }

    private static void pick(CCItem item, String id, String val) {
        // id, val and text are all written, so the row carries both a code such as "110100" and a
        // label such as "北京", whichever key the screen reads when it saves.
        item.save(TFormItem.id, id);
        item.save(TFormItem.val, val);
        item.save(TFormItem.text, val);
    }

    /** The bank name the stand-in filed for certification, if any. */
    private static Object bankName(State.User u) {
        // The auth entry is absent until a certification has been filed, which gives null here;
        // otherwise it is read as a map and its bank_name returned.
        Object auth = u.store.get("auth");
        return auth == null ? null : ((java.util.Map<?, ?>) auth).get("bank_name");
    }

    private static File picture(String name) throws Exception {
        File pic = new File(app().getCacheDir(), name);
        // An 8 by 8 RGB image encoded as JPEG with the JDK's ImageIO, so the file is a decodable
        // picture rather than an empty one. A second call with the same name overwrites the
        // earlier file in the cache directory.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", pic);
        return pic;
    }

    /** Registration: an SMS code, then the account with its sealed password and work city. */
    @Test
    public void registerNewAccount() throws Exception {
        String mobile = "13900001401";
        toLogin();
        RegisterActivity screen = bringUp(RegisterActivity.class, new Intent(app(), RegisterActivity.class));
        step();
        RegisterFragment f = frag(screen, RegisterFragment.class);
        // The work city is picked first, as code "110100" labelled 北京; the profile check at the
        // end looks for that code in the zone_id map.
        pick(item(f, TRegisterConfig.city_register), "110100", "北京");
        et(f, TRegisterConfig.phone).setText(mobile);
        // The count-down view beside the captcha field asks for the SMS code. The test then waits
        // until the server has recorded a code for this mobile and types that code back.
        click(((CCItemViewHolder) item(f, TRegisterConfig.captcha).getViewHolder()).getCountDownView());
        waitUntil(() -> server().lastSmsCode(mobile) != null);
        et(f, TRegisterConfig.captcha).setText(server().lastSmsCode(mobile));
        et(f, TRegisterConfig.pwd).setText("secret88");
        // The confirmation differs by one character ("secret89" against "secret88"), so the first
        // tap must stop at the mismatch toast and create no user.
        et(f, TRegisterConfig.pwd_confirm).setText("secret89");
        ((CheckBox) screen.findViewById(R.id.user_register_cb_agreement)).setChecked(true);

        click(screen.findViewById(R.id.user_register_tv_register));
        assertEquals("密码不一致", lastToast());
        assertNull(server().state().usersByMobile.get(mobile));

        // With the confirmation corrected, the second tap goes through and the screen finishes.
        et(f, TRegisterConfig.pwd_confirm).setText("secret88");
        click(screen.findViewById(R.id.user_register_tv_register));
        waitUntil(screen::isFinishing);
        State.User u = server().state().usersByMobile.get(mobile);
        assertEquals("110100", ((java.util.Map<?, ?>) u.profile.get("zone_id")).get("id"));
        // The stored hash must equal the server's hash of the plain "secret88", so whatever form
        // the app sends the password in, it ends as the typed password and not the mismatched one.
        assertEquals(u.pwdHash, server().state().passwordHash(u, "secret88"));
        // The new account is also the one signed in locally: SpOauth's uid equals the new user's
        // xid.
        assertEquals(u.xid, SpOauth.getInstance().getUid());
        assertEquals("注册成功", lastToast());
    }

    /** Info edit: the profile is saved, then the proof pictures go in and the user is in review. */
    @Test
    public void editInfoThenSubmitProofs() throws Exception {
        String mobile = "13900001402";
        login(mobile);
        State.User me = server().state().usersByMobile.get(mobile);
        InfoHost host = bringUp(InfoHost.class, new Intent(app(), InfoHost.class));
        step();
        UserEditInfoFragment info = frag(host, UserEditInfoFragment.class);
        File pic = picture("avatar.jpg");
        // The avatar row holds a local file path as both id and value, not an address.
        pick(item(info, TUser.avatar_img), pic.getAbsolutePath(), pic.getAbsolutePath());
        pick(item(info, TUser.name), "王经理", "王经理");
        pick(item(info, TUser.zone_id), "110100", "北京");
        // Institution type code "2" with label 银行; the later proofs step expects bank_name to be
        // filed from the b_name typed here.
        pick(item(info, TUser.b_type), "2", "银行");
        pick(item(info, TUser.b_name), "城东支行", "城东支行");
        pick(item(info, TUser.year), "5", "5");
        // The footer tap saves the profile and leads to UserEditUploadActivity. The name and
        // b_name checks that follow show the profile was written before any proofs.
        click(host.findViewById(R.id.user_edit_footer_tv));

        UserEditUploadActivity upload = waitFor(UserEditUploadActivity.class);
        assertEquals("王经理", me.profile.get("name"));
        assertEquals("城东支行", me.profile.get("b_name"));
        UserEditUploadFragment proofs = frag(upload, UserEditUploadFragment.class);
        // Tapping send with no proof pictures files nothing, so there is no auth entry and
        // bankName stays null.
        click(upload.findViewById(R.id.user_upload_tv_btn));
        assertNull(bankName(me));

        for (TUser k : new TUser[]{TUser.i_img, TUser.c_img, TUser.p_img}) {
            // Each proof row gets an address of the form "{host}/upload/" plus the key, for
            // example "{host}/upload/i_img", as if the picture were already uploaded.
            pick(item(proofs, k), "{host}/upload/" + k, "{host}/upload/" + k);
        }
        click(upload.findViewById(R.id.user_upload_tv_btn));
        waitUntil(upload::isFinishing);
        // After the send, the certification carries the bank name typed in the info step, and the
        // profile status is 1.
        assertEquals("城东支行", bankName(me));
        assertEquals(1, ((Number) me.profile.get("status")).intValue());
    }

    /** The old avatar screen: a picked picture goes up and its address comes back to the caller. */
    @Test
    public void uploadAvatar() throws Exception {
        MainActivity main = login("13900001403");
        State.User me = server().state().usersByMobile.get("13900001403");
        main.startActivity(new Intent(main, UpLoadHeadActivity.class));
        UpLoadHeadActivity up = waitFor(UpLoadHeadActivity.class);
        // Submitting before any picture is picked stops at the toast 请选择一张图片.
        click(up.findViewById(R.id.work_card_tv_submit));
        assertEquals("请选择一张图片", lastToast());

        click(up.findViewById(R.id.upload_iv_head));
        Activity popup = waitFor(SelectPhotoPopup.class);
        File pic = picture("head.jpg");
        // The popup's answer is made here: RESULT_OK with pic_path pointing at a cache JPEG.
        popup.setResult(Activity.RESULT_OK, new Intent().putExtra("pic_path", pic.getAbsolutePath()));
        popup.finish();
        waitUntil(popup::isFinishing);
        // receiveResult delivers the popup's result code and Intent to the avatar screen, matched
        // through the popup's own launching intent as the request.
        shadowOf(up).receiveResult(popup.getIntent(), Activity.RESULT_OK, shadowOf(popup).getResultIntent());
        step();

        click(up.findViewById(R.id.work_card_tv_submit));
        waitUntil(up::isFinishing);
        Intent result = shadowOf(up).getResultIntent();
        // The returned pic_url must contain the user's xid and be non-empty, and type must read
        // avatar_img.
        assertTrue(result.getStringExtra("pic_url").contains(me.xid));
        assertEquals("avatar_img", result.getStringExtra("type"));
        assertFalse(result.getStringExtra("pic_url").isEmpty());
    }

    /** A photo taken while the system destroyed the popup behind the camera still goes to the crop step. */
    @Test
    public void photoTakenAfterThePopupWasRecreatedGoesToCrop() throws Exception {
        MainActivity main = login("13900001404");
        main.startActivity(new Intent(main, UpLoadHeadActivity.class));
        click(waitFor(UpLoadHeadActivity.class).findViewById(R.id.upload_iv_head));
        SelectPhotoPopup popup = waitFor(SelectPhotoPopup.class);
        click(popup.findViewById(R.id.popup_tv_take_photo));
        // The camera intent is the next activity the popup started for a result. Its EXTRA_OUTPUT
        // Uri names the file the photo goes to, and only the last path segment is kept for the
        // check.
        Intent camera = shadowOf(popup).getNextStartedActivityForResult().intent;
        String photo = ((android.net.Uri) camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getLastPathSegment();

        // Recreating the top entry of stack destroys the popup and builds a new instance. That new
        // instance must still know the output file the old one chose.
        stack.get(stack.size() - 1).recreate();
        Activity again = stack.get(stack.size() - 1).get();
        // The camera result comes with a null data Intent, so the photo can be found only through
        // the output path chosen before.
        shadowOf(again).receiveResult(camera, Activity.RESULT_OK, null);
        String cut = shadowOf(again).getNextStartedActivityForResult().intent.getStringExtra("pic_path");
        // The crop step's pic_path must end with "/" plus the same file name; the path itself is
        // the failure message.
        assertTrue(cut, cut != null && cut.endsWith("/" + photo));
    }
}
