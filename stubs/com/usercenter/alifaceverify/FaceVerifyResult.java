// Stand-in for the face-check SDK wrappers' result (the maker's face verification, not served):
// the answer code and message a wrapper gives back.
package com.usercenter.alifaceverify;

public class FaceVerifyResult {
    /** No face-check service on this device: the check can't be made. */
    public static final String CODE_UNAVAILABLE = "FACE_SDK_UNAVAILABLE";

    private final String code;
    private final String msg;

    public FaceVerifyResult(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
