/*
 * Checks AppStoreRouter's jump to a game's store page and its install-state codes, using packages
 * installed into Robolectric's shadow package manager. The store app is used when installed and a
 * browser otherwise, and an empty package name refuses the jump. The expected states are 0 for an
 * empty name or unreadable link, 1 for not installed, 2 for an older version, and 3 for the asked
 * version or newer.
 */
package com.nearme.jumper.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** The jump to the store's page of a game that isn't installed, and the install states the web pages ask for. */
@RunWith(RobolectricTestRunner.class)
public class AppStoreRouterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers a package with only a name and a version code, which is enough for lookups by name
     * and for version comparison.
     */
    private void install(String pkg, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
    }

    @Test
    public void aGameThatIsNotInstalledOpensTheStoreAppOnItsPage() {
        install("com.heytap.market", 1);
        assertTrue(AppStoreRouter.launchAppStore(app, "com.example.game", 0));

        Intent jump = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, jump.getAction());
        assertEquals("com.heytap.market", jump.getPackage());
        // The store jump carries the game's package as the pkg query of the oaps detail link.
        assertEquals("oaps://mk/dt?pkg=com.example.game", jump.getDataString());
    }

    @Test
    public void withoutAStoreAppTheBrowserGetsTheJump() {
        install("com.android.browser", 1);
        assertTrue(AppStoreRouter.launchAppStore(app, "com.example.game", 0));

        Intent jump = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.browser", jump.getPackage());
        assertTrue(jump.getDataString().endsWith("?id=com.example.game"));
        // With an empty package name the router refuses and returns false.
        assertFalse(AppStoreRouter.launchAppStore(app, "", 0));
    }

    @Test
    public void installStateTellsMissingOutdatedAndCurrentApart() {
        install("com.example.game", 5);
        assertEquals(0, AppStoreRouter.getInstallState(app, "", 3));
        assertEquals(1, AppStoreRouter.getInstallState(app, "com.example.other", 3));
        // The installed version 5 is below the asked 6, which gives 2. Asking for 5 gives 3, so an
        // equal version counts as current.
        assertEquals(2, AppStoreRouter.getInstallState(app, "com.example.game", 6));
        assertEquals(3, AppStoreRouter.getInstallState(app, "com.example.game", 5));
        // The state can also be read from a link whose _app_inf_ parameter holds percent-encoded
        // JSON. A value that doesn't parse gives 0, the same as an empty name.
        assertEquals(3, AppStoreRouter.getInstallStateByUrl(app,
                "games://x?_app_inf_=%7B%22alias%22%3A%22com.example.game%22%2C%22ver%22%3A4%7D"));
        assertEquals(0, AppStoreRouter.getInstallStateByUrl(app, "games://x?_app_inf_=broken"));
    }
}
