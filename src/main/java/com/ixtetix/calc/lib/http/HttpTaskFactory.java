/*
 * Builds, but does not send, the NetworkRequest objects for the calculator's remote calls. Each
 * static method picks GET or POST against a fixed endpoint and attaches its parameters under key
 * names held in the private nested holder classes. The caller gets back a ready request and
 * decides when and how to run it.
 */
package com.ixtetix.calc.lib.http;

import com.ixtetix.calc.lib.CalcApp;

import lib.network.bean.NetworkRequest;

public class HttpTaskFactory {

    /**
     * Sent as the os_type parameter by getAppListTask, while getAppList takes the OS type from its
     * caller as a string instead.
     */
    private static final int os_type = 1;

    /**
     * Only the app version is attached, under the same "version" key that getTaxTask also uses.
     */
    public static NetworkRequest getConfigTask(String appVersion) {
        NetworkRequest task = NetworkRequest
                .newGet("http://apps.calc.example/cal/loan_calculator/getconfig_new.php");
        task.addParam(GetConfigParam.KAppVersion, appVersion);
        return task;
    }

    public static NetworkRequest getTaxTask(String appVersion) {
        NetworkRequest task = NetworkRequest
                .newGet("http://apps.calc.example/cal/loan_calculator/personal_tax_rate.php");
        task.addParam(GetConfigParam.KAppVersion, appVersion);
        return task;
    }

    /**
     * Returns a POST whose single parameter is the token under the "token" key.
     */
    public static NetworkRequest addTokenTask(String token) {
        NetworkRequest task = NetworkRequest
                .newPost("http://apps.calc.example/cal/loan_calculator/addToken.php");
        task.addParam(AddTokenParam.KToken, token);
        return task;
    }

    /**
     * Title and comment are attached as two separate parameters and are passed to addParam as
     * given, without trimming or checks.
     */
    public static NetworkRequest commentTask(String title, String comment) {
        NetworkRequest task = NetworkRequest
                .newPost("http://apps.calc.example/cal/loan_calculator/comment.php");
        task.addParam(CommentParams.KTitle, title);
        task.addParam(CommentParams.KComment, comment);
        return task;
    }

    /**
     * Same endpoint as getAppListTask, but both the app id and the OS type come from the caller.
     */
    public static NetworkRequest getAppList(String appId, String osType) {
        NetworkRequest task = NetworkRequest
                .newGet("http://api.app.calc.example/other/get_recommend_app_list");
        task.addParam(GetAppListParams.KAppId, appId);
        task.addParam(GetAppListParams.KOsType, osType);
        return task;
    }

    /**
     * Takes the app id from CalcApp.getAppId() and the OS type from os_type, so callers need no
     * arguments.
     */
    public static NetworkRequest getAppListTask() {
        NetworkRequest task = NetworkRequest
                .newGet("http://api.app.calc.example/other/get_recommend_app_list");
        task.addParam(GetAppListParams.KAppId, CalcApp.getAppId());
        task.addParam(GetAppListParams.KOsType, os_type);
        return task;
    }

    // <editor-fold desc="内部类">
    private class GetConfigParam {
        /**
         * These are the query key names sent to the server, so changing one changes every request
         * built above that uses it.
         */
        private static final String KAppVersion = "version";
    }

    private class AddTokenParam {
        private static final String KToken = "token";
    }

    private class CommentParams {
        private static final String KTitle = "title";
        private static final String KComment = "comment";
    }

    private class GetAppListParams {
        private static final String KAppId = "appid";
        private static final String KOsType = "os_type";
    }
    // </editor-fold>

}
