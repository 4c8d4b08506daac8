/*
 * Room database holding three tables, with Converters applied to every entity and DAO; the three
 * abstract getters are implemented by Room's generated subclass.
 */
package biz.welrodor.app.database

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters

@Database(
    entities = [SolriVik::class, Balance::class, Purchase::class],
    version = 2,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    companion object {
        const val DATABASE_NAME = "welrodor"
    }

    abstract fun lanreRoDao(): LanreRoDao

    abstract fun balanceDao(): BalanceDao

    abstract fun purchasesDao(): PurchasesDao
}
