package com.platform.usercenter.country.ui

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.platform.usercenter.BaseApp
import com.platform.usercenter.country.observer.InfoObserver
import com.platform.usercenter.countrycode.R
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper
import com.platform.usercenter.verify.ui.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CountryActivityTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun setUp() {
        // The folder is the server's data root, and the test expects the request path without
        // ".json". For example, data/api/country/country-calling-codes.json answers
        // "/api/country/country-calling-codes".
        val data = tmp.newFolder("data")
        File(data, "api/country").mkdirs()
        // The reply has two letter groups, "I" with India and Indonesia and "V" with Vietnam, so
        // it holds three countries with India as the default.
        File(data, "api/country/country-calling-codes.json").writeText(
            """
            {"success": true, "data": {"defaultCountryName": "India", "defaultCountryCode": "IN",
              "defaultCountryCallingCode": "+91", "countryList": {
                "I": [{"countryCode": "IN", "countryCallingCode": "+91", "countryName": "India"},
                      {"countryCode": "ID", "countryCallingCode": "+62", "countryName": "Indonesia"}],
                "V": [{"countryCode": "VN", "countryCallingCode": "+84", "countryName": "Vietnam"}]}}}
            """.trimIndent()
        )
        // The server picks its own port; the property sends requests to it over https on the
        // loopback address.
        val port = StandInServer.start(data)
        System.setProperty("games.server", "https://127.0.0.1:$port")
        // Set before the activity is built, since it gives the code under test its application
        // context.
        BaseApp.mContext = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        // The property is process-wide, so it is cleared here or later tests in the same run would
        // still point at this server.
        System.clearProperty("games.server")
    }

    /**
     * Forces an exact 1080x4000 measure and layout so the RecyclerView binds rows without a real
     * window, then reads each child's text. Country rows carry an R.id.country view; header rows
     * are read as the row's own TextView. A row with neither becomes the string "null".
     */
    private fun rowTexts(list: RecyclerView): List<String> {
        val exactly = android.view.View.MeasureSpec.EXACTLY
        list.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly),
            android.view.View.MeasureSpec.makeMeasureSpec(4000, exactly)
        )
        // Without this layout pass the list has no children, so childCount would be 0 and the
        // result empty.
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            (row.findViewById<TextView>(R.id.country)?.text ?: (row as? TextView)?.text).toString()
        }
    }

    @Test
    fun pickACountryFromTheServerListWithFavouritesAndSearch() {
        // Vietnam was picked before: it heads the list under the favourites header.
        SPreferenceCommonHelper.setString(
            RuntimeEnvironment.getApplication(), InfoObserver.KEY_FAVOR_SELECT_COUNTRY, """{"list":["VN"]}"""
        )
        // Not the export flavour: rows show the name, with the calling code beside it.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), CountryActivity::class.java)
            .putExtra(CountryActivity.KEY_EXTRA_IS_EXP, false)
        // The server's request log is shared, so only requests made after this count are searched
        // below.
        val before = StandInServer.received().size
        val controller = Robolectric.buildActivity(CountryActivity::class.java, intent).setup()
        val activity = controller.get()
        lateinit var list: RecyclerView
        // The list sits in a fragment inside the activity's first fragment. It is looked up again
        // on each poll and kept in list once found, since it exists only after both fragments have
        // created their views.
        waitFor {
            val panel = activity.supportFragmentManager.fragments.firstOrNull()
                ?.childFragmentManager?.fragments?.firstOrNull()
            val view = panel?.view?.findViewById<RecyclerView>(R.id.frag_country_account_pinned_recycleview)
            if (view != null) list = view
            // A non-empty adapter means the server reply has arrived and been bound.
            view?.adapter != null && view.adapter!!.itemCount > 0
        }
        assertTrue(StandInServer.received().drop(before).any { it.path == "/api/country/country-calling-codes" })
        // Seven rows in all: the favourites header and Vietnam, then group "I" with India and
        // Indonesia, then group "V" with Vietnam again. A favourite therefore also stays in its
        // letter group.
        assertEquals(
            listOf("Frequently used", "Vietnam", "I", "India", "Indonesia", "V", "Vietnam"),
            rowTexts(list)
        )

        // Searching narrows the list to the matching countries.
        val panelView = list.rootView
        // "indo" matches "Indonesia" despite the capital letter but not "India", so matching
        // ignores case and a single row is left.
        panelView.findViewById<EditText>(R.id.ac_search_text).setText("indo")
        // Runs the filtering work posted to the main looper before the rows are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Indonesia"), rowTexts(list))

        // Picking one closes the sheet and hands the country back.
        list.getChildAt(0).performClick()
        // Clicking the only row finishes the activity, possibly after posted work, so the test
        // waits for it.
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Indonesia", result.getStringExtra(CountryActivity.COUNTRY_NAME))
        assertEquals("+62", result.getStringExtra(CountryActivity.COUNTRY_CODE))
        // COUNTRY_LANGUAGE carries the two-letter country code, "ID" here, not a language.
        assertEquals("ID", result.getStringExtra(CountryActivity.COUNTRY_LANGUAGE))
    }
}
