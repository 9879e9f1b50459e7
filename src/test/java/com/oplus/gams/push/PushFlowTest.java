/*
 * Exercises the push flow under Robolectric: OPushManager registration, a message that starts
 * NotificationService, the notification that service posts, and the tap and swipe intents fed back
 * in. setUp sends every reported stat event id to events and every opened URI to opened, and tests
 * assert on both. Messages either come from a local HttpServer, whose address goes into the
 * games.server property, or are handed straight to PushSdk.deliver. runStartedService takes the
 * intent of the service start that the push handling recorded and runs it, because Robolectric
 * records started services without running them.
 */
package com.oplus.gams.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import com.nearme.common.util.AppUtil;
import com.oplus.gams.push.service.NotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.stat4.StatReporter;
import message.PushMessage;
import pushsdk.PushSdk;

/** Registration, a message shown as a notification, and its tap opening the message's URL, with the push stats. */
@RunWith(RobolectricTestRunner.class)
public class PushFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new list for each test, because JUnit creates a fresh test instance per test; it holds
     * event ids in the order they were reported.
     */
    private final List<String> events = new ArrayList<>();
    /** The jump handler is set once per process, as at start. */
    private static final List<String> opened = new ArrayList<>();

    @Before
    public void setUp() {
        AppUtil.setApplicationContext(app);
        StatReporter.setReporter((appId, eventId, params) -> events.add(eventId));
        OPushManager.setHandler((context, uri, params) -> opened.add(uri));
        // opened is static, so it is cleared after the handler is set; otherwise URIs from earlier
        // tests would remain.
        opened.clear();
        OPushManager.setCredentials("key", "secret");
        OPushManager.setEnabled(true);
    }

    private static PushMessage message(String msgContent) {
        PushMessage message = new PushMessage();
        message.setTaskId("task-7");
        // msgContent is spliced in as raw text, so callers pass JSON object text; msgType is fixed
        // at "1", the same value the server's message uses.
        message.setContent("{\"msgType\":\"1\",\"msgContent\":" + msgContent + "}");
        return message;
    }

    /** Runs the service that the push service started, as the device would. */
    private void runStartedService() {
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        // The service gets flags 0 and start id 1; the swipe test sends a later command with start
        // id 2.
        Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void aRegisteredAppShowsTheServersMessageAndItsTapOpensTheUrl() throws Exception {
        // The push server (the stand-in server) holds one message for the app.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request under /push/messages gets this one-element array holding task-7, whose
        // title and jumpUrl the assertions below check.
        byte[] body = ("[{\"taskId\":\"task-7\",\"content\":{\"msgType\":\"1\",\"msgContent\":"
                + "{\"id\":\"7\",\"title\":\"New event\",\"content\":\"Play now\",\"jumpUrl\":\"opap://games/main/home\"}}}]")
                .getBytes(StandardCharsets.UTF_8);
        server.createContext("/push/messages", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Port 0 let the system pick a free port, which is read back here; the property is cleared
        // in finally so that later tests don't reach a stopped server.
        System.setProperty("games.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            OPushManager.init2(app);
            assertNotNull(OPushManager.getRegisterId(app));
            // Polls up to 100 times at 20 ms, about two seconds, idling the main looper each
            // round, until a service start has been recorded.
            for (int i = 0; i < 100 && shadowOf(app).peekNextStartedService() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            System.clearProperty("games.server");
            // The server stops before the service runs, so the message must already have been
            // fetched by this point.
            server.stop(0);
        }
        runStartedService();

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // There must be exactly one notification, on OPushManager's channel, carrying the server
        // message's title.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("New event", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(OPushManager.CHANNEL_ID, notification.getChannelId());

        // getSavedIntent unwraps the PendingIntent; starting PushActionActivity with it plays the
        // tap.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildActivity(PushActionActivity.class, tap).create();
        // The tap must both cancel the notification and pass the jumpUrl to the handler.
        assertEquals(0, shadowOf(nm).size());
        assertEquals("opap://games/main/home", opened.get(0));
        // The ids must appear in exactly this order, with no others.
        assertEquals(List.of("10_1018_002", "10_1018_003", "10_1018_007", "10_1018_004"), events);
    }

    @Test
    public void anExpiredMessageIsNotShown() {
        OPushManager.init2(app);
        // With expireTime 1 the message counts as expired. deliver still returns true and a
        // service is still started, but no notification is posted.
        assertTrue(PushSdk.deliver(app, message("{\"title\":\"Old\",\"jumpUrl\":\"opap://games/main/home\",\"expireTime\":1}")));
        runStartedService();
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
        // Only two events: the list ends with the expired-message id, with none of the shown or
        // tapped ids.
        assertEquals(List.of("10_1018_002", "10_1018_006"), events);
    }

    @Test
    public void aMessageWithOnlyAMinimumVersionIsShown() {
        OPushManager.init2(app);
        // A minVersion of 1 on its own still lets the notification through.
        PushSdk.deliver(app, message("{\"title\":\"New\",\"jumpUrl\":\"opap://games/main/home\",\"minVersion\":1}"));
        runStartedService();
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void aSwipedAwayNotificationIsCounted() {
        OPushManager.init2(app);
        PushSdk.deliver(app, message("{\"title\":\"Later\",\"jumpUrl\":\"opap://games/main/home\"}"));
        runStartedService();
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The delete intent is what a swipe fires; running the service with it, as start id 2,
        // must report 10_1018_005 last.
        Robolectric.buildService(NotificationService.class, shadowOf(notification.deleteIntent).getSavedIntent())
                .create().startCommand(0, 2);
        assertEquals("10_1018_005", events.get(events.size() - 1));
    }

    @Test
    public void atMostFiveNewRegisterIdsAreKeptADay() {
        // The saved report info is reset to an empty string, so register ids kept by earlier tests
        // don't count toward the limit.
        OPushManager.saveReportInfo(app, "");
        for (int i = 1; i <= 6; i++) {
            // Six new ids arrive through the error callback; only the first five are kept, so the
            // stored register id stays id-5.
            OPushCallback.getInstance().notifyError(0, "id-" + i);
        }
        assertEquals("id-5", OPushManager.getRegisterId(app));
    }
}
