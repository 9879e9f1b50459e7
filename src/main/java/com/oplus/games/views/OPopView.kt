/*
 * The dialog's content comes from a view binding. setAboutData fills its text with the spanned
 * description, and the close button first calls the listener with the clicked view, then dismisses
 * the dialog.
 */
package com.oplus.games.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.heytap.global.community.dto.res.detail.AboutDTO
import com.oplus.games.explore.databinding.ExpDetailWhatNewPopLayoutBinding
import com.oplus.games.ext.toSpanned

/** The pop-up with a game's whole description; its close button is the action that ends it. */
class OPopView(context: Context) : AppCompatDialog(context) {

    private val binding = ExpDetailWhatNewPopLayoutBinding.inflate(LayoutInflater.from(context))
    private var onAction: ((View) -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.btnClose.setOnClickListener {
            // With no listener set, close still dismisses.
            onAction?.invoke(it)
            dismiss()
        }
    }

    fun setAboutData(about: AboutDTO) {
        // A null description clears the text.
        binding.txtAboutValue.text = about.appDesc?.toSpanned()
    }

    fun setOnActionClickListener(listener: (View) -> Unit) {
        onAction = listener
    }
}
