/*
 * Builds absolute paths under the app's home folder on the SD card for photos, city lists, list
 * config, HTTP tasks and downloads. The static block creates the needed folders and a .nomedia
 * entry when the class loads. After that, the getters only join strings or wrap them in File.
 */
package lib.hd.utils;

import java.io.File;

import lib.self.utils.CacheUtilEx;

/**
 * 有关缓存的工具类<br>
 */
 public class BaseCacheUtil extends CacheUtilEx {
    /** APP缓存目录  */
    protected static final String KBaseHomeDir = "/ixtetix/";
    /** 下载目录 */
    protected static final String KDownloadDir = "/ixtetix_download/";
    private static final String KPhotographPath = KBaseHomeDir + "photograph/";
    /**
     * This is set in its declaration, which runs before the static block below, so ensureFileExist
     * can use it there.
     */
    private static String sPhotographPath = getSdcardPath() + KPhotographPath;
    private static final String KCityListPath = KBaseHomeDir + "city_list/";
    /**
     * Unlike sPhotographPath, this is set inside the static block, just before its folder is
     * ensured.
     */
    private static String sCityListPath;
    private static final String KListConfigFileName = KBaseHomeDir + "list_config_v3.txt";
    private static final String KHttpTaskPath = KBaseHomeDir + "http_task/";
    private static String sHttpTaskPath;
    private static final String KCutPicFilePath = KPhotographPath + "cut.jpg";
    private static final String KCityListAllFileName = "city_all.txt";
    private static final String KCitiesListAllFileName = "cities_all.txt";
    static {
        ensureFileExist(sPhotographPath);
        sCityListPath = getSdcardPath() + KCityListPath;
        ensureFileExist(sCityListPath);
        // A .nomedia entry tells Android media scanners to skip this folder, so cached photos stay
        // out of the gallery.
        ensureFileExist(getSdcardPath() + KBaseHomeDir + ".nomedia");
        ensureFileExist(getSdcardPath() + KDownloadDir);
        sHttpTaskPath = getSdcardPath() + KHttpTaskPath;
        ensureFileExist(sHttpTaskPath);
    }

    /** 獲取头像裁剪后的文件绝对路径 */
    public static String getCutPicFilePath() {
        // The file name is fixed, so each new crop overwrites the last one.
        return getSdcardPath() + KCutPicFilePath;
    }

    /** 獲取拍照的文件绝对路径 */
    public static String getPhotographPath() {
        // The name is the current time in milliseconds, so each call gives a new file, for example
        // sPhotographPath + "1419333420000.jpg".
        return sPhotographPath + System.currentTimeMillis() + ".jpg";
    }

    /** 獲取所有城市列表 */
    public static String getCityListAllPath() {
        return sCityListPath + KCityListAllFileName;
    }

    /** 獲取所有城市列表 */
    public static String getCitiesListAllPath() {
        return sCityListPath + KCitiesListAllFileName;
    }

    public static File getCityListAllFile() {
        return new File(getCityListAllPath());
    }

    public static String getListConfigFileName() {
        // getSdcardPath is called again on every use rather than cached like the other paths.
        return getSdcardPath() + KListConfigFileName;
    }

    public static File getHttpTaskDir() {
        return new File(sHttpTaskPath);
    }
}
