/*
 * Keeps the badge pop-up's state in LiveData. observeLoginState attaches a forever observer to the
 * account's sign-in LiveData, and each emission calls loadBadge, whose callback posts the badge
 * (or null) to badgeSingle. postBadgeSwitchOpenState posts true or false to postBadgeSwitchResult.
 * The forever observer is removed only when onStateChanged sees ON_DESTROY, so this object must be
 * added as an observer of the owning lifecycle.
 */
package com.oplus.games.usercenter.badge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.heytap.global.community.dto.enums.ResponseStatusEnum
import com.heytap.global.community.dto.res.GameAchvDto
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.transaction.TransactionEndListener
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.remote.DomainApiProxy

/**
 * The badge pop-up's data: the badge of a user, loaded once the sign-in state is known (and again
 * when it changes while the pop-up shows), and the result of turning its display on or off.
 */
class BadgeViewModel : ViewModel(), LifecycleEventObserver {

    private val _badgeSingle = MutableLiveData<GameAchvDto?>()
    val badgeSingle: LiveData<GameAchvDto?> = _badgeSingle

    private val _postBadgeSwitchResult = MutableLiveData<Boolean>()
    val postBadgeSwitchResult: LiveData<Boolean> = _postBadgeSwitchResult

    private var loginObserver: Observer<Boolean>? = null

    fun observeLoginState(badgeId: String, userId: String) {
        // Drops any observer from an earlier call first, so calling again with other ids leaves
        // only one loader attached.
        loginObserver?.let { AccountModuleImpl.loginState().removeObserver(it) }
        // The emitted sign-in value is ignored. Any emission triggers a fresh load, including
        // LiveData's delivery of its current value as soon as the observer is attached.
        val observer = Observer<Boolean> { loadBadge(badgeId, userId) }
        loginObserver = observer
        // observeForever ignores lifecycles, which is why loginObserver is kept and removed by
        // hand.
        AccountModuleImpl.loginState().observeForever(observer)
    }

    private fun loadBadge(badgeId: String, userId: String) {
        DomainApiProxy.requestGameAchv(badgeId, userId, object : TransactionEndListener<ResponseDto<GameAchvDto>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<GameAchvDto>?) {
                // postValue lets the callback arrive on any thread. A null result and a result
                // without data both reach observers as null.
                _badgeSingle.postValue(result?.data)
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
                // Observers cannot tell a failed request from a user with no badge: both give
                // null.
                _badgeSingle.postValue(null)
            }
        })
    }

    /** Asks to show ([isTurnOn] 1) or hide (0) the badge; the result is whether the server took it. */
    fun postBadgeSwitchOpenState(badgeId: String, userId: String, isTurnOn: Int) {
        DomainApiProxy.requestBadge(badgeId, userId, isTurnOn, object : TransactionEndListener<ResponseDto<*>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<*>?) {
                // Only a status equal to the SUCCESS code counts as accepted. A null result gives
                // false.
                _postBadgeSwitchResult.postValue(result?.status == ResponseStatusEnum.SUCCESS.code)
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
                _postBadgeSwitchResult.postValue(false)
            }
        })
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Removes the forever observer so the account LiveData stops holding this object and
            // stops starting loads.
            loginObserver?.let { AccountModuleImpl.loginState().removeObserver(it) }
            loginObserver = null
        }
    }
}
