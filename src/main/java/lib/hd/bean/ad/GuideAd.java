package lib.hd.bean.ad;

import lib.self.bean.EnumsValue;

public class GuideAd extends EnumsValue<GuideAd.TGuideAd> {

    /**
     * Per the notes below, type picks the target: url when type is web, img otherwise.
     */
    public enum TGuideAd {
        id,
        type,
        start_time,
        end_time,
        num,
        status,
        /**
         * 广告滞留时间(秒)
         */
        display_time,
        /**
         * 是否允许关闭广告 (type == Y/N)
         */
        allow_close,
        /**
         * 系统广告显示的图片地址 (type != web) = img
         */
        img,
        /**
         * 系统广告跳转到WEB 的链接(type == web) = url
         */
        url;
    }
}
