package com.oplus.games.explore.card.data;

import com.heytap.global.community.dto.res.detail.PrizeTag;

import java.util.List;

/**
 * What a game rank card shows of one game, read from a rank entry or a prize list entry.
 */
public interface CardInfo {

    int getDownloadJumpType();

    String getIconUrl();

    int getReviewNum();

    String getPkgName();

    String getOnelink();

    int getPoint();

    String getTitle();

    /** The game's place in the list, from 1. */
    int getPosInList();

    List<PrizeTag> getPrizeTags();

    /** How the game moved in the rank; null where the list is no rank. */
    default EntryRankInfo getEntryRankInfo() {
        return null;
    }
}
