package com.heytap.webview.extension.activity

/**
 * Open and concrete, adding nothing; all behavior comes from AbstractMelvoMexActivity.
 */
open class MelvoMexActivity : AbstractMelvoMexActivity()
