/*
 * Covers Request's fixed-IP handling, case-insensitive header removal and its cache key. A fixed
 * IP rewrites a URL whose host is already an IP and keeps the old URL as originUrl. A named host
 * keeps its URL and gets an Address pairing the name with the IP.
 */
package com.nearme.network.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestTest {

    @Test
    fun aFixedIpRewritesAnIpHostAndMapsANamedOne() {
        val byIp = Request("https://10.0.0.1/games/a")
        byIp.setIp("127.0.0.1")
        assertEquals("https://127.0.0.1/games/a", byIp.url)
        // Rewriting the URL leaves no Address. Only a named host is mapped.
        assertNull(byIp.address)
        assertEquals("https://10.0.0.1/games/a", byIp.originUrl)

        val byName = Request("https://api.example.org/games/a")
        byName.setIp("127.0.0.1")
        assertEquals("https://api.example.org/games/a", byName.url)
        assertEquals("api.example.org", byName.address.host)
        assertTrue(byName.address.isValid)
        // An Address whose second value is not an IP reports itself invalid.
        assertFalse(Request.Address("api.example.org", "not-an-ip").isValid)
    }

    @Test
    fun headersAreRemovedWhateverTheirCase() {
        val request = Request("https://127.0.0.1/")
        request.addHeader("Req-Id", "1")
        request.addHeader("req-id", "2")
        request.addHeader("Accept", "x")
        request.removeHeader("REQ-ID")
        // One remove clears both spellings of Req-Id. Only Accept remains, with its original case.
        assertEquals(mapOf("Accept" to "x"), request.requestHeader)
    }

    @Test
    fun onlyAVersionedRequestIsCacheable() {
        val request = Request("https://127.0.0.1/")
        assertFalse(request.isCacheable)
        // An empty version name still leaves the request uncacheable. The key joins the prefix,
        // version code and name with #, so u, 3 and 1.2 give u#3#1.2.
        request.setVersion(3, "")
        assertFalse(request.isCacheable)
        request.setVersion(3, "1.2")
        assertTrue(request.isCacheable)
        assertEquals("u#3#1.2", request.getCacheKey("u"))
    }
}
