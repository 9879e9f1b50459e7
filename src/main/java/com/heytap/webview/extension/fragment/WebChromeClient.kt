/*
 * Bridges WebView page events to the hosting MelvoMexFragment and to native dialogs. JavaScript
 * alert, confirm, prompt and beforeunload requests each build a COUIAlertDialogBuilder dialog
 * whose buttons and cancel listener settle the JsResult. Each dialog is then shown through
 * showWithCancelOnDestroy, so the result is cancelled if the fragment is destroyed while the
 * dialog is open. Progress, icon and title updates are passed unchanged to the fragment. File
 * chooser requests launch a chooser through the fragment's startActivityForResult and answer the
 * WebView's ValueCallback from the returned intent, screening URIs with
 * UriPermissionHelper.isForbiddenUri.
 */
package com.heytap.webview.extension.fragment

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebView
import androidx.annotation.CallSuper
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.melvomex.FileChooserHelper
import app.melvomex.UriPermissionHelper
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.garberex.appcompat.edittext.COUIEditText
import melvomex.R
import web.events.WebConsoleLogger

/**
 * WebView的WebChromeClient
 *
 * 统一处理各类WebView事件
 */
open class WebChromeClient(fragment: MelvoMexFragment) : android.webkit.WebChromeClient() {
    /**
     * Fragment that receives the forwarded events and supplies the activity, string resources and
     * lifecycle used below; it is a protected var, so subclasses may read or reassign it.
     */
    protected var fragment: MelvoMexFragment = fragment

