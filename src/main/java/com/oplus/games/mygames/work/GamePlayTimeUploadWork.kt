/*
 * Gates a once-a-day upload of play time for the signed-in account, then hands the work to
 * PlayTimeUploadWork on a background coroutine. uploadPlayTime checks these in order: the feature
 * switch, the session, a non-empty user id, a stored per-user upload stamp, and the network. The
 * uploadLaunched flag and PlayTimeUploadWork.isWorking stop a second call from starting
 * overlapping work.
 */
package com.oplus.games.mygames.work

import account.AccountProvider
import com.nearme.common.util.AppUtil
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.core.utils.AutoPlayUtils
import com.oplus.games.mygames.utils.DateUtils2
import com.oplus.games.mygames.utils.GameUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger2
import java.util.concurrent.atomic.AtomicBoolean

object GamePlayTimeUploadWork {

    //region Private Properties and Functions
    private val userSession = AccountProvider.getAccount()
    private val uploadLaunched = AtomicBoolean(false)
    //endregion

    fun uploadPlayTime() {
        if (!GameSwitchManager.isSwitchEnabled("review", null)) {
            return
        }
        // A null session gets past this check, but it stops below because its id falls back to an
        // empty string.
        if (userSession?.isActive() == false) {
            Logger2.log("UploadGamePlayTimeWork", "Not Logged in.")
            return
        }
        val userId = userSession?.getTitle() ?: ""
        if (userId.isEmpty()) {
            Logger2.log("UploadGamePlayTimeWork", "UserId is empty.")
            return
        }
        // The key includes the user id, so each account keeps its own daily stamp, and it reads 0
        // when nothing has been stored.
        val lastDayStamp = GameUtils.getLong(
            AppUtil.getAppContext(),
            "game_play_time_upload_stamp${userId}",
            0L
        )
        if (DateUtils2.isToday(lastDayStamp)) {
            Logger2.log(
                "UploadGamePlayTimeWork",
                "${userId} data has been uploaded today,uploadStamp=${
                    DateUtils2.format(
                        "yyyy-MM-dd HH:mm:ss.SSS", lastDayStamp
                    )
                }"
            )
            return
        }
        if (!AutoPlayUtils.isNetworkAvailable()) {
            Logger2.log("UploadGamePlayTimeWork", "Network is not available")
            return
        }
        // compareAndSet lets only one of several racing callers through, and the finally block
        // clears the flag even if doWork throws.
        if (PlayTimeUploadWork.isWorking || !uploadLaunched.compareAndSet(false, true)) {
            Logger2.log("UploadGamePlayTimeWork", "is working")
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            try {
                PlayTimeUploadWork.doWork()
            } finally {
                uploadLaunched.set(false)
            }
        }

    }


}
