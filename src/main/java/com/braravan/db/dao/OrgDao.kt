/*
 * Manages the org table with no orgId or user filter: getAllOrg returns every row and deleteOrg
 * clears them all. getOrgId echoes back the appId when such a row exists, otherwise null.
 */
package com.braravan.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.braravan.db.entity.Organization

@Dao
interface OrgDao {

    @Query("SELECT * from org ")
    suspend fun getAllOrg(): List<Organization>

    @Query("SELECT appId from org WHERE appId=:id")
    fun getOrgId(id:String?): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllOrg(organization: Organization)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateOrg(organization: Organization)

    @Query("DELETE FROM org")
    suspend fun deleteOrg()

}
