/*
 * Runs the real-name form and chooses between two flows from the navigation arguments. The flow is
 * clear when fromType is CLEAR_TAG and verify otherwise. A tap on submit checks both fields, then
 * starts one of three view-model requests. Each request's LiveData is observed for the view's
 * lifetime. Its loading and finish set the progress state on the activity-scoped SessionViewModel.
 * Its outcome opens the result page with an AuthResultType, or shows a dialog or toast. Injection
 * in onAttach must come before either view model is first read, because both lazy delegates build
 * through mFactory.
 */
package com.platform.usercenter.verify.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.garberex.appcompat.toolbar.COUIToolbar
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.tools.ui.CustomToast
import com.platform.usercenter.verify.R
import com.platform.usercenter.verify.data.AuthResultType
import com.platform.usercenter.verify.data.ProgressBean
import com.platform.usercenter.verify.data.request.AddRealNameInfoBean
import com.platform.usercenter.verify.data.request.ClearRealNameInfoBean
import com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean
import com.platform.usercenter.verify.di.base.BaseInjectFragment
import com.platform.usercenter.verify.viewmodel.SessionViewModel
import com.platform.usercenter.verify.viewmodel.VerifyViewModel
import javax.inject.Inject

/**
 * The real-name form: name and ID card, sent to verify the account ([VerifyMainFragment.AUTH_REAL_TAG],
 * with the verify system's ticket when there is one) or to remove its verified information
 * ("auth_clear"); the answer opens the result page, or tells what the server refused.
 */
class VerifyFragment : BaseInjectFragment() {

    /**
     * Filled by onAttach. The delegates below read it on first access, so touching a view model
     * before onAttach fails on the uninitialized lateinit.
     */
    @Inject
    lateinit var mFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the user token and progress state are the same instance that the
     * activity's other fragments see.
     */
    private val mViewModel by activityViewModels<SessionViewModel> { mFactory }

    /**
     * Scoped to this fragment, so each fragment instance gets its own VerifyViewModel.
     */
    private val mVerifyViewModel by viewModels<VerifyViewModel> { mFactory }

    override fun onAttach(context: Context) {
        // Injection runs after super.onAttach. The cast throws ClassCastException if the fragment
        // is hosted by any other activity.
        super.onAttach(context)
        (activity as VerifyMainActivity).mVerifyBasicComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.verify_fragment_verify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fromBundle throws IllegalArgumentException when fromType is absent, so the form cannot
        // open without a mode.
        val args = VerifyFragmentArgs.fromBundle(requireArguments())
        // Only the exact string "auth_clear" selects removal; any other fromType value runs
        // verification.
        val clear = CLEAR_TAG == args.fromType
        val toolbar = view.findViewById<COUIToolbar>(R.id.toolbar)
        toolbar.setTitle(if (clear) R.string.ac_vefity_auth_title_remove_realname else R.string.ac_vefity_auth_realname_title)
        toolbar.setNavigationIcon(R.drawable.ac_icon_toolbar_arrow)
        // Back finishes the whole activity rather than popping this page off the navigation stack.
        toolbar.setNavigationOnClickListener { requireActivity().finish() }
        // Both fields are read and trimmed at tap time, so a name of only spaces counts as empty.
        // The name is checked first, so with both fields empty only the name prompt shows.
        view.findViewById<View>(R.id.verify_btn_submit).setOnClickListener {
            val realName = view.findViewById<EditText>(R.id.verify_et_name).text.toString().trim()
            val idNumber = view.findViewById<EditText>(R.id.verify_et_idcard).text.toString().trim()
            when {
                TextUtils.isEmpty(realName) -> CustomToast.showToast(requireActivity(), R.string.ac_vefity_input_name)
                TextUtils.isEmpty(idNumber) -> CustomToast.showToast(requireActivity(), R.string.ac_vefity_input_idcard)
                clear -> deleteRealName(realName, idNumber)
                else -> verifyRealName(args.ticketNo, realName, idNumber)
            }
        }
    }

    /**
     * Uses setValue, so this must run on the main thread. show true raises the progress, and false
     * lowers it.
     */
    private fun progress(show: Boolean) {
        mViewModel.mProgressLiveData.value = ProgressBean.create(R.string.coui_loading_view_access_string, show, true)
    }

