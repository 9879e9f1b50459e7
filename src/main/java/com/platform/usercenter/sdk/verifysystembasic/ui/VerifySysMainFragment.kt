package com.platform.usercenter.sdk.verifysystembasic.ui

import androidx.fragment.app.Fragment

/**
 * The verify system's main page. Only its injection slots (VerifySystemBasicComponent,
 * VerifySysBasicUiModule) are in the tree: its layout, its flow and the strategies it picks
 * (SelectVerifyTypeStrategyFactory) are not, so it holds nothing and nothing opens it.
 */
class VerifySysMainFragment : Fragment()
