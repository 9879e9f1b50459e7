package com.oplus.games.mygames.impl.community

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Lambda to create a SimpleDateFormat with pattern "HH:mm:ss:SSS"
 */

internal object DateFormatFactory : () -> SimpleDateFormat {

    override fun invoke(): SimpleDateFormat {
        // Returns a new instance per call, because SimpleDateFormat must not be shared across
        // threads.
        return SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault())
    }
}
