/*
 * Links a detail screen's TabLayout to its ViewPager2 and sizes the pager once the tabs are laid
 * out. Calling it attaches a TabLayoutMediator and posts zero header offsets unless the launching
 * intent path is one of three listed paths. It then registers a global layout listener stored on
 * the fragment, which shifts the header, sets the fragment's tab bottom offset and the pager
 * height. A page callback keeps the fragment's positions and the view model's current tab in step.
 */
package com.oplus.games.gamecenter.detail

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.oplus.games.core.utils.DisplayUtils2

internal class DetailTabSetup(
    private val pager: ViewPager2,
    private val fragment: AbsDetailFragment<*>,
    private val binding: ViewBinding,
    private val headerRoot: View,
) : (ViewGroup, TabLayout) -> Unit {
    override fun invoke(rootView: ViewGroup, tabDetail: TabLayout) {
        tabDetail.run {
            TabLayoutMediator(this, pager) { tab, position ->
                tab.configureTab(position)
            }.attach()
            // Null when the intent or its data is missing; null is not in the array, so zero
            // offsets get posted.
            val path = fragment.requireActivity().intent?.data?.path
            val skipTabAndContentPack = arrayOf("/exp/game_detail/community", "/exp/game_detail/video", "/exp/game_detail/rank")
            if (path !in skipTabAndContentPack) {
                // 其他 path 不偏移头部
                fragment.getDetailViewModel().getHeaderOffsets().postValue(intArrayOf(0, 0, 0))
            }

            fragment.setGlobalLayoutListener {
                // tab 布局完成后，按其位置调整头部偏移和 ViewPager2 高度
                val tabTop = top
                // While top is still 0 the listener stays registered and runs again on the next
                // layout pass.
                if (tabTop != 0) {
                    when (path) {
                        "/exp/game_detail/video",
                        "/exp/game_detail/rank",
                        "/exp/game_detail/community" -> {
                            // Example: top 600, bottom 720 moves the header up 600 and publishes
                            // [720, 120, 120].
                            ViewCompat.offsetTopAndBottom(headerRoot, -tabTop)
                            val tabBottom = this.bottom
                            fragment.getDetailViewModel().getHeaderOffsets().value =
                                intArrayOf(tabBottom, tabBottom - tabTop, tabBottom - tabTop)
                        }
                    }

                    // Must be set before the height below reads it back.
                    fragment.setTabBottomOffset(headerRoot.paddingTop + this.height)

                    // fix ViewPager2 height
                    val context = fragment.requireContext()
                    // Example: screen height 2400 with offset 300 gives a pager height of 2100.
                    val viewPagerHeight = DisplayUtils2.getScreenSize(context).y - fragment.getTabBottomOffset()

                    pager.layoutParams?.apply {
                        height = viewPagerHeight
                    }

                    // Removes the same listener instance the fragment holds, so it runs only until
                    // this point.
                    viewTreeObserver.removeOnGlobalLayoutListener(fragment.getGlobalLayoutListener())
                }
            }

            viewTreeObserver.addOnGlobalLayoutListener(fragment.getGlobalLayoutListener())
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Saves the previous position before the current one is overwritten.
                    fragment.setLastPosition(fragment.getCurrentPosition())
                    fragment.setCurrentPosition(position)
                    fragment.getDetailViewModel().updateCurrentTab(fragment.currentTab())
                }
            })
        }
        fragment.setExpandedBinding(binding)
    }

    private fun TabLayout.Tab.configureTab(position: Int) {
        fragment.setupTab(this, position)
    }
}
