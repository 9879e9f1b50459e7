/*
 * Integer codes for media errors; onError compares against CODE_TWO and CODE_1004, and play
 * reports CODE_NO_NETWORK.
 */
package com.heytap.miniplayer.video;

public interface MediaCodes {

    int CODE_NEGATIVE = -9324 ;
    int CODE_TWO = 2;
    int CODE_NO_NETWORK = 1001;
    int CODE_1002 = 1002;
    int CODE_1003 = 1003;
    int CODE_1004 = 1004;
    int CODE_2001 = 2001;
    int CODE_2002 = 2002;
    int CODE_2003 = 2003;
    int CODE_8403 = 8403;
}
