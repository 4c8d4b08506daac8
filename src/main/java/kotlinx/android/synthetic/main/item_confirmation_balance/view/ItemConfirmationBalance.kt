// The view accessors that the Kotlin Android Extensions plugin generated for the layout
// item_confirmation_balance; the plugin is gone from Kotlin 2, so they are written here.
package kotlinx.android.synthetic.main.item_confirmation_balance.view

import android.view.View
import android.widget.TextView
import biz.welrodor.app.R

/**
 * Every access searches the view tree again with nothing cached; keep the result in a local when
 * it is used often.
 */
val View.pagesCountLabel: TextView get() = findViewById(R.id.pagesCountLabel)

val View.rateText: TextView get() = findViewById(R.id.rateText)

val View.costText: TextView get() = findViewById(R.id.costText)

val View.costCreditsText: TextView get() = findViewById(R.id.costCreditsText)

val View.balanceText: TextView get() = findViewById(R.id.balanceText)

val View.balanceCreditsText: TextView get() = findViewById(R.id.balanceCreditsText)
