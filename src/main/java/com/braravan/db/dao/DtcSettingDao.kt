/*
 * Treats the DtcSettings table as one row at id 1, which getDtcSetting reads and deleteDtcSettings
 * removes. A REPLACE insert overwrites any row sharing the entity's primary key.
 */
package com.braravan.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.braravan.db.entity.DtcSettings

@Dao
interface DtcSettingDao {

    @Query("SELECT * FROM DtcSettings WHERE id=1")
    suspend fun getDtcSetting(): DtcSettings

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDtcSetting(dtcSettings: DtcSettings)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDtcSetting(dtcSettings: DtcSettings)

    @Query("DELETE FROM DtcSettings WHERE id=1")
    suspend fun deleteDtcSettings()

}
