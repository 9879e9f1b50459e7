/*
 * Posts a comment on a thread. The constructor puts only the thread id and the content into a
 * CommentFormRequest and leaves the root and parent ids unset, unlike ReplyAddRequest.
 * getRequestBody serializes that DTO through RequestBodyFactory.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.req.CommentFormRequest;
import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.internal.NetRequestBody;
import com.oplus.games.explore.remote.net.GameExploreUrls;

import requestbody.RequestBodyFactory;

public class CommentAddRequest extends BasePostRequest {

    private CommentFormRequest mCommentFormRequest = new CommentFormRequest();

    public CommentAddRequest(long tid, String content) {

        mCommentFormRequest.setTid(tid);
        // The content goes in as given; no empty or length check is made here.
        mCommentFormRequest.setContent(content);

    }

    @Override
    public NetRequestBody getRequestBody() {

        return RequestBodyFactory.create(mCommentFormRequest);
    }


    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getCommentUrl();
    }
}
