/*
 * A factory named like the interface returns CryptographyManagerImpl, and KEY_NAME is the default
 * keyName its methods take.
 */
package com.platform.usercenter.ac.biometric

import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.N)
fun CryptographyManager(): CryptographyManager = CryptographyManagerImpl()

const val KEY_NAME = "account_biometric"

const val TAG = "CryptographyManager"
