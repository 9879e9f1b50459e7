/*
 * Fills the router's path map with the game-centre pages: game detail, genre, prize, inbox,
 * comments, card lists, gallery, search and the user-centre pages. RouteTable.add loads each class
 * by name and maps every given path to it. One page can therefore answer several paths, and a
 * class missing from the build leaves its paths out with a warning.
 */
package uriinit;

import com.heytap.cdo.component.common.UriRouter;

import java.util.Map;

/** Route table of the game-centre pages (their @Route3 paths). */
public class UriAnnotationInitB implements UriRouter {
    /**
     * Map.put replaces an earlier entry for the same path, so a path repeated across these tables
     * goes to whichever init runs last; no path repeats within this one.
     */
    @Override
    public void init(Map<String, Class<?>> routes) {
        // All six paths map to the same detail class; this table tells them apart only by the path
        // string.
        RouteTable.add(routes, "com.oplus.games.gamecenter.detail.GameDetailActivity", "/exp/game_detail",
                "/exp/game_detail/publish", "/exp/game_detail/community", "/exp/game_detail/video", "/exp/game_detail/rank",
                "/exp/game_detail/reply_review");
        RouteTable.add(routes, "com.oplus.games.genre.GameGenreActivity", "/exp/game_genre");
        RouteTable.add(routes, "com.oplus.games.explore.fragment.PrizeActivity", "/exp/prize");
        RouteTable.add(routes, "com.oplus.games.explore.inbox.InboxActivity", "/exp/inbox");
        // The like list and the collection list of users both map to one activity.
        RouteTable.add(routes, "com.oplus.games.explore.inbox.LikeCollectionUserListActivity", "/exp/inbox/like_list",
                "/exp/inbox/collection_list");
        RouteTable.add(routes, "com.oplus.games.explore.video.VideoCommentActivity", "/exp/tid_comment/reply");
        RouteTable.add(routes, "com.oplus.games.explore.inbox.InformationDetailActivity", "/exp/inbox/information_detail");
        // One card-list activity serves three unrelated paths.
        RouteTable.add(routes, "com.oplus.games.explore.main.CardListActivity", "/card/basic", "/review/wall/latest/detail",
                "/exp/game_detail/rank_list");
        RouteTable.add(routes, "com.oplus.games.explore.main.GameThemeListActivity", "/game_subject_list_detail");
        RouteTable.add(routes, "com.oplus.games.gallery.GalleryActivity", "/exp/gallery");
        RouteTable.add(routes, "com.oplus.games.search.SearchActivity", "/exp/search");
        RouteTable.add(routes, "com.oplus.games.usercenter.UserCenterActivity", "/exp/user_profile");
        RouteTable.add(routes, "com.oplus.games.usercenter.collect.CenterCollectActivity", "/exp/user_collect");
        RouteTable.add(routes, "com.oplus.games.usercenter.badge.BadgeDialogActivity", "/exp/badge_pop");
        RouteTable.add(routes, "com.oplus.games.usercenter.badge.AchievementActivity", "/exp/achievements");
        RouteTable.add(routes, "com.oplus.games.usercenter.badge.BadgeActivity", "/exp/badge");
        RouteTable.add(routes, "com.oplus.games.usercenter.badge.MedalActivity", "/exp/medal");
        RouteTable.add(routes, "com.oplus.games.usercenter.badge.CommunityListActivity", "/exp/community_list");
        RouteTable.add(routes, "com.oplus.games.usercenter.edit.UserIntroductionActivity", "/exp/user_intro");
        RouteTable.add(routes, "com.oplus.games.usercenter.image.UserImageActivity", "/exp/user_image");
        RouteTable.add(routes, "com.oplus.games.gamecenter.detail.draft.DraftActivity", "/exp/draft");
    }
}
