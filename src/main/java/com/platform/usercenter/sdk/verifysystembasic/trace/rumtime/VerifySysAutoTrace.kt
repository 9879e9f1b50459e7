package com.platform.usercenter.sdk.verifysystembasic.trace.rumtime

/**
 * The verify system's event upload: each event goes to the upload factory the host sets; with
 * none set, events are dropped.
 */
class VerifySysAutoTrace private constructor() {

    @Volatile
    private var factory: IUploadFactory? = null

    fun setUploadFactory(factory: IUploadFactory?) {
        this.factory = factory
    }

    fun upload(map: Map<String, String>) {
        factory?.upload(map)
    }

    companion object {
        private val INSTANCE = VerifySysAutoTrace()

        @JvmStatic
        fun get(): VerifySysAutoTrace = INSTANCE
    }
}
