package com.oplus.games.usercenter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oplus.common.ktx.loadImage
import com.oplus.games.explore.databinding.ExpUserListPostImgItemBinding

/**
 * A post's pictures in a list row: at most [imageType] cells; when there are more pictures the
 * last cell tells how many are left ("+2").
 */
class ListItemImageAdapter(
    private val context: Context,
    private val images: List<String>,
    private val imageType: Int,
) : RecyclerView.Adapter<ListItemImageAdapter.ImageHolder>() {

    class ImageHolder(val binding: ExpUserListPostImgItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = minOf(images.size, imageType)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(ExpUserListPostImgItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        holder.binding.imgItem.loadImage(images[position])
        val left = images.size - itemCount
        val showsLeft = left > 0 && position == itemCount - 1
        holder.binding.tvLeftCount.visibility = if (showsLeft) View.VISIBLE else View.GONE
        holder.binding.tvLeftCount.text = if (showsLeft) "+$left" else ""
    }

    /** Leaves [space] pixels around each cell. */
    class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(space / 2, space / 2, space / 2, space / 2)
        }
    }

    companion object {
        /** One row of three pictures, as the post rows lay them out. */
        fun defaultImageType(): Int = 3
    }
}
