package com.oplus.games.usercenter.collect.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The last row of a favourites list, below its items; the list's adapter shows or hides it. */
class FooterVH(itemView: View) : RecyclerView.ViewHolder(itemView)
