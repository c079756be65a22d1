/*
 * Reads and deletes only the HomePageSettings row with id 1. A REPLACE insert of an entity with
 * that id overwrites it, and an @Update changes nothing when no row has the entity's primary key.
 */
package com.braravan.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.braravan.db.entity.HomePageSettings

@Dao
interface HomePageSettingDao {

    @Query("SELECT * FROM HomePageSettings WHERE id=1")
    suspend fun getHomePageSetting(): HomePageSettings

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHomePageSetting(homePageSettings: HomePageSettings)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateHomePageSetting(homePageSettings: HomePageSettings)

    @Query("DELETE FROM HomePageSettings WHERE id=1")
    suspend fun deleteHomePageSettings()

}
