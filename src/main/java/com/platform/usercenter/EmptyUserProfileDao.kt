/*
 * Provides a UserProfileDao that keeps no data: update, delete and insert do nothing, and all
 * three queries return AbsentLiveData.create(null) whatever the argument. insertOrUpdate runs the
 * interface's default body inside a Room transaction.
 */
package com.platform.usercenter

import androidx.lifecycle.LiveData
import androidx.room.Transaction
import com.platform.usercenter.ac.storage.dao.UserProfileDao
import com.platform.usercenter.ac.storage.table.UserProfileInfo
import com.platform.usercenter.basic.core.mvvm.AbsentLiveData

class EmptyUserProfileDao : UserProfileDao {
    @Transaction
    override fun insertOrUpdate(info: UserProfileInfo) {
        // Behaviour here comes from the default body in UserProfileDao, not from this class.
        super.insertOrUpdate(info)
    }

    override fun update(entity: UserProfileInfo) {

    }

    override fun delete() {

    }

    override fun queryBySsoid(ssoid: String): LiveData<UserProfileInfo> {
        return AbsentLiveData.create(null)
    }

    override fun queryByAccountName(accountName: String): LiveData<UserProfileInfo> {
        return AbsentLiveData.create(null)
    }

    override fun query(): LiveData<UserProfileInfo> {
        return AbsentLiveData.create(null)
    }

    override fun insert(entity: UserProfileInfo) {

    }
}
