package com.ixtetix.app.user;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.SignInActivity;
import com.ixtetix.app.activity.dialog.HomeDialogActivity;
import com.ixtetix.app.model.HomeDialogModel;
import com.ixtetix.app.utils.GsonQuick;

import org.junit.Test;

/** The home page's popups as HomePageFragment hands them on (the popup list item, parsed as it parses it). */
public class HomePopupTest extends UserTestBase {

    /** A gift popup (type 2): its button closes it at the stand-in, then the gifts show; a gift's button opens its link. */
    @Test
    public void giftPopupLeadsToTheGiftsToChoose() throws Exception {
        loginNew();
        HomeDialogModel.ListModel popup = GsonQuick.toObject("{\"id\":\"9\",\"type\":2,\"title\":\"重磅好礼\",\"message\":\"新人专享\","
                + "\"left_msg\":\"立即领取\",\"request_url\":\"/xdq/homepage/close_popup\",\"request_data\":\"id=9\",\"info\":{\"title\":\"新人礼包\","
                + "\"message\":\"选一份礼物\",\"arr\":[{\"title\":\"签到送金币\",\"url\":\"ixtetix://www.app.example/SignIn\"},{\"title\":\"七天会员\",\"url\":\"\"}]}}",
                HomeDialogModel.ListModel.class);
        HomeDialogActivity dialog = bringUp(HomeDialogActivity.class, new Intent(app(), HomeDialogActivity.class).putExtra("home_dialog", popup));
        click(dialog.findViewById(R.id.dialog_home_confirm));
        waitUntil(() -> texts(dialog).contains("七天会员"));
        assertTrue(texts(dialog).contains("签到送金币"));
        click(dialog.findViewById(R.id.four_heavy2_submit1));
        waitFor(SignInActivity.class);
    }
}
