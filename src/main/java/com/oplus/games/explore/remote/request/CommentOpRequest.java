/*
 * POSTs an operation on one comment. The thread id, comment id and op byte go into a
 * CommentOpRequestDto that RequestBodyFactory serializes. The same comment-up URL is used whatever
 * the op value is.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.req.CommentOpRequestDto;
import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.internal.NetRequestBody;
import com.oplus.games.explore.remote.net.GameExploreUrls;

import requestbody.RequestBodyFactory;

public class CommentOpRequest extends BasePostRequest {

    private CommentOpRequestDto mCommentOpRequestDto = new CommentOpRequestDto();

    public CommentOpRequest(long tid, long cid, byte op) {

        mCommentOpRequestDto.setTid(tid);
        mCommentOpRequestDto.setCid(cid);
        // op is stored without any range check, so any byte value is sent.
        mCommentOpRequestDto.setOp(op);
    }

    @Override
    public NetRequestBody getRequestBody() {

        return RequestBodyFactory.create(mCommentOpRequestDto);
    }


    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getCommentUpUrl();
    }
}
