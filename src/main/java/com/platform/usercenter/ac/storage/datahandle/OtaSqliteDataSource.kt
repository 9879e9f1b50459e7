/*
 * Copies an account SQLite database into one JSON object: user rows go under user_tb, taken from
 * NewDBAccountEntity or else DBAccountEntity, and secondary token rows go under second_tb.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.database.sqlite.SQLiteDatabase
import org.json.JSONObject

class OtaSqliteDataSource(isDebug: Boolean, mTempDb: String) : AbstractOtaDataSource(isDebug, mTempDb),
    IDataSource {

    /**
     * Created on first access and then reused by every later getDataHandle call.
     */
    private val mOtaBase64DataHandle by lazy { OtaSqliteDataHandle() }

    override fun getDataHandle(): IDataHandle {
        return mOtaBase64DataHandle
    }

    override fun transJson(dataBase: SQLiteDatabase): JSONObject {
        val dbJson = JSONObject()
        readSql(dataBase, "select * from NewDBAccountEntity") {
            dbJson.put("user_tb", it)
        }
        // Fall back to the older account table when the new one yielded nothing
        if (!dbJson.has("user_tb")) {
            readSql(dataBase, "select * from DBAccountEntity") {
                dbJson.put("user_tb", it)
            }
        }
        // Runs whatever the account lookup found; second_tb is added only if the callback fires.
        readSql(dataBase, "select * from DBSecondaryTokenEntity") {
            dbJson.put("second_tb", it)
        }

        return dbJson
    }

    override fun name(): String {
        return "OtaSqliteDataSource"
    }
}
