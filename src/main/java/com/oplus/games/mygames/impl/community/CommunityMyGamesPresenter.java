/*
 * Builds the community my-games list in two passes and keeps it in step with the manage page.
 * loadApps reads the added-games file on a single worker thread, fills in the week's play time and
 * stored scores, then posts to the main thread to show the list and ask the server for fresh
 * scores, which replace it when they arrive. mAppModelList is the last list shown, read by
 * fillManageIntent and onCommentLogin. Manage-page changes are written on the same worker before
 * the reload, and onDestroy stops loading and showing.
 */
package com.oplus.games.mygames.impl.community;

import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.oplus.games.mygames.entity.AppModel;
import com.oplus.games.mygames.manager.GameScoreManager;
import com.oplus.games.mygames.ui.main.MainContract;
import com.oplus.games.mygames.utils.DateUtils2;
import com.oplus.games.mygames.utils.GameModeUtils;
import com.oplus.games.mygames.utils.GameUtils;
import com.oplus.games.mygames.utils.UsageStatsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bitmap.BitmapExtKt;
import kotlin.Pair;

/**
 * The my-games list for the community build: the games the player added (AddedGamesFileHelper),
 * with their play time of the last 7 days from the usage stats, most recently played first.
 */
public class CommunityMyGamesPresenter implements MainContract.AppListPresenter {
    /**
     * 7 × 24 × 3600 × 1000 = 604,800,000 ms, the width of the usage window that ends now.
     */
    private static final long WEEK_MILLIS = 7L * 24 * 3600 * 1000;
    /**
     * Prefix of the per-game preference key: for a package p the flag is kept under
     * "always_fnatic_" + p, written by updateAlwaysFnatic and read in loadApps.
     */
    private static final String KEY_ALWAYS_FNATIC = "always_fnatic_";

    private final Context context;
    private final MainContract.MainView view;
    /**
     * One thread, so tasks run in the order given: a save queued by onManageAppsResult ends before
     * the reload queued right after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AppModel> mAppModelList = new ArrayList<>();
    private boolean destroyed;

    public CommunityMyGamesPresenter(Context context, MainContract.MainView view) {
        this.context = context.getApplicationContext();
        this.view = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        loadApps(false);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Set before the shutdown so loadApps stops handing tasks to the executor and showApps and
        // the publish callback stop touching the view; shutdownNow also drops queued loads and
        // tries to interrupt a running one.
        destroyed = true;
        executor.shutdownNow();
    }

    @Override
    public void loadData() {
        loadApps(true);
    }

    @Override
    public void loadApps(boolean force) {
        if (destroyed) {
            return;
        }
        // Everything up to the post reads files, usage stats and the database, so it runs on the
        // worker; only the view updates go back to the main thread.
        executor.execute(() -> {
            List<AppModel> apps = AddedGamesFileHelper.mapAddedGames(context, game -> {
                AppModel model = new AppModel(game.getPackageName(), game.getLabel());
                model.setAlwaysFnatic(GameUtils.getBoolean(context, KEY_ALWAYS_FNATIC + game.getPackageName(), false));
                if (game.getIcon() != null) {
                    model.setAppIcon(game.getIcon());
                    // The full icon is made from the same bitmap; a game without an icon keeps
                    // both icons null.
                    model.setFullIcon(BitmapExtKt.cropShadow(game.getIcon()));
                }
                return model;
            });
            fillPlayTime(apps);
            GameScoreManager.INSTANCE.loadScoresFromDb(apps);
            mainHandler.post(() -> {
                showApps(apps);
                // Stored scores are shown first, then the server's are requested; each answer
                // replaces the whole list through showApps.
                fetchScores(apps, "");
            });
        });
    }

    /** The server's scores for the games: the list again, and the review editor of a checked game that may take one. */
    private void fetchScores(List<AppModel> apps, String checkPackageName) {
        GameScoreManager.INSTANCE.fetchScores(apps, checkPackageName, new GameScoreManager.GameScoreCallback() {
            @Override
            public void onScoresLoaded(List<? extends AppModel> appModelList) {
                showApps(new ArrayList<>(appModelList));
            }

            @Override
            public void onPublishPage(String pkgName) {
                if (!destroyed && view.isViewReady()) {
                    view.openPublishComment(pkgName);
                }
            }
        });
    }

