package com.heytap.games.forum;

import android.content.Intent;
import android.net.Uri;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: boots the app's Application (BaseApplication, as the manifest names it) and then the launcher (or a named
 * activity, or a deep link), prints the view tree and saves a screenshot, then runs the steps:
 *
 * <pre>
 * mvn -q test -Dtest=StartHost [-Dstart=&lt;activity class | uri&gt;] [-Dextras=k=v,k:int=3,k:bool=true] [-Dregion=CN] [-Dkeep=&lt;dir&gt;]
 *     [-Dusage.access=allowed] [-Dpermissions=granted] [-Dweb.allhosts=true] [-Dsteps='tap:Agree;tap:#tv_tab;back;wait:2000;relaunch']
 *     [-Dpick=&lt;picture in the data folder, for the system's picker&gt;]
 * </pre>
 *
 * Steps, separated by ';': {@code tap:<text>} or {@code tap:#<id name>}, {@code longtap:<text|#id>},
 * {@code type:<text|#id>=<text>}, {@code key:search}, {@code back}, {@code swipe}, {@code scroll},
 * {@code broadcast:<action|uri>}, {@code wait:<ms>}, {@code notification} (tap the newest notification), {@code relaunch} (close every activity and start from the launcher again, as a
 * second start). Screenshots go to target/start/NN-step.png. Not matched by surefire's default
 * includes, so {@code mvn test} doesn't run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi", application = StartHost.HostApplication.class)
public class StartHost {

    /**
     * The app's Application (BaseApplication), started on the app's own environment setting (the
     * engineer test environment, which points it at the stand-in); with -Dkeep=&lt;dir&gt; on the
     * data (settings, databases, files) that the last run with that dir left, as a later start of the app;
     * pointed at the stand-in, on a phone that holds its other apps (installDeviceApps), before the app's start tasks run.
     */
    public static class HostApplication extends com.nearme.module.app.BaseApplication {
        @Override
        protected void attachBaseContext(android.content.Context base) {
            if (System.getProperty("keep") != null) copy(kept("data"), base.getDataDir());
            base.getSharedPreferences(com.oplus.games.core.SharedPrefUtil.gameSpacePrefName, android.content.Context.MODE_PRIVATE)
                    .edit().putInt(com.oplus.games.core.SharedPrefUtil.engineerEnv, com.oplus.games.core.utils.EnvUtil.ENV_TEST).commit();
            super.attachBaseContext(base);
        }

        @Override
        public void onCreate() {
            pointTheAppAtTheStandIn();
            installDeviceApps(this);
            super.onCreate();
        }
    }

    /** The part of the -Dkeep dir that holds the device's data dir ("data") or the stand-in's tokens. */
    static java.io.File kept(String part) {
        return new java.io.File(System.getProperty("keep"), part);
    }

    /** Makes the folder {@code to} hold what {@code from} holds, sub-folders too (what {@code from} lacks goes); no {@code from}: {@code to} stays. */
    static void copy(java.io.File from, java.io.File to) {
        if (!from.exists()) return;
        to.mkdirs();
        java.util.List<String> names = java.util.Arrays.asList(from.list() == null ? new String[0] : from.list());
        for (java.io.File old : to.listFiles()) {
            if (!names.contains(old.getName())) delete(old);
        }
        for (String name : names) {
            java.io.File file = new java.io.File(from, name);
            try {
                if (file.isDirectory()) copy(file, new java.io.File(to, name));
                else java.nio.file.Files.copy(file.toPath(), new java.io.File(to, name).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }

    private static void delete(java.io.File file) {
        for (java.io.File inside : file.isDirectory() ? file.listFiles() : new java.io.File[0]) delete(inside);
        file.delete();
    }

    private static int standInPort;

    /**
     * The stand-in server (network area) on loopback, serving the data folder that
     * -Dstandin.data names (standin-data by default), started before the app boots, on the port
     * that -Dport gives (18443 by default, the one standin-data's track domain config names).
     */
    @BeforeClass
    public static void startStandInServer() throws java.io.IOException {
        standInPort = standin.StandInServer.start(new java.io.File(System.getProperty("standin.data", "standin-data")),
                Integer.getInteger("port", 18443));
        // -Dkeep: the stand-in remembers the sign-ins' tokens it handed out, as a server does
        if (System.getProperty("keep") != null) {
            kept("").mkdirs();
            standin.StandInServer.keepTokensIn(kept("standin-tokens"));
        }
        // -Dregion=CN: the device's region property (RegionManager), set before the app is created
        if (System.getProperty("region") != null) org.robolectric.shadows.ShadowSystemProperties.override("persist.sys.oplus.region", System.getProperty("region"));
        // The app's server setting (com.heytap.env.TestEnv; the push service's server) names it too.
        if (System.getProperty("games.server") == null) {
            System.setProperty("games.server", "https://127.0.0.1:" + standInPort);
        }
    }

    /** The app's test hosts point it at the stand-in, before the app is created (its start tasks send requests). */
    static void pointTheAppAtTheStandIn() {
        com.oplus.games.explore.remote.net.GameExploreUrls.setTestHost("127.0.0.1:" + standInPort);
        com.oplus.games.explore.remote.net.GameExploreUrls.setConfigTestHost("https://127.0.0.1:" + standInPort + "/");
        // the games lobby's server (games/lobby/constants/ApiUrls)
        games.lobby.constants.ApiUrls.INSTANCE.setBaseUrl("https://127.0.0.1:" + standInPort);
        // the server of the cloud-config and track clients (com.heytap.env.TestEnv)
        System.setProperty("games.server", "https://127.0.0.1:" + standInPort);
    }

    /** The phone is online as a phone is: its default network reaches the Internet. */
    @org.junit.Before
    public void goOnline() {
        android.net.ConnectivityManager cm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * The phone as a new install finds it: its other apps, each line of device/packages.tsv in the
     * data folder (package, label, minutes in the foreground today, tab-separated), installed with a
     * launcher entry, today's usage stats and usage events; the app's own label and icon (the
     * system's default, as the manifest names none); free space (as OfflineResManagerTest sets it);
     * usage access only with -Dusage.access=allowed. There before the app is created, as a phone has them.
     */
    static void installDeviceApps(android.app.Application app) {
        org.robolectric.shadows.ShadowPackageManager pm = org.robolectric.Shadows.shadowOf(app.getPackageManager());
        org.robolectric.shadows.ShadowUsageStatsManager usage = org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.usage.UsageStatsManager.class));
        java.io.File list = new java.io.File(System.getProperty("standin.data", "standin-data"), "device/packages.tsv");
        java.util.List<String> lines;
        try {
            lines = list.exists() ? java.nio.file.Files.readAllLines(list.toPath()) : java.util.List.<String>of();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        // the sessions one after another in the file's order, the last ending now
        long start = System.currentTimeMillis();
        for (String line : lines) {
            if (line.split("\t").length >= 3) start -= Long.parseLong(line.split("\t")[2]) * 60_000;
        }
        for (String line : lines) {
            String[] field = line.split("\t");
            if (field.length < 3) continue;
            android.content.pm.ApplicationInfo info = new android.content.pm.ApplicationInfo();
            info.packageName = field[0];
            info.nonLocalizedLabel = field[1];
            android.content.pm.PackageInfo pkg = new android.content.pm.PackageInfo();
            pkg.packageName = field[0];
            pkg.applicationInfo = info;
            pm.installPackage(pkg);
            android.content.ComponentName launcher = new android.content.ComponentName(field[0], field[0] + ".Main");
            pm.addActivityIfNotPresent(launcher).applicationInfo = info;
            android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(launcher, filter);
            long played = Long.parseLong(field[2]) * 60_000;
            // the day's, week's, month's and year's buckets each hold it, as the device aggregates them
            for (int interval : new int[] {android.app.usage.UsageStatsManager.INTERVAL_DAILY, android.app.usage.UsageStatsManager.INTERVAL_WEEKLY,
                    android.app.usage.UsageStatsManager.INTERVAL_MONTHLY, android.app.usage.UsageStatsManager.INTERVAL_YEARLY}) {
                usage.addUsageStats(interval, org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(field[0])
                        .setFirstTimeStamp(start).setLastTimeStamp(start + played).setLastTimeUsed(start + played)
                        .setTotalTimeInForeground(played).build());
            }
            usage.addEvent(field[0], start, android.app.usage.UsageEvents.Event.MOVE_TO_FOREGROUND);
            usage.addEvent(field[0], start += played, android.app.usage.UsageEvents.Event.MOVE_TO_BACKGROUND);
        }
        pm.setApplicationIcon(app.getPackageName(), app.getPackageManager().getDefaultActivityIcon());
        org.robolectric.shadows.ShadowStatFs.registerStats(app.getFilesDir(), 1_000_000, 500_000, 500_000);
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(
                android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(),
                "allowed".equals(System.getProperty("usage.access")) ? android.app.AppOpsManager.MODE_ALLOWED : android.app.AppOpsManager.MODE_DEFAULT);
    }

    @org.junit.After
    public void restoreInstrumentation() throws ReflectiveOperationException {
        if (System.getProperty("keep") != null) copy(org.robolectric.RuntimeEnvironment.getApplication().getDataDir(), kept("data"));
        AppDriver.restoreInstrumentation();
    }

    @Test
    public void run() throws Exception {
        AppDriver driver = new AppDriver();
        System.out.println(">> application " + driver.app().getClass().getSuperclass().getName());
        // -Dweb.allhosts=true: the app's own switch lets every page (the stand-in's too) reach the native API and GamesJS
        if (Boolean.getBoolean("web.allhosts")) com.oplus.games.explore.webview.WebPlusConfig.setAllowAllHosts(true);
        driver.start(startIntent(driver, System.getProperty("start", ""), System.getProperty("extras", "")));
        show(driver, 0, "start");
        int n = 1;
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            if (step.startsWith("tap:")) {
                driver.tap(step.substring(4));
            } else if (step.startsWith("longtap:")) {
                driver.longTap(step.substring(8));
            } else if (step.equals("scroll")) {
                driver.scroll();
            } else if (step.equals("key:search")) {
                driver.searchKey();
            } else if (step.startsWith("broadcast:")) {
                driver.broadcast(step.substring(10));
            } else if (step.startsWith("type:") && step.contains("=")) {
                int eq = step.indexOf('=');
                driver.type(step.substring(5, eq), step.substring(eq + 1));
            } else if (step.equals("back")) {
                driver.back();
            } else if (step.equals("notification")) {
                if (!driver.tapNotification()) System.out.println(">> no notification to tap");
            } else if (step.equals("swipe")) {
                driver.swipe();
            } else if (step.startsWith("wait:")) {
                driver.run(Long.parseLong(step.substring(5)));
                driver.settle();
            } else if (step.equals("relaunch")) {
                driver.closeAll();
                driver.start(driver.launcherIntent());
            } else {
                throw new IllegalArgumentException("unknown step: " + step);
            }
            show(driver, n++, step);
        }
    }

    private static Intent startIntent(AppDriver driver, String start, String extras) {
        Intent intent;
        if (start.isEmpty()) {
            intent = driver.launcherIntent();
        } else if (start.contains(":")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(start)).setPackage(driver.app().getPackageName());
        } else {
            String name = start.startsWith(".") ? driver.app().getPackageName() + start : start;
            intent = new Intent().setClassName(driver.app(), name);
        }
        for (String extra : extras.split(",")) {
            int eq = extra.indexOf('=');
            if (eq < 0) continue;
            String key = extra.substring(0, eq);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(extra.substring(eq + 1)));
            } else if (key.endsWith(":bool")) {
                intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(extra.substring(eq + 1)));
            } else {
                intent.putExtra(key, extra.substring(eq + 1));
            }
        }
        return intent;
    }

    private static void show(AppDriver driver, int n, String step) throws Exception {
        System.out.println("==== " + n + ": " + step);
        System.out.print(driver.tree());
        String name = String.format("%02d-%s", n, step.replaceAll("[^A-Za-z0-9_]+", "_"));
        System.out.println("== screenshot " + driver.screenshot(name));
    }
}
