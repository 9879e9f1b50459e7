/*
 * Declares one operation: show a picker Image in an ImageView for a given ImageType.
 */
package imageloader

import android.widget.ImageView
import com.esafirm.imagepicker.model.Image

interface ImageLoader2 {

    fun displayImage(image: Image, imageView: ImageView, imageType: ImageType)

}
