/*
 * Picks one of four hard-coded JSON switch templates from device and region checks and returns it
 * as a string. Each template holds a templateLevel and a template array of named entries with a
 * numeric switch, some of them carrying a children array of the same shape, and guide_page
 * carrying values from 1 to 3. resolveTemplate first marks GameSwitchManager as using local data,
 * then walks its checks in order and returns at the first match; the level functions only build
 * their string and can be called on their own.
 */
package com.oplus.games.appstartup

import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.core.region.RegionManager
import com.oplus.games.core.utils.ConditionChecker
import com.oplus.games.core.utils.DeviceUtils
import logging.Logger2

/**
 * 本地开关模板数据提供者
 * 
 * 根据设备与区域条件选择本地开关模板，
 * templateLevel 从 0 到 3 开放的功能逐级增多
 */
object SwitchTemplateProvider {

    /**
     * Class.toString() prefixes the name with "class ", so log lines carry that full string as
     * their tag.
     */
    private val TAG = SwitchTemplateProvider::class.java.toString()

    /**
     * Worked cases: full-feature enabled gives level three with no device check; a supported,
     * unrestricted device in a core region gives three, and in any other region two; a restricted
     * or unsupported device gives zero even in a core region, because the device test runs before
     * the region tests.
     */
    fun resolveTemplate(): String {
        // A local alias for the RegionManager object, used for the log line and for each region
        // test.
        val regionManager: RegionManager = RegionManager
        Logger2.d(
            TAG,
            ("local switch template data region is " + regionManager.getRegion())
        )
        // Called before any branch, so every return path leaves the switch manager flagged as fed
        // from local data, including the level-zero fallback.
        GameSwitchManager.setDataFromLocal(true)
        // This flag overrides everything below it: neither device nor region is consulted when it
        // is set.
        if (ConditionChecker.isFullFeatureEnabled()) {
            return levelThreeTemplate()
        }

        // Both device conditions must hold; failing either one skips all region checks and lands
        // on level zero.
        if (!DeviceUtils.isRestrictedDevice() && DeviceUtils.isSupportedDevice()) {
            // Core and core-extended regions share the fullest template.
            if (regionManager.isCoreRegion() || regionManager.isCoreExtendedRegion()) {
                return levelThreeTemplate()
            }
            // Standard regions and every region not matched above both return level two, so on a
            // qualifying device level two is the lowest result.
            if (regionManager.isStandardRegion() || regionManager.isStandardExtendedRegion()) {
                return levelTwoTemplate()
            }
            return levelTwoTemplate()
        }
        // Reached only when full-feature mode is off and the device test failed.
        return levelZeroTemplate()
    }

