package com.heytap.cdo.card.domain.dto;

/** Stand-in for the maker's server model (ReviewAppCardDto), with the fields the app reads and writes. */
public class ReviewAppCardDto extends CardDto implements java.io.Serializable {
    private ReviewAppDto reviewAppDto;

    public ReviewAppDto getReviewAppDto() {
        return reviewAppDto;
    }

    public void setReviewAppDto(ReviewAppDto reviewAppDto) {
        this.reviewAppDto = reviewAppDto;
    }
}
