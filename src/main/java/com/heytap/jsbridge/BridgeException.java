/*
 * Runtime exception that carries a numeric code alongside its message. The code is 500 unless it
 * is passed to the constructor or changed with setCode.
 */
package com.heytap.jsbridge;

public class BridgeException extends RuntimeException {


    private int code = 500;

    public BridgeException(String message) {
        super(message);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public BridgeException(int code, String message) {
        super(message);
        this.code = code;
    }
}
