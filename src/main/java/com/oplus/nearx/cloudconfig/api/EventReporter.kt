/*
 * Contract for reporting an event by category and event id with string attributes.
 */
package com.oplus.nearx.cloudconfig.api

import android.content.Context

interface EventReporter {

    fun report(context: Context, categoryId: String, eventId: String, map: Map<String, String>)
}
