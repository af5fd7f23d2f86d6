package com.ixtetix.app.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.me.PersonalInformationActivity;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;

import stubs.server.State;

/** Personal information (Me, header): the avatar picked, uploaded and stored. */
public class ProfileTest extends UserTestBase {

    /** The picker hands back one picture, as ImageGridActivity answers a pick. */
    private void pick(android.app.Activity caller, File picture) throws Exception {
        ImageGridActivity grid = waitFor(ImageGridActivity.class);
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(picture.getAbsolutePath()));
        grid.finish();
        shadowOf(caller).receiveResult(grid.getIntent(), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    @Test
    public void theAvatarIsUploadedAndStored() throws Exception {
        State.User u = loginNew();
        click(meTab().getView().findViewById(R.id.me_ll_user_info));
        PersonalInformationActivity pi = waitFor(PersonalInformationActivity.class);
        click(pi, R.id.person_ll_portrait);
        File picture = new File(app().getCacheDir(), "avatar.jpg");
        byte[] bytes = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        Files.write(picture.toPath(), bytes);
        pick(pi, picture);
        awaitToast("提交成功");
        String url = String.valueOf(u.profile.get("avatar_img"));
        assertTrue(url, url.contains("/upload/"));
        String name = url.substring(url.lastIndexOf('/') + 1);
        assertArrayEquals(bytes, (byte[]) server().state().store.get("upload:" + name));
    }
}
