package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.platform.usercenter.country.DefaultCountryLoader
import com.platform.usercenter.country.ui.CountryActivity
import com.platform.usercenter.data.Country

/**
 * The page's country pick, without a view of its own: the country list (CountryActivity) when the
 * page asks for it, else the country of the page's area, else the default one. The answer goes to
 * GetSupportCountryExecutor as the fragment result COUNTRY_CALLBACK_KEY (code 0 with the country,
 * or CODE_CANCEL when the user leaves the list).
 */
class SelectCountryH5ContainerFragment : Fragment() {

    private val countryList = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            answer(Country(
                data.getStringExtra(CountryActivity.COUNTRY_NAME),
                data.getStringExtra(CountryActivity.COUNTRY_LANGUAGE),
                data.getStringExtra(CountryActivity.COUNTRY_CODE)
            ))
        } else {
            parentFragmentManager.setFragmentResult(COUNTRY_CALLBACK_KEY,
                Bundle().apply {
                    putInt(CODE_CALLBACK_KEY, CODE_CANCEL)
                    putString(MESSAGE_CALLBACK_KEY, "cancel")
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val args = requireArguments()
        when {
            args.getBoolean(OPEN_COUNTRY_LIST_PAGE) -> countryList.launch(
                Intent(requireContext(), CountryActivity::class.java)
                    .putExtra(CountryActivity.KEY_EXTRA_LAUNCHER_IN_MODAL, args.getBoolean(IS_LAUNCHER_PAGE_IN_MODAL))
            )
            args.getBoolean(GET_COUNTRY_BY_AREA) ->
                DefaultCountryLoader.getCountryByArea(args.getString(JS_AREA)) { answer(it) }
            else -> answer(DEFAULT_COUNTRY)
        }
    }

    private fun answer(country: Country) {
        if (!isAdded) return
        parentFragmentManager.setFragmentResult(COUNTRY_CALLBACK_KEY,
            Bundle().apply {
                putParcelable(COUNTRY_CALLBACK_KEY, country)
                putInt(CODE_CALLBACK_KEY, 0)
            })
    }

    companion object {
        const val CODE_CANCEL = -1
    }
}
