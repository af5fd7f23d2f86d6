package com.ixtetix.app.bean.live;

import lib.self.bean.EnumsValue;

/**
 * Live video card. ytime and yetiem bound the scheduled slot, and vpopu counts viewers.
 */
public class InteractiveSquare extends EnumsValue<InteractiveSquare.TInteractiveSquare>{

  
  public enum TInteractiveSquare{
    
    video_id     ,       //视频id
    zhubo_id     ,       //主播id
    vtitle       ,       //视频标题
    vcover       ,       //视频封面
    ytime        ,       //预约开始时间
    yetiem       ,       //预约结束时间 
    status       ,       //状态
    himg         ,       //主播头像
    name         ,       //主播姓名
    sinfo        ,       //主播其他信息
    zb_url       ,       //阿里直播接口
    share_url    ,       //分享地址
    vpopu                //观看人数              
    
    
  }
  
  
}
