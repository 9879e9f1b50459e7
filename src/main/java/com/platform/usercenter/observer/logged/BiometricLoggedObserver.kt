/*
 * Offers and carries out the binding of fingerprint login for one user after sign-in, across the
 * server and a local store. launch is the entry point. On API 26 and above with enrolled
 * fingerprints, it checks whether the biometric set changed, and checkBindStatus then asks the
 * server and shows one of two dialogs. The dialog's positive button runs a biometric prompt
 * through showBiometric, encrypts the server's string with the verified key, and startBind sends
 * the result to the server and records it locally. Finished outcomes such as success, cancel, back
 * and errors call dispatch, which posts an empty fragment result so the host can move on.
 */
package com.platform.usercenter.observer.logged

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.platform.usercenter.ac.biometric.data.BiometricEncryptData
import com.platform.usercenter.ac.biometric.data.BiometricVerificationFailed
import com.platform.usercenter.ac.biometric.data.BiometricVerificationSuccess
import com.platform.usercenter.ac.biometric.data.PromptInfo
import com.platform.usercenter.ac.biometric.observer.BiometricFragmentObserver
import com.platform.usercenter.account.BiometricTrace
import com.platform.usercenter.account.R
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.data.request.BiometricCheckBind
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.ui.CustomToast
import com.platform.usercenter.tools.ui.KeyboardUtils
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.viewmodel.BiometricViewModel

/**
 * Biometric Logged Observer
 *
 */

