package com.heytap.cdo.card.domain.dto;

/** Stand-in for the maker's server model (ReviewAppListCardDto), with the fields the app reads and writes. */
public class ReviewAppListCardDto extends CardDto implements java.io.Serializable {
    private java.util.List<ReviewAppDto> reviewAppDtos;

    public java.util.List<ReviewAppDto> getReviewAppDtos() {
        return reviewAppDtos;
    }

    public void setReviewAppDtos(java.util.List<ReviewAppDto> reviewAppDtos) {
        this.reviewAppDtos = reviewAppDtos;
    }
}
