/*
 * Declares the community card delegate: a title, a check that a package is installed, exposure
 * reporting by type, and card data that may be null.
 */
package tools

import app.state.BaseDelegate
import com.games.view.bridge.basetool.CommunityCardsData
import com.games.view.bridge.basetool.CommunityCardsDetailsData

/**
 * 社区卡片接口
 *
 **/
interface CommunityCardsTool : BaseDelegate {

    fun getCommunityTitle(): String
    fun isAppInstalled(pkgName: String): Boolean

    /** 卡片上报，[expoType] 为上报类型 */
    fun reportCardExposure(content: CommunityCardsDetailsData, cardCode: Int, expoType: String)

    /** 获取社区卡片数据 */
    fun getCardsData(): CommunityCardsData?
}
