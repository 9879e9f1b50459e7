/*
 * Static factory methods that each return a new instance of one main-screen tab fragment: me,
 * explore, genre or reviews. A call never reuses an earlier instance, so the caller owns each
 * fragment it gets.
 */
package com.oplus.games.ui.main;

import androidx.fragment.app.Fragment;

import com.oplus.games.explore.main.ExploreFragment;
import com.oplus.games.explore.main.MeFragment;
import com.oplus.games.explore.main.ReviewsFragment;
import com.oplus.games.genre.main.GenreFragment;

public class MainFragmentFactory {


    public static Fragment createMeFragment() {
        return new MeFragment();
    }

    public static Fragment createExploreFragment() {
        return new ExploreFragment();
    }

    public static Fragment createGenreFragment() {
        return new GenreFragment();
    }

    public static Fragment createReviewsFragment() {
        return new ReviewsFragment();
    }

}
