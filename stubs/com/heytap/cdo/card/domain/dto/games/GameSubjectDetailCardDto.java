package com.heytap.cdo.card.domain.dto.games;

/** Stand-in for the maker's server model (GameSubjectDetailCardDto), with the fields the app reads and writes. */
public class GameSubjectDetailCardDto extends com.heytap.cdo.card.domain.dto.CardDto implements java.io.Serializable {
    private GamesAppSummaryDto gamesAppSummaryDto;
    private java.util.List<ImageDto> imageDtos;

    public GamesAppSummaryDto getGamesAppSummaryDto() {
        return gamesAppSummaryDto;
    }

    public void setGamesAppSummaryDto(GamesAppSummaryDto gamesAppSummaryDto) {
        this.gamesAppSummaryDto = gamesAppSummaryDto;
    }



    public java.util.List<ImageDto> getImageDtos() {
        return imageDtos;
    }

    public void setImageDtos(java.util.List<ImageDto> imageDtos) {
        this.imageDtos = imageDtos;
    }
}
