/*
 * Reads, writes and clears award template rows scoped to an orgId and UserID pair through
 * Room-generated SQL.
 */
package com.braravan.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.braravan.db.entity.AwardTemplateEntity

@Dao
interface AwardTemplateDao {

    @Query("SELECT * from awardTemplate WHERE orgId=:orgId AND UserID=:userId")
    suspend fun getAwardTemplate(orgId: Int?,userId:String?): List<AwardTemplateEntity>

    /**
     * Returns the id of one row with the given templateCode, not the code itself, or null when
     * none matches. It is not suspend, so it blocks the calling thread.
     */
    @Query("SELECT id from awardTemplate WHERE orgId=:orgId AND UserID=:userId AND  templateCode=:templateCode LIMIT 1")
    fun getTemplateCode(orgId: Int?,userId: String?,templateCode:Int):Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAwardTemplate(awardTemplate: AwardTemplateEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAwardTemplate(awardTemplate: AwardTemplateEntity)

    @Query("DELETE FROM awardTemplate WHERE orgId=:orgId AND UserID=:userId")
    suspend fun deleteAward(orgId: Int?,userId: String?)

}
