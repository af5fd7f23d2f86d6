/*
 * Version-update data held in an EnumsValue: description, title, version, update URL and related
 * info, plus uptype and enable. Each value is read by its TVersionUpdate constant.
 */
package lib.hd.bean;

import lib.self.bean.EnumsValue;

/**
 * 版本更新数据
 */
public class VersionUpdate extends EnumsValue<VersionUpdate.TVersionUpdate> {
    
    public enum TVersionUpdate {
        /**
         * 描述
         */
        desc,
        /**
         * 版本名称
         */
        title,
        /**
         *版本号
         */
        version,
        /**
         * 更新版本的url
         */
        updateURL,
        /**
         * 相关信息
         */
        relatedinfo,
        uptype,
        enable,
    }
}
