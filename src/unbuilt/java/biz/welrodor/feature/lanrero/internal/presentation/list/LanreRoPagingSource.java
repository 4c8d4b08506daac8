/*
 * Subclass of F_2 that adds no members of its own.
 */
package biz.welrodor.feature.lanrero.internal.presentation.list;

import androidx.paging.F_2;

public final class LanreRoPagingSource extends F_2 {

}
