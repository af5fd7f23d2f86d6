/*
 * Every overload ends in building one ShareAction for the activity and platform and calling
 * share(). The text forms set the title, text, target url and image; the image-only forms set just
 * the media. A resource id or an image url is first wrapped in an UMImage. Only the forms that
 * take a listener pass one; the others pass null.
 */
package lib.um.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 友盟分享: 标题, 内容, 链接和图片分享到指定平台
 */
public class UMSocialShareUtil {

    public static void postShare(SHARE_MEDIA media, Activity act, String title, String content, String url, int imageResId) {
        // Wraps a drawable resource id as the share image; no listener is attached.
        postShare(media, act, title, content, url, new UMImage(act, imageResId), null);
    }

    public static void postShare(SHARE_MEDIA media, Activity act, String title, String content, String url, UMImage image) {
        postShare(media, act, title, content, url, image, null);
    }

    public static void postShare(SHARE_MEDIA media, Activity act, String title, String content, String url, UMImage image,
                                 UMShareListener lsn) {
        // The builder calls all apply to the same action before share() starts it; lsn is null
        // when reached from the shorter overloads.
        new ShareAction(act)
                .setPlatform(media)
                .withTitle(title)
                .withText(content)
                .withTargetUrl(url)
                .withMedia(image)
                .setCallback(lsn)
                .share();
    }

    /**
     * 只分享图片
     */
    public static void postShare(SHARE_MEDIA media, Activity act, UMImage image, UMShareListener lsn) {
        new ShareAction(act)
                .setPlatform(media)
                .withMedia(image)
                .setCallback(lsn)
                .share();
    }

    /**
     * 只分享网络图片
     */
    public static void postShare(SHARE_MEDIA media, Activity act, String imageUrl, UMShareListener lsn) {
        // The url is wrapped as an UMImage and sent through the image-only form above.
        postShare(media, act, new UMImage(act, imageUrl), lsn);
    }
}
