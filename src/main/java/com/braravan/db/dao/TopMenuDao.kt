/*
 * Handles TopMenu as a single row at id 1, which getTopMenu reads and deleteTop removes. Rows with
 * other ids are never read or deleted here.
 */
package com.braravan.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.braravan.db.entity.TopMenu

@Dao
interface TopMenuDao {

    @Query("SELECT * FROM TopMenu WHERE id=1")
    suspend fun getTopMenu(): TopMenu

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTopMenu(topMenu: TopMenu)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateTopMenu(topMenu: TopMenu)

    @Query("DELETE FROM TopMenu WHERE id=1")
    suspend fun deleteTop()

}
