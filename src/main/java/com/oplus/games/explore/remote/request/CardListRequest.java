package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.request.GetRequest;
import com.nearme.network.request.Ignore;
import com.oplus.games.explore.remote.net.GameExploreUrls;

/**
 * GET of one page of a card list by its path: a full URL as given, or a path under the dynamic
 * page URL. start and size travel as the query.
 */
public class CardListRequest extends GetRequest {

    int start;
    int size;
    @Ignore
    String path;

    public CardListRequest(int start, int size, String path) {
        this.start = start;
        this.size = size;
        this.path = path;
    }

    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        if (path != null && path.startsWith("http")) {
            return path;
        }
        String page = path == null ? "" : path;
        return GameExploreUrls.getDynamicPageUrl() + (page.startsWith("/") ? page.substring(1) : page);
    }
}
