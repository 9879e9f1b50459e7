/*
 * Posts a reply inside a comment thread. The thread id, root id, parent id and text go into a
 * CommentFormRequest, the same DTO type that CommentAddRequest fills without the two ids. The body
 * goes to the comment-leaf URL.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.req.CommentFormRequest;
import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.internal.NetRequestBody;
import com.oplus.games.explore.remote.net.GameExploreUrls;

import requestbody.RequestBodyFactory;

public class ReplyAddRequest extends BasePostRequest {

    private CommentFormRequest mCommentFormRequest = new CommentFormRequest();

    public ReplyAddRequest(long tid, long rootId, long parentId, String content) {

        mCommentFormRequest.setTid(tid);
        mCommentFormRequest.setRootId(rootId);
        mCommentFormRequest.setParentId(parentId);
        // All four values are stored without checks; an empty content string is passed through.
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
        return GameExploreUrls.getCommentLeafUrl();
    }
}
