/*
 * Share payload keyed by TActionShare: short and long links, title, text and image data.
 */
package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

public class ActionShare extends EnumsValue<ActionShare.TActionShare> {

    public enum TActionShare {
        url_short,//短链
        url_long,//长链
        title,//标题
        content,//内容
        share_image_data;//图片文件
    }

}
