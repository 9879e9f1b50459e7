package fullscreen;

/**
 * A FullScreenBridge for video: leaving full screen also ends the page's custom view.
 */
public interface VideoFullScreenBridge extends FullScreenBridge {
}
