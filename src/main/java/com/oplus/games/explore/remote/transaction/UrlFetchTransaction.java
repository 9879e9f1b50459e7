/*
 * Retrieves a url outside the usual onTask flow. fetch builds a one-off request whose parser
 * returns the network response unchanged, turns gzip off, forces a network round trip and runs the
 * request through RequestUtility. A BaseDALException gives null.
 */
package com.oplus.games.explore.remote.transaction;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.cache.CacheStrategy;
import com.nearme.network.exception.BaseDALException;
import com.oplus.games.base.RequestUtility;

import net.jalvovia.NetResponse;
import com.nearme.network.internal.BaseRequest;

public class UrlFetchTransaction extends RequestTransaction<ResponseDto<NetResponse>> {
    private String url;

    public UrlFetchTransaction(String url) {
        this.url = url;
    }

    /**
     * 同步请求 url，不走缓存、不压缩，直接返回原始响应
     */
    public NetResponse fetch() {
        // The anonymous subclass hands the NetResponse back exactly as the network layer produced
        // it, with no parsing.
        BaseRequest<NetResponse> request = new BaseRequest<NetResponse>(0, this.url) {
            @Override
            public NetResponse parseNetworkResponse(NetResponse response) {
                return response;
            }
        };
        request.setEnableGzip(false);
        request.setCacheStragegy(CacheStrategy.FORCE_NETWORK);
        // The internal-request flag follows SafeUrlChecker's verdict on this same url.
        request.setInternalRequest(com.nearme.webplus.util.SafeUrlChecker.getInstance().isSafeUrl(this.url));
        try {
            return RequestUtility.Companion.execute(request);
        } catch (BaseDALException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected ResponseDto<NetResponse> onTask() {
        return null;
    }
}