class BiometricLoggedObserver constructor(private val targetFragment: Fragment,
                                          private val factory: ViewModelProvider.Factory,
                                          private val userId: String){

    /**
     * The ViewModel is taken from the host activity's store, so fragments of the same activity
     * share it. The lazy delegate defers requireActivity until first use, which throws if
     * targetFragment is detached by then.
     */
    private val mBiometricViewModel: BiometricViewModel by lazy {
        ViewModelProviders.of(targetFragment.requireActivity(), factory).get(
                BiometricViewModel::class.java)
    }

    /**
     * Returns true only when the asynchronous bind flow was started. Every other path returns
     * false: the logged case, no enrolled fingerprints, an unsupported device, a thrown error, or
     * an OS below O.
     */
    fun launch(isLogged: Boolean): Boolean {
        if (isLogged) {
            // Already logged: only the bind time is refreshed. No dialog is shown, and control
            // falls through to return false.
            mBiometricViewModel.updateBindTime(userId)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Anything thrown while building the observer or running its checks is caught
                // below and turns into a false result.
                val biometricFragmentObserver = BiometricFragmentObserver(targetFragment, userId)
                // With no enrolled fingerprints nothing is shown, and the method leaves the try
                // block and returns false.
                if (!biometricFragmentObserver.hasEnrolledFingerprints()) {
                    UCLogUtil.i("BiometricLoggedObserver", "allowed least one fingerprints")
                } else {
                    // The returned code picks the branch: -1006 stops the flow, -1000 takes the
                    // change path, and any other value goes to the normal local lookup.
                    val result = biometricFragmentObserver.checkBiometricChange(userId, 15)
                    // do not support fo, so go out
                    if (result == -1006) {
                        UCLogUtil.i("BiometricLoggedObserver", "do not support biometric")
                        return false
                    }
                    // biometric changed: drop the old key and bindings, then ask to bind again
                    if (result == -1000) {
                        // The current user's key is removed at once, before the server unbind is
                        // even requested.
                        biometricFragmentObserver.removeKey(userId)
                        // The unbind outcome is only logged. It does not gate the cleanup or the
                        // dialog that follow.
                        mBiometricViewModel.biometricUnBind().observe(targetFragment) {
                            if (Resource.isSuccessed(it.status)) {
                                UCLogUtil.i("BiometricLoggedObserver", "unbind result is ${it.data ?: "null"}")
                            } else if (Resource.isError(it.status)) {
                                UCLogUtil.i("BiometricLoggedObserver", "unbind result is ${it.code} ${it.message}")
                            }
                        }
                        // For every locally stored bind row returned, both the key and the row are
                        // deleted. An empty list leaves everything untouched.
                        mBiometricViewModel.queryBiometricBindByType().observe(targetFragment) { users ->
                            if (users.isNotEmpty()) {
                                users.forEach {
                                    biometricFragmentObserver.removeKey(it.ssoid)
                                    mBiometricViewModel.deleteBiometricById(it.ssoid)
                                }
                            }
                        }
                        // Runs without waiting for the two observers above, since all three
                        // requests are independent LiveData streams. Passing true selects the
                        // change dialog, and bindLocal is then ignored.
                        checkBindStatus(true, false, biometricFragmentObserver)
                    } else {
                        // A null local record means this user has no local binding, so bindLocal
                        // becomes false.
                        mBiometricViewModel.queryBiometricBind(userId).observe(targetFragment) { biometricBind ->
                            checkBindStatus(false, biometricBind != null, biometricFragmentObserver)
                        }
                    }
                    // True is returned before any LiveData delivers. The real outcome reaches the
                    // host later through dispatch.
                    return true
                }
            } catch (throwable: Throwable) {
                // The error is logged, and the method then returns false from the final line.
                UCLogUtil.e("BiometricLoggedObserver", throwable.message)
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            UCLogUtil.i("BiometricLoggedObserver", "Android OS Version < O")
        }
        return false
    }

    /**
     * Needed because the dialogs it opens can start the biometric prompt, which requires API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun checkBindStatus(isCheckBiometricChange: Boolean, bindLocal: Boolean, biometricFragmentObserver: BiometricFragmentObserver) {
        // Loading states are ignored. A success whose data is null also does nothing, and then no
        // result is dispatched.
        mBiometricViewModel.checkBindStatus().observe(targetFragment) {
            if (Resource.isSuccessed(it.status)) {
                it.data?.let { pair ->
                    if (isCheckBiometricChange) {
                        // When a change was detected, the change dialog is shown whatever the
                        // server's bind status is.
                        changeBiometricDialog(
                            showBiometric(
                                biometricFragmentObserver, pair,
                                "biology_change_bind", "reOpen"
                            ),
                            clickBack("biology_change_bind", "reOpen")
                        )
                        return@observe
                    } else {
                        // The dialog is skipped only when both the server and the local store
                        // report a binding. For example, server true and local false, or server
                        // false, still leads to the open dialog.
                        if (pair.getBindStatus()) { // cloud status is true, local is true or false
                            if (bindLocal) { // local status already is true, dispatch success
                                dispatch("local already is bind", true)
                                return@observe
                            }
                        }
                        // Here it.data is the same non-null value as pair, so the !! cannot fail.
                        openBiometricDialog(
                            showBiometric(
                                biometricFragmentObserver, it.data!!,
                                "biology_login_bind", "open"
                            ),
                            clickBack("biology_login_bind", "open")
                        )
                        return@observe
                    }
                }
            }
            if (Resource.isError(it.status)) {
                // A server error ends the flow with no toast, only the logged code and message.
                dispatch("check bind result = ${it.code}${it.message}")
            }
        }
    }

    /**
     * The listener consumes only the key-up of Back and returns true for it. Every other key or
     * action returns false, so default handling still applies.
     */
    private fun clickBack(scene: String, pageType: String) =
        DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss()
                    dispatch("$scene click back")
                    // The trace always reports a "cancel" button, whatever the scene is.
                    AutoTrace.get().upload(BiometricTrace.tipsDialogBtn("fingerprint",
                        "cancel", pageType, scene))
                    return@OnKeyListener true
                }
            }
            return@OnKeyListener false
        }

    /**
     * The host only learns that the flow ended, because the bundle is empty. The outcome itself
     * exists only in this log line and the optional success toast.
     */
    private fun dispatch(msg: String?, isNotify: Boolean = false) {
        UCLogUtil.w("BiometricLoggedObserver", msg)
        if (isNotify) {
            CustomToast.showToast(targetFragment.requireContext(), targetFragment.getString(R.string.ac_ui_login_success))
        }
        // Reading parentFragmentManager throws if targetFragment is no longer attached to a
        // manager.
        val parentFragmentManager = targetFragment.parentFragmentManager
        parentFragmentManager.setFragmentResult("biometric_logged_result", Bundle.EMPTY)
    }

    /**
     * Both buttons go to the same listener, which tells them apart by the which argument. Because
     * the dialog is not cancelable, the key listener is the only way to leave it without a button.
     */
    private fun changeBiometricDialog(listener: DialogInterface.OnClickListener, onKeyListener: DialogInterface.OnKeyListener) {
        AutoTrace.get().upload(BiometricTrace.tipsDialogPage("fingerprint",
            "open", "biology_change_bind"))
        KeyboardUtils.hideSoftInput(targetFragment.requireActivity())
        val dialog = COUIAlertDialogBuilder(targetFragment.requireContext())
                .setTitle(targetFragment.getString(R.string.ac_ui_no_finger))
                .setMessage(targetFragment.getString(R.string.ac_ui_finger_change))
                .setPositiveButton(R.string.ac_ui_open, listener)
                .setNegativeButton(R.string.ac_ui_cancel, listener)
                .setCancelable(false).create()
        dialog.show()
        // The key listener is attached after show, while openBiometricFail attaches it before.
        dialog.setOnKeyListener(onKeyListener)
    }

    /**
     * This dialog matches the change dialog except for its message and its trace scene.
     */
    private fun openBiometricDialog(listener: DialogInterface.OnClickListener, onKeyListener: DialogInterface.OnKeyListener) {
        AutoTrace.get().upload(BiometricTrace.tipsDialogPage("fingerprint",
            "open", "biology_login_bind"))
        KeyboardUtils.hideSoftInput(targetFragment.requireActivity())
        val dialog = COUIAlertDialogBuilder(targetFragment.requireContext())
                .setTitle(targetFragment.getString(R.string.ac_ui_no_finger))
                .setMessage(targetFragment.getString(R.string.ac_ui_no_finger_tip))
                .setPositiveButton(R.string.ac_ui_open, listener)
                .setNegativeButton(R.string.ac_ui_cancel, listener)
                .setCancelable(false).create()
        dialog.show()
        dialog.setOnKeyListener(onKeyListener)
    }

    /**
     * The dialog has only a neutral button, and that button dispatches. The showType argument
     * carries the prompt's failure message into the button trace.
     */
    private fun openBiometricFail(scene: String, showType: String, onKeyListener: DialogInterface.OnKeyListener) {
        val dialog = COUIAlertDialogBuilder(targetFragment.requireContext())
                .setTitle(targetFragment.getString(R.string.ac_ui_no_finger_fail))
            .setMessage(targetFragment.getString(R.string.ac_ui_no_finger_fail_tip))
            .setNeutralButton(R.string.ac_ui_know) { dialog, _ ->
                dialog.dismiss()
                AutoTrace.get().upload(BiometricTrace.tipsDialogBtn("fingerprint",
                    "know", showType, scene))
                dispatch("click is know")
            }.setCancelable(false).create()
        dialog.setOnKeyListener(onKeyListener)
        dialog.show()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun showBiometric(biometricFragmentObserver: BiometricFragmentObserver, result: BiometricCheckBind.Response, scene: String, showType: String) =
        DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                // A cancel from the dialog dispatches without a toast. The trace logs the type as
                // "open" rather than showType.
                DialogInterface.BUTTON_NEGATIVE -> {
                    AutoTrace.get().upload(BiometricTrace.tipsDialogBtn("fingerprint",
                        "cancel", "open", scene))
                    dispatch("bind click cancel")
                }
                DialogInterface.BUTTON_POSITIVE -> {
                    AutoTrace.get().upload(BiometricTrace.tipsDialogBtn("fingerprint",
                        "open", showType, scene))
                    val promptInfo = PromptInfo(targetFragment.getString(R.string.ac_ui_biometric_login_tip),
                        null, null, targetFragment.getString(R.string.ac_ui_cancel), false, 15)
                    // create returns LiveData of verification events, which is observed with the
                    // fragment as lifecycle owner.
                    val verificationData = biometricFragmentObserver.create(promptInfo, type = 15)
                    verificationData.observe(targetFragment) {
                        if (it is BiometricVerificationSuccess) {
                            // After a successful verification, the server-provided string is
                            // encrypted with the biometric key. A null result ends the flow
                            // without binding.
                            val encryptData = biometricFragmentObserver.encryptData(result.getEncryptStr(), 15)
                            if (encryptData == null) {
                                AutoTrace.get().upload(BiometricTrace.biologyVerifyPage(
                                        "",
                                        "fail encryptData is null",
                                        scene))
                                dispatch("encryptData is null")
                            } else {
                                AutoTrace.get().upload(BiometricTrace.biologyVerifyPage(
                                        "loading",
                                        "success",
                                        scene))
                                startBind(scene, encryptData, result)
                            }
                        } else if (it is BiometricVerificationFailed) {
                            val (code, message) = it
                            UCLogUtil.w("BiometricLoggedObserver", "biometric result = $code$message")
                            // Code -1005 returns with no dialog, trace or dispatch, so the host
                            // receives no result from this path.
                            if (-1005 == code) return@observe
                            // negative button of the prompt
                            if (13 == code) {
                                AutoTrace.get().upload(BiometricTrace.cancelBtn(scene))
                            }
                            // Any other failure, including the prompt's cancel, opens the failure
                            // dialog, and its Back key dispatches through clickBack.
                            openBiometricFail(scene, message as String, clickBack(scene, "open"))
                            AutoTrace.get().upload(BiometricTrace.tipsDialogPage("fingerprint",
                                "open fail $code, $message", scene))
                        }
                    }
                }
            }
            // The dialog is dismissed after whichever branch ran, including right after the prompt
            // was started.
            dialog.dismiss()
        }

    /**
     * The bind request is built from the key's initialization vector and the server's string.
     */
    private fun startBind(scene: String, data: BiometricEncryptData, result: BiometricCheckBind.Response) {
        val iv2 = data.getInitializationVector()
        val pair = mBiometricViewModel.createEncryptInfo(iv2, result.getEncryptStr())
        // A null pair means the encrypted info could not be built, so the flow ends without a
        // server call.
        if (null == pair) {
            dispatch("srcEncrypt is null")
            return
        }
        // The first two elements of the pair are sent along with the same initialization vector.
        mBiometricViewModel.biometricBind(pair[0], pair[1], iv2)
                .observe(targetFragment) { response1 ->
                    if (Resource.isSuccessed(response1.status)) {
                        response1.data?.let {
                            // The local record is written only when the server reports it bound.
                            // The success trace and toast run only then; the dispatch runs either way.
                            if (it.getBindResult()) {
                                // insert or update database
                                mBiometricViewModel.insertOrUpdateBiometricBind(userId,
                                    data.getInitializationVector(), data.getEncryptData(), "BIND_BIOMETRIC")
                                AutoTrace.get().upload(BiometricTrace.biologyVerifyPage(
                                    "success",
                                    "success",
                                    scene))
                            }
                            // Dispatch happens whether the server accepted or refused the bind.
                            // Only a refusal leaves the user without the success toast.
                            dispatch("startBind result = ${it.getBindResult()}")
                            if (it.getBindResult()) {
                                CustomToast.showToast(targetFragment.requireContext(), targetFragment.getString(R.string.ac_ui_finger_login_success))
                            }
                            return@observe
                        }
                    }
                    // A success with null data falls past both blocks, so no result is dispatched.
                    // An error traces, dispatches and shows the failure tip.
                    if (Resource.isError(response1.status)) {
                        AutoTrace.get().upload(BiometricTrace.biologyVerifyPage("",
                            "${response1.code}, ${response1.message}", scene))
                        dispatch("startBind error ${response1.code}, ${response1.message}")
                        CustomToast.showToast(targetFragment.requireContext(), targetFragment.getString(R.string.ac_ui_no_finger_fail_tip))
                    }
                }
    }

}
