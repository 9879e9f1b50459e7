package com.oplus.games.explore.remote

import android.content.Context
import com.nearme.common.util.AppUtil
import com.nearme.transaction.TransactionEndListener
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.utils.EnvUtil
import com.oplus.games.explore.remote.net.GameExploreUrls
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Points the app's test environment at a stand-in server serving [data], as the start command does. */
class StandInFixture(val data: File) {

    /**
     * The application context is registered first, then the test environment is committed
     * synchronously, and only then is the server started and the hosts set.
     */
    init {
        val app = RuntimeEnvironment.getApplication()
        AppUtil.setApplicationContext(app)
        app.getSharedPreferences(SharedPrefUtil.gameSpacePrefName, Context.MODE_PRIVATE).edit()
            .putInt(SharedPrefUtil.engineerEnv, EnvUtil.ENV_TEST).commit()
        // start returns the port the server listens on; both hosts use it on 127.0.0.1.
        val port = StandInServer.start(data)
        GameExploreUrls.setTestHost("127.0.0.1:$port")
        // The config host is a full https URL with a trailing slash, while the other host is a
        // bare host and port.
        GameExploreUrls.setConfigTestHost("https://127.0.0.1:$port/")
    }

    fun write(path: String, text: String) {
        // Parent folders are created for nested paths such as games/config/v2/struct.json; an
        // existing file is overwritten.
        File(data, path).apply { parentFile!!.mkdirs() }.writeText(text)
    }

    /** Runs [start] with a listener and waits for its outcome: the result, or null and the failure. */
    fun <T> await(start: (TransactionEndListener<T>) -> Unit): Pair<T?, Any?> {
        // A count of one: whichever callback fires first releases the waiting thread.
        val done = CountDownLatch(1)
        var outcome: Pair<T?, Any?> = null to null
        start(object : TransactionEndListener<T> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: T?) {
                outcome = result to null
                done.countDown()
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
                // A null reason becomes "failed", so a failure can be told apart from a success
                // with a null result.
                outcome = null to (failedReason ?: "failed")
                done.countDown()
            }
        })
        // Fails the test if neither callback comes within 20 s; the latch also makes the callback
        // thread's write of outcome visible here.
        assertTrue(done.await(20, TimeUnit.SECONDS))
        return outcome
    }
}
