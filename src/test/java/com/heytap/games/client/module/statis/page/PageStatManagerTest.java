/*
 * Checks PageStatManager's per-page records and how stats pass from one page to the next. The
 * first test drives the shared singleton by hand, using plain objects as pages. It hands the home
 * page's key and stats to a detail page through an intent sent through a Parcel, and destroys
 * every page it created before ending. The second test registers StatActivityLifecycleCallbacks,
 * so activities built by Robolectric are recorded and dropped through their own lifecycle.
 */
package com.heytap.games.client.module.statis.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Parcel;

import com.nearme.common.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Map;

/** Pages recorded as they open and close, and the stats that one page hands the next. */
@RunWith(RobolectricTestRunner.class)
public class PageStatManagerTest {

    private final PageStatManager manager = PageStatManager.getInstance();

    @Test
    public void aPageOpenedFromAnotherInheritsItsStatsThroughTheIntent() {
        Object home = new Object();
        manager.onPageCreated(home, null, Collections.singletonMap("page_num", "5013"));
        manager.onPageResumed(home);

        // The home page hands its stats to the next screen's intent; they survive the parcel.
        Intent intent = new Intent();
        StatUtils.putStatAction(intent, new StatAction(manager.getPageKey(home),
                Collections.singletonMap("pre_page_num", "5013")));
        // Writing the intent to a Parcel and reading it back, after rewinding with
        // setDataPosition(0), checks that the StatAction survives as it would between activities.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        StatAction action = StatUtils.getStatActionFromIntent(received);
        // The action was built with only pre_page_num, yet page_num 5013 is expected: its stat map
        // is taken from the record its key names, here home's.
        assertEquals("5013", action.getStatMap().get("page_num"));

        Object detail = new Object();
        manager.onPageCreated(detail, StatUtils.getStatFromIntent(received), null);
        manager.addPage(detail, action, Collections.singletonMap("page_num", "5020"));
        StatPage page = manager.getStatPage(manager.getPageKey(detail), false);
        assertEquals(manager.getPageKey(home), page.getPrePage().getKey());
        Map<String, String> pre = page.getPreStatMap();
        assertEquals("5013", pre.get("pre_page_num"));
        // The same lookup for a fresh action keyed to detail gives detail's own page_num, 5020.
        assertEquals("5020", new StatAction(manager.getPageKey(detail), null).getStatMap().get("page_num"));

        // Closing the detail page drops it and hands the "current" page back to home.
        manager.onPageDestroyed(detail);
        assertNull(manager.getStatPage(manager.getPageKey(detail), false));
        Object next = new Object();
        // Created with no StatAction, so its previous page is the current one, which is home
        // again.
        manager.onPageCreated(next, null, null);
        assertEquals(manager.getPageKey(home),
                manager.getStatPage(manager.getPageKey(next), false).getPrePage().getKey());
        manager.onPageDestroyed(next);
        manager.onPageDestroyed(home);
    }

    @Test
    public void screensAreRecordedAsTheyOpenAndClose() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplicationContext(app);
        // From here on, activity lifecycle events reach the manager through these callbacks.
        app.registerActivityLifecycleCallbacks(new StatActivityLifecycleCallbacks());
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        Intent open = new Intent(app, Activity.class);
        StatUtils.putStatAction(open, new StatAction(manager.getPageKey(home),
                Collections.singletonMap("pre_page_num", "5013")));
        // setup() creates and resumes the detail activity, whose intent carries home's key, so its
        // record names home as the previous page.
        ActivityController<Activity> detail = Robolectric.buildActivity(Activity.class, open).setup();
        StatPage page = manager.getStatPage(manager.getPageKey(detail.get()), false);
        assertEquals(manager.getPageKey(home), page.getPrePage().getKey());
        assertEquals("5013", page.getPreStatMap().get("pre_page_num"));

        // Runs the rest of the lifecycle; after destroy, the record is gone.
        detail.pause().stop().destroy();
        assertNull(manager.getStatPage(manager.getPageKey(detail.get()), false));
    }
}
