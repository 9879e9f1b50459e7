package com.platform.usercenter.sdk.verifysystembasic.open

/**
 * The verify system's client as the host set it up; none until the host does. [VerifySdkConfig.isOpen]
 * keeps the verification inside the host even where the account app could take it.
 */
class VerifySdkClient private constructor(val verifySdkConfig: VerifySdkConfig?) {

    class VerifySdkConfig(val isOpen: Boolean)

    companion object {
        @Volatile
        private var client: VerifySdkClient? = null

        @JvmStatic
        fun init(config: VerifySdkConfig?) {
            client = VerifySdkClient(config)
        }

        @JvmStatic
        fun get(): VerifySdkClient? = client
    }
}