    /**
     * An empty ticketNo, such as the "" default from VerifyFragmentArgs, calls verifyWithNameCard
     * with a null second argument and the screen size as strings, for example "1080" and "2400".
     * Any ticket calls addRealNameInfo instead. Each tap starts a new request with its own
     * observer.
     */
    private fun verifyRealName(ticketNo: String, realName: String, idNumber: String) {
        val metrics = resources.displayMetrics
        val result = if (TextUtils.isEmpty(ticketNo)) {
            mVerifyViewModel.verifyWithNameCard(
                mViewModel.mUserToken, null, idNumber, realName,
                metrics.widthPixels.toString(), metrics.heightPixels.toString()
            )
        } else {
            mVerifyViewModel.addRealNameInfo(ticketNo, mViewModel.mUserToken, idNumber, realName)
        }
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // stops navigating or showing dialogs after that.
        result.observe(viewLifecycleOwner, Observer {
            when {
                Resource.isLoading(it.status) -> progress(true)
                Resource.isSuccessed(it.status) -> {
                    progress(false)
                    navigation(AuthResultType.AUTH_SUCCESS, null)
                }
                Resource.isError(it.status) -> {
                    progress(false)
                    // Either request's response type can carry an error payload, and any other
                    // data yields null. A payload outranks the error code.
                    val errorData = when (val data = it.data) {
                        is AddRealNameInfoBean.AuthWithNameCardRes -> data.errorData
                        is com.platform.usercenter.verify.data.request.VerifyRealNameBean.AuthWithNameCardRes -> data.errorData
                        else -> null
                    }
                    when {
                        // The payload goes to the result page as a JSON string in authError, the
                        // only case where that argument is non-null.
                        errorData != null -> navigation(AuthResultType.AUTH_FAIL, JsonUtils.toJson(errorData))
                        // Two known codes get a dialog that stays on this form so the user can
                        // correct the input; any other error only shows the server's message.
                        it.code == AddRealNameInfoBean.AUTH_2010003 ->
                            showDialog(R.string.ac_vefity_auth_fail, R.string.ac_vefity_auth_realname_not_match)
                        it.code == AddRealNameInfoBean.AUTH_1112603 ->
                            showDialog(R.string.ac_vefity_auth_fail, R.string.ac_vefity_auth_time_limit)
                        else -> CustomToast.showToast(requireActivity(), it.message.toString())
                    }
                }
            }
        })
    }

    /**
     * The argument order here is realName then idNumber, the reverse of the verify calls above.
     * Keep this order when changing either call.
     */
    private fun deleteRealName(realName: String, idNumber: String) {
        val metrics = resources.displayMetrics
        mVerifyViewModel.deleteRealNameInfo(
            mViewModel.mUserToken, realName, idNumber, null,
            metrics.widthPixels.toString(), metrics.heightPixels.toString()
        ).observe(viewLifecycleOwner, Observer {
            when {
                Resource.isLoading(it.status) -> progress(true)
                Resource.isSuccessed(it.status) -> {
                    progress(false)
                    navigation(AuthResultType.REMOVE_AUTH_INFO_SUCCESS, null)
                }
                Resource.isError(it.status) -> {
                    progress(false)
                    // Two codes end on the result page with their own failure type, two keep the
                    // user on the form with a dialog, and the rest show the message as a toast.
                    when (it.code) {
                        DeleteVerifyRealNameBean.AUTH_1112613 -> navigation(AuthResultType.REMOVE_AUTH_INFO_FAIL_DEVELOPER, null)
                        ClearRealNameInfoBean.AUTH_1112610 -> navigation(AuthResultType.REMOVE_AUTH_INFO_FAIL_UNBIND_MOBILE, null)
                        ClearRealNameInfoBean.AUTH_1112608 ->
                            showDialog(R.string.ac_vefity_auth_title_remove_realname_fail, R.string.ac_vefity_auth_realname_not_match)
                        ClearRealNameInfoBean.AUTH_1112609 ->
                            showDialog(R.string.ac_vefity_auth_title_remove_realname_fail, R.string.ac_vefity_auth_time_limit)
                        else -> CustomToast.showToast(requireActivity(), it.message.toString())
                    }
                }
            }
        })
    }

    /**
     * Every outcome leaves through the same action; the result page tells them apart by type.
     */
    private fun navigation(type: AuthResultType, authError: String?) {
        findNavController().navigate(R.id.verify_action_fragment_verify_to_fragment_verify_real_name_result,
            VerifyResultFragmentArgs.bundle(type, authError))
    }

    /**
     * Takes string resource ids. The single button only dismisses the dialog and leaves the form
     * as it was.
     */
    private fun showDialog(title: Int, message: Int) {
        COUIAlertDialogBuilder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ac_vefity_know) { dialog, _ -> dialog.dismiss() }
            .create().show()
    }

    companion object {
        /**
         * Compared with fromType in onViewCreated; the caller must pass this exact value to open
         * the form in removal mode.
         */
        const val CLEAR_TAG = "auth_clear"
    }
}
