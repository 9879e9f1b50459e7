/*
 * A top bar view that inflates its own binding into itself and exposes the start, end and title
 * icons and the title text. During construction, XML attributes set the title and icons, and then
 * a default listener on the start icon triggers back navigation on the hosting Activity. Setters
 * let callers replace icons, tints, listeners, the end icon's size and the divider line's look
 * afterwards.
 */
package com.oplus.games.views

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.oplus.common.view.RoundImageView
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpViewTopBarBinding

class ExpTopBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
	/**
	 * Inflated with attachToParent true, so the bar's views become children of this layout. These
	 * property initializers run before the init block because they are declared above it.
	 */
	private val binding = ExpViewTopBarBinding.inflate(LayoutInflater.from(context), this, true)
	val startIconImg: RoundImageView = binding.expNavStartIcon
	val endIconImg: RoundImageView = binding.expNavEndIcon
	val titleIconImg: RoundImageView = binding.expNavTitleIcon
	val title: TextView = binding.expNavTitle

	init {
		// Attributes are applied before initView. Any listener set later through setStartIconClick
		// replaces the default back handler.
		applyAttributes(attrs, defStyle)
		initView(context)
	}

	private fun applyAttributes(attrs: AttributeSet?, defStyle: Int) {
		context.obtainStyledAttributes(attrs, R.styleable.ExpTopBarLayout, defStyle, 0).apply {
			getString(R.styleable.ExpTopBarLayout_title)?.let {
				setTitle(it)
			}

			// A resource id of 0 means the attribute is absent, so the icon from the inflated
			// layout is kept.
			getResourceId(R.styleable.ExpTopBarLayout_startIcon, 0).let {
				if (it != 0) setStartIcon(it)
			}

			// Supplying an end icon also makes it visible. Without the attribute, its visibility
			// stays as inflated.
			getResourceId(R.styleable.ExpTopBarLayout_endIcon, 0).let {
				if (it != 0) {
					setEndIcon(it)
					setEndIconVisibility(View.VISIBLE)
				}
			}

			// Returns the TypedArray for reuse, so it must not be read after this point.
			recycle()
		}
	}

	private fun initView(context: Context) {
		binding.expNavStartIcon.setOnClickListener { onBackClick(context, it) }
	}

	fun setEndIcon(@DrawableRes resId: Int) {
		binding.expNavEndIcon.setImageResource(resId)
	}

	fun setEndIconClick(onClickListener: OnClickListener) {
		binding.expNavEndIcon.setOnClickListener(onClickListener)
	}

	/**
	 * Keeps the icon square: width and height both get the same pixel value, written into the
	 * existing layout params.
	 */
	fun setEndIconSize(width: Int) {
		binding.expNavEndIcon.apply {
			layoutParams.width = width
			layoutParams.height = width
		}
	}

	fun setEndIconTint(@ColorInt tint: Int) {
		binding.expNavEndIcon.imageTintList = ColorStateList.valueOf(tint)
	}

	fun setEndIconVisibility(visibility: Int) {
		binding.expNavEndIcon.visibility = visibility
	}

	fun setLineAlpha(alpha: Float) {
		binding.expNavLine.alpha = alpha
	}

	fun setLineColor(color: Int) {
		binding.expNavLine.setBackgroundColor(color)
	}

	fun setLineVisibility(visibility: Int) {
		binding.expNavLine.visibility = visibility
	}

	fun setStartIcon(@DrawableRes resId: Int) {
		binding.expNavStartIcon.setImageResource(resId)
	}

	fun setStartIconClick(onClickListener: OnClickListener) {
		binding.expNavStartIcon.setOnClickListener(onClickListener)
	}

	fun setStartIconTint(@ColorInt tint: Int) {
		binding.expNavStartIcon.imageTintList = ColorStateList.valueOf(tint)
	}

	fun setStartIconVisibility(visibility: Int) {
		binding.expNavStartIcon.visibility = visibility
	}

	fun setTitle(hint: String) {
		binding.expNavTitle.text = hint
	}

	fun setTitleIcon(@DrawableRes resId: Int) {
		binding.expNavTitleIcon.setImageResource(resId)
	}

	fun setTitleIconVisibility(visibility: Int) {
		binding.expNavTitleIcon.visibility = visibility
	}

	companion object {
		/**
		 * Does nothing when the context is not an Activity, for example a ContextWrapper.
		 */
		private fun onBackClick(context: Context, view: View) {
			if (context is Activity) {
				context.onBackPressed()
			}
		}
	}
}
