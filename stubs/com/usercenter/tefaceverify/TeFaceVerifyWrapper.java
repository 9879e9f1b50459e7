// Stand-in for the Tencent-cloud face-check SDK wrapper (the maker's face verification, a sign-in
// service, not served): no face check runs here, so a check always answers that the service is
// unavailable.
package com.usercenter.tefaceverify;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.usercenter.alifaceverify.FaceVerifyResult;

public class TeFaceVerifyWrapper {

    public static LiveData<FaceVerifyResult> startFaceVerify(FragmentActivity activity, TencentFaceVerifyParam param) {
        return new MutableLiveData<>(new FaceVerifyResult(FaceVerifyResult.CODE_UNAVAILABLE, "no face check service"));
    }

    /** The check's order as the server hands it to the page. */
    public static class TencentFaceVerifyParam {
        public String faceId;
        public String agreementNo;
        public String openApiAppId;
        public String openApiNonce;
        public String openApiUserId;
        public String openApiSign;
        public String keyLicence;
    }
}
