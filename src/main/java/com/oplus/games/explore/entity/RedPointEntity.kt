package com.oplus.games.explore.entity

/**
 * A red point kept by RedPointManager. Two entities are the same point when their identity and
 * task match; the task version is what a fetch updates.
 */
class RedPointEntity(
    var redPointIdentity: String,
    var taskVersion: Int,
    var redPointType: Int,
    var taskId: Long,
) {

    override fun equals(other: Any?): Boolean =
        other is RedPointEntity && other.redPointIdentity == redPointIdentity && other.taskId == taskId

    override fun hashCode(): Int = redPointIdentity.hashCode() * 31 + taskId.hashCode()
}
