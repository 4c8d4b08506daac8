package biz.welrodor.app.database

import android.arch.persistence.room.Room
import android.content.Context
import org.koin.dsl.module.applicationContext

object DatabaseModule {
    val module: () -> org.koin.dsl.context.Context = applicationContext {
        // Each bean is a singleton, so the DAOs share this one database instance.
        bean { createDatabase(get()) }
        bean { createBalanceDao(get()) }
        bean { createLanreRoDao(get()) }
        bean { createPurchasesDao(get()) }
    }

    /**
     * fallbackToDestructiveMigrationFrom(1) lets Room drop and recreate the "welrodor" database when
     * upgrading from schema version 1, losing its rows; upgrades from other versions still need a
     * migration.
     */
    private fun createDatabase(context: Context): AppDatabase {
        return Room
                .databaseBuilder(context, AppDatabase::class.java, "welrodor")
                .fallbackToDestructiveMigrationFrom(1)
                .build()
    }

    private fun createBalanceDao(appDatabase: AppDatabase): BalanceDao {
        return appDatabase.balanceDao()
    }

    private fun createLanreRoDao(appDatabase: AppDatabase): LanreRoDao {
        return appDatabase.lanreRoDao()
    }

    private fun createPurchasesDao(appDatabase: AppDatabase): PurchasesDao {
        return appDatabase.purchasesDao()
    }
}
