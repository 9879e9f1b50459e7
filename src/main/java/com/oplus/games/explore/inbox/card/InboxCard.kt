package com.oplus.games.explore.inbox.card

/** The card that an inbox page's first entry carries (ExploreCardConverter.getInboxCard). */
class InboxCard
