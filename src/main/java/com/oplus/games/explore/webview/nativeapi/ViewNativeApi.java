/*
 * View-related calls for web pages, all acting on the view captured from the presenter at
 * construction. Orientation changes, back navigation and title updates are posted to the UI thread
 * and return nothing. String, plurals, orientation and template-level queries are answered
 * directly on the calling thread. Resource lookups resolve a name to an id in the app package at
 * runtime, with positional format arguments read from keys "0", "1" and so on, up to the given
 * "size".
 */
package com.oplus.games.explore.webview.nativeapi;

import android.content.Context;
import android.content.res.Resources;

import com.nearme.webplus.util.HybridUtils;
import com.oplus.common.gameswitch.GameSwitchManager;
import com.oplus.games.explore.webview.HybridWebViewContract;

import org.json.JSONObject;

/**
 * Hybrid api related to view.
 */
public class ViewNativeApi extends BaseNativeApi {

    /**
     * Captured once in the constructor, so a view the presenter attaches later is not seen here.
     */
    private HybridWebViewContract.View2 view;

    public ViewNativeApi(HybridWebViewContract.Presenter presenter) {
        super(presenter);
        this.view = presenter.getView();
    }

    private void runLandscape() {
        view.setLandscape();
    }

    // Runs on the UI thread.
    public void forceLandscape(JSONObject json) {
        HybridUtils.runOnUiThread(() -> runLandscape());
    }

    private void runPortrait() {
        view.setPortrait();
    }

    // Runs on the UI thread.
    public void forcePortrait(JSONObject args) {
        HybridUtils.runOnUiThread(() -> runPortrait());
    }

    public String getFunctionTemplateType() {
        return String.valueOf(GameSwitchManager.INSTANCE.getCurrentLevel());
    }

    /**
     * Example: args {"quantity":3, "size":"1", "0":3} calls getQuantityString(id, 3, 3). An
     * unknown name resolves to id 0, which throws NotFoundException, and the method returns "".
     */
    public String getPlurals(String resourceName, JSONObject args) {
        String value = "";
        try {
            Context ctx = view.getContext();
            Resources resources = ctx.getResources();

            int id = resources.getIdentifier(resourceName, "plurals", ctx.getPackageName());
            int quantity = args.optInt("quantity");
            if (args.has("size")) {
                // size is parsed from its string form. A non-numeric or negative size throws, is
                // caught below, and the result stays "".
                int size = Integer.parseInt(args.optString("size"));
                Object[] objs = new Object[size];
                for (int i = 0; i < size; ++i) {
                    objs[i] = args.opt(String.valueOf(i));
                }
                value = resources.getQuantityString(id, quantity, objs);
            } else {
                value = resources.getQuantityString(id, quantity);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return value;
    }

    public String getScreenConfig() {
        return String.valueOf(view.getOrientation());
    }

    /**
     * Null args or args without "size" give the plain string; otherwise the string is formatted
     * with the positional values. Any runtime failure, including an unknown name, returns "".
     */
    public String getString(String resourceName, JSONObject args) {
        try {
            Context ctx = view.getContext();
            Resources resources = ctx.getResources();

            int id = resources.getIdentifier(resourceName, "string", ctx.getPackageName());
            if (args == null || !args.has("size")) {
                return resources.getString(id);
            } else {
                // Example: size "2" with "0":"Amy" and "1":5 calls getString(id, "Amy", 5); a
                // missing key such as "1" becomes a null argument.
                int size = Integer.parseInt(args.optString("size"));
                Object[] objs = new Object[size];
                for (int i = 0; i < size; ++i) {
                    objs[i] = args.opt(String.valueOf(i));
                }
                return resources.getString(id, objs);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (RuntimeException e) {
            e.printStackTrace();
            return "";
        }
    }

    private void runBackPressed() {
        view.navigateBack();
    }

    // Runs on the UI thread.
    public void onBackPressed(JSONObject args) {
        // When the view is null the request is ignored instead of posted.
        if (view != null) {
            HybridUtils.runOnUiThread(() -> runBackPressed());
        }
    }

    private void applyTitle(String title) {
        view.onTitleReceived(title);
    }

    // Runs on the UI thread.
    public void receiveTitle(JSONObject json) {
        String title = NativeApiArgs.getValue(json);
        // The title comes from the args' value field; a null title skips the update.
        if (title != null) {
            HybridUtils.runOnUiThread(() -> applyTitle(title));
        }
    }
}
