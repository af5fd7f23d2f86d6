// Stand-in for the Easemob UI kit's com.easemob.chatuidemo.DemoHXSDKHelper (not served): robot users and
// robot menu messages; the in-memory chat service has neither.
package com.easemob.chatuidemo;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.domain.RobotUser;

import java.util.HashMap;
import java.util.Map;

public class DemoHXSDKHelper extends HXSDKHelper {
    private final Map<String, RobotUser> robotList = new HashMap<>();

    public Map<String, RobotUser> getRobotList() {
        return robotList;
    }

    public boolean isRobotMenuMessage(EMMessage message) {
        return false;
    }

    public String getRobotMenuMessageDigest(EMMessage message) {
        return "";
    }
}
