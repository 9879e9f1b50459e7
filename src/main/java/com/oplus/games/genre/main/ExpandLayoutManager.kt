package com.oplus.games.genre.main

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The genre chips laid out in rows when the chip bar is expanded.
 */
class ExpandLayoutManager(context: Context) : GridLayoutManager(context, 4)
