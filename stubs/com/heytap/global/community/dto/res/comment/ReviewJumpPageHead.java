package com.heytap.global.community.dto.res.comment;

/** Stand-in for the maker's server model (ReviewJumpPageHead), with the fields the app reads and writes. */
public class ReviewJumpPageHead implements java.io.Serializable {
    private com.heytap.global.community.dto.res.detail.DetailBaseDTO detailBaseDTO;
    private ReviewDto root;

    public com.heytap.global.community.dto.res.detail.DetailBaseDTO getDetailBaseDTO() {
        return detailBaseDTO;
    }

    public void setDetailBaseDTO(com.heytap.global.community.dto.res.detail.DetailBaseDTO detailBaseDTO) {
        this.detailBaseDTO = detailBaseDTO;
    }

    public ReviewDto getRoot() {
        return root;
    }

    public void setRoot(ReviewDto root) {
        this.root = root;
    }
}
