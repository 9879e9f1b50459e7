/*
 * Builds a GET request for a filtered, sorted page of explore entries. The constructor resolves
 * the URL once from url2 and stores the filter values, which do not change afterwards.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.request.GetRequest;
import com.nearme.network.request.Ignore;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class FilterListRequest extends GetRequest {

    int start;
    int size;
    String sort;
    String showZero;
    String startRate;
    String endRate;
    /**
     * The sort and filter values are strings passed through as given; startRate and endRate are
     * not parsed or compared here.
     */
    String genreIds;

    @Ignore
    private String mUrl;



    public FilterListRequest(int start, int size, String sort, String showZero, String startRate, String endRate, String genreIds,String url2) {
        // The URL is built here rather than in getUrl, so every getUrl call returns the same
        // string.
        mUrl = GameExploreUrls.getExploreUrl(url2);
        this.start = start;
        this.size = size;
        this.sort = sort;
        this.showZero = showZero;
        this.startRate = startRate;
        this.endRate = endRate;
        this.genreIds = genreIds;
    }

    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }
}
