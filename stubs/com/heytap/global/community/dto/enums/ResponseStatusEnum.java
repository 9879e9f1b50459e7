package com.heytap.global.community.dto.enums;

/** Stand-in for the maker's server model: the values of ResponseDto.status. */
public enum ResponseStatusEnum {
    SUCCESS(0);

    private final int code;

    ResponseStatusEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
