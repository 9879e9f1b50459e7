package com.platform.usercenter.basic.core.mvvm;

import retrofit2.Response;

/**
 * One HTTP exchange as a LiveData call delivers it: the body of a 2xx answer, or the status and
 * why it failed (code -1 when no answer came).
 */
public class ApiResponse<T> {
    public final int code;
    public final T body;
    public final String errorMessage;

    private ApiResponse(int code, T body, String errorMessage) {
        this.code = code;
        this.body = body;
        this.errorMessage = errorMessage;
    }

    public static <T> ApiResponse<T> create(Throwable error) {
        return new ApiResponse<>(-1, null, error.getMessage());
    }

    public static <T> ApiResponse<T> create(Response<T> response) {
        if (response.isSuccessful()) {
            return new ApiResponse<>(response.code(), response.body(), null);
        }
        return new ApiResponse<>(response.code(), null, response.message());
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
