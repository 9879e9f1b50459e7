/*
 * Builds the five star buttons and wires the text input, the emoji panel and the publish button,
 * then asks PublishViewModel for either the review named by rid or the saved draft, and for the
 * play time. The view model's LiveData fills the form back in, reports the request state, and a
 * success id closes the activity. The score lives in point as a multiple of 20, and that value is
 * what publishReview receives.
 */
package com.oplus.games.gamecenter.comment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oplus.common.entity.ViewStateConstant
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpFragmentGamePublishBinding
import com.oplus.games.explore.impl.AccountModuleImpl
import com.vanniktech.emoji.EmojiView2

/**
 * The review editor of `/exp/game_detail/publish?pkg_name=`: a score of one to five stars, the
 * text (with the emoji picker under the emoji button), the device and play time it may carry.
 * A draft left for the game is filled in; with `rid=` the player's review is, and publishing sends
 * its edit. Publish stays off while the text is empty.
 */
class PublishCommentFragment : Fragment() {

    private val viewModel: PublishViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; the listeners take the non-null binding as
     * a parameter instead of reading this field.
     */
    private var binding: ExpFragmentGamePublishBinding? = null
    private var emojiPanel: EmojiView2? = null
    /**
     * The score as sent: 0 for none, 20 per star, so three stars are 60.
     */
    private var point = 0
    /**
     * Minutes from the view model; sent only while the play time box is checked.
     */
    private var playTime = 0L

    /**
     * The value in the parma_all bundle wins, the plain extra is the fallback, and no intent or no
     * value gives an empty name.
     */
    private val pkgName: String
        get() = activity?.intent?.let { it.getBundleExtra("parma_all")?.getString("pkg_name") ?: it.getStringExtra("pkg_name") }.orEmpty()

    /** The player's review that is edited, or -1 for a new one. */
    private val rid: Long
        get() = activity?.intent?.let { it.getBundleExtra("parma_all")?.getString("rid") ?: it.getStringExtra("rid") }?.toLongOrNull() ?: -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ExpFragmentGamePublishBinding.inflateWithParent(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding nothing is set up.
        val binding = binding ?: return
        val input = binding.reviewContent.getEditText()
        binding.reviewTitle.title.setText(R.string.exp_publish_title)
        binding.reviewTitle.setStartIcon(R.drawable.exp_back_arrow)
        binding.reviewTitle.setStartIconClick { activity?.finish() }
        // Each star carries its own score, stars * 20, so the fourth star sets 80.
        for (stars in 1..5) {
            binding.ratingLayout.addView(TextView(requireContext()).apply {
                text = "★"
                textSize = 32f
                setPadding(8, 0, 8, 0)
                setOnClickListener { showPoint(binding, stars * 20) }
            })
        }
        // Starts with no star lit; a draft or an edited review may set one later.
        showPoint(binding, 0)
        binding.deviceName.text = Build.MODEL
        binding.deviceSelect.isChecked = true
        // Off until the text has a non-blank character; doAfterTextChanged keeps it in step, and
        // whitespace alone leaves it off.
        binding.reviewPublish.isEnabled = false
        input.doAfterTextChanged { binding.reviewPublish.isEnabled = !it.isNullOrBlank() }
        binding.emojiButton.setOnClickListener { toggleEmoji(binding) }
        binding.reviewPublish.setOnClickListener { publish(binding) }

        // A saved draft overwrites the text and score; its rating goes straight to showPoint, so
        // it is read on the same scale as point.
        viewModel.getSavePublish().observe(viewLifecycleOwner) { draft ->
            input.setText(draft.content)
            showPoint(binding, draft.rating)
        }
        // The minutes also choose the plural form of the label and check the play time box, so
        // play time is sent unless unchecked.
        viewModel.getGamePlayTime().observe(viewLifecycleOwner) { minutes ->
            playTime = minutes
            binding.displayPlaytime.text = resources.getQuantityString(R.plurals.game_center_played_minutes, minutes.toInt(), minutes.toInt())
            binding.playtimeSelect.isChecked = true
        }
        // Any success id ends the screen after the toast.
        viewModel.getSuccessId().observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.exp_publish_success, Toast.LENGTH_SHORT).show()
            activity?.finish()
        }
        // Publish is off while loading and comes back afterwards only if the text is still
        // non-blank; a network or server error also shows the failure toast.
        viewModel.getStateData().observe(viewLifecycleOwner) { state ->
            binding.reviewPublish.isEnabled = state.code() != ViewStateConstant.Loading && !input.text.isNullOrBlank()
            if (state.code() == ViewStateConstant.NetError || state.code() == ViewStateConstant.ServerInvalid) {
                Toast.makeText(requireContext(), R.string.exp_publish_failed, Toast.LENGTH_SHORT).show()
            }
        }
        // When editing, the review's text and score fill the form the same way a draft does.
        viewModel.getReviewInfo().observe(viewLifecycleOwner) { review ->
            input.setText(review.content)
            showPoint(binding, review.score)
        }
        // A positive rid loads that review for editing; otherwise the draft saved under this game
        // and the user's name is read. Play time is asked for in both cases.
        if (rid > 0) viewModel.requestReviewInfo(pkgName, rid) else viewModel.queryPublish(pkgName, AccountModuleImpl.instance.getUserName())
        viewModel.queryGameInitPlayTime(pkgName)
    }

    /**
     * The emoji panel belonged to the destroyed view, so clearing it makes toggleEmoji build a new
     * one for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        emojiPanel = null
    }

    /**
     * Lights every star whose score is at most value: for 60, stars 1 to 3 ((i+1)*20 = 20, 40, 60)
     * turn amber and 4 and 5 stay grey; a value between steps, such as 50, lights only the full
     * stars below it.
     */
    private fun showPoint(binding: ExpFragmentGamePublishBinding, value: Int) {
        point = value
        for (i in 0 until binding.ratingLayout.childCount) {
            (binding.ratingLayout.getChildAt(i) as TextView).setTextColor(if ((i + 1) * 20 <= value) 0xFFFFA000.toInt() else 0xFFBDBDBD.toInt())
        }
    }

    /**
     * Sends the trimmed text and does nothing when it is empty; an unchecked device or play time
     * box sends an empty name or 0, and a positive rid marks the call as an edit.
     */
    private fun publish(binding: ExpFragmentGamePublishBinding) {
        val content = binding.reviewContent.getEditText().text.toString().trim()
        if (content.isEmpty()) return
        viewModel.publishReview(
            pkgName, content, point,
            mobileName = if (binding.deviceSelect.isChecked) Build.MODEL else "",
            playTime = if (binding.playtimeSelect.isChecked) playTime.toInt() else 0,
            rid = rid, modify = rid > 0,
        )
    }

    /** Opens the emoji picker below the bottom bar's buttons, or closes it. */
    private fun toggleEmoji(binding: ExpFragmentGamePublishBinding) {
        // Once the panel exists, each tap only flips its visibility.
        emojiPanel?.let {
            it.isVisible = !it.isVisible
            return
        }
        // The picker types into the review's input and sits under the emoji button in the bottom
        // panel, full width (-1) and wrapping its height (-2).
        val panel = EmojiView2(requireContext(), binding.reviewContent.getEditText())
        binding.bottomPanel.addView(panel, RelativeLayout.LayoutParams(-1, -2).apply { addRule(RelativeLayout.BELOW, R.id.emoji_button) })
        emojiPanel = panel
    }
}
