package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (ReviewAuditMsgDto), with the fields the app reads and writes. */
public class ReviewAuditMsgDto implements java.io.Serializable {
    private int status;
    private String msg;
    private com.heytap.global.community.dto.res.comment.ReviewDto reviewDto;

    public com.heytap.global.community.dto.res.comment.ReviewDto getReviewDto() {
        return reviewDto;
    }

    public void setReviewDto(com.heytap.global.community.dto.res.comment.ReviewDto reviewDto) {
        this.reviewDto = reviewDto;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
