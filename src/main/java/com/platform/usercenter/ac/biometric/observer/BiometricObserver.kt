/*
 * Wraps the androidx BiometricPrompt around a cipher from CryptographyManager and reports every
 * outcome through the dispatch LiveData. create picks encryption or decryption by whether an IV is
 * passed. On N up to but not including R, a DEVICE_CREDENTIAL-only request shows the prompt with
 * no cipher. Other requests go through launch, which prepares a cipher, and then launchReal, which
 * either shows a crypto-bound prompt or posts a failure. A successful prompt stores the unlocked
 * cipher in cipher, so encryptData and decryptData are meant to run only after a success result;
 * before that they return null.
 */
package com.platform.usercenter.ac.biometric.observer

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.platform.usercenter.ac.biometric.BiometricChange
import com.platform.usercenter.ac.biometric.BiometricOtherError
import com.platform.usercenter.ac.biometric.BiometricSuccess
import com.platform.usercenter.ac.biometric.CryptoResult
import com.platform.usercenter.ac.biometric.CryptographyManager
import com.platform.usercenter.ac.biometric.data.BiometricEncryptData
import com.platform.usercenter.ac.biometric.data.BiometricVerification
import com.platform.usercenter.ac.biometric.data.BiometricVerificationFailed
import com.platform.usercenter.ac.biometric.data.BiometricVerificationSuccess
import com.platform.usercenter.ac.biometric.data.PromptInfo
import javax.crypto.Cipher

/**
 * Description : 生物识别
 */
