package com.platform.usercenter.ac.storage.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.platform.usercenter.basic.annotation.Keep

/**
 * A second row with an equal non-null ssoid cannot sit alongside the first, but SQLite still
 * allows several rows whose ssoid is NULL.
 */
@Entity(tableName = "user_profileinfo", indices = [(Index(value = ["ssoid"], unique = true))])
@Keep
data class UserProfileInfo(
        @ColumnInfo(name = "ssoid")
        val ssoid: String?) {

    // With autoGenerate, the default 0 counts as unset, so Room assigns a fresh rowid on insert.
    // id is left out of equals and hashCode, so a profile read back with its id still equals the
    // unsaved copy.
    @PrimaryKey(autoGenerate = true)
    var id : Int = 0
    var accountName: String? = null
    var country: String? = null
    var userName: String? = null
    var avatarUrl: String? = null
    var realName: String? = null
    var lastName: String? = null
    var firstName: String? = null
    var birthday: String? = null
    var sex: String? = null
    var maskedMobile: String? = null
    var maskedEmail: String? = null
    var status: String? = null
    var nameHasModified: Boolean = false
    var emergencyContactHasRebind: Boolean = false
    var rebindMobileAuditStatus: String? = null
    var latestLoginRecordStamp: Long = 0
    var deviceId: String? = null
    var privacyAuthorizationStatus = 0
    // Defaults to the string NONE rather than null, so a fresh object is not equal to one whose
    // unbindContact was cleared to null.
    var unbindContact: String? = "NONE"
    var mobileConflictResolvingUrl: String? = null
    var emailConflictResolvingUrl: String? = null
    var omojiVideoUrl: String? = null
    var omojiVideoSize: Long = 0

    // classifyByAge and childNum are stored but neither compared in equals nor folded into
    // hashCode, so objects that differ only in these two are equal.
    var classifyByAge: String? = null
    var childNum: String? = null

    // Compares the same 24 fields that hashCode folds in. A field added to one of the two methods
    // must be added to the other, or equal objects could hash differently.
    override fun equals(other: Any?): Boolean {
        return other is UserProfileInfo
                && (other.ssoid == this.ssoid)
                && other.accountName == this.accountName
                && other.country == this.country
                && other.userName == this.userName
                && other.avatarUrl == this.avatarUrl
                && other.realName == this.realName
                && other.lastName == this.lastName
                && other.firstName == this.firstName
                && other.birthday == this.birthday
                && other.sex == this.sex
                && other.maskedMobile == this.maskedMobile
                && other.maskedEmail == this.maskedEmail
                && other.status == this.status
                && other.nameHasModified == this.nameHasModified
                && other.emergencyContactHasRebind == this.emergencyContactHasRebind
                && other.rebindMobileAuditStatus == this.rebindMobileAuditStatus
                && other.latestLoginRecordStamp == this.latestLoginRecordStamp
                && other.deviceId == this.deviceId
                && other.privacyAuthorizationStatus == this.privacyAuthorizationStatus
                && other.unbindContact == this.unbindContact
                && other.emailConflictResolvingUrl == this.emailConflictResolvingUrl
                && other.mobileConflictResolvingUrl == this.mobileConflictResolvingUrl
                && other.omojiVideoUrl == this.omojiVideoUrl
                && other.omojiVideoSize == this.omojiVideoSize
    }

    // Rolling 31-multiplier hash. Int overflow wraps silently. The result starts at 0 before the
    // first field is folded in. Reordering the fields changes every resulting value.
    override fun hashCode(): Int {
        var result = 0
        result += (accountName?.hashCode() ?: 0)
        result = 31 * result
        result += (country?.hashCode() ?: 0)
        result = 31 * result
        result += (userName?.hashCode() ?: 0)
        result = 31 * result
        result += (ssoid?.hashCode() ?: 0)
        result = 31 * result
        result += (avatarUrl?.hashCode() ?: 0)
        result = 31 * result
        result += (realName?.hashCode() ?: 0)
        result = 31 * result
        result += (lastName?.hashCode() ?: 0)
        result = 31 * result
        result += (firstName?.hashCode() ?: 0)
        result = 31 * result
        result += (birthday?.hashCode() ?: 0)
        result = 31 * result
        result += (sex?.hashCode() ?: 0)
        result = 31 * result
        result += (maskedMobile?.hashCode() ?: 0)
        result = 31 * result
        result += (maskedEmail?.hashCode() ?: 0)
        result = 31 * result
        result += (status?.hashCode() ?: 0)
        result = 31 * result
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so false still adds a
        // nonzero term.
        result += nameHasModified.hashCode()
        result = 31 * result
        result += emergencyContactHasRebind.hashCode()
        result = 31 * result
        result += (rebindMobileAuditStatus?.hashCode() ?: 0)
        result = 31 * result
        result += latestLoginRecordStamp.hashCode()
        result = 31 * result
        result += deviceId?.hashCode() ?: 0
        result = 31 * result
        // The raw Int is added and five more multiplications by 31 follow, so raising
        // privacyAuthorizationStatus by 1 shifts the result by 31^5 = 28,629,151, modulo 2^32.
        result += privacyAuthorizationStatus
        result = 31 * result
        result += (unbindContact?.hashCode() ?: 0)
        result = 31 * result
        result += (mobileConflictResolvingUrl?.hashCode() ?: 0)
        result = 31 * result
        result += (emailConflictResolvingUrl?.hashCode() ?: 0)
        result = 31 * result
        result += (omojiVideoUrl?.hashCode() ?: 0)
        result = 31 * result
        // The last field is added with no multiplication after it, so it changes the result only
        // by its own hash difference.
        result += omojiVideoSize.hashCode()
        return result
    }

    // Only ssoid is printed, so names, contacts and other profile values stay out of any string
    // built from this object.
    override fun toString(): String {
        return "UserProfileInfo(ssoid=$ssoid)"
    }
}
