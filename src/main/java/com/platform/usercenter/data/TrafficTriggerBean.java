package com.platform.usercenter.data;

import androidx.annotation.Keep;

/**
 * One scheduled pre-token: who asked (pkg), the spread in minutes (flex), the delay or, once
 * stored, the time it fires (trigger), the SIM (subId, imsi) and when it was stored.
 */
@Keep
public class TrafficTriggerBean {
    public String pkg;
    public int flex;
    public long trigger;
    public int subId;
    public String imsi;
    public long startTime;

    public TrafficTriggerBean copy() {
        TrafficTriggerBean copy = new TrafficTriggerBean();
        copy.pkg = pkg;
        copy.flex = flex;
        copy.trigger = trigger;
        copy.subId = subId;
        copy.imsi = imsi;
        copy.startTime = startTime;
        return copy;
    }
}
