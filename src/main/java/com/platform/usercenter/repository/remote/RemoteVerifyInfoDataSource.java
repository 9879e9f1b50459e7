/*
 * Wraps each verification call on the injected VerifyApi as a LiveData of CoreResponse, using one
 * anonymous response helper per call. Each helper's createCall builds a request bean from the
 * method arguments captured by the anonymous class and hands it to the matching VerifyApi method.
 * The four register checks use BaseApiResponseAndErrorData and override parseCoreResponse to fold
 * a data-or-error envelope into a single CoreResponse, moving captcha error data into the error
 * payload. The remaining three use BaseApiResponse and add no parsing of their own. The only
 * shared state is the API reference set at construction.
 */
package com.platform.usercenter.repository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.api.VerifyApi;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.data.CaptchaErrorData;
import com.platform.usercenter.data.CheckRegisterTrafficResponseBean;
import com.platform.usercenter.data.request.CheckBirthdayBean;
import com.platform.usercenter.data.request.CheckRegisterBean;
import com.platform.usercenter.data.request.CheckRegisterRequestBean;
import com.platform.usercenter.data.request.CheckSmsUpMobileBean;
import com.platform.usercenter.data.request.TrafficCheckRegisterBean;
import com.platform.usercenter.data.request.VerifySDKBean;

import javax.inject.Inject;

public class RemoteVerifyInfoDataSource {
    /**
     * Set once by the constructor and read by every createCall below.
     */
    private final VerifyApi mApi;

    /**
     * Called by the generated Dagger factory, which supplies the VerifyApi.
     */
    @Inject
    public RemoteVerifyInfoDataSource(VerifyApi api) {
        this.mApi = api;
    }

    public LiveData<CoreResponse<CheckRegisterRequestBean.RegisterStatus>> checkRegister(String userName, String phoneNum, String countryCode
            , String ticket, String birthday, String processContext) {
        // Register check whose error may carry a captcha challenge as CaptchaErrorData.
        return new BaseApiResponseAndErrorData<CheckRegisterRequestBean.RegisterStatus, CaptchaErrorData>() {
            @NonNull
            @Override
            protected LiveData<ApiResponse<CoreResponseAndError<CheckRegisterRequestBean.RegisterStatus, CaptchaErrorData>>> createCall() {
                CheckRegisterRequestBean.Request request = new CheckRegisterRequestBean.Request(userName, phoneNum, countryCode, ticket, birthday, processContext);
                return mApi.checkRegister(request);
            }

            @Override
            protected CoreResponse<CheckRegisterRequestBean.RegisterStatus> parseCoreResponse(CoreResponseAndError<CheckRegisterRequestBean.RegisterStatus, CaptchaErrorData> responseAndError) {
                // The success branch is taken when either the success flag is set or data came
                // back, so a response with data but a false flag still lands here.
                if (responseAndError != null && (responseAndError.isSuccess() || responseAndError.getData() != null)) {
                    CoreResponse<CheckRegisterRequestBean.RegisterStatus> coreResponse = CoreResponse.success(responseAndError.getData());
                    // Replaces the flag set by success() with the server's own, so in the
                    // data-but-not-success case callers see isSuccess false but can still read the
                    // data.
                    coreResponse.setSuccess(responseAndError.isSuccess());
                    return coreResponse;
                } else if (responseAndError != null && responseAndError.getError() != null) {
                    // Error branch: the server's code and message are passed through unchanged.
                    int code = responseAndError.getError().code;
                    String msg = responseAndError.getError().message;
                    CaptchaErrorData captchaErrorData = responseAndError.getError().errorData;
                    // Stays null unless the error carries captcha HTML; then a new RegisterStatus
                    // holding only the captcha becomes the error payload. Example: an error whose
                    // errorData has non-null captcha HTML yields error(code, msg,
                    // status-with-captcha), while null errorData yields error(code, msg, null).
                    Object registerStatus = null;
                    if (captchaErrorData != null && captchaErrorData.getCaptchaHTML() != null) {
                        registerStatus = new CheckRegisterRequestBean.RegisterStatus();
                        ((CheckRegisterRequestBean.RegisterStatus) registerStatus).setCaptcha(captchaErrorData);
                    }
                    return CoreResponse.error(code, msg, (CheckRegisterRequestBean.RegisterStatus) registerStatus);
                }
                // Reached when the envelope is null or has no success flag, no data and no error;
                // the method then yields null instead of a CoreResponse.
                return null;
            }
        }.asLiveData();
    }

