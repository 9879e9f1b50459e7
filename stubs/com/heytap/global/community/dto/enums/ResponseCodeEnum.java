package com.heytap.global.community.dto.enums;

/**
 * Stand-in for the maker's server model: the codes of ResponseDto.code, with the status that goes
 * with each (0 for success, 1 otherwise).
 */
public enum ResponseCodeEnum {
    SUCCESS(2000, 0),
    BAD_REQUEST(4000, 1),
    NOT_LOGIN(4010, 1),
    FORBIDDEN(4030, 1),
    NOT_FOUND(4040, 1),
    AUDIT_NOT_PASS(4220, 1);

    private final int code;
    private final int status;

    ResponseCodeEnum(int code, int status) {
        this.code = code;
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }
}
