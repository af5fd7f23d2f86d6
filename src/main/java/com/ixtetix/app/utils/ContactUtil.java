package com.ixtetix.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.ixtetix.app.bean.order.OrderContact;

import java.util.ArrayList;

public class ContactUtil {
    /**
     * The column order fixes the indexes below, with 0 as the display name and 1 as the number.
     * Only those two columns are read.
     */
    private static final String[] KPhonesProjection = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
    private static final int KPhonesDisplayNanmeIndex = 0;
    private static final int KphonesNumberIndex = 1;

    public static ArrayList<OrderContact> getPhoneContacts(Context mContext) {
        ContentResolver resolver = mContext.getContentResolver();
        // Each row of the phone table holds one number, so a contact with two numbers becomes two
        // OrderContact entries.
        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, KPhonesProjection, null, null, null);
        ArrayList<OrderContact> datas = new ArrayList<>();
        // A null cursor yields no device entries, and the method still goes on to append the SIM
        // entries.
        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
                String phoneNumber = phoneCursor.getString(KphonesNumberIndex);
                if (TextUtils.isEmpty(phoneNumber)) {
                    continue;
                }

                String contactName = phoneCursor.getString(KPhonesDisplayNanmeIndex);
                OrderContact contact = new OrderContact();
                contact.save(OrderContact.TOrderContact.username, contactName);
                contact.save(OrderContact.TOrderContact.mobile, phoneNumber);
                datas.add(contact);
            }
            phoneCursor.close();
        }
        // Rows are not merged, so a number stored both on the device and on the SIM appears twice
        // in the result.
        datas.addAll(getSIMContacts(mContext));
        return datas;
    }

    public static ArrayList<OrderContact> getSIMContacts(Context mContext) {
        ContentResolver resolver = mContext.getContentResolver();
        Uri uri = Uri.parse("content://icc/adn");
        // A null cursor here makes this method return an empty list.
        Cursor phoneCursor = resolver.query(uri, KPhonesProjection, null, null, null);
        ArrayList<OrderContact> datas = new ArrayList<>();
        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
                String phoneNumber = phoneCursor.getString(KphonesNumberIndex);
                if (TextUtils.isEmpty(phoneNumber)) {
                    continue;
                }

                String contactName = phoneCursor.getString(KPhonesDisplayNanmeIndex);
                OrderContact contact = new OrderContact();
                contact.save(OrderContact.TOrderContact.username, contactName);
                contact.save(OrderContact.TOrderContact.mobile, phoneNumber);
                datas.add(contact);
            }
            phoneCursor.close();
        }
        return datas;
    }
}
