/*
 * Lays out the app's folder tree under the sdcard path from the base class and hands out directory
 * and file paths inside it. All fixed directories are passed to ensureFileExist once, in the
 * static initializer, so they are prepared before any getter returns them. Getters either return a
 * cached directory string, rebuild a path from getSdcardPath() on each call, or wrap a fixed or
 * time-stamped file name in a new File. Building a File only names the file and does not create it
 * on disk.
 */
package com.ixtetix.app.utils;

import java.io.File;

import lib.hd.utils.BaseCacheUtil;
import lib.self.AppEx;

public class CacheUtil extends BaseCacheUtil {
    /**
     * Has both a leading and a trailing slash, so it can be appended straight to the sdcard path
     * and then joined with subfolder or file names.
     */
    public static final String KHomeDir = "/ixtetix/credit_circle/";
    private static final String KFunnyImgPath = KHomeDir + "funny_img/";
    /**
     * Equal to the home directory itself, so bitmap cache files share the root folder with the
     * config text files.
     */
    private static final String KBmpCachePath = KHomeDir;
    private static final String KReviewPhotoPath = KHomeDir + "review_photo/";//审核上传图片
    private static final String KPhotographPath = KHomeDir + "photograph/";//拍摄保存路径
    private static final String KRecordPath = KHomeDir + "recordph/";//录音保存路径
    private static final String KAdCachePath = KHomeDir + "ad_cache/";
    private static final String KHtmlCachePath = KHomeDir + "html_cache/";
    private static final String KSocial = KHomeDir + "social/";
    private static final String KMSNameCardFileName = KHomeDir + "ms_name_card/";
    private static final String KInsurance = KHomeDir + "insurance/";
    private static final String KMSConfigFileName = KHomeDir + "ms_config.txt";//添加用户sd保存文件
    private static final String KOrderFileConfigFileName = KHomeDir + "order_config.txt";//添加用户sd保存文件
    private static final String KGlobalConfigFileName = KHomeDir + "global_config.txt";
    private static final String KHomeIcon = KHomeDir + "home_icon/";
    /**
     * Photo getters build names like "photo1.png" or "photo" + millis + ".png" from this prefix.
     */
    private static final String KPicNamePrefix = "photo";
    private static final String KApKPath = KHomeDir + "apk/";

    private static String sAdCacheDir;
    private static String sFunnyImgDir;
    private static String sReviewPath;
    private static String sPhotographPath;
    private static String sRecordPath;
    private static String sHtmlCacheDir;
    private static String sSocialPath;
    private static String sBmpCacheDir;
    private static String sMsNameCard;
    private static String sInsImages;
    private static String sMainIconPath;
    /**
     * Static field initializers and the static block run in textual order, so this is already set
     * when the block passes it to ensureFileExist. A ".nomedia" entry tells the Android media
     * scanner to skip the folder.
     */
    private static String sFolderNoMedia = getSdcardPath() + KHomeDir + ".nomedia";
    private static String sApkPath ;
    /**
     * Blank final, assigned only at the end of the static block: the package name plus ".apk".
     */
    public static final String AppName;
    public static final String KBmpDownloadPath = "credit_circle/";
    private static String sBmpDownloadDir;

    static {
        ensureFileExist(sFolderNoMedia);
        sBmpCacheDir = getSdcardPath() + KBmpCachePath;
        ensureFileExist(sBmpCacheDir);

        // Nests inside the bitmap cache directory: KHomeDir + "credit_circle/" gives
        // "/ixtetix/credit_circle/credit_circle/" under the sdcard path.
        sBmpDownloadDir = getSdcardPath() + KBmpCachePath + KBmpDownloadPath;
        ensureFileExist(sBmpDownloadDir);

        sPhotographPath = getSdcardPath() + KPhotographPath;
        ensureFileExist(sPhotographPath);
        
        sRecordPath  = getSdcardPath() + KRecordPath;
        ensureFileExist(sRecordPath);

        sReviewPath = getSdcardPath() + KReviewPhotoPath;
        ensureFileExist(sReviewPath);

        sAdCacheDir = getSdcardPath() + KAdCachePath;
        ensureFileExist(sAdCacheDir);

        sFunnyImgDir = getSdcardPath() + KFunnyImgPath;
        ensureFileExist(sFunnyImgDir);

        sHtmlCacheDir = getSdcardPath() + KHtmlCachePath;
        ensureFileExist(sHtmlCacheDir);

        sSocialPath = getSdcardPath() + KSocial;
        ensureFileExist(sSocialPath);

        sMsNameCard = getSdcardPath() + KMSNameCardFileName;
        ensureFileExist(sMsNameCard);

        sInsImages = getSdcardPath() + KInsurance;
        ensureFileExist(sInsImages);

        sMainIconPath = getSdcardPath() + KHomeIcon;
        ensureFileExist(sMainIconPath);

        sApkPath = getSdcardPath() + KApKPath;
        ensureFileExist(sApkPath);

        // AppEx.ct() must already return a Context the first time CacheUtil is touched. An
        // exception anywhere in this block fails class initialization and leaves CacheUtil
        // unusable.
        AppName = AppEx.ct().getPackageName() + ".apk";
    }

