/*
 * Sealed base for outcomes of the CryptographyManager cipher-initialisation methods.
 */
package com.platform.usercenter.ac.biometric

sealed class CryptoResult
