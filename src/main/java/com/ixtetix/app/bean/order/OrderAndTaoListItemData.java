package com.ixtetix.app.bean.order;

import com.ixtetix.app.interfaces.IOrderOption;

import lib.self.bean.EnumsValue;

public class OrderAndTaoListItemData extends EnumsValue<OrderAndTaoListItemData.TOrderAndTaoListData>  implements IOrderOption {

  
  /**
   * Order kind codes, kept as strings rather than numbers.
   */
  public static final String KOrderTao = "0"; //淘新S单
  public static final String KOrderGlod= "1"; //黄金单
  public static final String KOrderVip= "2"; //VIP单
  public static final String KOrderGone= "3"; //已领完
    
  public enum TOrderAndTaoListData{
    oid,          //订单ID  
    username,     //姓名    
    money,          //额度  单位万
    month,        //月数 
    status,       //状态0已申请1未处理2处理未完成3贷款成功4贷款关闭
    use_company,
    msg,          //地方货币情况
    type,         //订单类型
    use_company_name,       //使用单位
    is_free,      //是否免费
    age,          //年龄
    salary_bank_public, //公司是否单位转账
    salary_bank_private,//个人是不是工行卡
    work_license,       //个人是否有营业执照
    c_time,             //时间   自动转换成日期格式   
    is_audio,           //是否有语音
    salary_type,        //工资结算方式
    button_text,        //按钮文字
    zmxy_score,         //芝麻信用
    msg_one,            //祝你好运抢到你满意的单
    msg_two,            //还有哪些资料
    msg_three,          //特殊情况抢单
    msg_four,           //订单使用规则
    free_ticket,        //是否为随机满减券0 没有使用  1 有使用
    alert_msg,          //失败弹框
    mobile,             //客户电话
    letter,             //发单人拼音
    order_type,         //类型0新,1热，3领完
    is_zhiding,          // 是否置顶1 置顶 0 不置顶
        id,             // id
    
  }
  @Override
  public void setTop(boolean is) {
    // Pinning is stored under is_zhiding, which the server sends as 1 or 0.
    save(TOrderAndTaoListData.is_zhiding, is);
  }

  @Override
  public String getId() {
    // List identity comes from id, which is separate from the order's oid.
    return getString(TOrderAndTaoListData.id);
  }

  @Override
  public boolean isTop() {
    // Reads back the is_zhiding value set by setTop or by the server.
    return getBoolean(TOrderAndTaoListData.is_zhiding);
  }

  public void save(boolean is) {
    
  }
  
  public String getOid(){
    return getString(TOrderAndTaoListData.oid);
  }

  @Override
  public String getLetter() {
    return getString(TOrderAndTaoListData.letter);
  }

  /**
   * The old lists carry no "in use" flag, so the long-press menu is always offered.
   */
  @Override
  public boolean isShowDialog() {
    return true;
  }
}
