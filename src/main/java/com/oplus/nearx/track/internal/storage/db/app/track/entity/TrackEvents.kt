package com.oplus.nearx.track.internal.storage.db.app.track.entity

import com.oplus.nearx.database.annotation.DbEntity
import com.oplus.nearx.database.annotation.DbFieldEntity

/**
 * A stored event (its JSON in data). Each subclass is the table of one upload policy.
 * event_cache_status is 0 while the event waits and 1 while an upload of it is under way.
 */
abstract class ITrackEvent {
    @DbFieldEntity(dbColumnName = "_id")
    var _id: Long = 0

    @DbFieldEntity(dbColumnName = "event_time")
    var eventTime: Long = 0

    @DbFieldEntity(dbColumnName = "data_type")
    var dataType: Int = 0

    @DbFieldEntity(dbColumnName = "event_cache_status")
    var eventCacheStatus: Int = 0

    @DbFieldEntity(dbColumnName = "data")
    var data: String = ""
}

/** Sent in batches on any network. */
@DbEntity(tableName = "track_event_all_net")
class TrackEventAllNet : ITrackEvent()

/** Sent in batches on Wi-Fi only. */
@DbEntity(tableName = "track_event_wifi")
class TrackEventWifi : ITrackEvent()

/** Sent at a spread-out time, any network. */
@DbEntity(tableName = "track_event_hash_all_net")
class TrackEventHashAllNet : ITrackEvent()

/** Sent at a spread-out time, Wi-Fi only. */
@DbEntity(tableName = "track_event_hash_wifi")
class TrackEventHashWifi : ITrackEvent()

/** Kept when sending at once failed. */
@DbEntity(tableName = "track_event_realtime")
class TrackEventRealTime : ITrackEvent()