    /**
     * Same mapping as checkRegister but for the traffic check, and any result object it produces
     * carries the account argument.
     */
    public LiveData<CoreResponse<CheckRegisterTrafficResponseBean>> trafficCheckRegister(String account, String countryCode, String ticket) {
        return new BaseApiResponseAndErrorData<CheckRegisterTrafficResponseBean, CaptchaErrorData>() {
            @NonNull
            @Override
            protected LiveData<ApiResponse<CoreResponseAndError<CheckRegisterTrafficResponseBean, CaptchaErrorData>>> createCall() {
                TrafficCheckRegisterBean request = new TrafficCheckRegisterBean(account,countryCode,ticket);
                return mApi.trafficCheckRegister(request);

            }

            @Override
            protected CoreResponse<CheckRegisterTrafficResponseBean> parseCoreResponse(CoreResponseAndError<CheckRegisterTrafficResponseBean, CaptchaErrorData> responseAndError) {
                if (responseAndError != null && (responseAndError.isSuccess() || responseAndError.getData() != null)) {
                    if (responseAndError.getData() != null) {
                        // The server's data is stamped with the requested account, overwriting any
                        // account it held, so the caller can read it from the result.
                        responseAndError.getData().account = account;
                    }
                    CoreResponse<CheckRegisterTrafficResponseBean> coreResponse = CoreResponse.success(responseAndError.getData());
                    coreResponse.setSuccess(responseAndError.isSuccess());
                    return coreResponse;
                } else if (responseAndError != null && responseAndError.getError() != null) {
                    int code = responseAndError.getError().code;
                    String msg = responseAndError.getError().message;
                    CaptchaErrorData captchaErrorData = responseAndError.getError().errorData;
                    Object registerStatus = null;
                    if (captchaErrorData != null && captchaErrorData.getCaptchaHTML() != null) {
                        // On the error path a new result is built with the same account and the
                        // captcha error data, so both branches give the caller the same type.
                        registerStatus = new CheckRegisterTrafficResponseBean();
                        ((CheckRegisterTrafficResponseBean) registerStatus).account = account;
                        ((CheckRegisterTrafficResponseBean) registerStatus).setErrorData(captchaErrorData);
                    }
                    return CoreResponse.error(code, msg, (CheckRegisterTrafficResponseBean) registerStatus);
                }
                return null;
            }

        }.asLiveData();
    }

    /**
     * Same as trafficCheckRegister except that tkt is added to the request bean and the
     * third-party endpoint is called.
     */
    public LiveData<CoreResponse<CheckRegisterTrafficResponseBean>> trafficThirdCheckRegister(String account, String countryCode, String ticket,String tkt) {
        return new BaseApiResponseAndErrorData<CheckRegisterTrafficResponseBean, CaptchaErrorData>() {
            @NonNull
            @Override
            protected LiveData<ApiResponse<CoreResponseAndError<CheckRegisterTrafficResponseBean, CaptchaErrorData>>> createCall() {
                TrafficCheckRegisterBean request = new TrafficCheckRegisterBean(account,countryCode,ticket,tkt);
                return mApi.trafficThirdCheckRegister(request);

            }

            @Override
            protected CoreResponse<CheckRegisterTrafficResponseBean> parseCoreResponse(CoreResponseAndError<CheckRegisterTrafficResponseBean, CaptchaErrorData> responseAndError) {
                if (responseAndError != null && (responseAndError.isSuccess() || responseAndError.getData() != null)) {
                    if (responseAndError.getData() != null) {
                        // Same account stamping as in trafficCheckRegister.
                        responseAndError.getData().account = account;
                    }
                    CoreResponse<CheckRegisterTrafficResponseBean> coreResponse = CoreResponse.success(responseAndError.getData());
                    coreResponse.setSuccess(responseAndError.isSuccess());
                    return coreResponse;
                } else if (responseAndError != null && responseAndError.getError() != null) {
                    int code = responseAndError.getError().code;
                    String msg = responseAndError.getError().message;
                    CaptchaErrorData captchaErrorData = responseAndError.getError().errorData;
                    Object registerStatus = null;
                    if (captchaErrorData != null && captchaErrorData.getCaptchaHTML() != null) {
                        registerStatus = new CheckRegisterTrafficResponseBean();
                        ((CheckRegisterTrafficResponseBean) registerStatus).account = account;
                        ((CheckRegisterTrafficResponseBean) registerStatus).setErrorData(captchaErrorData);
                    }
                    return CoreResponse.error(code, msg, (CheckRegisterTrafficResponseBean) registerStatus);
                }
                return null;
            }

        }.asLiveData();
    }

