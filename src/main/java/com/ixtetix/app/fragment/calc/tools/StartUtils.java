/*
 * Opens either a ready-made Intent or the app's web view for a URL.
 */
package com.ixtetix.app.fragment.calc.tools;

import android.content.Context;
import android.content.Intent;

import com.ixtetix.app.activity.webview.WebViewActivity;

public class StartUtils {

    /**
     * obj must be an Intent when isActivity is true and a String otherwise; any other type throws
     * ClassCastException.
     */
    public static void startUrlOrWeb(Context context, boolean isActivity, Object obj){
        if(isActivity) {
            context.startActivity((Intent)obj);
        }else{
            startWebActivity(context,(String)obj);
        }
    }

    public static void startWebActivity(Context context,String url){
        Intent intent = new Intent(context, WebViewActivity.class);
        // NEW_TASK lets a context that is not an Activity start the web view.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("js_title",true);
        context.startActivity(intent);
    }
}
