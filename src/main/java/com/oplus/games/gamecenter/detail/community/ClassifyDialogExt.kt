package com.oplus.games.gamecenter.detail.community

import androidx.lifecycle.ViewModelProvider
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.CenterCommunityFragmentBinding
import com.oplus.games.views.commuintyclassifyddialog.CommunityClassifyDialog

/** Shows the classify dialog over the list with the modules loaded so far; confirm files the thread. */
internal fun CenterCommunityFragmentBinding.showClassifyDialog(fragment: CommunityFragment) {
    fragment.bottonDialog = CommunityClassifyDialog(fragment.requireActivity()).apply {
        setTitle(R.string.exp_community_classify_dialog_title)
        setCanceledOnTouchOutside(true)
        fragment.bottomSheetItemList?.let { setItems(it) }
        setOnConfirm { ViewModelProvider(fragment.requireActivity()).get(CommunityViewModel::class.java).submitClassify(it) }
        show()
    }
}