    /**
     * Same entries as level zero except that push and statistics are on; every other child and
     * optional entry stays off, and guide_page is 1.
     */
    fun levelOneTemplate(): String{
        return "{\"templateLevel\":1,\"template\":[{\"name\":\"toolbox\",\"switch\":1,\"children\":" +
                "[{\"name\":\"distribute_resource\",\"switch\":0}," +
                "{\"name\":\"content_card\",\"switch\":0}]}," +
                "{\"name\":\"base_components\",\"switch\":1,\"children\":" +
                "[{\"name\":\"push\",\"switch\":1}," +
                "{\"name\":\"statistics\",\"switch\":1}," +
                "{\"name\":\"account\",\"switch\":0}]}," +
                "{\"name\":\"mini_game\",\"switch\":1,\"children\":" +
                "[{\"name\":\"rankings\",\"switch\":0}," +
                "{\"name\":\"mini_game_community\",\"switch\":0}]}," +
                "{\"name\":\"mygames\",\"switch\":1,\"children\":" +
                "[{\"name\":\"record\",\"switch\":0}," +
                "{\"name\":\"community\",\"switch\":0}," +
                "{\"name\":\"post\",\"switch\":0}," +
                "{\"name\":\"left_top_promotion\",\"switch\":0}]}," +
                "{\"name\":\"explore\",\"switch\":0}," +
                "{\"name\":\"review_wall\",\"switch\":0}," +
                "{\"name\":\"finder\",\"switch\":0}," +
                "{\"name\":\"me\",\"switch\":0}," +
                "{\"name\":\"search\",\"switch\":0}," +
                "{\"name\":\"notification\",\"switch\":0}," +
                "{\"name\":\"setting\",\"switch\":1,\"children\":" +
                "[{\"name\":\"auto_play\",\"switch\":0}]}," +
                "{\"name\":\"review\",\"switch\":0}," +
                "{\"name\":\"guide_page\",\"switch\":1},"+
                "{\"name\":\"favorites\",\"switch\":0}," +
                "{\"name\":\"share\",\"switch\":0}" +
                "]}"
    }
    /**
     * Compared with level one, this turns on distribute_resource, content_card, record,
     * left_top_promotion, explore, finder, search and auto_play, and raises guide_page to 2;
     * account, rankings, the community entries, review, favorites and share stay off.
     */
    fun levelTwoTemplate(): String{
        return "{\"templateLevel\":2,\"template\":[{\"name\":\"toolbox\",\"switch\":1,\"children\":" +
                "[{\"name\":\"distribute_resource\",\"switch\":1}," +
                "{\"name\":\"content_card\",\"switch\":1}]}," +
                "{\"name\":\"base_components\",\"switch\":1,\"children\":" +
                "[{\"name\":\"push\",\"switch\":1}," +
                "{\"name\":\"statistics\",\"switch\":1}," +
                "{\"name\":\"account\",\"switch\":0}]}," +
                "{\"name\":\"mini_game\",\"switch\":1,\"children\":" +
                "[{\"name\":\"rankings\",\"switch\":0}," +
                "{\"name\":\"mini_game_community\",\"switch\":0}]}," +
                "{\"name\":\"mygames\",\"switch\":1,\"children\":" +
                "[{\"name\":\"record\",\"switch\":1}," +
                "{\"name\":\"community\",\"switch\":0}," +
                "{\"name\":\"post\",\"switch\":0}," +
                "{\"name\":\"left_top_promotion\",\"switch\":1}]}," +
                "{\"name\":\"explore\",\"switch\":1}," +
                "{\"name\":\"review_wall\",\"switch\":0}," +
                "{\"name\":\"finder\",\"switch\":1}," +
                "{\"name\":\"me\",\"switch\":0}," +
                "{\"name\":\"search\",\"switch\":1}," +
                "{\"name\":\"notification\",\"switch\":0}," +
                "{\"name\":\"setting\",\"switch\":1,\"children\":" +
                "[{\"name\":\"auto_play\",\"switch\":1}]}," +
                "{\"name\":\"review\",\"switch\":0}," +
                "{\"name\":\"guide_page\",\"switch\":2},"+
                "{\"name\":\"favorites\",\"switch\":0}," +
                "{\"name\":\"share\",\"switch\":0}" +
                "]}"
    }
    /**
     * Every switch, parent and child alike, is 1 except guide_page, which is 3 here.
     */
    fun levelThreeTemplate(): String{
        return "{\"templateLevel\":3,\"template\":[{\"name\":\"toolbox\",\"switch\":1,\"children\":" +
                "[{\"name\":\"distribute_resource\",\"switch\":1}," +
                "{\"name\":\"content_card\",\"switch\":1}]}," +
                "{\"name\":\"base_components\",\"switch\":1,\"children\":" +
                "[{\"name\":\"push\",\"switch\":1}," +
                "{\"name\":\"statistics\",\"switch\":1}," +
                "{\"name\":\"account\",\"switch\":1}]}," +
                "{\"name\":\"mini_game\",\"switch\":1,\"children\":" +
                "[{\"name\":\"rankings\",\"switch\":1}," +
                "{\"name\":\"mini_game_community\",\"switch\":1}]}," +
                "{\"name\":\"mygames\",\"switch\":1,\"children\":" +
                "[{\"name\":\"record\",\"switch\":1}," +
                "{\"name\":\"community\",\"switch\":1}," +
                "{\"name\":\"post\",\"switch\":1}," +
                "{\"name\":\"left_top_promotion\",\"switch\":1}]}," +
                "{\"name\":\"explore\",\"switch\":1}," +
                "{\"name\":\"review_wall\",\"switch\":1}," +
                "{\"name\":\"finder\",\"switch\":1}," +
                "{\"name\":\"me\",\"switch\":1}," +
                "{\"name\":\"search\",\"switch\":1}," +
                "{\"name\":\"notification\",\"switch\":1}," +
                "{\"name\":\"setting\",\"switch\":1,\"children\":" +
                "[{\"name\":\"auto_play\",\"switch\":1}]}," +
                "{\"name\":\"review\",\"switch\":1}," +
                "{\"name\":\"guide_page\",\"switch\":3},"+
                "{\"name\":\"favorites\",\"switch\":1}," +
                "{\"name\":\"share\",\"switch\":1}" +
                "]}"
    }
    /**
     * The parent entries toolbox, base_components, mini_game, mygames and setting stay on while
     * all of their children are off, as are all other optional entries; guide_page is still 1.
     */
    fun levelZeroTemplate(): String{
        return "{\"templateLevel\":0,\"template\":[{\"name\":\"toolbox\",\"switch\":1,\"children\":" +
                "[{\"name\":\"distribute_resource\",\"switch\":0}," +
                "{\"name\":\"content_card\",\"switch\":0}]}," +
                "{\"name\":\"base_components\",\"switch\":1,\"children\":" +
                "[{\"name\":\"push\",\"switch\":0}," +
                "{\"name\":\"statistics\",\"switch\":0}," +
                "{\"name\":\"account\",\"switch\":0}]}," +
                "{\"name\":\"mini_game\",\"switch\":1,\"children\":" +
                "[{\"name\":\"rankings\",\"switch\":0}," +
                "{\"name\":\"mini_game_community\",\"switch\":0}]}," +
                "{\"name\":\"mygames\",\"switch\":1,\"children\":" +
                "[{\"name\":\"record\",\"switch\":0}," +
                "{\"name\":\"community\",\"switch\":0}," +
                "{\"name\":\"post\",\"switch\":0}," +
                "{\"name\":\"left_top_promotion\",\"switch\":0}]}," +
                "{\"name\":\"explore\",\"switch\":0}," +
                "{\"name\":\"review_wall\",\"switch\":0}," +
                "{\"name\":\"finder\",\"switch\":0}," +
                "{\"name\":\"me\",\"switch\":0}," +
                "{\"name\":\"search\",\"switch\":0}," +
                "{\"name\":\"notification\",\"switch\":0}," +
                "{\"name\":\"setting\",\"switch\":1,\"children\":" +
                "[{\"name\":\"auto_play\",\"switch\":0}]}," +
                "{\"name\":\"review\",\"switch\":0}," +
                "{\"name\":\"guide_page\",\"switch\":1},"+
                "{\"name\":\"favorites\",\"switch\":0}," +
                "{\"name\":\"share\",\"switch\":0}" +
                "]}"
    }
}
