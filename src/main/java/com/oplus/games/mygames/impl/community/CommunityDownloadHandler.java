/*
 * Registered as a non-singleton router service for DownloadListener2. When a download is clicked,
 * it passes the DownloadInfo to the app-wide download manager as a state broadcast with code 1014,
 * and it reports a maximum sort value of 1.
 */
package com.oplus.games.mygames.impl.community;

import androidx.annotation.NonNull;

import com.heytap.cdo.component.annotation.RouterService;
import com.nearme.AppGateway;
import com.oplus.games.core.DownloadInfo;
import com.oplus.games.core.DownloadListener2;

@RouterService(interfaces = DownloadListener2.class, singleton = false)
public class CommunityDownloadHandler implements DownloadListener2 {
    @Override
    public void onDownloadClicked(@NonNull DownloadInfo downloadInfo) {
        AppGateway.getInstance().getDownloadManager().broadcastState(1014, downloadInfo);
    }

    @Override
    public int getMaxSortValue() {
        return 1;
    }
}
