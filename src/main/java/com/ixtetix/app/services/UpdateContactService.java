package com.ixtetix.app.services;

import android.content.Intent;

import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.sp.SpUser.SpUserKey;
import com.ixtetix.app.utils.ContactUtil;

import lib.self.LogMgr;
import lib.self.ex.ServiceEx;

/**
 * The first read of the address book (started by the import screen while "first_update_contact"
 * is unset): reads the contacts off the main thread, records that the first read is done, then
 * stops.
 */
public class UpdateContactService extends ServiceEx {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int n = ContactUtil.getPhoneContacts(UpdateContactService.this).size();
                LogMgr.d("UpdateContactService", "contacts read: " + n);
                SpUser.getInstance().save(SpUserKey.KFirstUpdateContact, false);
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }
}
