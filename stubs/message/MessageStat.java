package message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the push SDK's message stat: one event (read, shown, clicked…) of one message, as
 * JSON, which the SDK reports to the push service.
 */
public class MessageStat {

    private int msgId;
    private String pkgName;
    private String title;
    private String actionUrl;
    private String reason;
    private long time;
    private String event;

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("msgId", msgId);
            json.putOpt("pkgName", pkgName);
            json.putOpt("title", title);
            json.putOpt("actionUrl", actionUrl);
            json.putOpt("reason", reason);
            if (time > 0) {
                json.put("time", time);
            }
            json.putOpt("event", event);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    /** Null when the text isn't a stat's JSON. */
    public static MessageStat fromJson(String text) {
        try {
            JSONObject json = new JSONObject(text);
            MessageStat stat = new MessageStat();
            stat.msgId = json.optInt("msgId");
            stat.pkgName = json.optString("pkgName", null);
            stat.title = json.optString("title", null);
            stat.actionUrl = json.optString("actionUrl", null);
            stat.reason = json.optString("reason", null);
            stat.time = json.optLong("time");
            stat.event = json.optString("event", null);
            return stat;
        } catch (JSONException e) {
            return null;
        }
    }
}
