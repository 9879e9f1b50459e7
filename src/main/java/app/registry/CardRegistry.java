/*
 * Maps each numeric card type id to the class CardApi should use for cards of that id. There are
 * 19 registrations over 17 classes: ids 3111 and 3112 both use TitleCardFactory, and ids 3128 and
 * 3116 both use GameThreadCardFactory. The ids are used as given here and carry no ranges or
 * ordering in this code.
 */
package app.registry;

import com.oplus.common.card.CardApi;
import com.oplus.games.explore.card.FavDeletedItemFactory;
import com.oplus.games.explore.card.FavPostItemFactory;
import com.oplus.games.explore.card.GameThemeCardFactory;
import com.oplus.games.explore.card.GameAutoRecommendCardFactory;
import com.oplus.games.explore.card.GameThemeDetailCardFactory;
import com.oplus.games.explore.card.GameRankCardFactory;
import com.oplus.games.explore.card.GameThreadCardFactory;
import com.oplus.games.explore.card.GameRecommendCardFactory;
import com.oplus.games.explore.card.SearchGameCard;
import com.oplus.games.explore.card.TitleCardFactory;
import com.oplus.games.explore.card.ArticleRepliesCardFactory;
import com.oplus.games.explore.card.GameRepliesCardFactory;
import com.oplus.games.explore.card.PostsCard;
import com.oplus.games.explore.card.GameReviewsCard;
import com.oplus.games.explore.card.VideoCard;
import com.oplus.games.explore.card.ReviewCard;
import com.oplus.games.genre.GenreCardFactory;

public final class CardRegistry {

    private CardRegistry() {}

    /**
     * Each of the 19 ids appears only once, so no id is registered twice within this method.
     */
    public static void registerAll() {
        CardApi.registerCard(3145, GameAutoRecommendCardFactory.class);
        CardApi.registerCard(10002, GameReviewsCard.class);
        CardApi.registerCard(3142, VideoCard.class);
        CardApi.registerCard(2000, GameRankCardFactory.class);
        CardApi.registerCard(10003, PostsCard.class);
        CardApi.registerCard(3126, ReviewCard.class);
        CardApi.registerCard(3111, TitleCardFactory.class);
        CardApi.registerCard(3112, TitleCardFactory.class);
        CardApi.registerCard(10001, SearchGameCard.class);
        CardApi.registerCard(4000, FavPostItemFactory.class);
        CardApi.registerCard(10005, ArticleRepliesCardFactory.class);
        CardApi.registerCard(3127, GameRecommendCardFactory.class);
        CardApi.registerCard(3128, GameThreadCardFactory.class);
        CardApi.registerCard(3116, GameThreadCardFactory.class);
        CardApi.registerCard(4001, FavDeletedItemFactory.class);
        CardApi.registerCard(10004, GameRepliesCardFactory.class);
        CardApi.registerCard(3140, GameThemeCardFactory.class);
        CardApi.registerCard(3141, GameThemeDetailCardFactory.class);
        // To add a card type, add one call with an id not yet used above, so that no existing
        // mapping is registered again.
        CardApi.registerCard(3143, GenreCardFactory.class);
    }
}
