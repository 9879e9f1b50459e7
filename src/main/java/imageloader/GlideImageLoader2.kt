/*
 * Shows picker images through Glide, loading from image.o(); chooseDefaultImage picks the drawable
 * shown while loading and on failure.
 */
package imageloader

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.esafirm.imagepicker.model.Image
import imagepicker.R

class GlideImageLoader2 : ImageLoader2 {

    override fun displayImage(
        image: Image,
        imageView: ImageView,
        imageType: ImageType
    ) {
        Glide.with(imageView.context)
            .load(image.o())
            .apply(RequestOptions()
                .placeholder(chooseDefaultImage(imageType))
                .error(chooseDefaultImage(imageType))
            )
            .into(imageView)


    }

    @DrawableRes
    private fun chooseDefaultImage(type: ImageType?): Int {
        return when (type) {
            ImageType.FOLDER -> R.drawable.ef_folder_placeholder
            else -> R.drawable.ef_image_placeholder
        }
    }

}
