package com.braravan.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.braravan.db.entity.Gdpr

/**
 * Single-row table keyed at id 1. A REPLACE insert overwrites it. getGDPR and getOrgId return null
 * when that row is absent.
 */
@Dao
interface GdprDao {

    @Query("SELECT * FROM GDPR WHERE id=1")
    suspend fun getGDPR(): Gdpr?

    @Query("SELECT orgId FROM GDPR WHERE orgId = :id LIMIT 1")
     fun getOrgId(id:Int?): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGDPR(gdpr: Gdpr)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateGDPR(gdpr: Gdpr)

    @Query("DELETE FROM GDPR WHERE id=1")
    suspend fun deleteGdpr()

}
