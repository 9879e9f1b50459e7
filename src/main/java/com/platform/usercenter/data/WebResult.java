/*
 * Holds the result data returned from a web page step of a verification flow: the action to take,
 * the calling code, the current verification type, masked email and mobile, a process token and a
 * ticket number.
 */
package com.platform.usercenter.data;

import com.platform.usercenter.basic.annotation.Keep;

@Keep
public class WebResult {
    /**
     * Fields have package access and no initial values, so each getter returns null until the
     * field is set by a setter, by code in this package, or by a parser.
     */
    String action;
    String countryCallingCode;
    String currentVerifyType;
    String maskEmail;
    String maskMobile;
    /**
     * Token of the ongoing process, passed to later requests of the same flow.
     */
    String processToken;
    String ticketNo;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCountryCallingCode() {
        return countryCallingCode;
    }

    public void setCountryCallingCode(String countryCallingCode) {
        this.countryCallingCode = countryCallingCode;
    }

    public String getCurrentVerifyType() {
        return currentVerifyType;
    }

    public void setCurrentVerifyType(String currentVerifyType) {
        this.currentVerifyType = currentVerifyType;
    }

    public String getMaskEmail() {
        return maskEmail;
    }

    public void setMaskEmail(String maskEmail) {
        this.maskEmail = maskEmail;
    }

    public String getMaskMobile() {
        return maskMobile;
    }

    public void setMaskMobile(String maskMobile) {
        this.maskMobile = maskMobile;
    }

    public String getProcessToken() {
        return processToken;
    }

    public void setProcessToken(String processToken) {
        this.processToken = processToken;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }
}
