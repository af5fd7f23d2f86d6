/*
 * Checked exception that carries only a message string.
 */
package lib.volley.origin.error;

/**
 * 网络任务的异常(连接失败, http错误码, 解析失败)
 */
public class VolleyError extends Exception {

    public VolleyError(String msg) {
        super(msg);
    }
}
