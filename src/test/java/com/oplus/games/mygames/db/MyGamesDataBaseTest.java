/*
 * Runs the play-time, score and score-thread DAOs of the my-games database on a worker thread and
 * checks their reads and writes. io() hands each block to a fresh single-thread executor and
 * blocks for its result, so the tests stay sequential while the work leaves the main thread. db()
 * sets the application context before taking the shared instance. The play-time test traces how
 * inserts, full updates and partial updates move a row from the pending read to the uploaded read.
 */
package com.oplus.games.mygames.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nearme.common.util.AppUtil;
import com.oplus.games.mygames.db.playtime.PlayTimeDao;
import com.oplus.games.mygames.db.playtime.PlayTimeEntity;
import com.oplus.games.mygames.db.playtime.PlayTimeIncrEntity;
import com.oplus.games.mygames.db.score.GameScoreDao;
import com.oplus.games.mygames.db.score.GameScoreEntity;
import com.oplus.games.mygames.db.score.GameScoreThreadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** The my-games database as the play-time upload and the score list use it (Room refuses the main thread). */
@RunWith(RobolectricTestRunner.class)
public class MyGamesDataBaseTest {

    private static <T> T io(Callable<T> work) throws Exception {
        // get() rethrows a failure of the work wrapped in an ExecutionException, so a failing DAO
        // call fails the test.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static MyGamesDataBase db() {
        // Set before getInstance on every call.
        AppUtil.setApplicationContext(RuntimeEnvironment.getApplication());
        return MyGamesDataBase.getInstance();
    }

    @Test
    public void playTimeRowsMoveFromPendingToUploadedAndKeepTheirInitialTotals() throws Exception {
        PlayTimeDao dao = db().playTimeDao();
        io(() -> {
            dao.insertPlayTimes(Arrays.asList(new PlayTimeEntity("u1", "com.game.a", 0, 0, 0, 0), new PlayTimeEntity("u1", "com.game.b", 0, 0, 0, 0)));
            // The full update gives com.game.a nonzero values, after which it reads as uploaded,
            // while com.game.b stays pending.
            dao.updatePlayTimes(Arrays.asList(new PlayTimeEntity("u1", "com.game.a", 600, 1000, 0, 1000)));
            // A second insert of a stored game is ignored: the uploaded totals stay.
            dao.insertPlayTimes(Arrays.asList(new PlayTimeEntity("u1", "com.game.a", 0, 0, 0, 0)));
            // The partial update changes only the last two values, 0 and 1000 becoming 42 and
            // 2000, and keeps 600 and 1000.
            dao.updatePlayTimePartials(Arrays.asList(new PlayTimeIncrEntity("u1", "com.game.a", 42, 2000)));
            return null;
        });
        List<PlayTimeEntity> pending = io(() -> dao.getPendingPlayTimes("u1"));
        List<PlayTimeEntity> uploaded = io(() -> dao.getUploadedPlayTimes("u1"));
        // Only com.game.b, which was never updated, is still pending.
        assertEquals(1, pending.size());
        assertEquals("com.game.b", pending.get(0).getPkgName());
        assertEquals(new PlayTimeEntity("u1", "com.game.a", 600, 1000, 42, 2000), uploaded.get(0));
        // Another user gets nothing back for the same game.
        assertNull(io(() -> dao.getPlayTime("u2", "com.game.a")));
    }

    @Test
    public void aUsersPlayTimesListEveryGame() throws Exception {
        PlayTimeDao dao = db().playTimeDao();
        List<PlayTimeEntity> rows = io(() -> {
            dao.insertPlayTimes(Arrays.asList(new PlayTimeEntity("u3", "com.game.a", 5, 0, 0, 0), new PlayTimeEntity("u3", "com.game.b", 7, 0, 0, 0)));
            return dao.getPlayTimeByUser("u3");
        });
        // Both of u3's rows come back.
        assertEquals(2, rows.size());
    }

    @Test
    public void gradeStatusUpdateCountsOnlyStoredGamesAndThreadsFilterByPackage() throws Exception {
        MyGamesDataBase db = db();
        GameScoreDao scores = db.gameScoreDao();
        int[] counts = io(() -> {
            scores.insertGameScore(new GameScoreEntity("com.game.a", "4.5", 12, 1, 0, 0, "icon"));
            // The returned counts are the rows changed: 1 for the stored game and 0 for the
            // unknown one.
            return new int[]{scores.updateGradeStatus("com.game.a", 2), scores.updateGradeStatus("com.game.x", 2)};
        });
        assertEquals(1, counts[0]);
        assertEquals(0, counts[1]);
        // The stored grade status reads back as 2.
        assertEquals(2, io(() -> scores.getGameScoreByPkg("com.game.a")).getGradeStatus());

        List<GameScoreThreadEntity> threads = io(() -> {
            db.gameScoreThreadDao().insertGameScoreThreads(Arrays.asList(
                    new GameScoreThreadEntity(1, 0, "com.game.a", "first"),
                    new GameScoreThreadEntity(2, 0, "com.game.b", "second")));
            // Filtering by an array of packages returns only com.game.b's thread.
            return db.gameScoreThreadDao().getGameScoreThreadsByPkgs(new String[]{"com.game.b"});
        });
        assertEquals(1, threads.size());
        assertEquals("second", threads.get(0).getSubject());
    }
}
