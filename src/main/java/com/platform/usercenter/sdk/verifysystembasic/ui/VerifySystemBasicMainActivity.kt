package com.platform.usercenter.sdk.verifysystembasic.ui

import com.platform.usercenter.sdk.verifysystembasic.ui.base.BaseActivity

/**
 * The verify system's transparent entry host, under the flow's progress dialogs
 * (VerifyRotatingFragment, VerifySysCheckEnvFragment); a cancelled progress dialog closes it.
 */
class VerifySystemBasicMainActivity : BaseActivity()
