/*
 * Stores catalog content rows per orgId and UserID, keyed for lookup and single deletion by
 * fullKey. The listing query returns only rows whose downloadStatus is 3.
 */
package com.braravan.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.braravan.db.entity.CatalogContentEntity

@Dao
interface CatalogContentDao {

    /**
     * A null orgId or userId binds SQL NULL, and NULL = NULL is never true, so such a call returns
     * an empty list.
     */
    @Query("SELECT * FROM catalogContent WHERE orgId=:orgId AND UserID=:userId  AND downloadStatus= 3 ORDER BY fullKey DESC")
    suspend fun getCatalogContent(orgId:Int?, userId:String?): List<CatalogContentEntity>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateCatalogContent(content: CatalogContentEntity)

    /**
     * count(id) always yields one row, so this returns 0, not null, when the pair has no rows.
     */
    @Query("SELECT count(id) from catalogContent WHERE orgId=:orgId AND UserID=:userId LIMIT 1")
    fun getContentCount(orgId: Int?,userId: String?): Int?

    @Query("SELECT id from catalogContent WHERE orgId=:orgId AND UserID=:userId AND fullKey=:dockey  LIMIT 1")
    suspend fun getCatalogContentKey(orgId: Int?,userId: String?,dockey: String?):String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCatalogContent(content: CatalogContentEntity)

    @Query("DELETE FROM catalogContent WHERE orgId=:orgId AND UserID=:userId")
    suspend fun deleteCatalog(orgId:Int?,userId: String?)

    @Query("DELETE FROM catalogContent WHERE orgId=:orgId AND UserID=:userId AND fullKey=:dockey")
    suspend fun deleteCatalogContent(orgId:Int?,userId: String?,dockey: String?)

}
