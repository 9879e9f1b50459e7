/*
 * Shows the result screen of a real-name verification or removal flow, choosing its content by a
 * result type read from the fragment's navigation arguments. Once the view exists, the toolbar is
 * set up and filter picks the title, image, message and button label for that type. For a failed
 * verification, a JSON error payload from the same arguments is parsed, and any current account
 * bindings are listed through BindInfoAdapter and BindInfoViewHolder. Back press, toolbar
 * navigation and the confirm button each finish the host activity.
 */
package com.platform.usercenter.verify.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.COUIRecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.toolbar.COUIToolbar
import com.platform.usercenter.tools.datastructure.Lists
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.verify.R
import com.platform.usercenter.verify.data.AuthResultType
import com.platform.usercenter.verify.data.request.VerifyRealNameBean
import com.platform.usercenter.verify.ui.widget.VerifyViewExt
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils

class VerifyResultFragment : Fragment() {

    // the views of verify_fragment_verify_real_name_result
    private val toolbar get() = requireView().findViewById<COUIToolbar>(R.id.toolbar)
    /**
     * Each view accessor is a getter that runs findViewById on every access through requireView,
     * so it throws if used before onCreateView returns a view or after the view is destroyed.
     */
    private val fas_tv_auth_message get() = requireView().findViewById<TextView>(R.id.fas_tv_auth_message)
    private val fas_tv_auth_result get() = requireView().findViewById<TextView>(R.id.fas_tv_auth_result)
    private val fas_iv_auth_img get() = requireView().findViewById<ImageView>(R.id.fas_iv_auth_img)
    private val fas_btn_confirm get() = requireView().findViewById<TextView>(R.id.fas_btn_confirm)
    private val fas_recyclerview get() = requireView().findViewById<COUIRecyclerView>(R.id.fas_recyclerview)

    companion object {
        private val TAG = VerifyResultFragment::class.java.simpleName
    }

    /**
     * Holds one row of the binding list, caching the avatar and account views once at construction
     * so binding does no lookups.
     */
    private class BindInfoViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        private var mAccountView: TextView? = null
        private var mAvatarView: ImageView? = null

        init {
            initView(itemView)
        }

        private fun initView(itemView: View) {
            mAvatarView = itemView.findViewById(R.id.aibi_iv_avatar)
            mAccountView = itemView.findViewById(R.id.aibi_tv_account)
        }

