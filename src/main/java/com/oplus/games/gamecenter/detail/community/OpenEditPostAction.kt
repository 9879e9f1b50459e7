/*
 * Opens the post editor route for an existing thread. It skips threads whose modifyStatus is 1 and
 * maps the thread's tid to its list position in the fragment's tid cache. It then puts the thread
 * and the game's detail base into one JSON string held in NonParcelableObjectStore. JumpProxy
 * receives only the store id and the route parameters.
 */
package com.oplus.games.gamecenter.detail.community

import com.google.gson.Gson
import com.heytap.global.community.dto.res.ThreadDto
import com.oplus.games.core.NonParcelableObjectStore
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.databinding.CenterCommunityFragmentBinding
import org.json.JSONObject
import track.collectTrackParams

internal class OpenEditPostAction(
    private val thread: ThreadDto,
    private val fragment: CommunityFragment,
    private val position: Int,
    private val binding: CenterCommunityFragmentBinding
) : () -> Unit {
    override fun invoke() {
        if(thread.modifyStatus==1){
            return
        }
        fragment.getTidCacheOf().put(thread.tid,position)
        val threadJson= JSONObject().apply {
            put("threadDto", JSONObject(Gson().toJson(thread)))
            // If detail data has not loaded, the value is null, and org.json's put with null
            // removes the key, so detailbaseDto is simply absent.
            put("detailbaseDto", fragment.getActivityViewModelOf().detailLiveData.value?.detailBase?.let { JSONObject(Gson().toJson(it)) })
        }
        // The route only carries the id under which the post JSON is stored
        val appObject=NonParcelableObjectStore.offer("PostDetails" to  threadJson.toString())
        // Title and icon URL fall back to empty strings when detail data is missing, so the route
        // always has these parameters.
        RouteBuilder.build(
            path = "/exp/game_post",
            "_pkg" to  fragment.getActivityViewModelOf().pkgName, "_title" to  (fragment.getActivityViewModelOf().detailLiveData.value?.detailBase?.title ?: ""), "_icon_url" to  (fragment.getActivityViewModelOf().detailLiveData.value?.detailBase?.iconUrl ?: ""), "_tid" to thread.tid.toString(), "_edit" to "1", "app_object_id" to appObject.toString()
        ).also {
            JumpProxy.handleUri(fragment.requireContext(),it, binding.rvPost.collectTrackParams(null,true))
        }


    }
}
