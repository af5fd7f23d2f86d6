/*
 * One live-room message, keyed by these enum constants: sender, counts, content, gift and text
 * colour.
 */
package com.ixtetix.app.bean.live;

import lib.self.bean.EnumsValue;

public class LiveComment extends EnumsValue<LiveComment.TLiveComment> {
    public enum TLiveComment{
      type,
      client_id,
      xdy_id,
      client_name,
      time,
      client_count,
      avatar,
      content,
      name,
      period,
      from_client_id,
      from_client_name,
      gift_id,
      text_color; //评论文字颜色 
    }

    
}
