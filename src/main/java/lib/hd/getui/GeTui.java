/*
 * Holds the fields of one push message, keyed by the TGeTui constants;
 * BaseJsonParser.parseGeTuiData passes TGeTui.values() and this class to getItem to fill it from
 * the payload's JSON object.
 */
package lib.hd.getui;

import lib.self.bean.EnumsValue;

/**
 * <pre>
 * 处理个推的内容。
 * </pre>
 */
public class GeTui extends EnumsValue<GeTui.TGeTui> {
    public enum TGeTui {
        type,
        content,
        device_code,
        menu,
        val,
        uid,
        did,
        o_uid,
        link,
        id,
        no_push,
        os_type,
        is_enterprise,
        is_c,
        title,
        ticker_text,
        bg_color,
        icon,
        start_time,
        end_time,
        last_click_time,
        show_day,
        is_click,
        text,
        getui_json,
        is_has_dh,
        is_h5_parmars,
        share_link,
        share_title,
        share_image_link,
        share_content
    }
}