    @CallSuper
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // Every console message is logged; returning false leaves the WebView's own console
        // handling in place as well.
        WebConsoleLogger.getInstance().log(consoleMessage)
        return false
    }

    override fun onJsAlert(webView: WebView, url: String, message: String, result: JsResult): Boolean {
        // An alert has only an OK button; dismissing it with back or an outside touch also
        // confirms, because an alert has no cancel outcome for the page.
        val dialog = COUIAlertDialogBuilder(webView.context)
            .setTitle(R.string.on_js_dialog_alert_title)
            .setMessage(message)
            .setPositiveButton(R.string.alert_dialog_ok) { dialogInterface, _ ->
                result.confirm()
                dialogInterface.dismiss()
            }
            .setOnCancelListener { result.confirm() }
            .create()
        // Returning true below means the page stays blocked until result is settled, so the helper
        // cancels it if the fragment dies first.
        showWithCancelOnDestroy(dialog, result)
        return true
    }

    override fun onJsConfirm(webView: WebView, url: String, message: String, result: JsResult): Boolean {
        // OK maps to confirm and Cancel or back-dismissal map to cancel, so the page's confirm()
        // returns true only after OK.
        val dialog = COUIAlertDialogBuilder(webView.context)
            .setTitle(R.string.on_js_dialog_confirm_title)
            .setMessage(message)
            .setPositiveButton(R.string.alert_dialog_ok) { dialogInterface, _ ->
                result.confirm()
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.alert_dialog_cancel) { dialogInterface, _ ->
                result.cancel()
                dialogInterface.dismiss()
            }
            .setOnCancelListener { result.cancel() }
            .create()
        showWithCancelOnDestroy(dialog, result)
        return true
    }

    override fun onJsPrompt(
        webView: WebView,
        url: String,
        message: String,
        defaultValue: String,
        result: JsPromptResult
    ): Boolean {
        val dialogView = View.inflate(webView.context, R.layout.dialog_edit_js_prompt_layout, null)
        // The field is looked up by id, and the !! throws if the inflated layout has no such view.
        val editText = dialogView.findViewById<COUIEditText>(R.id.js_prompt_edit_text)!!
        // The default value is shown only as a hint, not as pre-filled text, so the field starts
        // empty.
        editText.hint = defaultValue
        val dialog = COUIAlertDialogBuilder(webView.context)
            .setTitle(R.string.on_js_dialog_prompt_title)
            .setMessage(message)
            .setView(dialogView)
            .setPositiveButton(R.string.alert_dialog_ok) { dialogInterface, _ ->
                val input = editText.text.toString()
                // Empty input falls back to the default: with defaultValue "abc" and nothing
                // typed, prompt() in the page gets "abc"; typing "x" gives "x".
                result.confirm(if (TextUtils.isEmpty(input)) defaultValue else input)
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.alert_dialog_cancel) { dialogInterface, _ ->
                result.cancel()
                // Cancel, or dismissing the dialog, makes the page's prompt() return null.
                dialogInterface.dismiss()
            }
            .setOnCancelListener { result.cancel() }
            .create()
        showWithCancelOnDestroy(dialog, result)
        return true
    }

    override fun onJsBeforeUnload(webView: WebView, url: String, message: String, result: JsResult): Boolean {
        // OK lets the page be left (confirm); Cancel or dismissal keeps the user on the page
        // (cancel).
        val dialog = COUIAlertDialogBuilder(webView.context)
            .setTitle(R.string.on_js_dialog_before_js_unload_title)
            .setMessage(message)
            .setPositiveButton(R.string.alert_dialog_ok) { dialogInterface, _ ->
                result.confirm()
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.alert_dialog_cancel) { dialogInterface, _ ->
                result.cancel()
                dialogInterface.dismiss()
            }
            .setOnCancelListener { result.cancel() }
            .create()
        showWithCancelOnDestroy(dialog, result)
        return true
    }


    override fun onProgressChanged(webView: WebView, newProgress: Int) {
        fragment.onProgressChanged(newProgress)
    }

    override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
        // The icon may be null and is passed on as is.
        fragment.onReceivedIcon(icon)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        // The title may be null and is passed on as is.
        fragment.onReceivedTitle(title)
    }

    @TargetApi(21)
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // Without an attached activity, false is returned and filePathCallback is never called, so
        // the WebView falls back to its default handling.
        if (fragment.activity == null) return false
        fragment.activity?.let { activity ->
            val captureIntent = fileChooserParams.createIntent().apply {
                // Multiple selection is requested only when the page asked for MODE_OPEN_MULTIPLE.
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE)
            }
            val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
                putExtra(Intent.EXTRA_INTENT, captureIntent)
            }
            // chooserInfo is built from the accepted types and capture flag; it also holds the
            // capture URI that is checked after a result and deleted on cancel.
            val chooserInfo =
                FileChooserHelper.createChooserInfo(activity, fileChooserParams.acceptTypes, fileChooserParams.isCaptureEnabled)
            // The intents listed under EXTRA_INITIAL_INTENTS appear in the system chooser
            // alongside the page's own picker intent.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, chooserInfo.initialIntents())
            // Every path through this lambda calls filePathCallback exactly once, which the true
            // returned at the end depends on.
            fragment.startActivityForResult(chooserIntent, 65505) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    var resultUri: Uri? = null
                    if (data != null) {
                        resultUri = data.data
                        if (resultUri != null) {
                            // A single forbidden URI fails the whole pick with null rather than
                            // being skipped.
                            if (UriPermissionHelper.isForbiddenUri(activity, resultUri)) {
                                filePathCallback.onReceiveValue(null)
                            } else {
                                filePathCallback.onReceiveValue(arrayOf(resultUri))
                            }
                        }
                    }
                    // Reached when data is null or holds no single URI, so the multi-select clip
                    // list and then the capture file are tried.
                    if (resultUri == null) {
                        val list = data?.clipData
                        if (list != null) {
                            val arrayList = arrayListOf<Uri>()
                            for (i in 0 until list.itemCount) {
                                // Forbidden entries are dropped one by one: three picked items
                                // with one forbidden give a two-element array, and if all are
                                // forbidden an empty array, not null, is delivered.
                                if (!UriPermissionHelper.isForbiddenUri(activity, list.getItemAt(i).uri)) {
                                    arrayList.add(list.getItemAt(i).uri)
                                }
                            }
                            filePathCallback.onReceiveValue(arrayList.toTypedArray())
                        } else {
                            // Nothing was picked: fall back to the file the capture intent may have written
                            val captureUri = chooserInfo.captureUri()
                            // The capture URI counts only if FileChooserHelper.hasContent reports
                            // data in it and isForbiddenUri does not reject it; otherwise null is
                            // delivered.
                            if (captureUri == null) {
                                filePathCallback.onReceiveValue(null)
                            } else if (FileChooserHelper.hasContent(activity, captureUri)) {
                                if (UriPermissionHelper.isForbiddenUri(activity, captureUri)) {
                                    filePathCallback.onReceiveValue(null)
                                } else {
                                    filePathCallback.onReceiveValue(arrayOf(captureUri))
                                }
                            } else {
                                filePathCallback.onReceiveValue(null)
                            }
                        }
                    }
                } else {
                    // On cancel or failure, the capture URI from chooserInfo is deleted through
                    // the content resolver before null is delivered.
                    val fileUri = chooserInfo.captureUri()
                    if (fileUri != null) {
                        activity.contentResolver.delete(fileUri, null, null)
                    }
                    filePathCallback.onReceiveValue(null)
                }
            }
        }
        // Returning true tells the WebView that filePathCallback will be invoked, which the result
        // lambda guarantees.
        return true
    }

    @Deprecated("deprecated for API 19")
    @Keep
    override fun openFileChooser(uploadFile: ValueCallback<Uri>, acceptType: String, capture: String) {
        // Single-file picker: opens any app answering ACTION_GET_CONTENT for acceptType with
        // openable content, under a localized chooser title.
        fragment.activity?.let { activity ->
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = acceptType
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            val chooserIntent = Intent.createChooser(intent, fragment.getString(R.string.js_file_chooser_title))
            fragment.startActivityForResult(chooserIntent, 65505) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    // A forbidden URI is replaced by null; otherwise the picked URI is handed
                    // back, which is null when the result has no data.
                    if (UriPermissionHelper.isForbiddenUri(activity, data?.data)) {
                        uploadFile.onReceiveValue(null)
                    } else {
                        uploadFile.onReceiveValue(data?.data)
                    }
                } else {
                    uploadFile.onReceiveValue(null)
                }
            }
        }
    }

    /**
     * 页面销毁时直接Cancel JsResult
     */
    private fun showWithCancelOnDestroy(dialog: AppCompatDialog, result: JsResult) {
        // Cancelling on ON_DESTROY makes sure the blocked page still gets an answer when the
        // fragment dies with the dialog open.
        val observer = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                result.cancel()
            }
        }
        fragment.addLifecycleObserver(observer)
        // Dialog.cancel also dismisses, so every way of closing the dialog unregisters the
        // observer, and a result already settled by a button is not cancelled again later.
        dialog.setOnDismissListener { fragment.removeLifecycleObserver(observer) }

        // The observer is registered before show, so a destroy at any point while the dialog is
        // displayed is covered.
        dialog.show()
    }
}
