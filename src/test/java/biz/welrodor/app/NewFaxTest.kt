/*
 * Exercises the new-fax screen end to end under Robolectric, against a FaxServer started for each
 * test. The tests share documents in, add them from the gallery and the camera, choose a country
 * and a number, and send. Each test assigns controller itself, and tearDown then destroys that
 * activity. Helpers reach views through the send button's root view, idle the main looper after
 * each tap, and lay out RecyclerViews by hand so their rows exist. The tests finish by waiting on
 * the server's document and fax records.
 */
package biz.welrodor.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import biz.welrodor.app.gateway.device.DeviceGateway
import biz.welrodor.app.ui.confirmation.ConfirmationScreen
import biz.welrodor.app.ui.country.CountriesScreen
import biz.welrodor.app.ui.main.MainActivity
import biz.welrodor.app.ui.newfax.NewFaxScreen
import com.google.android.material.textfield.TextInputLayout
import faxserver.FaxServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NewFaxTest {

    private lateinit var server: FaxServer
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.shutdown()
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The root view of the send button is the window's whole tree, so lookups through it reach any
     * view on the screen.
     */
    private fun newFax() = activity.findViewById<View>(R.id.sendButton).rootView

    private fun click(id: Int) {
        newFax().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Writes the bytes to a file in the cache directory and returns its file URI. Reusing a name
     * overwrites the file.
     */
    private fun file(name: String, bytes: ByteArray) =
        Uri.fromFile(File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(bytes) })

    /** Taps a row of the document-source dialog. */
    private fun addDocumentFrom(source: Int) {
        click(R.id.addDocumentRiseButton)
        val sources = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        // Without measure and layout the dialog list has no child rows to search.
        sources.measure(0, 0)
        sources.layout(0, 0, 1000, 2000)
        (0 until sources.childCount).map { sources.getChildAt(it) as TextView }
            .first { it.text == activity.getString(source) }.performClick()
        idle()
    }

    private fun pickCountry(name: String) {
        click(R.id.countryText)
        // The countries screen that the country tap pushed on top.
        val countries = (activity.router.backstack.last().controller() as CountriesScreen).view!!
        // The search filters the list, and idling lets the filtered list update.
        countries.findViewById<EditText>(R.id.searchQuery).setText(name)
        idle()
        val list = countries.findViewById<RecyclerView>(R.id.countriesRecyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // Takes the first row after filtering, so the search text must put the wanted country
        // first.
        list.getChildAt(0).performClick()
        idle()
    }

    @Test
    fun aFaxSharedFromAnotherAppWithAPhotoAndACameraShotGoesOnToBeSent() {
        // Another app shares a PDF; Android finds the activity for it and starts the app with it.
        val share = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, file("two.pdf", PDF))
        // single() checks that exactly one activity accepts a shared PDF, and that class is
        // launched the way Android would launch it.
        val target = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(share, 0).single().activityInfo
        controller = Robolectric.buildActivity(Class.forName(target.name) as Class<MainActivity>, share).setup()
        // Gives the server account a balance of 10 before sending.
        server.account(koin<DeviceGateway>().cachedAccountInfo!!.accountId).balance = 10
        pickCountry("United States")
        newFax().findViewById<EditText>(R.id.phoneEditText).setText("2015550123")

        // This source only shows an instruction dialog, whose message is checked next.
        addDocumentFrom(R.string.document_source_another_app)
        assertEquals(
            activity.getString(R.string.new_fax_share_instruction),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        )
        addDocumentFrom(R.string.document_source_gallery)
        // Takes the gallery request and returns a file URI as the picked image.
        val gallery = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(file("page.png", PNG)))
        // The permission is granted first, so the camera source starts its activity instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        addDocumentFrom(R.string.document_source_camera)
        // peek leaves the request in the queue; the camera activity starts only after queued work
        // runs.
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val camera = shadowOf(activity).nextStartedActivityForResult
        // The bitmap goes in the "data" extra, where a camera capture result carries its
        // thumbnail.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888)))

        // Waits for all three uploads, and for the send button at full opacity, before tapping it.
        assertTrue(idleUntil { server.documents.size == 3 && newFax().findViewById<View>(R.id.sendButton).alpha == 1f })
        click(R.id.sendButton)

        assertTrue(idleUntil { activity.router.backstack.last().controller() is ConfirmationScreen })
        // 2015550123 with United States becomes +12015550123. The pages are 2 from the PDF, 1 from
        // the gallery and 1 from the camera, 4 in all.
        assertTrue(server.faxes.values.single().let { it.number == "+12015550123" && it.pagesCount == 4 })
    }

    @Test
    fun aDocumentSharedFromTheFilesAppIsAddedOnceThroughARotation() {
        // The Files app names a document by its path, the slash encoded, in the URI's last segment.
        val uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Ftwo.pdf")
        // Lets the content resolver open the content URI, and each open returns a new stream over
        // PDF.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { PDF.inputStream() }
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)).setup()
        assertTrue(idleUntil { server.documents.size == 1 })

        // recreate rebuilds the activity with the same share intent, and the assertion after it
        // checks that the document is not uploaded a second time.
        controller.recreate()
        assertFalse(idleUntil { server.documents.size > 1 })
    }

    @Test
    fun anInvalidNumberAndNoDocumentsStopTheSend() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Too few digits for a valid number.
        newFax().findViewById<EditText>(R.id.phoneEditText).setText("12")
        click(R.id.sendButton)

        // A single tap reports both faults: an error on the phone field and the no-documents
        // dialog.
        assertNotNull(newFax().findViewById<TextInputLayout>(R.id.phone_field_layout).error)
        assertEquals(
            activity.getString(R.string.new_fax_error_documents),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        )
        // Nothing reaches the server.
        assertTrue(server.faxes.isEmpty())
    }

    private companion object {
        val PNG = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10)
        /**
         * Declares a page count of 2 and holds two page objects.
         */
        val PDF = "%PDF-1.4\n1 0 obj << /Type /Pages /Count 2 >> endobj\n2 0 obj << /Type /Page >> endobj\n3 0 obj << /Type /Page >> endobj\n%%EOF".toByteArray()
    }
}
