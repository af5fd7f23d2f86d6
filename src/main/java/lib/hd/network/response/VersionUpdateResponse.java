package lib.hd.network.response;

import lib.hd.bean.VersionUpdate;

/**
 * 版本升级 VersionUpdate
 */
public class VersionUpdateResponse extends BaseResponse<VersionUpdate> {

}
