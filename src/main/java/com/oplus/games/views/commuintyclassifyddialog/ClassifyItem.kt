package com.oplus.games.views.commuintyclassifyddialog

/** A forum module that a thread can be filed under, checked when the thread is in it. */
class ClassifyItem(val moduleId: Int, val moduleName: String, var isChecked: Boolean)
