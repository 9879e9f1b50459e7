// Stand-in for the Ali-cloud face-check SDK wrapper (the maker's face verification, a sign-in
// service, not served): no face check runs here, so a check always answers that the service is
// unavailable, and no device meta data is collected.
package com.usercenter.alifaceverify;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class AliFaceVerifyWrapper {

    public static String initAliMetaData(FragmentActivity activity) {
        return "";
    }

    public static LiveData<FaceVerifyResult> startFaceVerify(FragmentActivity activity, String certifyId) {
        return new MutableLiveData<>(new FaceVerifyResult(FaceVerifyResult.CODE_UNAVAILABLE, "no face check service"));
    }
}
