/*
 * Declares a listener receiving integer codes with status, message or error text, plus progress
 * counts and start-end ranges.
 */
package app.callback2;

public interface StatusCallback {
  public abstract void notifyStatus(int code, String status);

  public abstract void notifyCode(int code);

  public abstract void notifyProgress(int current, int total);

  public abstract void notifyRange(int start, int end);

  public abstract void notifyMessage(int code, String message);

  public abstract void notifyError(int code, String error);
}
