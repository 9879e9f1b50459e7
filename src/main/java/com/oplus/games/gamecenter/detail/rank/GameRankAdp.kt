/*
 * Turns a paged list of ScoreRankDetailDto rank rows into three row layouts for a RecyclerView.
 * getItemViewType picks the layout for each item: 7 for a login prompt when the first row carries
 * USER_UNLOGIN, 6 for the signed-in user's own row or a lone row, and 5 for other rows.
 * onCreateViewHolder builds the matching holder, and onBindViewHolder hands off to bindNormalItem,
 * bindSpecialItem or the login holder. Tapping the avatar or nickname of a non-anonymous row
 * reports a click and opens that user's profile. When dividerHeight is positive, attaching stores
 * parentView and adds a divider decoration that asks computeItemOffsets for each row's gap, so
 * attachment must come before any offset is computed.
 */
package com.oplus.games.gamecenter.detail.rank

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.heytap.global.community.dto.res.ScoreRankDetailDto
import com.nearme.AppGateway
import com.nearme.common.util.AppUtil
import com.oplus.common.ktx.getViewItemPosition
import com.oplus.games.base.BasePagingDataAdp
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.floatDpToPx
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.CenterGameRankUserLoginItemBinding
import com.oplus.games.explore.databinding.CenterGameRankUserNormalItemBinding
import com.oplus.games.explore.databinding.CenterGameRankUserSpeciaItemBinding
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.usercenter.collect.thread.DividerItemDecoration
import common.track.TrackParams
import track.collectJumpTrackParams
import track.collectTrackParams

