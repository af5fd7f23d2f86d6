/*
 * Key-value bean for one folder of pictures; the picker reads its images entry as an ArrayList of
 * ImageData.
 */
package com.ixtetix.app.imagePreview;

import lib.self.bean.EnumsValue;

public class LocalMediaFolder extends EnumsValue<LocalMediaFolder.TLocalMediaFolder>  {

    public enum TLocalMediaFolder {
        name,               // 图片所在的文件夹名
        path,               // 图片所在的文件夹路径
        firstImage_path,    // 第一张图片的路径
        image_num,          // 文件夹下图片的总数
        images,             // 文件夹下所有图片的集合
    }

}
