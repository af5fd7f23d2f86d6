package lib.hd.utils;

/**
*
* 默认数据分配的类.
*/
public interface DefaultUtil{
    /**
     * 默认的当前用户的登陆状态
     */
    String Default_Login = "no";
}
