/*
 * Keeps the media items that a picker has queued, starts their uploads through one
 * ThreadResourceNum, and reports each result through uploadCallback. addItem and addItems first
 * register a single internal callback, then record the items and build one upload task per item
 * with a file digest and a description. When a result arrives, the matching item's status and url
 * are updated and the item's index is published. onCleared releases, unregisters and stops the
 * uploader, so uploads end with the view model.
 */
package com.oplus.games.explore.webview

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.oplus.games.gamecenter.detail.post.PostMediaItem
import com.oplus.games.gamecenter.detail.post.ThreadResourceNum
import digest.FileDigest
import logging.Logger2

/**
 * A view model used for media picker view to hold uploading tasks.
 *
 */
class MediaPickerViewModel : ViewModel() {

    companion object {
        private const val TAG = "MediaPickerViewModel"
    }

    /**
     * Stops the internal callback from being registered more than once. Nothing resets it.
     */
    private var mInternalCallbackAdded = false

    private val addedHistories = mutableListOf<PostMediaItem>()
    private val imageUploader = ThreadResourceNum()

    /**
     * Carries the finished task, the item's index and the upload result for each completed upload.
     */
    private val _uploadCallback = MutableLiveData<Triple<ThreadResourceNum.UpInfo, Int, ThreadResourceNum.RltInfo>>()
    val uploadCallback: LiveData<Triple<ThreadResourceNum.UpInfo, Int, ThreadResourceNum.RltInfo>> = _uploadCallback

    private fun ensureInternalCallback() {
        if (!mInternalCallbackAdded) {
            mInternalCallbackAdded = true
            imageUploader.addCallback(object : ThreadResourceNum.Callback {
                override fun onUploadProgress(upInfo: ThreadResourceNum.UpInfo, progress: Int) {
                }

                override fun onUploadResult(
                    upInfo: ThreadResourceNum.UpInfo,
                    resultCode: Int,
                    rltInfo: ThreadResourceNum.RltInfo
                ) {
                    // Items are matched by id. If ids are duplicated, only the first matching item
                    // is updated.
                    addedHistories.firstOrNull {
                        it.id() == upInfo.id()
                    }?.let {
                        // Any other result code leaves the status as it was but still publishes
                        // the result.
                        when (resultCode) {
                            // Success: keep the remote url of the uploaded item
                            1 -> {
                                it.setStatus(2)
                                it.setUrl(rltInfo.remoteUrl())
                            }
                            // For any kind of other upload errors we consider them as the same thing
                            2,
                            3 -> {
                                it.setStatus(3)
                            }
                        }
                        // Setting value directly requires this callback to run on the main thread.
                        _uploadCallback.value = Triple(upInfo, it.index(), rltInfo)
                    } ?: Logger2.error(TAG, "The specified uri was not in view model's dataset")
                }
            })
        }
    }

    fun addUploadCallback(callback: ThreadResourceNum.Callback) {
        imageUploader.addCallback(callback)
    }

    /**
     * Adds item to `addedHistories` and triggers uploading tasks.
     * @param item The specified media item which should be uploaded.
     */
    fun addItem(item: PostMediaItem) {
        ensureInternalCallback()
        addedHistories.add(item)
        // Triggers new upload
        ThreadResourceNum.UpInfo(item.id(), item.file(), item.type(), item.extra()).let {
            // The digest is computed from the file path before the task reaches the uploader.
            it.setHash(FileDigest.instance.digest(item.file().path()))

            it.setDescription(
                "[name=${item.file().name()},path=${item.file().path()}," +
                        "id=${item.file().id()}," +
                        "format=${it.format()}]"
            )
            imageUploader.upload(it)
        }
    }

    /**
     * Adds a list of items into waiting list to be uploaded.
     * @param items The specified list of items.
     */
    fun addItems(items: List<PostMediaItem>) {
        ensureInternalCallback()
        addedHistories.addAll(items)
        // All tasks are built first so the whole batch goes to uploadAll in one call.
        val uploadingTaskList = ArrayList<ThreadResourceNum.UpInfo>(items.size)
        for (item in items) {
            val task = ThreadResourceNum.UpInfo(item.id(), item.file(), item.type(), item.extra()).apply {
                setHash(FileDigest.instance.digest(item.file().path()))
                setDescription(
                    "[name=${item.file().name()},path=${item.file().path()}," +
                            "id=${item.file().id()},format=${format()}]"
                )
            }
            uploadingTaskList.add(task)
        }
        imageUploader.uploadAll(uploadingTaskList)
    }

    fun cancelUpload(id: Int, handler: Handler? = null) {
        val task: () -> Unit = {
            imageUploader.cancel(id)
        }
        // post returns a Boolean, so when a handler is given the task runs only through its queue,
        // even if posting fails. Without a handler the task runs inline.
        handler?.post(task) ?: task()
    }

    override fun onCleared() {
        super.onCleared()
        Logger2.info(TAG, "onCleared")
        // Release comes first, then the callbacks are removed, and the uploader is stopped last.
        imageUploader.release()
        imageUploader.clearCallbacks()
        imageUploader.stop()
    }
}