    private void fillPlayTime(List<AppModel> apps) {
        // Without usage access the games keep zero times and the list keeps the file's order,
        // since the sort below is skipped too.
        if (!hasUsageAccess()) {
            return;
        }
        long end = System.currentTimeMillis();
        Map<String, UsageStats> usage = new HashMap<>();
        for (UsageStats stats : UsageStatsUtils.queryUsageStats(context, UsageStatsManager.INTERVAL_DAILY,
                end - WEEK_MILLIS, end)) {
            // Daily buckets of one package are merged: the first is copied with the UsageStats
            // copy constructor and later ones are added to the copy, e.g. 40 and 20 minutes on two
            // days give 60.
            UsageStats known = usage.get(stats.getPackageName());
            if (known == null) {
                usage.put(stats.getPackageName(), new UsageStats(stats));
            } else {
                known.add(stats);
            }
        }
        for (AppModel app : apps) {
            UsageStats stats = usage.get(app.getPkgName());
            if (stats != null) {
                app.setLastTimeUsed(stats.getLastTimeUsed());
                app.setTotalTimeInForeground(stats.getTotalTimeInForeground());
                app.setTotalTimeInForegroundStr(DateUtils2.formatDurationText(context, stats.getTotalTimeInForeground()));
            }
        }
        // Most recent first; games with no usage keep last-used time 0 and end up last, in file
        // order, since Collections.sort is stable.
        Collections.sort(apps, (a, b) -> Long.compare(b.getLastTimeUsed(), a.getLastTimeUsed()));
    }

    private void showApps(List<AppModel> apps) {
        // A result that arrives after onDestroy or before the view is ready is dropped and does
        // not replace mAppModelList.
        if (destroyed || !view.isViewReady()) {
            return;
        }
        mAppModelList.clear();
        mAppModelList.addAll(apps);
        view.updateCardAppList(new ArrayList<>(apps));
        view.updateGridAppList(new ArrayList<>(apps));
    }

    @Override
    public void refresh() {
        loadApps(false);
    }

    @Override
    public boolean hasUsageAccess() {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // The op mode decides; MODE_DEFAULT means the op has no setting of its own, so the grant
        // state of the manifest permission is used instead.
        int mode = appOps.unsafeCheckOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName());
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkCallingOrSelfPermission("android.permission.PACKAGE_USAGE_STATS")
                    == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    @Override
    public void launchApp(AppModel app) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(app.getPkgName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getViewContext().startActivity(intent);
        }
    }

    @Override
    public void onPackageInstalled(String pkgName) {
        loadApps(false);
    }

    @Override
    public void onCommentLogin(String pkgName) {
        fetchScores(new ArrayList<>(mAppModelList), pkgName);
    }

    @Override
    public void onManageAppsResult(List<String> addedApps, List<String> removedApps) {
        // Queued before the reload on the single worker, so the reload reads the saved list.
        // Saving changes the manage page already saved leaves the list as it was: removing an
        // absent game does nothing, and present games are not added twice.
        executor.execute(() -> saveChanges(context, addedApps, removedApps));
        loadApps(true);
    }

    /** Adds (with the time now) and removes games on the player's list. */
    public static void saveChanges(Context context, List<String> addedApps, List<String> removedApps) {
        // The file is read as (package, time added) pairs so existing games keep their time; e.g.
        // removing b and adding a and c on [a@5, b@7] gives [a@5, c@now].
        List<Pair<String, Long>> games = new ArrayList<>(AddedGamesFileHelper.mapAddedGames(context,
                game -> new Pair<>(game.getPackageName(), game.getInstallTime())));
        if (removedApps != null) {
            games.removeIf(game -> removedApps.contains(game.getFirst()));
        }
        if (addedApps != null) {
            long now = System.currentTimeMillis();
            for (String pkg : addedApps) {
                if (games.stream().noneMatch(game -> game.getFirst().equals(pkg))) {
                    games.add(new Pair<>(pkg, now));
                }
            }
        }
        AddedGamesFileHelper.saveAddedGames(context, games, game -> game);
    }

    @Override
    public void fillManageIntent(Intent intent) {
        ArrayList<String> packages = new ArrayList<>();
        for (AppModel app : mAppModelList) {
            packages.add(app.getPkgName());
        }
        intent.putStringArrayListExtra("selected_packages", packages);
    }

    @Override
    public void removeGame(AppModel app) {
        // Saves and reloads through onManageAppsResult; the view drops the card at once rather
        // than waiting for the reload.
        onManageAppsResult(null, Collections.singletonList(app.getPkgName()));
        view.removeApp(app);
    }

    @Override
    public void uninstallApp(AppModel app) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.getPkgName()));
        view.getViewContext().startActivity(intent);
    }

    // The competition mode is the device's own: no item of the long-press menu calls this.
    @Override
    public void handleMenuAction(AppModel app) {
    }

    /** Keeps the game's focus flag, which the list reads at each load. */
    @Override
    public void updateAlwaysFnatic(AppModel app) {
        GameUtils.putBoolean(context, KEY_ALWAYS_FNATIC + app.getPkgName(), app.isAlwaysFnatic());
    }

    /** The update card's button: this app's page in the store. */
    @Override
    public void startUpgrade() {
        GameModeUtils.startAppStoreForUpdate(context, context.getPackageName());
    }
}
