package com.dormefen.usercenter.account.userinfo.api

import android.view.TextureView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * OMoji模块Provider，获取信息
 */
interface IOmojiProvider : IProvider {
    /**
     * 设置OMoji到目标视图上
     */
    fun attachOmojiView(omojiPath: String, mTextureView: TextureView): Boolean

    /**
     * 将OMoji模块绑定到目标Fragment
     */
    fun bindToFragment(targetFragment: Fragment)
}
