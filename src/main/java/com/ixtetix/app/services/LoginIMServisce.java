/*
 * Logs the current app user into the IM SDK with the stored im_id and im_pwd. If either value is
 * empty it stops at once without trying. On success the callback loads groups and conversations,
 * sets the IM nickname to the user's tel value, clears the "first_login_im" flag and stops the
 * service.
 */
package com.ixtetix.app.services;

import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import lib.self.LogMgr;
import lib.self.ex.ServiceEx;
import lib.self.utils.TextUtil;
import com.ixtetix.app.App;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.sp.SpConfig;

public class LoginIMServisce extends ServiceEx {

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		callback =new LoginCallback();
		imId = App.getAppUser().getString(User.TUser.im_id);
		imPwd = App.getAppUser().getString(User.TUser.im_pwd);
		if(TextUtil.isEmpty(imId)||TextUtil.isEmpty(imPwd)){
			stopSelf();
		}else{
			// The login is asynchronous, and LoginCallback decides when the service stops.
			EMChatManager.getInstance().login(imId, imPwd, callback);
		}
		
	}
	
	private String imId,imPwd;
	private LoginCallback callback;
	
	private class LoginCallback implements EMCallBack {
		
		@Override
		public void onSuccess(){
			try {
				// If loading groups or conversations throws, the error is logged and the method
				// returns early, leaving "first_login_im" unchanged.
				EMGroupManager.getInstance().loadAllGroups();
				EMChatManager.getInstance().loadAllConversations();
			} catch (Exception e) {
				LogMgr.e(TAG, e);
				return;
			}
			if (!EMChatManager.getInstance().updateCurrentUserNick(App.getAppUser().getString(User.TUser.tel))) {
				LogMgr.d("LoginActivity", "update current user nick fail");
			}
			SpConfig.getInstance().save("first_login_im", false);
			stopSelf();
		}
		
		@Override
		public void onError(int arg0, String arg1) {
			// A failed login is only logged and the service stops; the next start tries again.
			LogMgr.d(TAG, "login im fail: " + arg0 + " " + arg1);
			stopSelf();
		}
		
		@Override
		public void onProgress(int arg0, String arg1) {
		}
	}


}
