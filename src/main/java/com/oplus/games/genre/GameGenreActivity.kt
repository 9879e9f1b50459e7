/*
 * Hosts one GenreFragment. onCreate reads genre_id, genre_type and genre_parent_id from the
 * "parma_all" bundle extra of the launching intent, adds a fixed page_num, and puts all four into
 * the fragment's arguments before placing the fragment in R.id.container. The back icon finishes
 * the activity.
 */
package com.oplus.games.genre

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.inject.Route3 as RoutePage
import com.oplus.common.app.CommonBaseActivity
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.GenreActivityBinding
import com.oplus.games.genre.main.GenreFragment

@RoutePage(path = ["/exp/game_genre"])
class GameGenreActivity : CommonBaseActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so the views
     * exist before the listener and the fragment are set up.
     */
    private val binding by lazy { GenreActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing intent, bundle or key gives an empty string, so the fragment always receives
        // all three keys.
        val genreId = intent?.getBundleExtra("parma_all")?.getString("genre_id") ?: ""
        val genreType = intent?.getBundleExtra("parma_all")?.getString("genre_type") ?: ""
        val genreParentId = intent?.getBundleExtra("parma_all")?.getString("genre_parent_id") ?: ""
        val fragment = GenreFragment()
        if (fragment.arguments == null) {
            fragment.arguments = Bundle()
        }
        fragment.arguments?.putAll(
            bundleOf(
                "genre_id" to genreId, "genre_type" to genreType,
                "genre_parent_id" to genreParentId,
                "page_num" to "258"
            )
        )
        binding.ivBack.setOnClickListener { onCloseClick(this, it) }
        // commitAllowingStateLoss lets the commit go through even after the state has been saved,
        // where a plain commit would throw.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }

    private fun onCloseClick(activity: GameGenreActivity, view: View) {
        activity.finish()
    }
}
