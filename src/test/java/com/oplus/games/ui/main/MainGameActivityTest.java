/*
 * Drives the whole app through AppDriver under Robolectric, with native graphics and a 360 by 780
 * dp screen. The first test takes a fresh start through StatementActivity and GuideActivity to
 * MainGameActivity, taps every bottom tab, and checks that a second launch goes straight to the
 * tabs. The second test turns both first-run flags off and checks that the index extra picks the
 * tab, both at launch and through onNewIntent. AppDriver.restoreInstrumentation runs after every
 * test, whether the test passed or failed.
 */
package com.oplus.games.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.heytap.games.forum.AppDriver;
import com.heytap.games.forum.R;
import com.nearme.module.app.BaseApplication;
import com.oplus.games.core.SharedPrefUtil;
import com.oplus.games.mygames.ui.main.GuideActivity;
import com.oplus.games.mygames.ui.settings.about.StatementActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi", application = BaseApplication.class)
public class MainGameActivityTest {

    @After
    public void restoreInstrumentation() throws ReflectiveOperationException {
        AppDriver.restoreInstrumentation();
    }

    @Test
    public void firstStartGoesThroughStatementAndGuideToTheTabsAndASecondStartStraightThere() {
        AppDriver driver = new AppDriver();
        driver.start(driver.launcherIntent());
        assertEquals(StatementActivity.class, driver.top().getClass());

        // tap must return true for the agree button before the guide is expected on top.
        assertTrue(driver.tap("#btn_user_agree"));
        assertEquals(GuideActivity.class, driver.top().getClass());
        // The start button is tapped only after three swipes.
        for (int i = 0; i < 3; i++) driver.swipe();
        assertTrue(driver.tap("#btn_guide_start"));
        assertEquals(MainGameActivity.class, driver.top().getClass());

        FragmentActivity main = (FragmentActivity) driver.top();
        LinearLayout bottom = main.findViewById(R.id.ll_main_bottom);
        // At least two tabs are needed for the loop to check switching between them.
        assertTrue(bottom.getChildCount() > 1);
        for (int i = 0; i < bottom.getChildCount(); i++) {
            View tab = bottom.getChildAt(i);
            tab.performClick();
            // settle lets the tab change finish before the selection and visibility checks.
            driver.settle();
            assertTrue(tab.isSelected());
            // Exactly one fragment may be visible for each selected tab.
            int shown = 0;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) shown++;
            }
            assertEquals(1, shown);
        }

        // After every screen is closed, a new launch must skip the statement and the guide,
        // because the first run has already passed them.
        driver.closeAll();
        driver.start(driver.launcherIntent());
        assertEquals(MainGameActivity.class, driver.top().getClass());
    }

    /** An "index" extra picks the tab, at start and on a new intent to the running screen. */
    @Test
    public void theIndexExtraSelectsTheTab() {
        AppDriver driver = new AppDriver();
        // Both flags are set to false before the launch, so it lands directly on the tabs.
        SharedPrefUtil.commitFirstStatement(driver.app(), false);
        SharedPrefUtil.commitFirstUse(driver.app(), false);
        // Index 3 needs at least four tabs in the bottom bar.
        driver.start(driver.launcherIntent().putExtra("index", 3));
        LinearLayout bottom = driver.top().findViewById(R.id.ll_main_bottom);
        assertTrue(bottom.getChildAt(3).isSelected());

        MainGameActivity main = (MainGameActivity) driver.top();
        // onNewIntent is called directly on the running screen; index 0 must select the first tab
        // and clear the selection of the fourth.
        main.onNewIntent(new Intent(main, MainGameActivity.class).putExtra("index", 0));
        driver.settle();
        assertTrue(bottom.getChildAt(0).isSelected());
        assertFalse(bottom.getChildAt(3).isSelected());
    }
}
