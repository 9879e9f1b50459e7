/*
 * Reads the user_tb and secondary_token_tb tables into one JSON object and pairs that data with an
 * OtaRoomDataHandle for decryption.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.database.sqlite.SQLiteDatabase
import org.json.JSONObject

private const val TAG = "OtaRoomDataSource"
internal class OtaRoomDataSource(isDebug: Boolean, mTempDb: String) : AbstractOtaDataSource(isDebug, mTempDb), IDataSource {

    /**
     * Lazy creation builds one handle per source, on the first getDataHandle call.
     */
    private val mOtaRoomDataHandle by lazy {
        OtaRoomDataHandle()
    }

    override fun getDataHandle(): IDataHandle {
        return mOtaRoomDataHandle
    }

    override fun transJson(dataBase: SQLiteDatabase): JSONObject {
        val dbJson = JSONObject()
        readSql(dataBase, "select * from user_tb") {
            // A key is set only when readSql runs this callback.
            dbJson.put("user_tb", it)
        }
        readSql(dataBase, "select * from secondary_token_tb") {
            dbJson.put("second_tb", it)
        }
        return dbJson
    }

    override fun name(): String {
        return TAG
    }
}
