/*
 * Checks that two OneLinkJumper.jumpTo calls made back to back each get their own result. A local
 * HTTP server answers both links with 302 redirects to market links and holds the first answer
 * until the second has gone out, so the answers arrive in the reverse order of the calls. Each
 * callback writes the package it receives into its own slot of results, so a swapped result fails
 * one of the two checks.
 */
package com.oplus.games.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneLinkJumperTest {

    @Test
    public void eachOfTwoQuickJumpsGetsItsOwnResult() throws Exception {
        CountDownLatch secondServed = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back to build the base address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Pooled threads let /first wait on the latch without holding up /second.
        server.setExecutor(Executors.newCachedThreadPool());
        // The first link answers only after the second has been answered.
        server.createContext("/first", exchange -> {
            try {
                // The 5 s cap lets /first answer anyway if /second is never asked.
                secondServed.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.getResponseHeaders().add("Location", "market://details?id=com.example.first");
            // A length of -1 sends the redirect with no body; the Location header carries the
            // market link whose id is expected as the package name.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/second", exchange -> {
            exchange.getResponseHeaders().add("Location", "market://details?id=com.example.second");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            // Counted down only after the second response is closed, so the first answer always
            // goes out after it.
            secondServed.countDown();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            String[] results = new String[2];
            CountDownLatch done = new CountDownLatch(2);
            OneLinkJumper jumper = new OneLinkJumper();
            jumper.jumpTo(base + "/first", (marketUrl, pkgName) -> {
                results[0] = pkgName;
                done.countDown();
            });
            jumper.jumpTo(base + "/second", (marketUrl, pkgName) -> {
                results[1] = pkgName;
                done.countDown();
            });
            // The 10 s wait covers the up to 5 s hold on /first.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals("com.example.first", results[0]);
            assertEquals("com.example.second", results[1]);
        } finally {
            server.stop(0);
        }
    }
}
