/*
 * Reports the start and end of a named network job by sending an intent that carries a req value
 * of start or stop, this app's package name and the job name. Both public methods call
 * sendJobBroadcast and differ only in the boolean they pass. The action, target package and
 * required permission are each assembled at run time from EraseBrandUtil.decode results.
 */
package push.notify;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.nearme.common.util.AppUtil;
import com.nearme.common.util.EraseBrandUtil;

public class NetworkJobNotifier {

    private static final String JOB_NAME_START = "Void_notify_use_network_start_string_jobName";
    private static final String JOB_NAME_END = "Void_notify_use_network_end_string_jobName";

    public static void notifyNetworkStart(String jobName) {
        sendJobBroadcast(jobName, false);
    }

    public static void notifyNetworkEnd(String jobName) {
        sendJobBroadcast(jobName, true);
    }

    @SuppressLint("WrongConstant")
    private static void sendJobBroadcast(String jobName, boolean broadType){
        Intent intent = new Intent(EraseBrandUtil.decode("") + ".intent.action.DEEP_SLEEP_ESPECIAL_TRAFFIC_REQ");
        intent.setPackage(EraseBrandUtil.decode("") + "." + EraseBrandUtil.decode("") + "guardelf");
        intent.putExtra("req",broadType?"start":"stop");
        intent.putExtra("pkg", AppUtil.getAppContext().getPackageName());
        intent.putExtra("job", jobName);
        // 0x01000000: hidden Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND
        intent.addFlags(16777216);
        // Only receivers that hold the permission built here can receive the broadcast.
        AppUtil.getAppContext().sendBroadcast(intent, EraseBrandUtil.decode("") + ".permission." + EraseBrandUtil.decode("") + "_COMPONENT_SAFE");
    }
}
