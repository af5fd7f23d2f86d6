package com.ixtetix.app.model;

import lib.hd.model.BaseModel;

/**
 * 设备注册: the token the new API hands out for this device and whether its session is logged
 * in ("yes"/"no"). JsonParserUtil parses the envelope into it as well, so it is its own BaseModel.
 */
public class RegisterDeviceModel extends BaseModel<RegisterDeviceModel> {
    private String access_token;
    private String login;

    public String getAccess_token() {
        return access_token;
    }

    public String getLogin() {
        return login;
    }
}
