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

import java.io.File;

import org.junit.Test;

import stubs.server.State;

/** Certification step 1 (Me, header, 认证): name, ID, city from the picker (mode 3), three ID photos, sent. */
public class CertificationTest extends UserTestBase {

    /** Taps a photo slot; the photo popup answers with a picture file. */
    private void photo(UserReviewPersonalMsgActivity step1, int slot, String name) throws Exception {
        click(step1, slot);
        SelectPhotoPopup popup = waitFor(SelectPhotoPopup.class);
        File f = new File(app().getCacheDir(), name);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", f);
        popup.setResult(Activity.RESULT_OK, new Intent().putExtra("pic_path", f.getAbsolutePath()));
        popup.finish();
        returnResult(popup, step1);
    }

    @Test
    public void stepOneIsFilledAndSentThenStepTwoOpens() throws Exception {
        State.User u = loginNew();
        click(meTab().getView().findViewById(R.id.me_ll_user_info));
        click(waitFor(PersonalInformationActivity.class), R.id.person_ll_authentication_information);
        UserReviewPersonalMsgActivity step1 = waitFor(UserReviewPersonalMsgActivity.class);
        waitUntil(() -> server().log().stream().anyMatch(l -> l.contains("authuser_info")));
        step();

        type(step1, R.id.person_msg_et_name, "张三");
        type(step1, R.id.person_msg_et_idCard, "11010519491231002X");
        click(step1, R.id.person_msg_et_city);
        CitiesListActivity cities = waitFor(CitiesListActivity.class);
        waitUntil(() -> texts(cities).contains("上海"));
        // a row of the A-Z list (its header's hot-city grid adds a focus city instead)
        ExpandableListView list = viewOf(cities.getWindow().getDecorView(), ExpandableListView.class);
        android.widget.ExpandableListAdapter ad = list.getExpandableListAdapter();
        for (int g = 0; g < ad.getGroupCount(); g++) {
            for (int c = 0; c < ad.getChildrenCount(g); c++) {
                if ("上海".equals(((ChildCityModel) ad.getChild(g, c)).getZone_name())) {
                    int pos = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    list.setSelection(pos);
                    step();
                    View row = list.getChildAt(pos - list.getFirstVisiblePosition());
                    list.performItemClick(row, pos, ad.getChildId(g, c));
                }
            }
        }
        returnResult(cities, step1);
        assertEquals("上海", ((TextView) step1.findViewById(R.id.person_msg_et_city)).getText().toString());

        long uploads = server().log().stream().filter(l -> l.startsWith("upload ")).count();
        photo(step1, R.id.person_msg_iv_idCardFront, "front.jpg");
        photo(step1, R.id.person_msg_iv_idCardBack, "back.jpg");
        photo(step1, R.id.person_msg_iv_HandIdCard, "hand.jpg");
        waitUntil(() -> server().log().stream().filter(l -> l.startsWith("upload ")).count() == uploads + 3);
        step();

        click(step1, R.id.person_msg_submit);
        waitFor(UserReviewWorkMsgActivity.class);
        assertEquals("张三", u.profile.get("name"));
        assertTrue(server().log().stream().anyMatch(l -> l.contains("authuser_one") && l.contains("-> 200 1000")));
    }
}
