/*
 * Lets data-binding layouts set an ImageView's drawable from a resource id through app:image_src.
 */
package com.fendenex.kaoshi.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("app:image_src")
fun setImageSrc(imageView: ImageView, imageRes: Int) {
    imageView.setImageResource(imageRes)
}
