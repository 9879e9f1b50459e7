/*
 * A Runnable that adds loadMoments, which takes a context, a list of app models and a
 * MediaScanCallback.
 */
package app.moments;

import android.content.Context;

import com.oplus.games.mygames.entity.MomentsAppModel;

import java.util.List;

public interface MomentsLoader extends Runnable {

    void loadMoments(Context context, List<MomentsAppModel> apps, MediaScanCallback callback);
}
