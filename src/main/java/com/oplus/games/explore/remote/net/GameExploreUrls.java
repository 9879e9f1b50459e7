/*
 * Builds the full request URLs for the game-explore backend by joining a host base, chosen once
 * when the class loads, to fixed endpoint paths. The static block picks baseUrl and staticUrl. The
 * test environment takes priority, then envType 2, and otherwise the current region. Almost every
 * getter appends its path to baseUrl each time it is called, while the red-dot config URL uses
 * staticUrl instead. setTestHost and setConfigTestHost can replace the test hosts later, but they
 * change baseUrl or staticUrl only in the test environment.
 */
package com.oplus.games.explore.remote.net;

import android.text.TextUtils;

import com.oplus.games.core.region.RegionManager;
import com.oplus.games.core.utils.Base64Utils;
import com.oplus.games.core.utils.EnvUtil;

public class GameExploreUrls {
    /**
     * Shared starting value for the test hosts and the input to each Base64 decode below, so all
     * region hosts are fixed as soon as the class loads.
     */
    private static final String emptyPlaceholder = "";

    /**
     * Prefix joined to every region host and to testHost. configTestHost is used without it, so
     * that value must carry its own scheme.
     */
    private static final String httpsScheme = "https://";

    /**
     * Each region has a pair of hosts: an API host that feeds baseUrl and a static host that feeds
     * staticUrl. These are declared above the static block so they are already set when the block
     * reads them.
     */
    private static final String hostRegionA = Base64Utils.base64Decode(emptyPlaceholder);

    private static final String staticHostRegionA = Base64Utils.base64Decode(emptyPlaceholder);

    private static final String hostRegionB = Base64Utils.base64Decode(emptyPlaceholder);
    private static final String staticHostRegionB = Base64Utils.base64Decode(emptyPlaceholder);

    private static final String hostRegionC = Base64Utils.base64Decode(emptyPlaceholder);
    private static final String staticHostRegionC = Base64Utils.base64Decode(emptyPlaceholder);

    private static final String hostRegionD = Base64Utils.base64Decode(emptyPlaceholder);
    private static final String staticHostRegionD = Base64Utils.base64Decode(emptyPlaceholder);

    /**
     * 测试环境域名
     */
    private static String testHost = emptyPlaceholder;

    /**
     * 配置服务域名
     */
    public static String configTestHost = emptyPlaceholder;

    static {
        // The block runs before any other code can touch this class, so testHost and
        // configTestHost here always hold their declared starting values. In the test environment
        // staticUrl is not assigned here and stays null until setConfigTestHost runs.
        if (EnvUtil.INSTANCE.isTestEnv()) {
            baseUrl = httpsScheme + testHost;

        } else if (EnvUtil.INSTANCE.getEnvType() == 2) {
            // envType 2 is only reached outside the test environment. It leaves baseUrl as the
            // bare scheme and copies configTestHost into staticUrl as it is, with no scheme added.
            baseUrl = httpsScheme;
            staticUrl = configTestHost;

        } else {
            // Region checks run in this order, and the first match wins.
            if (RegionManager.INSTANCE.isRegionA()) {
                baseUrl = httpsScheme + hostRegionA;
                staticUrl = httpsScheme + staticHostRegionA;

            } else if (RegionManager.INSTANCE.isRegionB() || RegionManager.INSTANCE.isRegionC()) {
                // Regions B and C both use the D host pair.
                baseUrl = httpsScheme + hostRegionD;
                staticUrl = httpsScheme + staticHostRegionD;

            } else if (RegionManager.INSTANCE.isRegionD()) {
                // Region D uses the B host pair, not its own letter.
                baseUrl = httpsScheme + hostRegionB;
                staticUrl = httpsScheme + staticHostRegionB;

            } else {
                // Any region that matched none of the checks above, including none at all, falls
                // back to the C host pair.
                baseUrl = httpsScheme + hostRegionC;
                staticUrl = httpsScheme + staticHostRegionC;
            }
        }
    }

    /**
     * Assigned by the static block above even though it is declared here. Adding an initializer to
     * this field or to baseUrl would run after the block and overwrite the resolved value.
     */
    public static String staticUrl;

    /**
     * Read on every getter call, so after setTestHost all URLs built later use the new host, but
     * strings already returned keep the old one.
     */
    public static String baseUrl;

