/*
 * Wraps another card view holder inside a checkbox layout so a list of InboxMessage cards can be
 * put into a multi-select mode. A long press or a checkbox change goes out through the CardFilter
 * and CardStateListener set on this wrapper. A tap on the card is reported to stats and then
 * handled by card type: it marks the message read and shows a toast or opens a link. bindEditMode
 * must run on each bind. It points the wrapped holder's private binding-adapter field at the given
 * adapter by reflection, binds it, and installs the click handler.
 */
package com.oplus.games.explore.inbox.card

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.checkbox.COUICheckBox
import com.nearme.common.util.NetworkUtil as NetworkUtils
import com.nearme.common.util.AppUtil
import com.oplus.common.card.CardAdapter
import com.oplus.common.card.CardItem as CardContainer
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardActionListener
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.card.interfaces.CardFilter
import com.oplus.common.card.interfaces.CardStateListener
import com.oplus.common.ktx.showToast
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpItemCheckboxBinding
import com.oplus.games.explore.impl.ReadMessageTracker
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.common.view.isFastClick
import common.track.TrackParams
import track.collectTrackParams
import extra.LinkExtra

/**
 * sourceHolder is cast to RecyclerView.ViewHolder in several places, so it must be one as well as
 * an AbstractCardViewHolder.
 */
class EditModeHolderWrapper(itemView: View, private val sourceHolder: AbstractCardViewHolder) : AbstractCardViewHolder(itemView),CardActionListener {
	private val tag = "EditModeHolderWrapper"
	private var pressFeedbackHelper: com.garberex.appcompat.pressfeedback.a_2?=null
	private val binding=ExpItemCheckboxBinding.bind(itemView)
	override var itemCheckListener:CardStateListener?=null
	override var itemLongClickListener:CardFilter?=null
	init {
		initPressFeedbackHelper(binding.cardView)
		// The touch handler returns the base listener's result, so the base handling still runs
		// after the press feedback helper is called.
		binding.cardView.setOnTouchListener(object : com.garberex.appcompat.listener.a_2() {
			override fun onTouch(v: View?, event: MotionEvent?): Boolean {
				when (event?.action) {
					MotionEvent.ACTION_DOWN -> pressFeedbackHelper?.m(true)
					MotionEvent.ACTION_UP,
					MotionEvent.ACTION_CANCEL -> pressFeedbackHelper?.m(false)
				}
				return super.onTouch(v, event)
			}
		})
		// Returning true consumes the long press, so no click is delivered for the same gesture.
		// The filter is given a null card and the current position.
		binding.cardView.setOnLongClickListener {
			itemLongClickListener?.filter(null,currentPosition)
			binding.checkbox.isChecked=true
			binding.layoutCheckbox.visibility=View.VISIBLE
			return@setOnLongClickListener true
		}
		binding.checkbox.setOnStateChangeListener(object :COUICheckBox.b{
			override fun a(
				buttonView: COUICheckBox,
				state: Int
			) {
				// state 2 is the checked state
				itemCheckListener?.onStateChanged(state==2,currentPosition)
			}
		})
	}

	private fun initPressFeedbackHelper(view: View) {
		pressFeedbackHelper= com.garberex.appcompat.pressfeedback.a_2(view, 0)
	}

	/**
	 * The stats report runs on every tap, even when the type matches no branch. The message is
	 * cast only inside a matching branch, so a null item only reports.
	 */
	private fun onCardClicked(position: Int, item: CardContainer?) {
		val view = (sourceHolder as RecyclerView.ViewHolder).itemView
		val param = TrackParams()
		val args = item?.data
		StatsReporter.report("10_1002", "10_1002_001", view.collectTrackParams(param))
		when (item?.type) {
			1001,1003,1004,1005 ->{
				handleBaseCardClick(
					position,
					args as InboxMessage
				)
			}
			1002 -> {
				handlePrivateCardClick(
					position,
					args as InboxMessage
				)
			}
		}
	}

