/*
 * Generic server reply wrapper holding a status code (0 means success), an error message and a
 * result of type E.
 */
package cn.com.norronix.gsqmcb.api.type;

public class Response<E> {
    protected int status; // 状态码
    protected String msg; // 错误信息
    public E result; // 实体

    /**
     * 是否成功
     */
    public boolean isSuccess() {
        return status == 0;
    }

    /**
     * 获取错误信息
     */
    public String getMsg() {
        return msg;
    }
}
