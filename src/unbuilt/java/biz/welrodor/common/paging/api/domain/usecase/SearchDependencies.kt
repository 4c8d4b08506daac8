/*
 * Groups the deleted-items DAO and the preference port into one holder.
 */
package biz.welrodor.common.paging.api.domain.usecase

import ports.DeletedItemsDao
import ports.PreferencePort

class SearchDependencies(
    val dao: DeletedItemsDao,
    val preferencePort: PreferencePort,
)
