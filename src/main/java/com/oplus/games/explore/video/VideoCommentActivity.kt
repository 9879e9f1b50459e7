package com.oplus.games.explore.video

import android.os.Bundle
import android.widget.EditText
import androidx.activity.viewModels
import app.inject.Route3
import com.oplus.common.app.CommonBaseActivity
import com.oplus.common.ktx.showToast
import com.oplus.games.explore.R
import com.oplus.games.explore.impl.ExploreJumpImpl

/**
 * The page of "/exp/tid_comment/reply": a thread's comments (the link's tid) in
 * [VideoDetailSubCommentFragment], with the input that writes a comment, or the reply that a
 * comment's tap asks for; a refused or failed send or delete is said in a toast.
 */
@Route3(path = ["/exp/tid_comment/reply"])
class VideoCommentActivity : CommonBaseActivity() {

    private val viewModel: ExploreVideoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exp_video_comment_activity)
        val edit = findViewById<EditText>(R.id.comment_edit)
        val params = intent.getBundleExtra(ExploreJumpImpl.PARAM_ALL) ?: intent.extras
        viewModel.tid = params?.getString("tid")?.toLongOrNull() ?: 0L
        viewModel.replyInput.observe(this) { (hint, empty) ->
            edit.hint = hint
            if (empty) edit.text.clear()
            edit.requestFocus()
        }
        findViewById<android.view.View>(R.id.comment_send).setOnClickListener {
            val text = edit.text.toString().trim()
            if (text.isNotEmpty()) viewModel.send(text)
        }
        // What was written stays until the server takes it.
        viewModel.getCardAdded().observe(this) { edit.text.clear() }
        viewModel.getReplyAdded().observe(this) {
            edit.text.clear()
            edit.setHint(R.string.exp_comment_hint)
        }
        viewModel.getRequestFailed().observe(this) { showToast(R.string.request_failed_tips) }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.comment_container, VideoDetailSubCommentFragment()).commit()
            viewModel.loadComments()
        }
    }
}
