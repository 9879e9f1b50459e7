package fullscreen;

import android.view.View;
import android.view.ViewGroup;

/**
 * Hides the page content and shows the full-screen view in its own container; the host reacts to
 * the change in onFullScreenChanged.
 */
public abstract class FullScreenBridgeAdapter implements VideoFullScreenBridge {
    private final View content;
    private final ViewGroup fullScreenContainer;

    public FullScreenBridgeAdapter(View content, ViewGroup fullScreenContainer) {
        this.content = content;
        this.fullScreenContainer = fullScreenContainer;
    }

    @Override
    public void showFullScreen(View view) {
        fullScreenContainer.removeAllViews();
        fullScreenContainer.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullScreenContainer.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
    }

    @Override
    public void hideFullScreen() {
        fullScreenContainer.removeAllViews();
        fullScreenContainer.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }
}
