/*
 * A BaseListResponse over HelpCenterItem items.
 */
package com.ixtetix.app.network.response.helpCenter;

import com.ixtetix.app.bean.helpCenter.HelpCenterItem;

import lib.hd.network.response.BaseListResponse;

/**
 * Description :帮助中心全部问题
 */
public class HelpCenterAllQuestionListResponse extends BaseListResponse<HelpCenterItem,HelpCenterAllQuestionListResponse.THelpCenterAllQuestion>{

    /**
     * Has no constants; it only fills BaseListResponse's second type parameter.
     */
    public enum THelpCenterAllQuestion{
    }
}
