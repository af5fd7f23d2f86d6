/*
 * Key-value bean for one picture, holding its file path and selected flag.
 */
package com.ixtetix.app.imagePreview;

import lib.self.bean.EnumsValue;

public class ImageData extends EnumsValue<ImageData.TImageData> {


    public  enum TImageData {

        path,
        select,

    }




}
