/*
 * Lists accounts in a RecyclerView built in code. The locally stored biometric binds are read from
 * the activity's BiometricViewModel. Each list they produce starts a batch server query by their
 * ssoids. Only when that query succeeds with data does the list get an adapter, holding the
 * entries whose bindStatus is true.
 */
package com.platform.usercenter.ui.biometric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.platform.usercenter.account.R
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.ui.BaseInjectFragment
import com.platform.usercenter.viewmodel.BiometricViewModel
import javax.inject.Inject

/**
 * The account picker's content: the accounts bound on this device for the biometric login, as the
 * server still has them bound.
 */
class BiometricSelectAcFragment : BaseInjectFragment() {
    @Inject
    lateinit var mFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so anything else in that activity that asks for
        // BiometricViewModel gets this same instance.
        val viewModel = ViewModelProvider(requireActivity(), mFactory).get(BiometricViewModel::class.java)
        // Each emission of the local list starts its own server query and observation; a loading
        // or failed result leaves any adapter set earlier in place.
        viewModel.queryBiometricBindByType().observe(viewLifecycleOwner) { binds ->
            viewModel.batchQueryBindStatus(binds.map { it.ssoid }.toTypedArray(), binds).observe(viewLifecycleOwner) {
                val data = it.data
                // Example: three local binds, of which the server reports two as still bound, give
                // two rows.
                if (Resource.isSuccessed(it.status) && data != null) {
                    (view as RecyclerView).adapter = SelectAcAdapter(requireContext(), R.layout.item_biometric_select_ac,
                        data.bindInfo.filter { info -> info.bindStatus }.toMutableList())
                }
            }
        }
    }
}
