package com.oplus.common.ktx

/** Holds the view that a page creates in populateViews (its root, or null for none yet). */
class ViewContainer<V>(var view: V?) {

    fun get(): V? = view

    fun set(value: V?) {
        view = value
    }
}
