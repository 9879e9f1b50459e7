package com.oplus.games.explore.remote

import com.heytap.global.community.dto.req.CommentFormRequest
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.detail.GamesDetailDTO
import com.heytap.global.dynamic.client.dto.struct.BarWrapperDto
import com.nearme.network.proto.ProtoBody
import io.protostuff.ProtostuffIOUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class DomainApiProxyTest {

    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: StandInFixture

    @Before
    fun setUp() {
        server = StandInFixture(tmp.newFolder("data"))
    }

    @Test
    fun theExploreStructComesFromTheServer() {
        server.write(
            "games/config/v2/struct.json", """
            {"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000,
             "data": {"@type": "com.heytap.global.dynamic.client.dto.struct.BarWrapperDto",
                      "modules": [{"code": 20, "title": "Explore", "views": [{"title": "For you", "path": "home", "isDefault": true}]}]}}
            """
        )
        // The failure half of the pair is ignored; a failure would leave result null and fail the
        // next checks.
        val (result, _) = server.await<ResponseDto<BarWrapperDto>> { DomainApiProxy.requestBar("com.example", it) }
        // Success is judged by the DTO's own isSuccess on the response code.
        assertEquals(true, ResponseDto.isSuccess(result))
        val view = result!!.data.modules[0].views[0]
        assertEquals("home", view.path)
        assertEquals(true, view.isDefault)
    }

    @Test
    fun aGameDetailIsAskedForByItsPackage() {
        // The @pkgName=com.example.a suffix matches the request's query, so only package a has a
        // reply.
        server.write(
            "games/myGames/detail/v1/message@pkgName=com.example.a.json", """
            {"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000,
             "data": {"@type": "com.heytap.global.community.dto.res.detail.GamesDetailDTO",
                      "detailBase": {"title": "Game A", "point": 80}}}
            """
        )
        val (result, _) = server.await<ResponseDto<GamesDetailDTO>> { DomainApiProxy.requestGameDetail("com.example.a", it) }
        assertEquals("Game A", result!!.data.detailBase.title)
        val (missing, failure) = server.await<ResponseDto<GamesDetailDTO>> { DomainApiProxy.requestGameDetail("com.example.b", it) }
        assertEquals(null, missing)
        // The failure reason is a NetWorkError that carries the HTTP status as its errorCode.
        assertEquals(404, (failure as com.nearme.network.internal.NetWorkError).errorCode)
    }

    @Test
    fun aCommentIsPostedInTheAppsWireFormat() {
        server.write("_post.json", """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000}""")
        val (result, _) = server.await<ResponseDto<*>> { DomainApiProxy.submitComment(42L, "nice", it) }
        assertEquals(2000, result!!.code)
        // last, because received() keeps requests from earlier tests and earlier posts.
        val sent = StandInServer.received().last { it.path == "/games/community/v1/comment" }
        val form = CommentFormRequest()
        // Decodes the raw body with the protostuff schema that ProtoBody gives for the form class,
        // the format the app sends.
        ProtostuffIOUtil.mergeFrom(sent.body, form, ProtoBody.schemaOf(CommentFormRequest::class.java))
        // tid comes from the first argument of submitComment and content from the second.
        assertEquals(42L, form.tid)
        assertEquals("nice", form.content)
    }
}
