/*
 * Holds a server reply with a status code, a message and a typed payload.
 */
package com.evravan.mfctyy.net;

// 返回参数
public class Response<T> {
    private int code;
    private String msg;
    private T data;

    /**
     * The ErrorCode and ErrorMsg accessors read and write the code and msg fields.
     */
    public int getErrorCode() {
        return code;
    }

    public void setErrorCode(int errorCode) {
        code = errorCode;
    }

    public String getErrorMsg() {
        return msg;
    }

    public void setErrorMsg(String errorMsg) {
        msg = errorMsg;
    }

    /**
     * Success means a code of exactly 0; any other value, including a negative one, counts as a
     * failure.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Response{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
