package com.platform.usercenter.support.eventbus;

/** A passed verification of a sign-in: its ticket goes with the sign-in again. */
public class UserLoginVerityEvent {
    public String ticketNo;
}
