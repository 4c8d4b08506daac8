/*
 * Room access to the subscriptions table, keeping history and reading back the newest row.
 */
package biz.welrodor.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import biz.welrodor.app.entity.UserSubscriptionEntity

import io.reactivex.Maybe

@Dao
interface SubscriptionStatusDao {

    @Insert
    fun insert(entity: UserSubscriptionEntity)

    /**
     * Completes empty on an empty table, else emits the row with the newest create_date.
     */
    @Query("SELECT * FROM subscriptions ORDER BY create_date DESC LIMIT 1")
    fun getLatestUserSubscription(): Maybe<UserSubscriptionEntity>

    @Query("DELETE FROM subscriptions")
    fun deleteAll()

}