	private fun handlePrivateCardClick(
		position: Int,
		data: InboxMessage?
	) {
		// A null message or one already marked selected ignores the tap entirely.
		if(data==null||data.isSelected){
			return
		}
		// Any readState of zero or below counts as unread. It is set to 1, its id is recorded, and
		// the row is rebound so it redraws.
		if (data.readState <= 0) { // 更新已读状态
			data.readState = 1
			ReadMessageTracker.addReadId(itemView.context, data.id.toString())
			bindingAdapter?.notifyItemChanged(position)
		}
		val view=(sourceHolder as RecyclerView.ViewHolder).itemView
		val type=data.jumpType
		if(type==0){
			itemView.context.showToast(itemView.context.getString(R.string.exp_user_no_content))
		}
		else if(type==1){
			// A null jumpUrl skips the jump silently.
			data.jumpUrl?.let { url ->
				JumpProxy.handleUri(view.context, url, view.collectTrackParams(TrackParams(), true))
			}
		}
		// The detail route is opened after the jumpType branch whatever that type was, carrying
		// the id plus the URI-encoded icon and title from a LinkExtra.
		var officialUrl =
			"officialId=${data.id}&officialIcon=${Uri.encode((data.extra as? LinkExtra)?.icon)}&officialTitle=${Uri.encode((data.extra as? LinkExtra)?.title)}"
		officialUrl = RouteBuilder.buildUrl("/exp/inbox/information_detail", officialUrl)
		JumpProxy.handleUri(view.context, officialUrl, view.collectTrackParams(TrackParams(), true))
	}

	private fun handleBaseCardClick(
		position: Int,
		data: InboxMessage?
	) {
		if(data==null||data.isSelected){
			return
		}
		if (data.readState <= 0) { // 更新已读状态
			data.readState = 1
			ReadMessageTracker.addReadId(itemView.context, data.id.toString())
			bindingAdapter?.notifyItemChanged(position)
		}
		val view=(sourceHolder as RecyclerView.ViewHolder).itemView
		val type=data.jumpType
		if (type== 0) {
			itemView.context.showToast(
				itemView.context.getString(R.string.exp_user_no_content)
			)
		} else if(type== 1) {
			// Only the link jump is gated on connectivity; with no network it shows a toast and
			// returns before opening the URL.
			if (!NetworkUtils.isNetworkAvailable(AppUtil.getAppContext())) {
				itemView.context.showToast(
					itemView.context.getString(R.string.no_network_connection)
				)

				return
			}
			data.jumpUrl?.let { url ->
				JumpProxy.handleUri(view.context, url, view.collectTrackParams(TrackParams(), true))
			}
		}
	}
	fun resetBindingAdapter(adapter: CardAdapter){
		// This writes null into the wrapped holder's mBindingAdapter field.
		setFieldValue(RecyclerView.ViewHolder::class.java,"mBindingAdapter",sourceHolder,null)
	}
	/**
	 * getDeclaredField finds only fields declared on clazz itself, not inherited ones. A missing
	 * field or denied access is logged and swallowed, leaving the target unchanged.
	 */
	fun setFieldValue(clazz: Class<*>, fieldName: String?, target: Any, value: Any?) {
		try {
			clazz.getDeclaredField(fieldName).apply {
				isAccessible=true
				set(target,value)
			}
		} catch (e: NoSuchFieldException) {
			Log.e(tag, "getStaticField", e)
		} catch (e: IllegalAccessException) {
			Log.e(tag, "getStaticField", e)
		}
	}
	@SuppressLint("MissingSuperCall")
	@CallSuper
	override fun <T : CardData> bind2(data: T, position: Int) {
		super.bind2(data, position)
	}
	@SuppressLint("MissingSuperCall")
	@CallSuper
	override fun onItemClick() {
		(sourceHolder as AbstractCardViewHolder).onItemClick()
	}
	override fun reset() {
		// reset shows the checkbox column and setMode hides it.
		binding.layoutCheckbox.visibility=View.VISIBLE
	}
	override fun setMode(mode: Int) {
		binding.layoutCheckbox.visibility=View.GONE
	}

	/**
	 * The check listener is detached while the checkbox is synced, so restoring the state does not
	 * report a change. For example, isCheck true on an unchecked box sets it checked with no
	 * onStateChanged call, and the listener is then put back.
	 */
	fun bindEditMode(adapter: CardAdapter, isCheck:Boolean,position: Int){
		val listener=itemCheckListener
		itemCheckListener=null
		setFieldValue(RecyclerView.ViewHolder::class.java,"mBindingAdapter",sourceHolder,adapter)
		if(binding.checkbox.isChecked!=isCheck){
			binding.checkbox.isChecked=isCheck
		}
		bind2(adapter.dataList[position] as CardData, position)
		// The wrapped holder is bound by the adapter itself after its adapter field is set, so it
		// can find that adapter during binding.
		adapter.onBindViewHolder(sourceHolder,position)
		itemCheckListener=listener
		binding.cardView.setOnClickListener {
			// Taps the helper reports as too quick, with a 50 ms argument, are dropped before any
			// click handling.
			if(binding.cardView.isFastClick(50L)){
				return@setOnClickListener
			}
			val item=adapter.dataList[position] as CardContainer
			onCardClicked(position,item)
		}
	}
}
