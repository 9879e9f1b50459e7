/*
 * Keeps every biometric bind row as one JSON array under the key "rows" in the private preferences
 * file "biometric_bind". Each read parses the whole list, and each change rewrites it. Queries
 * hand back a snapshot in a MutableLiveData, so an observer does not see later changes. Each
 * change reads the rows, edits them and saves them.
 */
package com.platform.usercenter.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.platform.usercenter.data.BindBiometric

/**
 * The device's biometric binds, one row an account and kind, kept in the app's preferences.
 */
class LocalBiometricBindDataSource(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences("biometric_bind", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Before anything is saved, the stored string is null; Gson then yields null and the list
     * starts empty.
     */
    @Synchronized
    private fun rows(): MutableList<BindBiometric> =
        gson.fromJson<MutableList<BindBiometric>>(prefs.getString("rows", null), object : TypeToken<MutableList<BindBiometric>>() {}.type)
            ?: mutableListOf()

    @Synchronized
    private fun save(rows: List<BindBiometric>) {
        // apply() updates the in-memory preferences at once and writes the disk later, so the next
        // rows() already sees the change.
        prefs.edit().putString("rows", gson.toJson(rows)).apply()
    }

    /**
     * The value is fixed when called; a later insert or delete does not update this LiveData.
     */
    fun queryBiometricBindByType(bindType: String): LiveData<List<BindBiometric>> =
        MutableLiveData(rows().filter { it.bindType == bindType })

    fun queryBiometricBind(ssoid: String, bindType: String): LiveData<BindBiometric> =
        MutableLiveData(rows().firstOrNull { it.ssoid == ssoid && it.bindType == bindType })

    fun queryAllBiometricBind(): LiveData<List<BindBiometric>> = MutableLiveData(rows())

    fun deleteAllBiometric() = save(emptyList())

    fun deleteBiometricById(ssoid: String, bindType: String) = synchronized(prefs) {
        save(rows().filterNot { it.ssoid == ssoid && it.bindType == bindType })
    }

    fun insertOrUpdateBiometricBind(bean: BindBiometric) = synchronized(prefs) {
        // An upsert: any row with the same ssoid and bind type is dropped, then the bean is
        // appended. With rows [A/face, B/face], inserting A/face leaves [B/face, A/face], so the
        // updated row moves to the end.
        save(rows().filterNot { it.ssoid == bean.ssoid && it.bindType == bean.bindType } + bean)
    }

    fun updateBindTime(userId: String) = synchronized(prefs) {
        // Every row of that account gets the same current time, whatever its bind type; other
        // accounts' rows are unchanged.
        save(rows().map { if (it.ssoid == userId) it.copy(bindTime = System.currentTimeMillis()) else it })
    }
}
