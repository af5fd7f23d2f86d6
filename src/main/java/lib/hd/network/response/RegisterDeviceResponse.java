package lib.hd.network.response;

import lib.hd.bean.Device;

/**
 * 注册设备 RegisterDevice
 */
public class RegisterDeviceResponse extends BaseResponse<Device> {

}
