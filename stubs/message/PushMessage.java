package message;

import java.io.Serializable;

/**
 * Stand-in for the push SDK's data message (the device's push service is the maker's): what the
 * service hands the app for one push, with the app's own JSON in {@code content}.
 */
public class PushMessage implements Serializable {

    private String appId;
    private int messageType;
    private String packageName;
    private String taskId;
    private int targetType;
    private String content;
    private String messageId;
    private String appCode;
    private int msgId;
    private String title;
    private String actionUrl;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPkgName() {
        return packageName;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /** The push's number: the task (campaign) the message was sent under. */
    public String getPushNum() {
        return taskId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    @Override
    public String toString() {
        return "PushMessage{appId=" + appId + ", messageType=" + messageType + ", packageName="
                + packageName + ", taskId=" + taskId + ", targetType=" + targetType + ", messageId="
                + messageId + ", appCode=" + appCode + ", msgId=" + msgId + ", title=" + title
                + ", actionUrl=" + actionUrl + ", content=" + content + "}";
    }
}
