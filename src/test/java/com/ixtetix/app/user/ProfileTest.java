/*
 * Opens personal information from the Me tab's header, picks an avatar through the image-picker
 * helper and waits for 提交成功; the profile's avatar_img must then be an /upload/ address whose last
 * path part names the stored bytes.
 */
package com.ixtetix.app.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.me.PersonalInformationActivity;

import java.nio.file.Files;

import org.junit.Test;

import stubs.server.State;

/** Personal information (Me, header): the avatar picked, uploaded and stored. */
public class ProfileTest extends UserTestBase {

    @Test
    public void theAvatarIsUploadedAndStored() throws Exception {
        State.User u = loginNew();
        click(meTab().getView().findViewById(R.id.me_ll_user_info));
        PersonalInformationActivity pi = waitFor(PersonalInformationActivity.class);
        // picked returns the file it wrote, so its bytes can be compared with what the server
        // stored.
        byte[] bytes = Files.readAllBytes(picked(pi, R.id.person_ll_portrait, "avatar.jpg").toPath());
        awaitToast("提交成功");
        String url = String.valueOf(u.profile.get("avatar_img"));
        assertTrue(url, url.contains("/upload/"));
        String name = url.substring(url.lastIndexOf('/') + 1);
        assertArrayEquals(bytes, (byte[]) server().state().store.get("upload:" + name));
    }
}
