/*
 * Declares card type ids as int constants whose names repeat their values, so code can compare a
 * card's type by name. There is no logic; the ids are listed out of numeric order and range from
 * 2000 to 10005.
 */
package com.oplus.games.explore.card;

/**
 * Card type ids.
 */
@SuppressWarnings("unused")
public class ExploreCardTypes {

    public static final int CARD_TYPE_2000 = 2000;
    public static final int CARD_TYPE_3127 = 3127;
    public static final int CARD_TYPE_3128 = 3128;
    public static final int CARD_TYPE_3145 = 3145;
    public static final int CARD_TYPE_3111 = 3111;
    public static final int CARD_TYPE_3112 = 3112;
    public static final int CARD_TYPE_3116 = 3116;
    public static final int CARD_TYPE_3126 = 3126;
    public static final int CARD_TYPE_3140 = 3140;
    public static final int CARD_TYPE_3141 = 3141;

    public static final int CARD_TYPE_3142 = 3142;

    public static final int CARD_TYPE_3143 = 3143;
    public static final int CARD_TYPE_4000 = 4000;
    public static final int CARD_TYPE_4001 = 4001;
    /**
     * The 10001 to 10005 ids run consecutively.
     */
    public static final int CARD_TYPE_10001 = 10001;
    public static final int CARD_TYPE_10002 = 10002;
    public static final int CARD_TYPE_10003 = 10003;
    public static final int CARD_TYPE_10004 = 10004;
    public static final int CARD_TYPE_10005 = 10005;

}