    /**
     * Convenience overload that sends a null extOperationType.
     */
    public LiveData<CoreResponse<CheckRegisterBean.RegisterStatus>> checkRegisterStatus(String account, String countryCode, String captcha) {
        return checkRegisterStatus(account, countryCode, captcha, null);
    }

    /**
     * Register status check with the same parsing rules as checkRegister, but built on the
     * CheckRegisterBean types.
     */
    public LiveData<CoreResponse<CheckRegisterBean.RegisterStatus>> checkRegisterStatus(String account, String countryCode, String captcha, String extOperationType) {
        return new BaseApiResponseAndErrorData<CheckRegisterBean.RegisterStatus, CaptchaErrorData>() {

            @NonNull
            @Override
            protected LiveData<ApiResponse<CoreResponseAndError<CheckRegisterBean.RegisterStatus, CaptchaErrorData>>> createCall() {
                CheckRegisterBean.Request request = new CheckRegisterBean.Request(account, countryCode, captcha, extOperationType);
                return mApi.checkRegisterStatus(request);

            }

            @Override
            protected CoreResponse<CheckRegisterBean.RegisterStatus> parseCoreResponse(CoreResponseAndError<CheckRegisterBean.RegisterStatus, CaptchaErrorData> responseAndError) {
                if (responseAndError != null && (responseAndError.isSuccess() || responseAndError.getData() != null)) {
                    CoreResponse<CheckRegisterBean.RegisterStatus> coreResponse = CoreResponse.success(responseAndError.getData());
                    coreResponse.setSuccess(responseAndError.isSuccess());
                    return coreResponse;
                } else if (responseAndError != null && responseAndError.getError() != null) {
                    int code = responseAndError.getError().code;
                    String msg = responseAndError.getError().message;
                    CaptchaErrorData captchaErrorData = responseAndError.getError().errorData;
                    Object registerStatus = null;
                    if (captchaErrorData != null && captchaErrorData.getCaptchaHTML() != null) {
                        registerStatus = new CheckRegisterBean.RegisterStatus();
                        ((CheckRegisterBean.RegisterStatus) registerStatus).setCaptcha(captchaErrorData);
                    }
                    return CoreResponse.error(code, msg, (CheckRegisterBean.RegisterStatus) registerStatus);
                }
                return null;
            }
        }.asLiveData();
    }

    /**
     * 上行验证
     *
     * @param processToken - 上行验证码
     * @param otherData    - 业务方数据
     */
    public LiveData<CoreResponse<CheckSmsUpMobileBean.CheckSmsUpMobileResult>> checkSmsUpMobile(String processToken, String otherData) {
        // No parseCoreResponse override: the API already returns a CoreResponse, so the base
        // class's handling applies as is.
        return new BaseApiResponse<CheckSmsUpMobileBean.CheckSmsUpMobileResult>() {
            @NonNull
            @Override
            protected LiveData<ApiResponse<CoreResponse<CheckSmsUpMobileBean.CheckSmsUpMobileResult>>> createCall() {
                CheckSmsUpMobileBean.Request request = new CheckSmsUpMobileBean.Request(processToken, otherData);
                return mApi.checkSmsUpMobile(request);
            }
        }.asLiveData();
    }

    /**
     * 生日歧义验证
     *
     * @param country  - 国家
     * @param birthday - 生日
     */
    public LiveData<CoreResponse<CheckBirthdayBean.CheckBirthdayResult>> checkUserBirthday(String country, String birthday) {
        return new BaseApiResponse<CheckBirthdayBean.CheckBirthdayResult>() {
            @NonNull
            @Override
            protected LiveData<ApiResponse<CoreResponse<CheckBirthdayBean.CheckBirthdayResult>>> createCall() {
                CheckBirthdayBean.Request request = new CheckBirthdayBean.Request(country, birthday);
                return mApi.checkUserBirthday(request);
            }
        }.asLiveData();
    }

    /**
     * 防刷 检验
     */
    public LiveData<CoreResponse<VerifySDKBean.Response>> getVerifyInfo() {
        return new BaseApiResponse<VerifySDKBean.Response>() {
            @NonNull
            @Override
            protected LiveData<ApiResponse<CoreResponse<VerifySDKBean.Response>>> createCall() {
                // The request bean is built with no arguments, so nothing from the caller goes
                // into this request.
                return mApi.getVerifyInfo(new VerifySDKBean.Request());
            }
        }.asLiveData();
    }
}