        /**
         * Loads the avatar as a circular image from the binding's URL and shows the binding's
         * account name.
         */
        fun bindData(authCurrentBinding: VerifyRealNameBean.AuthCurrentBinding) {
            VerifyViewExt.setCircularImage(mAvatarView, authCurrentBinding.avatarUrl)
            mAccountView!!.text = authCurrentBinding.accountName
        }
    }

    private class BindInfoAdapter :
        RecyclerView.Adapter<BindInfoViewHolder>() {
        /**
         * Backing list owned by the adapter; callers replace it wholesale through updateItemList
         * rather than mutating it.
         */
        private val currentBindingList: MutableList<VerifyRealNameBean.AuthCurrentBinding> = Lists.newArrayList()

        /**
         * Clears before copying, so a null argument leaves an empty list; notifyDataSetChanged
         * then redraws every row because no diff is computed.
         */
        fun updateItemList(authCurrentBindingList: List<VerifyRealNameBean.AuthCurrentBinding>?) {
            currentBindingList.clear()
            if (authCurrentBindingList != null) {
                currentBindingList.addAll(authCurrentBindingList)
            }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BindInfoViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; true would add
            // it to the parent twice.
            val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_verify_bind_info, viewGroup, false)
            return BindInfoViewHolder(inflate)
        }

        override fun onBindViewHolder(holder: BindInfoViewHolder, position: Int) {
            if (position >= 0) {
                holder.bindData(currentBindingList[position])
            }
        }

        override fun getItemCount(): Int {
            return currentBindingList.size
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to this fragment as lifecycle owner, so the callback is dropped when the fragment
        // is destroyed; enabled from the start, it replaces the default back handling with
        // finishing the activity.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                close()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.verify_fragment_verify_real_name_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.ac_vefity_auth_realname_title)
        toolbar.setNavigationIcon(R.drawable.ac_icon_toolbar_arrow)
        toolbar.setNavigationOnClickListener { close() }
        // Runs here rather than in onCreateView because filter reaches views through requireView,
        // which needs the inflated view to be set.
        filter()
    }

    private fun close() {
        // Ends the whole activity rather than popping this fragment, so no earlier screen of the
        // flow is shown again.
        requireActivity().finish()
    }


    private fun filter() {
        // requireArguments throws if the fragment was created without an argument bundle.
        val args = VerifyResultFragmentArgs.fromBundle(requireArguments())
        val type = args.type
        // Defaults are the success values, so a type matching no branch, via the empty else, shows
        // the auth-complete title, the complete button and the success icon.
        var title: Int = R.string.ac_vefity_auth_complete_realname_auth
        var btnText: Int = R.string.complete
        var authImg: Int = R.drawable.verify_icon_register_successed
        when (type) {
            AuthResultType.AUTH_SUCCESS -> {
                UCLogUtil.i(TAG, "showAuthSuccess")
                fas_tv_auth_message.visibility = View.GONE
            }
            AuthResultType.AUTH_FAIL -> {
                UCLogUtil.i(TAG, "showAuthFail")
                title = R.string.ac_vefity_auth_fail
                fas_tv_auth_message.visibility = View.VISIBLE
                fas_tv_auth_message.setText(R.string.ac_vefity_auth_fail_bind_other_account)
                btnText = R.string.ac_ui_uc_confirm
                authImg = R.drawable.auth_icon_failed

                val authError = VerifyRealNameBean.AuthErrorData::class.java
                // The authError string from the arguments is parsed into AuthErrorData; a null
                // result is handled by initRecyclerView.
                val errorData = JsonUtils.stringToClass(
                    args.authError,
                    authError)
                initRecyclerView(errorData)
            }
            AuthResultType.REMOVE_AUTH_INFO_SUCCESS -> {
                UCLogUtil.i(TAG, "showRemoveAuthInfoSuccess")
                // Only branch that changes the toolbar title, overwriting the one set in
                // onViewCreated.
                toolbar.setTitle(R.string.ac_vefity_auth_title_remove_realname)
                title = R.string.ac_vefity_auth_success_remove_heytap_info
                fas_tv_auth_message.visibility = View.GONE
            }
            AuthResultType.REMOVE_AUTH_INFO_FAIL_DEVELOPER -> {
                UCLogUtil.i(TAG, "showRemoveAuthInfoFailDev")
                title = R.string.ac_vefity_auth_fail_remove_realname
                fas_tv_auth_message.visibility = View.VISIBLE
                btnText = R.string.ac_vefity_back
                authImg = R.drawable.auth_icon_failed
                val message = getString(R.string.ac_vefity_fail_message_developer)
                fas_tv_auth_message.text = message
            }
            AuthResultType.REMOVE_AUTH_INFO_FAIL_UNBIND_MOBILE -> {
                UCLogUtil.i(TAG, "showRemoveAuthInfoFailUnBindMobile")
                title = R.string.ac_vefity_auth_fail_remove_realname
                fas_tv_auth_message.visibility = View.VISIBLE
                btnText = R.string.ac_vefity_go_to_bind
                fas_tv_auth_message.setText(R.string.ac_vefity_auth_fail_message_unbind_mobile)
                authImg = R.drawable.auth_icon_failed
            }
            else -> {
            }
        }
        // Applied after the when so every branch's choices, or the defaults, reach the views in
        // one place.
        fas_tv_auth_result.setText(title)
        fas_iv_auth_img.setImageResource(authImg)
        fas_btn_confirm.setText(btnText)
        // Every label, including the go-to-bind one, leads to the same action of finishing the
        // activity.
        fas_btn_confirm.setOnClickListener { close() }
    }

    private fun initRecyclerView(errorData: VerifyRealNameBean.AuthErrorData?) {
        // With no error data or no current bindings the list is left without adapter or layout
        // manager, so it shows nothing.
        if (errorData == null || Lists.isNullOrEmpty(errorData.currentBinding)) {
            return
        }
        UCLogUtil.i(TAG, "errorData:$errorData")
        // Safe to declare because item changes never resize the RecyclerView itself, which lets
        // layout skip remeasuring it.
        fas_recyclerview.setHasFixedSize(true)
        fas_recyclerview.layoutManager = LinearLayoutManager(requireActivity())
        val bindInfoAdapter = BindInfoAdapter()
        bindInfoAdapter.updateItemList(errorData.currentBinding)
        fas_recyclerview.adapter = bindInfoAdapter
    }
}