    /**
     * 动态卡片接口
     */
    public static String getDynamicCardsUrl() {
        return baseUrl + "/games/tool/dynamic/game/cards";
    }

    /**
     * API versions differ from endpoint to endpoint (v1, v2, v3), so a path's version cannot be
     * inferred from related endpoints.
     */
    public static String getThreadActUrl() {
        return baseUrl + "/games/community/v1/thread/act";
    }

    /**
     * 社区等级列表接口
     */
    public static String getCommunityLevelListUrl() {
        return baseUrl + "/games/achievement/v2/communityLevel/list";
    }

    public static String getUncollectUrl() {
        return baseUrl + "/games/userspace/uncollect";
    }

    public static String getThreadListUrl() {
        return baseUrl + "/games/community/v2/thread/list";
    }
    
    /**
     * 图片上传接口
     */
    public static String getImageUploadUrl() {
        // Unlike most paths here, the result ends with a slash.
        return baseUrl + "/games/file/upload/v1/image/";
    }

    /**
     * 数据上传接口
     */
    public static String getDataUploadUrl() {
        return baseUrl + "/games/data/v1/upload";
    }

    /**
     * 个人中心签名接口
     */
    public static String getIntroductionUrl() {
        return baseUrl + "/games/userspace/userInf/v2/introduction";
    }

    /**
     * 删除动态接口
     */
    public static String getActionDeleteUrl() {
        return baseUrl + "/games/userspace/action/delete";
    }

    public static String getInformationUrl() {
        return baseUrl + "/games/userspace/userInf/v2/information";
    }

    public static String getThreadUpUrl() {
        return baseUrl + "/games/community/v1/thread/up";
    }

    /**
     * 社区动态接口
     */
    public static String getActionListUrl() {
        return baseUrl + "/games/userspace/action/list";
    }

    public static String getThreadUrl() {
        return baseUrl + "/games/community/v2/thread";
    }

    public static String getSsoidUrl() {
        return baseUrl + "/games/user/v1/ssoid";
    }

    public static String getConfigUrl() {
        return baseUrl + "/games/config/v1/cfg";
    }

    /**
     * 消息标记已读接口
     */
    public static String getMessageReadUrl() {
        return baseUrl + "/games/message/v1/read";
    }

    /**
     * 事件上传接口
     */
    public static String getEventUrl() {
        return baseUrl + "/games/data/v1/event";
    }

    /**
     * 消息标记全部已读接口
     */
    public static String getMessageReadAllUrl() {
        return baseUrl + "/games/message/v1/readAll";
    }

    public static String getAreaFilterUrl() {
        return baseUrl + "/games/mini/area/filter";
    }

    /**
     * The host is always stored, but staticUrl changes only in the test environment, and then
     * verbatim without httpsScheme. Outside the test environment the stored value has no effect,
     * because the static block has already read configTestHost.
     */
    public static void setConfigTestHost(String configTestHost) {
        GameExploreUrls.configTestHost = configTestHost;

        // 内测修改配置host
        if (EnvUtil.INSTANCE.isTestEnv()) {
            staticUrl = GameExploreUrls.configTestHost;
        }
    }

    public static String getCensusUrl() {
        return baseUrl + "/games/achievement/v2/census";
    }

    /**
     * Unlike setConfigTestHost, httpsScheme is added here, so testHost should be a bare host name.
     * Outside the test environment only the field changes, and baseUrl keeps its region value.
     */
    public static void setTestHost(String testHost) {
        GameExploreUrls.testHost = testHost;

        // 内测修改配置host
        if (EnvUtil.INSTANCE.isTestEnv()) {
            baseUrl = httpsScheme + testHost;
        }
    }

    public static String getReviewPageUrl() {
        return baseUrl + "/games/community/v1/review/page";
    }

    public static String getThreadModuleSaveUrl() {
        return baseUrl + "/games/community/v1/thread/module/save";
    }

    public static String getGameDetailMessageUrl() {
        return baseUrl + "/games/myGames/detail/v1/message";
    }

    public static String getThreadTopUrl() {
        return baseUrl + "/games/community/v2/thread/top";
    }

    /**
     * 刷时长接口
     */
    public static String getIncrPlaytimeUrl() {
        return baseUrl + "/games/data/v1/incr/pkgs/playtime";
    }

