/*
 * Single-method callback that receives the scanned folders, all media files and a list of selected
 * strings.
 */
package app.moments;

import com.oplus.games.mygames.entity.MediaFile;
import com.oplus.games.mygames.entity.MediaFolder;

import java.util.ArrayList;
import java.util.List;

public interface MediaScanCallback {

    void onScanned(List<MediaFolder> folders, List<MediaFile> allMedias, ArrayList<String> selected);
}
