/*
 * Serves two tables, lpSection and lpOverviewContent, both scoped by orgId and UserID and grouped
 * by lpId. Parameters named id map to different columns per query. They are lpId in getLpSection
 * and the overview deletes, fullKey in getSectionId, sectionId in getLpOverviewContentId, and the
 * primary id in getDownloadStatus and the scoped deleteLpSection.
 */
package com.braravan.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.braravan.db.entity.LpOverviewEntity
import com.braravan.db.entity.LpSectionEntity

@Dao
interface LpDao {

    @Query("SELECT * FROM lpOverviewContent WHERE orgId=:orgId AND UserID=:userId AND lpId=:lpId")
    suspend fun getLpOverviewContent(orgId:Int?, userId:String?,lpId:Int?): List<LpOverviewEntity>

    @Query("SELECT * FROM lpSection WHERE orgId=:orgId AND UserID=:userId AND lpId=:id")
    suspend fun getLpSection(orgId:Int?, userId:String?, id:Int?): List<LpSectionEntity>

    /**
     * Has no LIMIT, so when several overview rows share a sectionId, Room returns the id from the
     * first row the query yields.
     */
    @Query("SELECT id FROM lpOverviewContent WHERE orgId=:orgId AND UserID=:userId AND sectionId=:id")
    suspend fun getLpOverviewContentId(orgId:Int?, userId:String?, id:Int?): Int?

    @Query("SELECT count(id) from lpOverviewContent WHERE orgId=:orgId AND UserID=:userId AND lpId=:id LIMIT 1")
    fun getLPContentCount(orgId:Int?, userId:String?,id: Int?): Int?

    @Query("SELECT id FROM lpSection WHERE orgId=:orgId AND UserID=:userId AND fullKey=:id")
    suspend fun getSectionId(orgId:Int?, userId:String?, id: Int?): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLpSection(content: LpSectionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLpOverviewContent(content: LpOverviewEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateLpSection(content: LpSectionEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateLpOverviewContent(content: LpOverviewEntity)

    /**
     * Clears overview rows for every org and user. deleteLpOverview and deleteLpOverviewContent
     * below instead filter on orgId, UserID and lpId.
     */
    @Query("DELETE FROM lpOverviewContent")
    suspend fun deleteLpOverView()

    @Query("DELETE FROM lpOverviewContent WHERE orgId=:orgId AND UserID=:userId AND lpId=:id")
    suspend fun deleteLpOverview(orgId:Int?, userId:String?,id:Int?)

    @Query("DELETE FROM lpOverviewContent WHERE orgId=:orgId AND UserID=:userId AND lpId=:id")
    suspend fun deleteLpOverviewContent(orgId:Int?, userId:String?, id: Int?)

    /**
     * Returns null when no section matches. A stored integer is read back as a Boolean, with
     * non-zero giving true.
     */
    @Query("SELECT downloadStatus FROM lpSection WHERE orgId=:orgId AND UserID=:userId AND id=:id LIMIT 1")
    suspend fun getDownloadStatus(orgId: Int?,userId: String?,id: Int?):Boolean?

    @Query("DELETE FROM lpSection")
    suspend fun deleteLpSection()

    /**
     * Matches on the section's primary id and returns how many rows Room deleted, which is 0 when
     * none matched.
     */
    @Query("DELETE FROM lpSection WHERE orgId=:orgId AND UserID=:userId AND id=:id")
    suspend fun deleteLpSection(orgId:Int?, userId:String?,id: Int?):Int
}
