package com.braravan.db

/**
 * The schema version that AppDatabase declares and AppDatabase_Impl opens with.
 */
object DBVersion {
    const val VERSION_No = 60
}
