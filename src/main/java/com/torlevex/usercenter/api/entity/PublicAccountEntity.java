package com.torlevex.usercenter.api.entity;

/** The signed-in account as the public account provider hands it to other modules. */
public class PublicAccountEntity {
}
