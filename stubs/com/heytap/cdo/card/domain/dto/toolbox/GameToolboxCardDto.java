package com.heytap.cdo.card.domain.dto.toolbox;

/** Stand-in for the maker's server model (GameToolboxCardDto), with the fields the app reads and writes. */
public class GameToolboxCardDto extends com.heytap.cdo.card.domain.dto.CardDto implements java.io.Serializable {
}