    public static String getBmpCacheDir() {
        return sBmpCacheDir;
    }


    public static String getFunnyImgDir() {
        return sFunnyImgDir;
    }

    public static String getPhotographPath() {
        // Each call makes a new name from the current millis, so a clock reading of 1234 ms gives
        // ".../photograph/photo1234.png". Two calls in the same millisecond return the same path.
        return sPhotographPath + KPicNamePrefix + System.currentTimeMillis() + ".png";
    }

    /**
     * Fixed names, so each new capture saved here overwrites the previous photo in that slot.
     */
    public static String getPhoto1() {
        return sPhotographPath  + KPicNamePrefix + "1.png";
    }

    public static String getPhoto2() {
        return sPhotographPath  + KPicNamePrefix + "2.png";
    }

    public static String getPhoto3() {
        return sPhotographPath  + KPicNamePrefix + "3.png";
    }
    
    public static File getPhotographFile1() {
        return new File(getPhoto1());
    }

    public static File getPhotographFile2() {
        return new File(getPhoto2());
    }

    public static File getPhotographFile3() {
        return new File(getPhoto3());
    }

    public static File getPhotographFile() {
        return new File(getPhotographPath());
    }

    /**
     * Unlike the cached fields, these config paths are rebuilt from getSdcardPath() on every call,
     * and their files are not created here.
     */
    public static String getGlobalConfigFilePath() {
        return getSdcardPath() + KGlobalConfigFileName;
    }
    
    /**
     * Names the same directory as sMsNameCard, but rebuilt on each call.
     */
    public static String getMSNameCardFile() {
        return getSdcardPath() + KMSNameCardFileName;
    }

    public static String getSocial() {
        return getSdcardPath() + KSocial;
    }

    public static String getMSConfigFilePath() {
        return getSdcardPath() + KMSConfigFileName;
    }

    public static String getOrederConfigFilePath() {
        return getSdcardPath() + KOrderFileConfigFileName;
    }

    public static File getMSConfigFile() {
        return new File(getMSConfigFilePath());
    }
    
    /**
     * No separator or extension is added: sRecordPath already ends with "/", so recordName must
     * carry its own extension.
     */
    public static File getRecordFile(String recordName) { 
    	return new File(getRecordPath() + recordName);
    }

    /**
     * The review images use fixed names, so each new upload image replaces the last one of the
     * same kind.
     */
    public static File getReviewIDCardUpFile() {
        return new File(sReviewPath + "id_card_up.jpg");
    }

    public static File getReviewIdCardDownFile() {
        return new File(sReviewPath + "id_card_down.jpg");
    }

    public static File getReviewIdCardInHandFile() {
        return new File(sReviewPath + "id_card_in_hand.jpg");
    }

    public static File getReviewWorkCardFile() {
        return new File(sReviewPath + "work_card.jpg");
    }

    public static File getReviewNameCardFile() {
        return new File(sReviewPath + "name_work.jpg");
    }

    public static File getReviewContractFile() {
        return new File(sReviewPath + "contract.jpg");
    }

    public static File getReviewCompanyFile() {
        return new File(sReviewPath + "company.jpg");
    }

    public static File getReviewLicenseFile() {
        return new File(sReviewPath + "License.jpg");
    }
    
    public static File getAppVersionUpdate() {
        // ensureFileExist runs again here so the apk folder is prepared again if it was removed
        // after class load.
        ensureFileExist(sApkPath);
    	return new File(sApkPath + AppName);
    }
    

	public static File getMainImageIcon(int pos) {
        // With pos 2 the result is ".../home_icon/main2.png"; the selected variant is
        // "main_sel2.png".
        return new File(sMainIconPath + String.format("main%s", pos) + ".png");
    }

    public static File getMainSelImageIcon(int pos) {
        return new File(sMainIconPath + String.format("main_sel%s", pos) + ".png");
    }

    public static String getMainIconPath() {
        return sMainIconPath;
    }
    
    public static String getApKPath() {
    	ensureFileExist(sApkPath);
    	return sApkPath;
    }

	public static String getRecordPath() {
		return sRecordPath;
	}

    // ad screens
    public static String getAdCacheDir() {
        return sAdCacheDir;
    }



}
