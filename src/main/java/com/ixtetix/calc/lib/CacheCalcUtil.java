/*
 * Builds absolute storage paths for the calculator by putting the storage root from
 * getSdcardPath() in front of fixed relative paths, and hands them out as Strings or Files. The
 * static block sets every path once, when the class loads, so the getters never see an unset path.
 * The save and delete helpers use the same getters, so they always act on the paths that the
 * setters last chose.
 */
package com.ixtetix.calc.lib;

import java.io.File;

import lib.hd.utils.BaseCacheUtil;
import lib.self.utils.FileUtil;

public class CacheCalcUtil extends BaseCacheUtil {
    private static final String KSaveFolderPath = "/ixtetix_download/calc/";
    private static final String KImageFolderCache = "/ixtetix/calc/pics/";
    private static final String KConfigInfoFilePath  = "/ixtetix/calc/config_info.js";
    private static final String KPersonalTaxInfoFilePath = "/ixtetix/calc/personal_tax_rate.js";

    /**
     * Absolute paths, each made of the storage root followed by the matching relative constant;
     * they change only through the setters below.
     */
    private static String sSaveFolderPath;
    private static String sNoMediaFilePath;
    private static String sConfigInfoFilePath;
    private static String sImageCachePath;
    private static String sPersonalTaxInfoFilePath;

    public static final String KHomePath = "/ixtetix/calc/";

    static {
        // The folder setters also pass their paths to ensureFileExist, but the two JSON file
        // setters only store their paths.
        setSaveFolderPath(KSaveFolderPath);
        setConfigFilePath(KConfigInfoFilePath);
        setImageCachePath(KImageFolderCache);
        setPersonalTaxInfoFilePath(KPersonalTaxInfoFilePath);
    }

    public static File getImageCacheDir() {
        return new File(sImageCachePath);
    }

    /**
     * Names the file after the current time in milliseconds, so each call gives a new name, for
     * example root + "/ixtetix_download/calc/" + "1234567890123" + ".jpg".
     */
    public static String getResultSaveFilePath() {
        return sSaveFolderPath + System.currentTimeMillis() + ".jpg";
    }

    public static String getConfigInfoFilePath() {
        return sConfigInfoFilePath;
    }

    public static String getPersonalTaxInfoFilePath() {
        return sPersonalTaxInfoFilePath;
    }

    public static File getResultSaveFolderDir() {
        return new File(sSaveFolderPath);
    }

    public static String getResultSaveFloderPath() {
        return sSaveFolderPath;
    }

    /**
     * Calls getResultSaveFilePath again, so two calls made in different milliseconds return two
     * different files.
     */
    public static File getResultSaveFile() {
        return new File(getResultSaveFilePath());
    }

    public static File getConfigInfoFile() {
        return new File(getConfigInfoFilePath());
    }

    public static File getPersonalTaxInfoFile() {
        return new File(getPersonalTaxInfoFilePath());
    }

    /**
     * Deletes any existing file first, so the JSON is written to a newly created file rather than
     * into the old one.
     */
    public static void saveConfigInfo(final String json) {
        File file = getConfigInfoFile();
        if (file.exists()) {
            file.delete();
        }
        FileUtil.saveFile(file, json);
    }

    public static void savePersonalTaxInfo(final String json) {
        File file = getPersonalTaxInfoFile();
        if (file.exists()) {
            file.delete();
        }
        FileUtil.saveFile(file, json);
    }

    public static void delConfigInfo() {
        File file = getConfigInfoFile();
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Each setter moves its path onto the storage root, so calling one later changes what the
     * matching getters return.
     */
    public static void setSaveFolderPath(String path) {
        sSaveFolderPath = getSdcardPath() + path;
        ensureFileExist(sSaveFolderPath);
    }

    public static void setNoMediaFilePath(String path) {
        sNoMediaFilePath = getSdcardPath() + path;
        ensureFileExist(sNoMediaFilePath);
    }

    public static void setConfigFilePath(String path) {
        sConfigInfoFilePath = getSdcardPath() + path;
    }

    public static void setPersonalTaxInfoFilePath(String path) {
        sPersonalTaxInfoFilePath = getSdcardPath() + path;
    }

    public static void setImageCachePath(String path) {
        sImageCachePath = getSdcardPath() + path;
        ensureFileExist(sImageCachePath);
    }
}
