/*
 * Keys of the reply that starts a live stream.
 */
package com.ixtetix.app.bean.live;

import lib.self.bean.EnumsValue;

public class StartLive extends EnumsValue<StartLive.TStartLive>  {

  public enum TStartLive{
    url,
    video_id,
    share_url,

}
}
