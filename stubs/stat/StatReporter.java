package stat;

import android.content.Context;
import android.util.Log;

import message.MessageStat;

/**
 * Stand-in for the push SDK's stat reporter: hands one message event to the push service (the
 * device's push service is the maker's; here the event goes to the log under "pushsdk").
 */
public final class StatReporter {

    private StatReporter() {
    }

    public static void report(Context context, MessageStat stat) {
        Log.i("pushsdk", "stat " + stat.getEvent() + " " + stat.toJson());
    }
}
