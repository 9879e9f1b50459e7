/*
 * Holds a settings key and its integer on and off values.
 */
package com.oplus.games.mygames.ui.settings;

public class CocosConfig {

    public static final int VALUE_ON = 1;
    public static final int VALUE_OFF = 0;
    public static final String KEY_COCOS_AVAILABLE = "cocos_available";
}
