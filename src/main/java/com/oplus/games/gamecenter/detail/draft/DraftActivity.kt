/*
 * Lists the signed-in user's drafts and lets each be opened in the post editor or removed in bulk.
 * The draft list LiveData in DraftViewModel drives everything: onResume asks for it by user id,
 * and the observer hands it to the adapter, prunes the selection and switches between the empty
 * page and the list. The adapter holds the editing flag and the set of selected ids that the
 * activity's buttons read and write. setEditing and updateSelection keep the row check boxes, the
 * check-all icon and the delete button in step with that set.
 */
package com.oplus.games.gamecenter.detail.draft

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inject.Route3
import com.oplus.common.app.CommonBaseActivity
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.showToast
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.DateUtil
import com.oplus.games.db.DraftEntity
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.DraftActivityBinding
import com.oplus.games.explore.databinding.DraftItemBinding
import com.oplus.games.explore.impl.AccountModuleImpl

/**
 * The page of "/exp/draft": the signed-in user's post drafts, newest first. A tap opens a draft in
 * the post editor; the edit switch shows the check boxes, select-all and delete.
 */
@Route3(path = ["/exp/draft"])
class DraftActivity : CommonBaseActivity() {

    /**
     * Lazy, so the binding is inflated on first use, which is the setContentView call in initView.
     */
    private val binding by lazy { DraftActivityBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<DraftViewModel>()
    private val adapter = DraftAdapter()

    override fun initView() {
        setContentView(binding.root)
        binding.emptyPage.setTitle(R.string.exp_no_draft_yet)
        binding.emptyPage.tvSummary.isVisible = false
        binding.emptyPage.tvButton.isVisible = false
        binding.emptyPage.setAnimation(R.raw.no_content_currency)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.actionImage.setOnClickListener { setEditing(!adapter.editing) }
        binding.checkAllImage.setOnClickListener {
            // Check-all toggles. When every draft is already selected it clears the set, otherwise
            // it adds every id, and the set ignores ids it already has. With 3 drafts and 1
            // selected, one tap selects all 3 and the next selects none.
            if (adapter.selected.size == adapter.drafts.size) adapter.selected.clear() else adapter.drafts.mapTo(adapter.selected) { it.id }
            adapter.notifyDataSetChanged()
            updateSelection()
        }
        binding.deleteButton.setOnClickListener {
            // With nothing selected the tap does nothing, so there is no delete call and no toast.
            // updateSelection also disables the button in that case.
            if (adapter.selected.isEmpty()) return@setOnClickListener
            viewModel.delDraftList(adapter.drafts.filter { it.id in adapter.selected })
            // Writes the remaining drafts back into the same LiveData, so the list redraws at once
            // without a new query. The observer then drops the deleted ids from the selection.
            viewModel.getDraftList().value = adapter.drafts.filter { it.id !in adapter.selected }
            showToast(R.string.exp_draft_deleted)
            // Leaves edit mode, which clears the selection and hides the delete group.
            setEditing(false)
        }
    }

    override fun initObservers() {
        viewModel.getDraftList().observe(this) { drafts ->
            adapter.drafts = drafts
            // Keeps only the ids still in the list, so a draft that disappeared can't count toward
            // check-all or be deleted again.
            adapter.selected.retainAll(drafts.map { it.id }.toSet())
            adapter.notifyDataSetChanged()
            binding.emptyPage.isVisible = drafts.isEmpty()
            binding.recyclerView.isVisible = drafts.isNotEmpty()
            binding.actionImage.isVisible = drafts.isNotEmpty()
            // An empty list hides the edit switch, so edit mode is left as well. Otherwise the
            // delete group would stay on screen with no way to close it.
            if (drafts.isEmpty()) setEditing(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Asked again on every resume, so a draft saved or published in the editor shows up when
        // the user comes back.
        viewModel.queryAllDraft(AccountModuleImpl.instance.getUserId())
    }

    private fun setEditing(editing: Boolean) {
        adapter.editing = editing
        // Leaving edit mode always drops the selection, so entering it again starts with nothing
        // checked.
        if (!editing) adapter.selected.clear()
        adapter.notifyDataSetChanged()
        binding.deleteGroup.isVisible = editing
        updateSelection()
    }

    private fun updateSelection() {
        // The isNotEmpty check keeps an empty list from lighting check-all, since 0 selected would
        // otherwise equal 0 drafts.
        binding.checkAllImage.isSelected = adapter.drafts.isNotEmpty() && adapter.selected.size == adapter.drafts.size
        binding.deleteButton.isEnabled = adapter.selected.isNotEmpty()
    }

    /** Opens the draft in the post editor, with its game. */
    private fun open(draft: DraftEntity) {
        // The editor gets the draft's game package, name and icon, plus the draft id as a string
        // and the draft's tid.
        JumpProxy.handleUri(
            this,
            RouteBuilder.build(
                "/exp/game_post",
                "_pkg" to draft.pkgName, "_title" to draft.gameName, "_icon_url" to draft.iconPath,
                "_draft_id" to draft.id.toString(), "_tid" to draft.tid
            ),
            null
        )
    }

    private inner class DraftAdapter : RecyclerView.Adapter<DraftHolder>() {
        var drafts: List<DraftEntity> = emptyList()
        /**
         * Selection is held by draft id, not by position, so it still holds when the list is
         * replaced.
         */
        val selected = linkedSetOf<Long>()
        var editing = false

        override fun getItemCount() = drafts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            DraftHolder(DraftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: DraftHolder, position: Int) {
            val draft = drafts[position]
            with(holder.binding) {
                iconImage.loadImage(draft.iconPath)
                // A null or blank title shows the no-title placeholder.
                titleText.text = draft.title?.takeIf { it.isNotBlank() } ?: getString(R.string.exp_draft_no_title)
                contentText.text = draft.content.orEmpty()
                editTimeText.text = getString(R.string.exp_draft_latest_edit_time, DateUtil.formatDate("yyyy-MM-dd HH:mm", draft.modifyTime))
                checkImage.isVisible = editing
                checkImage.isSelected = draft.id in selected
                root.setOnClickListener {
                    // Outside edit mode a tap opens the draft. In edit mode it toggles the id:
                    // remove returns false when the id was absent, and then it is added.
                    if (!editing) return@setOnClickListener open(draft)
                    if (!selected.remove(draft.id)) selected.add(draft.id)
                    // Uses the holder's current position rather than the one it was bound at,
                    // since the row may have moved since then.
                    notifyItemChanged(holder.bindingAdapterPosition)
                    updateSelection()
                }
            }
        }
    }

    private class DraftHolder(val binding: DraftItemBinding) : RecyclerView.ViewHolder(binding.root)
}
