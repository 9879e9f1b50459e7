package com.platform.usercenter.ac.diff.api

/** The app information an account-recovery app answers for the packages to recover. */
class RecoveryData
