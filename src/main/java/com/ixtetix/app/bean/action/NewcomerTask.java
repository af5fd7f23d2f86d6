package com.ixtetix.app.bean.action;

import lib.self.bean.EnumsValue;

/**
 * 新手任务
 */
public class NewcomerTask extends EnumsValue<NewcomerTask.TNewcomerTask> {

    /**
     * status is the button state, kept apart from the progress tip.
     */
    public enum TNewcomerTask {
        icon,//新手任务类型
        title,//标题
        content,//内容
        tip,//进度条提示
        btn_content,//按钮
        status,//按钮状态
        award; //对应奖励
    }
}
