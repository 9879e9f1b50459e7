/*
 * Picks the server base once, when the object is first used, from test-environment and region
 * checks. Each endpoint URL is then rebuilt from that base on every read. The host values are
 * ready before the init block runs because they are declared above it. baseUrl is public and
 * mutable, so assigning it redirects every later URL; a null base is printed as the text null.
 */
package games.lobby.constants

import com.games.gameslobby.AppHolder
import com.games.gameslobby.tangram.util.Base64Utils
import com.games.gameslobby.tangram.util.RegionCodeUtil

/**
 * API 接口地址常量
 * 集中管理所有相关的URL路径配置
 */
object ApiUrls {
    
    // 环境相关的基础URL
    private val HOST_TEST = Base64Utils.decodeBase64("")
    private val HOST_PRE = Base64Utils.decodeBase64("")
    private val HOST_GRAY = Base64Utils.decodeBase64("")
    private val HOST_ONLINE = Base64Utils.decodeBase64("")
    private val HOST_REGION = Base64Utils.decodeBase64("")
    
    /** The server, "https://<host>"; set to point the lobby at another one (the stand-in server). */
    var baseUrl: String?
    init {
        // The test environment wins over any region. Group three is checked before groups two and
        // one, so a device that reports several groups gets the first match.
        if (AppHolder.isTestEnv()) {
            baseUrl = ("https://" + HOST_TEST)
        } else if (RegionCodeUtil.isInRegionGroupThree()) {
            baseUrl = ("https://" + HOST_PRE)
        } else if (RegionCodeUtil.isInRegionGroupTwo() || RegionCodeUtil.isInRegionGroupOne()) {
            baseUrl = ("https://" + HOST_REGION)
        } else if (RegionCodeUtil.isInRegionGroupFour()) {
            baseUrl = ("https://" + HOST_GRAY)
        } else {
            baseUrl = ("https://" + HOST_ONLINE)
        }

    }


    private const val HTTPS_PREFIX = "https://"
    
    // API 路径
    private const val PAGE_PATH = "/minigame/page"
    /**
     * If baseUrl is B, rankUrl reads as B followed by this path, with no separator added.
     */
    private const val RANK_PATH = "/minigame/rank"
    private const val VERIFICATION_PATH = "/minigame/verification"
    
    /**
     * 动态获取页面接口URL
     */
    val pageUrl: String
        get() = "$baseUrl$PAGE_PATH"
    
    /**
     * 动态获取排行榜接口URL
     */
    val rankUrl: String
        get() = "$baseUrl$RANK_PATH"
    
    /**
     * 动态获取验证接口URL
     */
    val verificationUrl: String
        get() = "$baseUrl$VERIFICATION_PATH"
}