    public static String getMiniScoreUrl() {
        return baseUrl + "/games/mini/score";
    }

    /**
     * 初始刷时长接口
     */
    public static String getInitPlaytimeUrl() {
        return baseUrl + "/games/data/v1/init/pkgs/playtime";
    }

    public static String getPlaytimeUrl() {
        return baseUrl + "/games/data/v1/playtime";
    }

    public static String getRankListUrl() {
        return baseUrl + "/games/rank/list";
    }

    public static String getMyGamesListUrl() {
        return baseUrl + "/games/myGames/manage/v3/gameList";
    }

    public static String getSearchWordsUrl() {
        return baseUrl + "/games/search/words";
    }

    public static String getLatestWallReviewUrl() {
        return baseUrl + "/games/review/wall/latest/detail";
    }

    public static String getSearchCondUrl() {
        return baseUrl + "/games/search/cond";
    }

    /**
     * Returns only the path, without baseUrl, so the caller must join it to a host.
     */
    public static String getSearchListPath() {
        return "/games/search/list";
    }

    public static String getRankTopsUrl() {
        return baseUrl + "/games/mini/rank/tops";
    }

    /**
     * 黑名单列表接口
     */
    public static String getBlacksUrl() {
        return baseUrl + "/games/message/v1/blacks";
    }

    /**
     * 黑名单更新接口
     */
    public static String getBlackUrl() {
        return baseUrl + "/games/message/v1/black";
    }

    /**
     * 消息批量删除接口
     */
    public static String getBatchDeleteMessageUrl() {
        return baseUrl + "/games/message/v1/batch/delete";
    }

    public static String getThreadDeleteUrl() {
        return baseUrl + "/games/community/v2/thread/del";
    }

    /**
     * 会话列表
     */
    public static String getSessionsUrl() {
        return baseUrl + "/games/message/v2/sessions";
    }

    public static String getMedalUrl() {
        return baseUrl + "/games/achievement/v2/medal";
    }

    /**
     * 消息列表接口
     */
    public static String getMessagesUrl() {
        return baseUrl + "/games/message/v2/messages";
    }

    public static String getMedalDetailUrl() {
        return baseUrl + "/games/achievement/v2/medal/detail";
    }

    public static String getReddotUrl() {
        return baseUrl + "/games/reddot/v2";
    }

    public static String getAchievementDerailUrl() {
        return baseUrl + "/games/achievement/v2/derail";
    }

    public static String getReviewLeafJumpUrl() {
        return baseUrl + "/games/community/v1/review/page/leaf/jump";
    }

    public static String getAchievementPageUrl() {
        return baseUrl + "/games/achievement/v2/page";
    }

    public static String getLatestMessageUrl() {
        return baseUrl + "/games/message/v2/latest";
    }

    public static String getAnnotationUrl() {
        return baseUrl + "/games/config/v1/annotation";
    }

    public static String getPraisePageUrl() {
        return baseUrl + "/games/userspace/business/praise/page";
    }

    /**
     * APP版本检测
     */
    public static String getUpdateGuideV2Url() {
        // v2 form of the same update-guide endpoint that getUpdateGuideUrl builds on v1. Both are
        // available.
        return baseUrl + "/games/config/v2/update/guide";
    }

    public static String getStructUrl() {
        return baseUrl + "/games/config/v2/struct";
    }

    public static String getUserAreaUrl() {
        return baseUrl + "/games/mini/user/area";
    }

    public static String getMedalListUrl() {
        return baseUrl + "/games/achievement/v2/medal/list";
    }

    public static String getAchieveUrl() {
        return baseUrl + "/games/achieve";
    }

    /**
     * 游戏排行列表接口
     */
    public static String getMiniRankListUrl() {
        return baseUrl + "/games/mini/rank/list";
    }

    public static String getAchievesUrl() {
        return baseUrl + "/games/achieves";
    }

    public static String getAcquiredUrl() {
        return baseUrl + "/games/achieve/acquired";
    }

    public static String getAchieveDerailUrl() {
        return baseUrl + "/games/achieve/derail";
    }

    public static String getDataUpdateTimeUrl() {
        return baseUrl + "/games/config/v2/data/updatetime";
    }

    public static String getDynamicPageUrl() {
        // The trailing slash is part of the returned string.
        return baseUrl + "/games/dynamic/v2/page/";
    }

