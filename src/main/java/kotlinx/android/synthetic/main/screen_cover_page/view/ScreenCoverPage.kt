// The view accessors that the Kotlin Android Extensions plugin generated for the layout
// screen_cover_page; the plugin is gone from Kotlin 2, so they are written here.
package kotlinx.android.synthetic.main.screen_cover_page.view

import android.view.View
import biz.welrodor.app.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText

/**
 * Same name as the toolbar accessor for screen_sending; a file can import only one of the two
 * packages.
 */
val View.toolbar: MaterialToolbar get() = findViewById(R.id.toolbar)

val View.fromEdit: TextInputEditText get() = findViewById(R.id.fromEdit)

val View.contactsEdit: TextInputEditText get() = findViewById(R.id.contactsEdit)

val View.messageEdit: TextInputEditText get() = findViewById(R.id.messageEdit)
