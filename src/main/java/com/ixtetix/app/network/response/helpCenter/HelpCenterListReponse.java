/*
 * A BaseListResponse over HelpCenter items; its enum type THelpCenterList declares no constants.
 */
package com.ixtetix.app.network.response.helpCenter;

import com.ixtetix.app.bean.helpCenter.HelpCenter;

import lib.hd.network.response.BaseListResponse;

public class HelpCenterListReponse  extends BaseListResponse<HelpCenter,HelpCenterListReponse.THelpCenterList>{

    public enum THelpCenterList{
    }
}
