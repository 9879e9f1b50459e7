/*
 * Declares file-private short aliases for the gallery screen's two view-binding classes, usable
 * only within this file.
 */
package com.oplus.games.gamecenter.detail.gallery

import com.oplus.games.explore.databinding.ExpFragmentDetailGalleryImageBinding
import com.oplus.games.explore.databinding.ExpFragmentDetailGalleryImageItemBinding

private typealias GalleryBinding = ExpFragmentDetailGalleryImageBinding

private typealias ItemBinding = ExpFragmentDetailGalleryImageItemBinding