class GameRankAdp(val fm: FragmentManager,
                  val thisFragment: GameRankFragment
) : BasePagingDataAdp<ScoreRankDetailDto, RecyclerView.ViewHolder>() {
    /**
     * Set only in onAttachedToRecyclerView and read by getViewPosition, so computing offsets
     * before attachment fails with an uninitialized lateinit error.
     */
    lateinit var parentView: RecyclerView
    var dividerHeight = 0f //子组件分割线的高度，值为0时，不使用此分割线
    /**
     * Compared with each row's userId in getItemViewType; when null or empty, no row counts as the
     * user's own unless the list holds exactly one item.
     */
    var loginUser: String? = null //登录用户的 userId
    var selectPage = 0 //记录用户在哪个页面



    private fun onLoginClick(adp: GameRankAdp, v: View) {

    }

    /**
     * Reports the tap with the row's collected track params, then routes to /exp/user_profile with
     * data.userId; rows whose userId is USER_ANONYMOUS do neither.
     */
    private fun onNormalItemClick(data: ScoreRankDetailDto, binding: CenterGameRankUserNormalItemBinding, v: View) {
        if (data.userId != USER_ANONYMOUS) {//匿名用户不可跳转
            // click_type:5->用户头像或者昵称
            val trackParams = binding.root.collectTrackParams(TrackParams())
            trackParams["click_type"] = "5"
            StatsReporter.report("10_1002", "10_1002_001", trackParams)
            //跳转到对应的页面
            JumpProxy.handleUri(
                AppUtil.getAppContext(),
                RouteBuilder.buildUri("/exp/user_profile", "user_id=${data.userId}"),
                v.collectJumpTrackParams(TrackParams(), true)
            )
        }
    }

    /**
     * Same report-then-route flow as onNormalItemClick, for the highlighted row layout.
     */
    private fun onSpecialItemClick(data: ScoreRankDetailDto,  binding: CenterGameRankUserSpeciaItemBinding, v: View) {

        if (data.userId != USER_ANONYMOUS) {
            //匿名用户不可跳转
            // click_type:5->用户头像或者昵称
            val trackParams = binding.root.collectTrackParams(TrackParams())
            trackParams["click_type"] = "5"
            StatsReporter.report("10_1002", "10_1002_001", trackParams)
            //跳转到对应的页面
            JumpProxy.handleUri(
                AppUtil.getAppContext(),
                RouteBuilder.buildUri("/exp/user_profile", "user_id=${data.userId}"),
                v.collectJumpTrackParams(TrackParams(), true)
            )
        }

    }



    /**
     * Called by the divider decoration for each child. The last row, any position that resolves
     * negative, and types 3 and 4 get an empty inset; every other row keeps defRect.top and gets a
     * bottom gap of dividerHeight converted to pixels and truncated by toInt. With itemCount 10,
     * position 8 gets the gap and position 9 does not.
     */
    fun computeItemOffsets(defRect: Rect,
                           view: View,
                           parent: RecyclerView
    ) {
        // Resolved through parentView, so this works only after attachment.
        val position = view.getViewPosition()
        val type = getItemViewType(position)
        //最后一项及类型为3、4的item不绘制分割线
        if (position >= itemCount - 1 || position < 0 ||
            type == 3 ||
            type == 4
        ) {
            defRect.set(0, 0, 0, 0)
        } else {
            //其余的item底部留出分割线高度
            defRect.bottom = defRect.top + dividerHeight.floatDpToPx().toInt()
        }
    }

    /**
     * Example with loginUser "42" and rows with userIds 7 and 42: the first row maps to 5 and the
     * second to 6. A list holding only the row with userId 7 maps it to 6. A null item that is not
     * yet loaded maps to 5.
     */
    override fun getItemViewType(position: Int): Int {

        val info = getItem(position)
        info?.apply {
            // Only position 0 is checked for the not-logged-in marker; the same num anywhere else
            // falls through to the userId checks.
            if (position == 0 && num == USER_UNLOGIN) {//未登录
                return 7
            }
            //当前是否包含登录用户的数据
            if (TextUtils.isEmpty(loginUser) || info.userId != loginUser) {
                //只有一条数据时，做特殊处理
                if (itemCount == 1) {
                    return 6
                }
                return 5//这是用户自己的数据之外的数据
            } else if (info.userId == loginUser) {
                return 6 //用户自己的数据
            }
        }

        return 5 //普通item
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Stored before the decoration is added, because computeItemOffsets resolves positions
        // through it.
        parentView = recyclerView
        val context = recyclerView.context
        // With dividerHeight 0, no decoration is added, so this adapter requests no row gaps.
        if (dividerHeight > 0) {

            recyclerView.addItemDecoration(object :
                DividerItemDecoration(context) {

                override fun computeItemOffsets(
                    defRect: Rect,
                    view: View,
                    parent: RecyclerView
                ) {
                    this@GameRankAdp.computeItemOffsets(
                        defRect,
                        view,
                        parent
                    )
                }

            })
        }

    }


    fun bindLoginItem(binding: CenterGameRankUserLoginItemBinding, data: ScoreRankDetailDto, position: Int) {
            binding.loginButton.setOnClickListener { onLoginClick(this, it)}
    }

    fun bindNormalItem(binding: CenterGameRankUserNormalItemBinding, data: ScoreRankDetailDto, position: Int) {
        binding.apply {
            // Ranks 1 to 3 show a medal image in place of the number; other ranks remove the image
            // with GONE and show the rank as text.
            when (data.num) {
                1 -> {
                    number.visibility = View.INVISIBLE
                    rankImage.visibility = View.VISIBLE
                    rankImage.setImageResource(R.drawable.ic_rank_first)
                }

                2 -> {
                    number.visibility = View.INVISIBLE
                    rankImage.visibility = View.VISIBLE
                    rankImage.setImageResource(R.drawable.ic_rank_second)
                }

                3 -> {
                    number.visibility = View.INVISIBLE
                    rankImage.visibility = View.VISIBLE
                    rankImage.setImageResource(R.drawable.ic_rank_third)
                }

                else -> {
                    number.visibility = View.VISIBLE
                    rankImage.visibility = View.GONE
                    number.text = data.num.toString()
                }
            }

            // Anonymous rows hide the area line and center the nickname vertically. Other rows
            // drop that rule and show the area again, since a recycled holder may still carry the
            // earlier state.
            val params = nickName.layoutParams as RelativeLayout.LayoutParams
            if (data.userId == USER_ANONYMOUS) {
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                area.visibility = View.GONE
                nickName.layoutParams = params
            } else {
                params.removeRule(RelativeLayout.CENTER_VERTICAL)
                area.visibility = View.VISIBLE
            }
            number.text = data.num.toString()
            nickName.text = data.userName
            score.text = data.score.toString()
            area.text = data.country

            // The same solid color drawable is shown while loading and when the load fails.
            Glide.with(avatar)
                .load(data.avatar)
                .placeholder(ColorDrawable(-13750738))
                .error(ColorDrawable(-13750738))
                .into(avatar)

            // 设置排名点击
            val listener: View.OnClickListener = View.OnClickListener { v -> onNormalItemClick(data, this, v) }
            // Only the avatar and the nickname respond to taps; the listener captures this row's
            // data.
            avatar.setOnClickListener(listener)
            nickName.setOnClickListener(listener)

        }
    }

    fun bindSpecialItem(binding: CenterGameRankUserSpeciaItemBinding, data: ScoreRankDetailDto, position: Int) {
        binding.apply {
            // A mutable copy of the rank, used only to build the text; the when block still
            // switches on data.num.
            var number = data.num
            when (data.num) {
                1 -> {
                    rankImage.visibility = View.VISIBLE
                    rankImage.setImageResource(R.drawable.ic_rank_first)
                    this.number.visibility = View.GONE
                }

                2 -> {
                    rankImage.visibility = View.VISIBLE
                    this.number.visibility = View.GONE
                    rankImage.setImageResource(R.drawable.ic_rank_second)
                }

                3 -> {
                    rankImage.visibility = View.VISIBLE
                    this.number.visibility = View.GONE
                    rankImage.setImageResource(R.drawable.ic_rank_third)
                }

                else -> {
                    rankImage.visibility = View.GONE
                    this.number.visibility = View.VISIBLE
                    this.number.text = data.num.toString()
                }
            }

            var unit = ""
            // Large and negative ranks are shortened. 25340 becomes 25 and shows "25K+" because
            // integer division drops the remainder. -50 shows "50+". 10000 itself stays "10000".
            if (number > 10000) {
                number /= 1000
                unit = "K+"
            } else if (number < 0) {
                number = Math.abs(number)
                unit = "+"
            }
            // Overwrites the text set in the else branch. For ranks 1 to 3 the text is still set,
            // but the view stays GONE.
            this.number.text = "$number$unit"
            this.nickName.text = data.userName
            this.score.text = data.score.toString()
            this.area.text = data.country

            Glide.with(avatar)
                .load(data.avatar)
                .placeholder(ColorDrawable(-13750738))
                .error(ColorDrawable(-13750738))
                .into(avatar)

            // 设置排名点击
            val listener: View.OnClickListener = View.OnClickListener { v -> onSpecialItemClick(data, binding, v) }
            avatar.setOnClickListener(listener)
            nickName.setOnClickListener(listener)
        }
    }
    /**
     * Maps a child view to its adapter position through parentView, so it needs
     * onAttachedToRecyclerView to have run.
     */
    fun View.getViewPosition(): Int {
        return parentView.getViewItemPosition(this@GameRankAdp, this)

    }
    /**
     * The private constructor takes a ready binding. The public one inflates the layout against
     * parent without attaching it, as RecyclerView expects of new holders.
     */
    inner class UserRankNormalItemVH private constructor(val binding: CenterGameRankUserNormalItemBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup): this(CenterGameRankUserNormalItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        )
        fun bind(data: ScoreRankDetailDto, position: Int) {
            bindNormalItem(this.binding, data, position)
        }
    }
    /**
     * Holder for type 6, the highlighted row; it inflates the same way as the normal holder.
     */
    inner class UserRankSpeciaItemVH private constructor(val binding: CenterGameRankUserSpeciaItemBinding): RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup): this(CenterGameRankUserSpeciaItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        )
        fun bind(data: ScoreRankDetailDto, position: Int) {
            bindSpecialItem(this.binding, data, position)

        }
    }

    /**
     * Holder for type 7, the login prompt shown at the top when the first row is the not-logged-in
     * marker.
     */
    inner class UserRankLoginItemVH private constructor(val binding: CenterGameRankUserLoginItemBinding): RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup): this(CenterGameRankUserLoginItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        )

        fun bind(data: ScoreRankDetailDto, position: Int) {
            // 点击登录时广播状态 1009
            binding.loginButton.setOnClickListener {
                // The tap runs the broadcast through the owning fragment's performAction rather
                // than sending it directly.
                thisFragment.performAction {
                    AppGateway.getInstance().getEventManager().broadcastState(1009, null)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Bounds-checked before getItem. A missing or not-yet-loaded item returns early and leaves
        // the holder as it was last bound.
        val info = if (position in 0 until itemCount) getItem(position) else null
        info?: return
        // Each holder type binds through its own layout; the holder was chosen earlier from
        // getItemViewType.
        when(holder) {
            is UserRankNormalItemVH -> holder.bind(info, position)
            is UserRankSpeciaItemVH -> holder.bind(info, position)
            is UserRankLoginItemVH -> holder.bind(info, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 5, 6 or 7 throws; getItemViewType returns only those three.
        return when(viewType) {
            5 -> UserRankNormalItemVH(parent)
            6 -> UserRankSpeciaItemVH(parent)
            7 -> UserRankLoginItemVH(parent)
            else -> throw Exception()
        }
    }

    /**
     * Rows count as the same entry when userId matches, so a user whose rank changes is updated in
     * place rather than removed and reinserted.
     */
    override fun ScoreRankDetailDto.areItemsTheSame(other: ScoreRankDetailDto): Boolean {
        return userId == other.userId
    }

    /**
     * Compares rank, avatar, name and score as well as userId; a difference in any of them rebinds
     * the row.
     */
    override fun ScoreRankDetailDto.areContentsTheSame(other: ScoreRankDetailDto): Boolean {
        return userId == other.userId &&
                num == other.num &&
                avatar == other.avatar &&
                userName == other.userName &&
                score == other.score
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(hasStableIds)
    }

    companion object {
        /**
         * Matched against the first row's num to decide whether to show the login prompt.
         */
        const val USER_UNLOGIN = -10000 //未登录用户

        /**
         * Matched against userId as a string; such rows get no profile tap and no area line in the
         * normal layout.
         */
        const val USER_ANONYMOUS = "-1" //匿名用户

    }


}

// The rows' views under the names this adapter gives them.
private val CenterGameRankUserNormalItemBinding.number get() = tvNumber
private val CenterGameRankUserNormalItemBinding.rankImage get() = imgRank
private val CenterGameRankUserNormalItemBinding.nickName get() = tvNickName
private val CenterGameRankUserNormalItemBinding.score get() = tvScore
private val CenterGameRankUserNormalItemBinding.area get() = tvArea
private val CenterGameRankUserNormalItemBinding.avatar get() = ivUserAvatar
/**
 * The highlighted layout exposes the same short names, so bindSpecialItem reads like
 * bindNormalItem.
 */
private val CenterGameRankUserSpeciaItemBinding.number get() = tvNumber
private val CenterGameRankUserSpeciaItemBinding.rankImage get() = imgRank
private val CenterGameRankUserSpeciaItemBinding.nickName get() = tvNickName
private val CenterGameRankUserSpeciaItemBinding.score get() = tvScore
private val CenterGameRankUserSpeciaItemBinding.area get() = tvArea
private val CenterGameRankUserSpeciaItemBinding.avatar get() = ivUserAvatar
/**
 * Used by both bindLoginItem and UserRankLoginItemVH to attach the login tap.
 */
private val CenterGameRankUserLoginItemBinding.loginButton get() = tvLoginButton
