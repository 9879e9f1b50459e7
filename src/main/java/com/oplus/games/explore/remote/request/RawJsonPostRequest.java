/*
 * POSTs a JSON string the caller supplies to a URL the caller supplies. BasePostRequest keeps gzip
 * off, and the reply is read as a ResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.internal.NetRequestBody;

import app.net.body.JsonRequestBody;

public class RawJsonPostRequest extends BasePostRequest {

    private String jsonParam;

    private String url;

    public RawJsonPostRequest(String url, String jsonParam) {
        this.url = url;
        this.jsonParam = jsonParam;
    }

    @Override
    public NetRequestBody getRequestBody() {

        // A new JsonRequestBody wraps the string on each call; the string is not parsed or checked
        // here.
        return new JsonRequestBody(jsonParam);
    }

    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
