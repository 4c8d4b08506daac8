// The view accessors that the Kotlin Android Extensions plugin generated for the layout
// screen_sending; the plugin is gone from Kotlin 2, so they are written here.
package kotlinx.android.synthetic.main.screen_sending.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import biz.welrodor.app.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/**
 * findViewById also matches the receiver itself, so this works on the view carrying the
 * screen_sending id as well as on its parents.
 */
val View.screen_sending: View get() = findViewById(R.id.screen_sending)

/**
 * Same name as the toolbar accessor for screen_cover_page; which one a call uses depends on the
 * package imported.
 */
val View.toolbar: MaterialToolbar get() = findViewById(R.id.toolbar)

val View.progressCard: View get() = findViewById(R.id.progressCard)

/**
 * Like every accessor here, this searches the view tree again on each access; no result is cached.
 */
val View.progressBar: ProgressBar get() = findViewById(R.id.progressBar)

val View.sendingTitle: MaterialTextView get() = findViewById(R.id.sendingTitle)

val View.sendingDescription: MaterialTextView get() = findViewById(R.id.sendingDescription)

val View.tryAgainButton: MaterialButton get() = findViewById(R.id.tryAgainButton)

val View.textButton: MaterialButton get() = findViewById(R.id.textButton)

val View.okIcon: ImageView get() = findViewById(R.id.okIcon)

val View.sentTitle: MaterialTextView get() = findViewById(R.id.sentTitle)

val View.sentDescription: MaterialTextView get() = findViewById(R.id.sentDescription)

val View.okButton: MaterialButton get() = findViewById(R.id.okButton)

val View.layoutProgressWithText: View get() = findViewById(R.id.layoutProgressWithText)
