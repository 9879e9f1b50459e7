package fullscreen;

import android.view.View;

/**
 * Shows a page's full-screen view (a video) in place of the page and back.
 */
public interface FullScreenBridge {

    void showFullScreen(View view);

    void hideFullScreen();

    void onFullScreenChanged(boolean fullscreen);
}
