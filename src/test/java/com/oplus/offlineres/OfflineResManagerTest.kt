/*
 * Tests OfflineResManager's offline packages. A cloud-config item carries a SQLite table of
 * packages (md5, download URL, deadline); the manager downloads the zip from a local HttpServer
 * and unpacks it, and shouldInterceptRequest then answers a listed resource from disk. setUp
 * points games.server at the ConfigServer, serves zipBytes at /pkg.zip and registers free space
 * for filesDir. The second test calls downLoad directly to see that a failed download leaves no
 * zip behind.
 */
package com.oplus.offlineres

import android.database.sqlite.SQLiteDatabase
import android.system.Os
import android.net.Uri
import android.webkit.WebResourceRequest
import com.heytap.nearx.cloudconfig.ConfigServer
import com.heytap.nearx.cloudconfig.DynamicAreaHost
import com.heytap.nearx.cloudconfig.Env
import com.heytap.nearx.cloudconfig.device.ApkBuildInfo
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowStatFs
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.nio.file.Paths
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking

/**
 * Offline packages as the web setup starts them: the package list comes from the cloud config
 * (served by the config stand-in), the zip from a package server; once unpacked, a page's request
 * for a packaged file is answered from disk.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OfflineResManagerTest.FileLinks::class])
class OfflineResManagerTest {

    /** Robolectric's Os makes no file links; this one makes them on the JVM's file system. */
    @Implements(Os::class)
    object FileLinks {
        @JvmStatic
        @Implementation
        fun symlink(oldPath: String, newPath: String) {
            // Java's createSymbolicLink takes the link path first and its target second, the
            // reverse of Os.symlink's argument order.
            Files.createSymbolicLink(Paths.get(newPath), Paths.get(oldPath))
        }

        @JvmStatic
        @Implementation
        fun remove(path: String) {
            // deleteIfExists makes removing a missing path a no-op rather than an error.
            Files.deleteIfExists(Paths.get(path))
        }
    }

    private lateinit var configServer: ConfigServer
    private lateinit var zipServer: HttpServer
    /**
     * Empty until a test builds its zip; the handler reads the current value on each request, so a
     * test may set it after setUp.
     */
    private var zipBytes = ByteArray(0)

    private fun md5(bytes: ByteArray) =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    /**
     * Wraps url in a WebResourceRequest for a GET sub-resource with no headers, enough to pass to
     * shouldInterceptRequest.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Before
    fun setUp() {
        configServer = ConfigServer()
        System.setProperty("games.server", configServer.url)
        zipServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/pkg.zip") { exchange ->
                exchange.sendResponseHeaders(200, zipBytes.size.toLong())
                exchange.responseBody.use { it.write(zipBytes) }
            }
            start()
        }
        val app = RuntimeEnvironment.getApplication()
        // Registers 1,000,000 blocks for filesDir, 500,000 of them free and available, so a
        // free-space query there sees room.
        ShadowStatFs.registerStats(app.filesDir, 1_000_000, 500_000, 500_000)
    }

    @After
    fun tearDown() {
        configServer.stop()
        zipServer.stop(0)
        System.clearProperty("games.server")
    }

    @Test
    fun listedPackageIsDownloadedUnpackedAndServedInPlaceOfTheNetwork() {
        val resource = "https://games.example/app/main.js"
        zipBytes = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zip ->
                zip.putNextEntry(ZipEntry("${md5(resource.toByteArray())}.js"))
                zip.write("console.log('offline')".toByteArray())
                zip.closeEntry()
            }
        }.toByteArray()
        val app = RuntimeEnvironment.getApplication()
        val dbFile = File(app.cacheDir, "offline.db")
        SQLiteDatabase.openOrCreateDatabase(dbFile, null).use { db ->
            db.execSQL("CREATE TABLE offline (md5 TEXT, downUrl TEXT, deadline TEXT)")
            // The row's md5 is the digest of the zip itself, its deadline lies far ahead, and its
            // URL points at the local server's port.
            db.execSQL("INSERT INTO offline VALUES (?, ?, ?)",
                arrayOf(md5(zipBytes), "http://127.0.0.1:${zipServer.address.port}/pkg.zip", "2999/01/01 00:00:00"))
        }
        configServer.offer("offline_test", 1, 1, dbFile.readBytes())

        // Before init nothing is unpacked, so the request is left to the network and the result is
        // null.
        assertNull(OfflineResManager.shouldInterceptRequest("https://games.example/app/", request(resource)))
        OfflineResManager.init(app) {
            it.productId("mdp_test").apiEnv(Env.TEST).setBuildInfo(ApkBuildInfo("", "", "CN")).areaHost(DynamicAreaHost())
        }!!.subscribeConfig("offline_test", 1)
        OfflineResManager.observePackage("offline_test")

        var response = OfflineResManager.shouldInterceptRequest("https://games.example/app/", request(resource))
        val deadline = System.currentTimeMillis() + 15_000
        while (response == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            // Polls every 200 ms for up to 15 seconds; the polled URL carries a ?v=2 query, so a
            // hit shows the query does not stop the match.
            response = OfflineResManager.shouldInterceptRequest("https://games.example/app/", request("$resource?v=2"))
        }
        assertEquals("console.log('offline')", response!!.data.readBytes().toString(Charsets.UTF_8))
    }

    @Test
    fun aPackageServerErrorIsNotKeptAsTheDownloadedPackage() {
        val md5 = md5("missing".toByteArray())
        // zipPath and effectiveRes are set by hand rather than through init, so downLoad can run
        // on its own.
        OfflineResManager.zipPath = File(RuntimeEnvironment.getApplication().filesDir, "zips").apply { mkdirs() }.path
        OfflineResManager.effectiveRes.add(md5)
        // ret starts as {0, 1}; after the server's 404 for missing.zip, ret[0] must still be 0 and
        // no zip named by the md5 may remain in zipPath.
        val ret = intArrayOf(0, 1)
        runBlocking { OfflineResManager.downLoad("http://127.0.0.1:${zipServer.address.port}/missing.zip", md5, ret) }
        assertEquals(0, ret[0])
        assertFalse(File(OfflineResManager.zipPath, "$md5.zip").exists())
    }
}
