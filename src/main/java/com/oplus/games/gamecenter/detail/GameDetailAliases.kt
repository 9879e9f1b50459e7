/*
 * Short alias for the expanded header binding used by the detail screen.
 */
package com.oplus.games.gamecenter.detail

import com.oplus.games.explore.databinding.ExpGameDetailHeaderExpandedBinding

typealias ExpandedBinding = ExpGameDetailHeaderExpandedBinding
