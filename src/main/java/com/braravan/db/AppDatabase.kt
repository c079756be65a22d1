/*
 * Declares the Room database with ten entity tables and hands out one DAO per table group, where
 * LpDao serves both the LpOverviewEntity and LpSectionEntity tables. Room generates the concrete
 * subclass at build time. DatabaseBuilder creates the single instance that callers take DAOs from.
 */
package com.braravan.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.braravan.db.dao.AwardTemplateDao
import com.braravan.db.dao.CatalogContentDao
import com.braravan.db.dao.ContentDao
import com.braravan.db.dao.DtcSettingDao
import com.braravan.db.dao.GdprDao
import com.braravan.db.dao.HomePageSettingDao
import com.braravan.db.dao.LpDao
import com.braravan.db.dao.OrgDao
import com.braravan.db.dao.TopMenuDao
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.db.entity.CatalogContentEntity
import com.braravan.db.entity.ContentEntity
import com.braravan.db.entity.DtcSettings
import com.braravan.db.entity.Gdpr
import com.braravan.db.entity.HomePageSettings
import com.braravan.db.entity.LpOverviewEntity
import com.braravan.db.entity.LpSectionEntity
import com.braravan.db.entity.Organization
import com.braravan.db.entity.TopMenu

/**
 * On open, Room checks the stored schema against these entities and fails if they differ at the
 * same version. DatabaseBuilder registers no migrations, so raising the version also fails on an
 * existing database unless migrations are added.
 */
@Database(
    entities = [ContentEntity::class,
        CatalogContentEntity::class,
        LpOverviewEntity::class,
        LpSectionEntity::class,
        AwardTemplateEntity::class,
        TopMenu::class,
        Organization::class,
        DtcSettings::class,
        Gdpr::class,
        HomePageSettings::class],
    version = DBVersion.VERSION_No
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun contentDao(): ContentDao
    abstract fun catalogContentDao(): CatalogContentDao
    abstract fun lpOverDao(): LpDao
    abstract fun awardTemplateDao(): AwardTemplateDao
    abstract fun topMenuDao(): TopMenuDao
    abstract fun orgDao(): OrgDao
    abstract fun dtcSettingDao(): DtcSettingDao
    abstract fun gdprDao(): GdprDao
    abstract fun homePageSettingDao(): HomePageSettingDao
}
