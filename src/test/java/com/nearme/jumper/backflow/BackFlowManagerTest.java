/*
 * Installs a referring app into the shadow package manager with a label and a launcher activity.
 * It then attaches BackFlowManager's bar to an activity and checks the bar's text, the order of
 * listener calls and the launch made on tap. Attaching twice must still produce one show, and an
 * activity attached with no referring package cannot go back.
 */
package com.nearme.jumper.backflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import com.heytap.games.forum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The bar back to the app that deep-linked into a screen. */
@RunWith(RobolectricTestRunner.class)
public class BackFlowManagerTest {

    @Test
    public void theBarNamesTheReferringAppAndItsTapGoesBackThere() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.browser";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // loadLabel returns nonLocalizedLabel when it is set, which gives the bar its Back to
        // Browser text.
        info.applicationInfo.nonLocalizedLabel = "Browser";
        shadowOf(activity.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = info.packageName;
        launcher.activityInfo.name = "com.example.browser.Main";
        // Resolving the package's launcher intent to this activity gives goBack a component to
        // start. The started intent is checked for this package below.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(info.packageName), launcher);

        List<String> calls = new ArrayList<>();
        // Keeps the listener's calls in order. The click handler itself calls goBack, which
        // produces the launch checked after the tap.
        BackFlowListener listener = new BackFlowListener() {
            @Override
            public void onClick() {
                calls.add("click");
                BackFlowManager.getInstance().goBack(activity);
            }

            @Override
            public void onShow() {
                calls.add("show");
            }
        };
        BackFlowManager.getInstance().attach(activity, "com.example.browser", listener);
        // A second attach with the same referrer must not add a second show: the calls list has to
        // end as exactly show, click.
        BackFlowManager.getInstance().attach(activity, "com.example.browser", listener);

        View bar = activity.findViewById(R.id.backflow_bar);
        assertNotNull(bar);
        assertEquals("Back to Browser", ((TextView) bar.findViewById(R.id.backflow_text)).getText().toString());
        assertTrue(bar.performClick());
        assertEquals(List.of("show", "click"), calls);
        assertEquals("com.example.browser", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // Attaching with a null package leaves nothing to return to, so goBack reports false.
        BackFlowManager.getInstance().attach(other, null, listener);
        assertFalse(BackFlowManager.getInstance().goBack(other));
    }
}
