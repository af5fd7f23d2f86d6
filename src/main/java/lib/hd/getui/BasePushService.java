package lib.hd.getui;

import com.igexin.sdk.PushService;

/**
 * 接收服务器下发的推送消息。
 */
public class BasePushService extends PushService {
}
