/*
 * One hot search tag, with a name and an image path key.
 */
package com.ixtetix.app.bean.faqs;

import lib.self.bean.EnumsValue;

public class SearchHotTag  extends EnumsValue<SearchHotTag.TSearchHotTag> {

    public enum TSearchHotTag{
        name, //":"分期购买",
        img, //:"/public/images/xxxxxx.png"标签图片路径 暂时没有数据，直接加载默认图片~>_<
    }

}
