package biz.welrodor.app.ui.main

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import biz.welrodor.app.R
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

/**
 * The launcher activity: it hosts the Conductor router in which every screen of the app runs.
 */
class MainActivity : AppCompatActivity() {

    lateinit var router: Router
        private set

    override fun attachBaseContext(newBase: Context) {
        // Calligraphy sets the app's default font on the views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        router = Conductor.attachRouter(this, findViewById<ViewGroup>(R.id.container)!!, savedInstanceState)
    }

    override fun onBackPressed() {
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }
}
