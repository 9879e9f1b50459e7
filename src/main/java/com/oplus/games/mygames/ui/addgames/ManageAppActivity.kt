/*
 * Lets the player pick which launchable apps are on the my-games list and saves the picks.
 * onCreate takes the on-list packages from the caller's selected_packages extra or from the
 * added-games file, and the inner presenter lists the launcher apps with those marked. Each tap
 * toggles the adapter's selected set and records an addition or removal in the presenter; onPause
 * writes them through CommunityMyGamesPresenter.saveChanges, and finish returns the changes not
 * yet saved by an earlier pause.
 */
package com.oplus.games.mygames.ui.addgames

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oplus.games.mygames.R
import com.oplus.games.mygames.databinding.ActivityManageAppBinding
import com.oplus.games.mygames.databinding.ItemAppListPickBinding
import com.oplus.games.mygames.entity.AppModel
import com.oplus.games.mygames.impl.community.AddedGamesFileHelper
import com.oplus.games.mygames.impl.community.CommunityMyGamesPresenter
import com.oplus.games.mygames.ui.base.BaseActivity

/**
 * Manage my games: the device's launchable apps, the ones on the list marked; a tap adds or
 * removes one. Leaving saves the changes and hands them back as "selected_packages" and
 * "removed_packages".
 */
class ManageAppActivity : BaseActivity(), AddGamesContract.AddGamesView {
    private lateinit var presenter: AddGamesContract.AddGamesPresenter
    private val adapter = PickAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.manage_my_games))
        val binding = ActivityManageAppBinding.inflate(layoutInflater, contentLayout, true)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        binding.fragmentContainer.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The community list passes its current packages in this extra; without it the file is
        // read directly.
        presenter = ManageAppsPresenter(intent.getStringArrayListExtra("selected_packages")
            ?: AddedGamesFileHelper.mapAddedGames(this) { it.packageName })
        presenter.onCreate()
    }

    override fun showAppList(installedApps: List<AppModel>, selectedApps: List<AppModel>) {
        adapter.apps = installedApps
        adapter.selected = selectedApps.map { it.pkgName }.toMutableSet()
        adapter.notifyDataSetChanged()
    }

    override fun showLoading(show: Boolean) {}

    override fun finish() {
        // On back, finish runs before onPause, so the changes are still held here and go into the
        // result; changes already saved by an earlier pause are not part of it.
        if (presenter.hasChanges()) {
            setResult(Activity.RESULT_OK, Intent()
                .putStringArrayListExtra("selected_packages", presenter.selectedPackages)
                .putStringArrayListExtra("removed_packages", presenter.removedPackages))
        }
        super.finish()
    }

    /** Leaving saves, before the page below resumes (also when back closes the task's root). */
    override fun onPause() {
        super.onPause()
        if (presenter.hasChanges()) {
            presenter.onStop()
        }
    }

    private inner class PickAdapter : RecyclerView.Adapter<PickHolder>() {
        var apps: List<AppModel> = emptyList()
        var selected: MutableSet<String> = mutableSetOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PickHolder(ItemAppListPickBinding.inflate(layoutInflater, parent, false))

        override fun getItemCount() = apps.size

        override fun onBindViewHolder(holder: PickHolder, position: Int) {
            val app = apps[position]
            holder.binding.iconImage.setImageBitmap(app.appIcon)
            holder.binding.nameText.text = app.label
            holder.binding.root.isActivated = app.pkgName in selected
            holder.binding.root.setOnClickListener {
                // Toggles: add succeeds for an unmarked app, giving true; for a marked one add
                // fails, remove succeeds, and the expression gives false.
                val add = selected.add(app.pkgName) || !selected.remove(app.pkgName)
                presenter.onSelectionChanged(app.pkgName, add)
                // The holder's current position is used, not the bound one, since the item may
                // have moved since binding.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }

    private class PickHolder(val binding: ItemAppListPickBinding) : RecyclerView.ViewHolder(binding.root)

    /** Keeps what the player added and removed against the list as last saved. */
    private inner class ManageAppsPresenter(private var onList: List<String>) : AddGamesContract.AddGamesPresenter {
        private var added = ArrayList<String>()
        private var removed = ArrayList<String>()

        override fun onCreate() = reload()

        override fun reload() {
            val pm = packageManager
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            // Apps with several launcher activities appear once, this app is left out, and the
            // list is sorted by label.
            val apps = pm.queryIntentActivities(launcher, 0)
                .map { it.activityInfo.applicationInfo }
                .filter { it.packageName != packageName }
                .distinctBy { it.packageName }
                .map { info ->
                    AppModel(info.packageName, pm.getApplicationLabel(info).toString()).apply {
                        // An icon that fails to load or convert leaves the app with a null icon
                        // instead of failing the whole list.
                        appIcon = runCatching { pm.getApplicationIcon(info).toBitmap() }.getOrNull()
                    }
                }
                .sortedBy { it.label }
            // Marked means on the list or added, and not removed; e.g. onList [a], added [c],
            // removed [a] marks only c.
            showAppList(apps, apps.filter { (it.pkgName in onList || it.pkgName in added) && it.pkgName !in removed })
        }

        override fun onSelectionChanged(packageName: String, isAdded: Boolean) {
            if (isAdded) {
                // Re-ticking a removed game only cancels the removal, and a game already on the
                // list is not added; e.g. untick a, then tick a, leaves both lists empty.
                if (!removed.remove(packageName) && packageName !in onList) added.add(packageName)
            } else if (!added.remove(packageName) && packageName in onList) {
                // Reached only when the game was not added in this session; only games on the
                // saved list are marked removed.
                removed.add(packageName)
            }
        }

        override fun getSelectedPackages() = added

        override fun getRemovedPackages() = removed

        override fun hasChanges() = added.isNotEmpty() || removed.isNotEmpty()

        /** Saves the changes to the list (the same file the my-games list reads). */
        override fun onStop() {
            CommunityMyGamesPresenter.saveChanges(this@ManageAppActivity, added, removed)
            // The saved state becomes the new baseline; fresh lists are made rather than clearing
            // the old ones, so lists that finish has already put in a result intent keep their
            // contents.
            onList = onList - removed + added
            added = ArrayList()
            removed = ArrayList()
        }

        override fun onDestroy() {}
    }
}
