/*
 * Builds report data: recognized text from a URL, and a ReportInfo of version, device id and
 * channel; both methods swallow exceptions and still return a value.
 */
package app.info;

import android.content.Context;

import app.device.ChannelProvider;
import app.device.DeviceIdProvider;
import app.device.TextRecognizer;
import app.device.VersionProvider;
import app.report.ReportInfo;

public class ReportUtil {

    public static String loadFlattened(Context context, String url) {
        String data = "";
        try {
            TextRecognizer helper = new TextRecognizer();
            data = helper.recognize(context.getApplicationContext(), url);
            // Strips newlines so the text is one line; if anything fails, the caller gets the
            // empty string.
            data = data.replace("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static ReportInfo buildInfo(Context context) {
        ReportInfo i = new ReportInfo();
        try {
            Context ctx = context.getApplicationContext();
            // Setters run in order; if one provider throws, the later fields stay unset and the
            // partly filled object is still returned.
            i.setVersion(VersionProvider.getVersion(ctx));
            i.setDeviceId(DeviceIdProvider.getDeviceId(ctx));
            i.setChannel(ChannelProvider.getChannel(ctx));
        } catch (Exception ignore) {
        }
        return i;
    }


}
