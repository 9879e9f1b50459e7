package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (ResponseDto), with the fields the app reads and writes. */
public class ResponseDto<T> implements java.io.Serializable {
    private int code;
    private String msg;
    private int status;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    // extra
    /** Whether the server answered the request as done (code SUCCESS). */
    public static boolean isSuccess(ResponseDto<?> response) {
        return response != null && response.getCode() == com.heytap.global.community.dto.enums.ResponseCodeEnum.SUCCESS.getCode();
    }
    // end extra
}
