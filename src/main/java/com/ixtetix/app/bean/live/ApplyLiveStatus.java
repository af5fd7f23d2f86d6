package com.ixtetix.app.bean.live;

import lib.self.bean.EnumsValue;

/**
 * Live-stream application state. status runs from 1 (applied) to 5 (live).
 */
public class ApplyLiveStatus extends EnumsValue<ApplyLiveStatus.TApplyLiveStatus>{

  public enum TApplyLiveStatus{
    status,  //状态，1：申请态 2.审核态 3.通过状态，4.未通过 5.直播中
    video_id ,  //视频id
    zhubo_id  ,        //主播的普通用户id
    vtitle   ,        //视频标题
    ytime    ,           //预告开始时间
    yetime  ,           //预告结束时间
    himg     ,           //主播头像
    name    ,           //主播姓名
    sinfo   ,           //个人简介
    tel      ,          //手机号
    
    
  }
  
  
}
