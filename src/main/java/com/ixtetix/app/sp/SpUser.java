/*
 * Keeps the signed-in user's data across two stores: this file, "sp_user", and the SpOauth store.
 * setUserModel writes the login flag and user id here, and writes the token, key, uid and whole
 * model to SpOauth. getUser rebuilds a User from those SpOauth values when the stored one is
 * missing or belongs to another uid. Passing null to setUser or setUserModel clears this file and
 * resets SpOauth.
 */
package com.ixtetix.app.sp;

import android.content.Context;
import android.text.TextUtils;

import com.ixtetix.app.App;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.model.UserModel;

import lib.hd.bean.Unit;
import lib.hd.oauth.SpOauth;
import lib.self.util.sp.SpBase;

public class SpUser extends SpBase {

    private final static String KFileName = "sp_user";
    private static volatile SpUser mSelf = null;

    private SpUser(Context context, String file) {
        super(context, file);
    }

    /**
     * Double-checked creation: mSelf is volatile and the lock is the KFileName constant, so
     * concurrent first calls build one instance.
     */
    public static SpUser getInstance() {
        if(mSelf == null) {
            synchronized(KFileName) {
                if(mSelf == null) {
                    mSelf = new SpUser(App.ct(), KFileName);
                }
            }

        }

        return mSelf;
    }

    @Override
    public void free() {
        mSelf = null;
    }


    public User getUser() {
        User sUser = getEnumsValue(User.class);
        // other-version screens: the old User is the signed-in account's; it carries
        // that account's id and key, or setUser (App.saveUser) would clear the sign-in
        String uid = SpOauth.getInstance().getUid();
        // Example: a stored User with xid "A" while SpOauth holds uid "B" is replaced by a new
        // User for "B".
        if (sUser == null || !uid.equals(sUser.getString(User.TUser.xid))) {
            sUser = new User();
            sUser.save(User.TUser.xid, uid);
            sUser.save(User.TUser.ukey, SpOauth.getInstance().getUKey());
            // name, avatar, zone and mobile are stored by the current login under UserModel's
            // names; the old screens read name, avatar and zone as Units (val, and the zone's id)
            UserModel model = getUserModel();
            sUser.saveUnitVal(User.TUser.name, model.getName());
            sUser.saveUnitVal(User.TUser.avatar_img, model.getAvatar_img());
            // Without a zone in the model, the zone field is left unset.
            if (model.getZone_id() != null) {
                sUser.saveUnitVal(User.TUser.zone_id, model.getZone_id().getVal());
                sUser.getUnit(User.TUser.zone_id).save(Unit.TUnit.id, model.getZone_id().getId());
            }
            sUser.save(User.TUser.mobile, model.getMobile());
        }
        return sUser;
    }

    public void setUser(User sUser) {
        if (sUser == null) {
            clear();
            SpOauth.getInstance().reset();
            return;
        }
        save(sUser);
        // Setting uid and key in SpOauth makes the next getUser match this User instead of
        // rebuilding it.
        SpOauth.getInstance().setUid(sUser.getString(User.TUser.xid));
        SpOauth.getInstance().setUKey(sUser.getString(User.TUser.ukey));
        // The mobile number is copied under KUserName.
        save(SpUserKey.KUserName, sUser.getString(User.TUser.mobile));
    }

    public void setUserModel(UserModel userModel) {
        if (userModel == null) {
            clear();
            SpOauth.getInstance().reset();
            return;
        }
        // An empty login, token or key leaves the earlier stored value; the user id and uid are
        // written even when empty.
        if (!TextUtils.isEmpty(userModel.getLogin())) {
            setLogin(userModel.getLogin());
        }
        setUserId(userModel.getXid());
        if (!TextUtils.isEmpty(userModel.getAccess_token())) {
            SpOauth.getInstance().setToken(userModel.getAccess_token());
        }
        if (!TextUtils.isEmpty(userModel.getUkey())) {
            SpOauth.getInstance().setUKey(userModel.getUkey());
        }
        SpOauth.getInstance().setUid(userModel.getXid());
        // getUserModel reads this same "user_info" entry back.
        SpOauth.getInstance().save("user_info", userModel);
    }

    public void setLogin(final String login) {
        save("user_is_login", login);
    }

    /**
     * Reads no stored data: 1 gives true, and any other value, such as 0 or 2, gives false.
     */
    public boolean getBoolean(int initValue) {
        return initValue == 1;
    }

    public boolean userIsLogin() {

        // Only the exact string "yes" counts; with no stored value the default "no" makes this
        // false.
        if ("yes".equals(getString("user_is_login", "no"))) {
            return true;
        }
        return false;
    }

    public void setUserId(String userId) {
        save("user_id", userId);
    }

    public String getUserId() {
        return getString("user_id");
    }

    public UserModel getUserModel() {
        // Never returns null: a missing entry yields an empty UserModel, so getUser can call its
        // getters directly.
        UserModel userModel = (UserModel) SpOauth.getInstance().getSerializable("user_info");
        if (userModel == null) {
            userModel = new UserModel();
        }
        return userModel;
    }

    public class SpUserKey {
        public final static String KUserName = "user_name";
        public final static String KMsCard = "ms_card";
        public final static String KFirstUpdateContact = "first_update_contact";
        public final static String KOrderTrackAlarm = "track_alarm";
        public final static String KOrderListGuide = "order_guide";

    }
}
