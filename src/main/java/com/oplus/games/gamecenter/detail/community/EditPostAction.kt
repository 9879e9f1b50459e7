/*
 * A no-argument callable that wraps its captured thread, position and binding in an
 * OpenEditPostAction and hands it to the fragment's runWhenLoggedIn instead of running it
 * directly.
 */
package com.oplus.games.gamecenter.detail.community

import com.heytap.global.community.dto.res.ThreadDto
import com.oplus.games.explore.databinding.CenterCommunityFragmentBinding

internal class EditPostAction(
    private val fragment: CommunityFragment,
    private val thread:ThreadDto,
    private val position: Int,
    private val binding: CenterCommunityFragmentBinding
):() -> Unit{
    override fun invoke() {
        fragment.runWhenLoggedIn(OpenEditPostAction(
            thread,
            fragment =fragment,
            position = position,
            binding  = binding))
    }
}
