package com.platform.usercenter.trace.rumtime

/**
 * The account centre's event upload: each event goes to the upload factory the host app sets; with
 * none set, events are dropped.
 */
class AutoTrace private constructor() {

    @Volatile
    private var factory: IUploadFactory? = null

    fun setUploadFactory(factory: IUploadFactory?) {
        this.factory = factory
    }

    fun upload(map: Map<String, String>) {
        factory?.upload(map)
    }

    companion object {
        private val INSTANCE = AutoTrace()

        @JvmStatic
        fun get(): AutoTrace = INSTANCE
    }
}
