// The view accessors that the Kotlin Android Extensions plugin generated for the layout
// item_confirmation_send; the plugin is gone from Kotlin 2, so they are written here.
package kotlinx.android.synthetic.main.item_confirmation_send.view

import android.view.View
import com.google.android.material.button.MaterialButton

/**
 * Called on a view that holds item_confirmation_send; it searches the tree on every access.
 */
val View.confirmAndSendButton: MaterialButton get() = findViewById(biz.welrodor.app.R.id.confirmAndSendButton)
