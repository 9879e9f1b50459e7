/*
 * Carries the ready Cipher as the success case of CryptoResult.
 */
package com.platform.usercenter.ac.biometric

import javax.crypto.Cipher

data class BiometricSuccess(val cipher: Cipher) : CryptoResult()
