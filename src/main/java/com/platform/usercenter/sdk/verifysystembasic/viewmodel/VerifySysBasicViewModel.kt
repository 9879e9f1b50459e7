package com.platform.usercenter.sdk.verifysystembasic.viewmodel

import androidx.lifecycle.ViewModel
import com.platform.usercenter.sdk.verifysystembasic.repository.IVerifySysBasicRepository
import javax.inject.Inject

internal const val ERROR_CODE_11205 = 11205
internal const val ERROR_CODE_11207 = 11207
internal const val ERROR_CODE_1117001 = 1117001

/**
 * The verify system's server calls for its pages. Its members are not in the tree (the file holds
 * only the error codes above), and no page calls one.
 */
class VerifySysBasicViewModel @Inject constructor(
    private val repository: IVerifySysBasicRepository
) : ViewModel()
