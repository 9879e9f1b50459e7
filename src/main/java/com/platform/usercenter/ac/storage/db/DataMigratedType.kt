package com.platform.usercenter.ac.storage.db

/** How the token database came to need its data restored; posted on DATA_MIGRATE. */
enum class DataMigratedType {
    ON_CREATE,
    ON_DESTRUCTIVE_MIGRATION,
    ON_MIGRATION
}