    public static String getModelNameUrl() {
        return baseUrl + "/games/config/v1/modelName";
    }

    /**
     * 路径为空时使用默认的发现页路径
     */
    public static String getExploreUrl(String url) {
        // TextUtils.isEmpty is true for both null and "", so both fall back to the default explore
        // path. Any other value is appended unchanged and needs its own leading slash: "/x" gives
        // baseUrl + "/x".
        if (TextUtils.isEmpty(url)) {
            return baseUrl + "/games/dynamic/v2/explore";
        }
        return baseUrl + url;
    }

    public static String getPrizeListUrl() {
        return baseUrl + "/games/prize/list";
    }

    /**
     * APP版本检测
     */
    public static String getUpdateGuideUrl() {
        return baseUrl + "/games/config/v1/update/guide";
    }

    public static String getReviewDeleteUrl() {
        return baseUrl + "/games/community/v1/review/delete";
    }

    /**
     * 删除会话
     */
    public static String getSessionBatchDeleteUrl() {
        return baseUrl + "/games/message/v1/session/batch/delete";
    }

    /**
     * 评论详情接口
     */
    public static String getReviewPageLeafUrl() {
        return baseUrl + "/games/community/v1/review/page/leaf";
    }

    public static String getCollectPageUrl() {
        return baseUrl + "/games/userspace/collect/page";
    }

    /**
     * 评论详情接口
     */
    public static String getReviewLeafUrl() {
        return baseUrl + "/games/community/v1/review/leaf";
    }

    public static String getCollectUrl() {
        return baseUrl + "/games/userspace/collect";
    }

    public static String getReviewEditUrl() {
        return baseUrl + "/games/community/v1/review/edit";
    }

    public static String getUserspaceUrl() {
        // Ends with a slash, like the image upload and dynamic page URLs.
        return baseUrl + "/games/userspace/";
    }

    /**
     * 评论上传接口
     */
    public static String getReviewUrl() {
        return baseUrl + "/games/community/v1/review";
    }

    public static String getBusinessCollectPageUrl() {
        return baseUrl + "/games/userspace/business/collect/page";
    }

    /**
     * 红点检测接口
     */
    public static String getReddotConfigPullUrl() {
        if (EnvUtil.INSTANCE.getEnvType() == 0) {
            return staticUrl + "/reddot/config/pull";
        }
        return staticUrl + "reddot/config/pull";
    }

    /**
     * 评论删除接口
     */
    public static String getCommentDeleteUrl() {
        return baseUrl + "/games/community/v1/comment/delete";
    }

    public static String getReportFormUrl() {
        return baseUrl + "/games/report/form";
    }

    /**
     * 回复拉取接口
     */
    public static String getCommentLeafUrl() {
        return baseUrl + "/games/community/v1/comment/leaf";
    }

    /**
     * 当前评论消息
     */
    public static String getReviewEditMsgUrl() {
        return baseUrl + "/games/community/v1/review/edit/msg";
    }

    /**
     * 评论详情接口
     */
    public static String getCommentPageLeafUrl() {
        return baseUrl + "/games/community/v1/comment/page/leaf";
    }

    public static String getSearchResultsUrl() {
        return baseUrl + "/games/search/results";
    }

    /**
     * 回复点赞接口
     */
    public static String getCommentUpUrl() {
        return baseUrl + "/games/community/v1/comment/up";
    }

    public static String getSearchSuggestsUrl() {
        return baseUrl + "/games/search/suggests";
    }

    /**
     * 评论点赞接口
     */
    public static String getPraiseReviewUrl() {
        return baseUrl + "/games/community/v1/praise/review";
    }

    public static String getThreadModuleUrl() {
        return baseUrl + "/games/community/v1/thread/module";
    }

    /**
     * 回复上传接口
     */
    public static String getCommentUrl() {
        // Posts a reply, while getReviewUrl posts a review. Both live under community v1.
        return baseUrl + "/games/community/v1/comment";
    }

    public static String getBoardMsgUrl() {
        return baseUrl + "/games/community/v1/board/msg";
    }

    /**
     * 回复详情接口
     */
    public static String getCommentPageUrl() {
        return baseUrl + "/games/community/v1/comment/page";
    }

    public static String getRecommendGameUrl() {
        return baseUrl + "/games/tool/recommend/game";
    }
}