@RequiresApi(Build.VERSION_CODES.N)
abstract class BiometricObserver(
        private val context: Context,
        private val keyName: String
) : LiveData<BiometricVerification>() {
    //生物识别发生变化 （新增，删除，修改全部认为发生变化）
    private val biometricChange = -1000
    /**
     * Posted when cipher setup returns BiometricOtherError, with that result's errString as the
     * message.
     */
    private val biometricOtherError = -1001

    //IV错误
    private val biometricIvError = -1002

    //版本小于N
    private val biometricAndroidN = -1003

    //版本小于R
    private val biometricAndroidR = -1004

    //验证失败
    private val biometricVerifyFail = -1005

    //没有获取到系统支持
    private val biometricNotSupport = -1006

    //生物识别未发生变化
    private val biometricNotChange = -1007

    /**
     * Built lazily on first use and shared by the change check, cipher setup, encryption,
     * decryption and key removal.
     */
    private val cryptographyManager: CryptographyManager by lazy { CryptographyManager() }

    /**
     * Every result in this class is posted here rather than set on the observer itself, and create
     * returns this same instance. Because postValue is used, observers receive the values on the
     * main thread.
     */
    val dispatch = MutableLiveData<BiometricVerification>()

    /**
     * Kept lazy so the abstract getBiometricPrompt is first called at the first authenticate, not
     * while the base class is being built before the subclass has set its fields.
     */
    private val biometric: BiometricPrompt by lazy {
        getBiometricPrompt(
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // errorCode comes straight from BiometricPrompt, so these codes mix with the
                    // custom negative codes declared above.
                    dispatch.postValue(BiometricVerificationFailed(errorCode, errString))
                }

                // Fires when a biometric is not recognised. The prompt stays open, so more
                // callbacks for the same request can follow.
                override fun onAuthenticationFailed() {
                    dispatch.postValue(BiometricVerificationFailed(biometricVerifyFail))
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    // Set to null when the prompt ran without a CryptoObject, as on the
                    // device-credential path, which makes encryptData and decryptData return null
                    // afterwards.
                    cipher = result.cryptoObject?.cipher
                    dispatch.postValue(BiometricVerificationSuccess(result.authenticationType))
                }
            }
        )
    }

    internal abstract fun getBiometricPrompt(authCallback: BiometricPrompt.AuthenticationCallback): BiometricPrompt

    /**
     * Holds the authenticated cipher from the last successful prompt. It is only usable for the
     * mode it was initialised in.
     */
    var cipher: Cipher? = null

    /**
     * Returns -1006 when no strong biometric is usable. Otherwise it returns -1000 or -1007,
     * depending on CryptographyManager. The keyName parameter shadows the constructor's keyName.
     */
    fun checkBiometricChange(keyName: String, type: Int): Int {
        if (!supportBiometric(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            return biometricNotSupport
        }
        val hasBiometricChange = cryptographyManager.biometricChange(keyName,type)
        return if (hasBiometricChange) biometricChange else biometricNotChange
    }

    /**
     * True only when canAuthenticate gives BIOMETRIC_SUCCESS. For example, hardware with nothing
     * enrolled returns a different status, so this gives false.
     */
    fun supportBiometric(authenticators: Int): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return false
        val biometricManager = BiometricManager.from(context.applicationContext)
        return biometricManager.canAuthenticate(authenticators) == BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * @param promptInfo 定制化生物识别弹窗内容
     * @param initializationVector 上一次保存的iv, 解密时需要传入且不能为null
     */
    fun create(
            promptInfo: PromptInfo,
            initializationVector: ByteArray? = null,
            type: Int
    ): MutableLiveData<BiometricVerification> {
        //0 加密，1 解密
        val mode: Int = if (initializationVector != null) 1 else 0
        // The result arrives later through dispatch. Only the below-N branch posts at once, and
        // the other branches wait for the prompt or the cipher setup.
        val api = Build.VERSION.SDK_INT
        if (api < Build.VERSION_CODES.N) {
            dispatch.postValue(
                    BiometricVerificationFailed(
                            biometricAndroidN,
                            "android sdk < N"
                    )
            )
        } else if (promptInfo.allowedAuthenticators == BiometricManager.Authenticators.DEVICE_CREDENTIAL && api < Build.VERSION_CODES.R && api >= Build.VERSION_CODES.N) {
            //Android 11 以下不支持 DEVICE_CREDENTIAL 作为认证方式
            launchDeviceResult(promptInfo)
        } else {
            // Reached for every other authenticator setup on API N and above. Here the cipher is
            // prepared before any prompt is shown.
            launch(mode, promptInfo, initializationVector, type, ::launchReal)
        }
        // Returned at once. Callers must observe it to learn the outcome.
        return dispatch
    }

    /**
     *是采用生物识别认证后，并不是直接返回 true or false，而是有个初始化 cipher 的过程，根据 cipher 来进行对称加解密的。所以我们封装了加解密方案。不要忘记 确定的时候调用此方法。
     */
    fun encryptData(srcData: String,type: Int): BiometricEncryptData? {
        // Copied to a local because cipher is a mutable property, and Kotlin cannot smart-cast it
        // to non-null between the check and the call.
        val _cipher = cipher
        return if (_cipher == null) null else cryptographyManager.encryptData(srcData, _cipher,type)
    }

    fun decryptData(encryptData: String,type: Int): String? {
        val _cipher = cipher
        return if (_cipher == null) null else cryptographyManager.decryptData(encryptData, _cipher,type)
    }

    /**
     * 移除密钥
     * @param keyName 密钥KEY
     */
    fun removeKey(keyName: String = "account_biometric") {
        // The default name is used only when no key name is given. It is independent of the
        // constructor's keyName.
        cryptographyManager.removeKey(keyName)
    }

    /**
     * Uses the fingerprint-only compat API, so it can disagree with supportBiometric, which asks
     * BiometricManager about a set of authenticators.
     */
    fun hasEnrolledFingerprints(): Boolean {
        val fingerprintManagerCompat = FingerprintManagerCompat.from(
                context.applicationContext
        )
        return fingerprintManagerCompat.hasEnrolledFingerprints()
    }

    private fun launch(
            mode: Int,
            promptInfo: PromptInfo,
            initializationVector: ByteArray? = null,
            type: Int,
            launchResult: (promptInfo: PromptInfo, cryptoResult: CryptoResult?) -> Unit
    ) {
        // Mode 0 always asks for a fresh encryption cipher. Any other mode needs the saved IV, and
        // a null IV gives a null result that launchReal reports as the IV error.
        val cryptoResult: CryptoResult? =
                when (mode) {
                    0 -> {
                        cryptographyManager.getInitializedCipherForEncryption(keyName,type)
                    }
                    else -> {
                        if (initializationVector == null) {
                            null
                        } else {
                            cryptographyManager.getInitializedCipherForDecryption(
                                    keyName,
                                    initializationVector,
                                    type
                            )
                        }
                    }
                }
        // The continuation is passed in as a function reference, which is launchReal when called
        // from create.
        launchResult(promptInfo,cryptoResult)
    }

    /**
     *Android 11 以下使用此方法
     */
    private fun launchDeviceResult(promptInfo: PromptInfo) {
        // Builds the prompt from the same PromptInfo fields as launchReal, but enables device
        // credentials through the pre-R builder flag instead of setAllowedAuthenticators.
        val promptInfoBuilder =
                BiometricPrompt.PromptInfo.Builder().apply {
                    setTitle(promptInfo.title)
                    promptInfo.subtitle?.let {
                        setSubtitle(it)
                    }
                    promptInfo.description?.let {
                        setDescription(it)
                    }
                    promptInfo.negativeButtonText?.let {
                        setNegativeButtonText(it)
                    }
                    setConfirmationRequired(promptInfo.confirmationRequired)
                    setDeviceCredentialAllowed(true)
                }
        val info = promptInfoBuilder.build()
        // Authenticates without a CryptoObject, so success leaves cipher null.
        biometric.authenticate(info)
    }

    private fun launchReal(promptInfo: PromptInfo, cryptoResult: CryptoResult?) {
        // Null here means mode 1 was reached without an IV. It is posted as -1002.
        if (cryptoResult == null) {
            dispatch.postValue(
                    BiometricVerificationFailed(
                            biometricIvError,
                            "initializationVector is null"
                    )
            )
        } else {
            if (cryptoResult is BiometricSuccess) {
                val promptInfoBuilder =
                        BiometricPrompt.PromptInfo.Builder().apply {
                            setTitle(promptInfo.title)
                            promptInfo.subtitle?.let {
                                setSubtitle(it)
                            }
                            promptInfo.description?.let {
                                setDescription(it)
                            }
                            promptInfo.negativeButtonText?.let {
                                setNegativeButtonText(it)
                            }
                            setConfirmationRequired(promptInfo.confirmationRequired)
                            // -1 means "not specified". For example, allowedAuthenticators = -1
                            // becomes BIOMETRIC_STRONG, and any other value is passed through
                            // unchanged.
                            setAllowedAuthenticators(
                                    if (promptInfo.allowedAuthenticators == -1) {
                                        BiometricManager.Authenticators.BIOMETRIC_STRONG
                                    } else {
                                        promptInfo.allowedAuthenticators
                                    }
                            )
                        }
                val info = promptInfoBuilder.build()
                // Binding the cipher in a CryptoObject means the keystore cipher is usable only
                // after this authentication succeeds. The callback then copies it into cipher.
                biometric.authenticate(info, BiometricPrompt.CryptoObject(cryptoResult.cipher))
            } else if (cryptoResult is BiometricChange) {
                // An enrollment change reported during cipher setup is posted as -1000, with no
                // prompt shown.
                dispatch.postValue(
                        BiometricVerificationFailed(
                                biometricChange,
                                cryptoResult.errString
                        )
                )
            } else if (cryptoResult is BiometricOtherError) {
                // Any other setup error is posted as -1001. A CryptoResult of some other type
                // posts nothing.
                dispatch.postValue(
                        BiometricVerificationFailed(
                                biometricOtherError,
                                cryptoResult.errString
                        )
                )
            }
        }
    }
}
