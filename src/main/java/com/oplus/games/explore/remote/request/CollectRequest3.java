/*
 * Builds a POST that collects an item or removes it from the collection. The body is a
 * UserCollectDto whose type is the fixed string "3" and whose business id is the item id as text.
 * The op byte never enters the body; it only picks the URL in getUrl.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.req.userspace.UserCollectDto;
import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.internal.NetRequestBody;
import com.oplus.games.explore.remote.net.GameExploreUrls;

import org.json.JSONException;

import requestbody.RequestBodyFactory;

public class CollectRequest3 extends BasePostRequest {

    private UserCollectDto mUserCollectDto = null;

    /**
     * The value is read only in getUrl, so it decides the endpoint but not the payload.
     */
    private byte op;

    public CollectRequest3(long id, byte op) throws JSONException {

        this.op = op;
        mUserCollectDto = new UserCollectDto();
        mUserCollectDto.setType("3");
        // id + "" gives the decimal text of the long, so 42 becomes "42".
        mUserCollectDto.setBusinessId(id + "");
    }

    @Override
    public NetRequestBody getRequestBody() {
        return RequestBodyFactory.create(mUserCollectDto);
    }

    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        // 1 collects, 2 removes the collection; any other op has no endpoint
        if (op == 1) {
            return GameExploreUrls.getCollectUrl();
        } else if (op == 2) {
            return GameExploreUrls.getUncollectUrl();
        }

        return null;
    }


}
