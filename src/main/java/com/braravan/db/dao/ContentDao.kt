/*
 * Keeps content rows per orgId and UserID, where callers address a single item by its fullKey
 * value through parameters named id.
 */
package com.braravan.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.braravan.db.entity.ContentEntity

@Dao
interface ContentDao {


    @Query("SELECT * FROM content WHERE orgId=:orgId AND UserID=:userId")
    suspend fun getContent(orgId:Int?, userId:String?): List<ContentEntity>

    /**
     * Looks up by fullKey and returns the row's own id column, so the argument and the result are
     * different keys.
     */
    @Query("SELECT id FROM content WHERE orgId=:orgId AND UserID=:userId AND fullKey=:id LIMIT 1")
    suspend fun getContentId(orgId:Int?, userId:String?, id:Int?): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContent(content: ContentEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateContent(content: ContentEntity)

    @Query("DELETE FROM content WHERE orgId=:orgId AND UserID=:userId AND fullKey=:id")
    suspend fun deleteContent(orgId:Int?, userId:String?, id: Int?):Int?

    @Query("DELETE FROM content WHERE orgId=:orgId AND UserID=:userId")
    suspend fun deleteContentTable(orgId:Int?, userId:String?)

    /**
     * Counts only rows whose catalog is empty or null, so content attached to a catalog is left
     * out.
     */
    @Query("SELECT count(id) from content WHERE orgId=:orgId AND UserID=:userId AND (catalog='' OR catalog is null) LIMIT 1")
    fun getContentCount(orgId:Int?, userId:String?): Int?
}
