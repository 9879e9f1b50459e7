/*
 * Checks the game-list upload in two ways. First, the upload_game_list startup task posts the
 * stored games as usage records. Second, uploadGameList reports success or failure to its
 * callback, depending on the server's answer. Requests are read from the server's shared log,
 * counting only those after this test began, and the body is decoded with the request class's
 * schema.
 */
package com.oplus.games.mygames.api.impl

import com.heytap.global.community.dto.req.DataUploadRequestDto
import com.nearme.network.proto.ProtoBody
import com.oplus.games.appstartup.task.StartupTaskList
import com.oplus.games.explore.remote.StandInFixture
import com.oplus.games.mygames.entity.AppModel
import com.oplus.games.mygames.impl.community.AddedGamesFileHelper
import io.protostuff.ProtostuffIOUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GameListUploaderTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun theStartUploadsThePlayersGamesAndTheCallerHearsTheOutcome() {
        val server = StandInFixture(tmp.newFolder("data"))
        // The generic post answer carries code 2000, which the first callback turns into success.
        server.write("_post.json", """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000}""")
        val app = RuntimeEnvironment.getApplication()
        // Stores the app's own package as an added game; the lambda pairs each name with 1L.
        AddedGamesFileHelper.saveAddedGames(app, listOf(app.packageName)) { it to 1L }

        // The start's task sends the player's games as usage records.
        val before = StandInServer.received().size
        // The size taken just above marks where this test's requests begin in the shared log,
        // which also holds earlier tests' requests.
        StartupTaskList().runTask("upload_game_list")
        val end = System.currentTimeMillis() + 20000
        // Polls every 50 ms, for up to 20 seconds, until an upload request appears after that
        // mark.
        while (StandInServer.received().drop(before).none { it.path == "/games/data/v1/upload" } && System.currentTimeMillis() < end) {
            Thread.sleep(50)
        }
        val sent = StandInServer.received().drop(before).last { it.path == "/games/data/v1/upload" }
        val dto = DataUploadRequestDto()
        ProtostuffIOUtil.mergeFrom(sent.body, dto, ProtoBody.schemaOf(DataUploadRequestDto::class.java))
        // Exactly one usage record, for the app's package, is sent.
        assertEquals(app.packageName, dto.gameUsageRecordList.single().pkgName)

        // The caller hears success when the server takes them, failure when it answers an error.
        val outcomes = LinkedBlockingQueue<String>()
        val listener = object : GameListUploader.UploadCallback {
            override fun onFailure() { outcomes.add("failure") }
            override fun onSuccess() { outcomes.add("success") }
        }
        val games = listOf(AppModel().apply { pkgName = app.packageName })
        GameListUploader.uploadGameList(games, listener)
        // poll waits up to 20 seconds for the callback, which may arrive on another thread.
        assertEquals("success", outcomes.poll(20, TimeUnit.SECONDS))
        // From here on, the upload path answers with status 500.
        server.write("games/data/v1/upload.status", "500")
        GameListUploader.uploadGameList(games, listener)
        assertEquals("failure", outcomes.poll(20, TimeUnit.SECONDS))
        // No outcome is queued beyond the two that were read.
        assertTrue(outcomes.isEmpty())
    }
}
