/*
 * Inflates card and list layouts at a width of 360 dp, lays them out, and checks that each tap
 * group has a height and contains its member views, and that given image views have a drawable.
 * laidOut yields a measured view, holds checks a group against its members by walking each
 * member's parents, and picture checks an image. The activity is built once per test instance, on
 * first use.
 */
package com.oplus.games.explore.card

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.nearme.common.util.AppUtil
import com.oplus.games.explore.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The groups that carry the cards' like, dislike, reply, user and game taps hold the views they
 * stand for, so a tap on the heart, a picture or a count lands on its group.
 */
@RunWith(RobolectricTestRunner::class)
class CardGroupsTest {

    /**
     * Lazy, so the context and theme are set up only when laidOut first needs the activity.
     */
    private val activity by lazy {
        // The app's context is set at its start; the thread card's badge row sizes itself with it.
        AppUtil.setApplicationContext(org.robolectric.RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup runs the activity's creation, so layouts using Material
        // attributes can inflate.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        controller.setup().get()
    }

    private fun laidOut(layout: Int): View {
        // Inflating against a parent without attaching keeps the layout parameters from the XML.
        val view = LayoutInflater.from(activity).inflate(layout, FrameLayout(activity), false)
        // 360 dp in pixels: at a density of 1.0 this is 360 px, at 2.0 it is 720.
        val width = (360 * activity.resources.displayMetrics.density).toInt()
        // The height is unspecified, so each view takes the height its content needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    private fun View.holds(group: Int, vararg members: Int) {
        val holder = findViewById<View>(group)
        val name = resources.getResourceEntryName(group)
        // A group with zero height could not take a tap; the group's resource name is the failure
        // message.
        assertTrue(name, holder.height > 0)
        for (member in members) {
            // The walk starts at the member's parent, so the group must be a strict ancestor; a
            // member that is the group itself does not count.
            val ancestors = generateSequence(findViewById<View>(member).parent as? View) { it.parent as? View }
            assertTrue("$name holds ${resources.getResourceEntryName(member)}", holder in ancestors)
        }
    }

    private fun View.picture(id: Int) = assertNotNull(resources.getResourceEntryName(id), findViewById<ImageView>(id).drawable)

    @Test
    fun eachGroupHoldsWhatItStandsForWithItsPictures() {
        laidOut(R.layout.card_game_thread).holds(R.id.praise_group, R.id.reply_praise, R.id.reply_great_num)
        laidOut(R.layout.card_video).holds(R.id.group_greet, R.id.reply_praise, R.id.reply_great_num)
        // Review cards and game recommend items share the same ids, so one block checks both.
        for (layout in listOf(R.layout.card_review, R.layout.exp_item_game_recommend)) {
            laidOut(layout).apply {
                holds(R.id.reply_great_group, R.id.reply_praise, R.id.reply_great_num)
                holds(R.id.reply_group, R.id.reply_num)
                holds(R.id.reply_tread_group, R.id.reply_tread_img, R.id.reply_tread_num)
                holds(R.id.game_user_layout, R.id.game_user_icon, R.id.game_user_name)
                picture(R.id.reply_great_img)
                picture(R.id.reply_tread_img)
                // Index 0 of compoundDrawablesRelative is the start drawable; reply_num shows its
                // picture as a text drawable rather than an ImageView.
                assertNotNull(findViewById<TextView>(R.id.reply_num).compoundDrawablesRelative[0])
            }
        }
        // Game comments use comment_ ids for the praise view and counts but the same group ids.
        laidOut(R.layout.exp_item_game_comment).apply {
            holds(R.id.reply_great_group, R.id.comment_praise, R.id.comment_up_count)
            holds(R.id.reply_tread_group, R.id.reply_tread_img, R.id.comment_down_count)
            picture(R.id.reply_tread_img)
            picture(R.id.comment_more)
        }
        laidOut(R.layout.exp_item_publish_reply).apply {
            holds(R.id.reply_great_group, R.id.reply_praise, R.id.reply_great_num)
            holds(R.id.reply_tread_group, R.id.reply_tread_img, R.id.reply_tread_num)
            picture(R.id.reply_tread_img)
            picture(R.id.reply_option)
        }
        laidOut(R.layout.exp_user_list_game_layout).apply {
            holds(R.id.item_group, R.id.item_score, R.id.tv_item_game_comment, R.id.img_list)
            holds(R.id.item_sub_group, R.id.img_game_icon, R.id.tv_game_title, R.id.tv_item_rate_score)
        }
        laidOut(R.layout.exp_user_list_post_layout).holds(R.id.post_content_group, R.id.tv_item_post_title, R.id.tv_item_post_content)
        laidOut(R.layout.exp_user_list_post_reply_layout).apply {
            holds(R.id.item_group, R.id.tv_item_post_comment)
            holds(R.id.post_group, R.id.img_post_icon, R.id.tv_post_title, R.id.tv_post_sub_title)
        }
        laidOut(R.layout.exp_usercenter_header).holds(R.id.ly_uc_game_duration, R.id.tv_uc_game_duration)
    }
}
