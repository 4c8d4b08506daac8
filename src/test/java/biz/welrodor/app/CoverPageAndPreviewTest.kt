/*
 * Drives MainActivity under Robolectric against a FaxServer started for each test, to check the
 * cover-page editor and the document preview. writeCoverPage opens the add-document dialog, taps
 * the cover-page row, and then fills in and confirms the CoverPageScreen. The cover-page tests
 * then wait until the DocumentsGateway from Koin holds one ready cover page, and read the bytes
 * the server received. The preview test instead delivers a shared PDF through a new intent, opens
 * its row and moves the ViewPager. tearDown destroys the activity before it shuts the server down
 * and stops Koin.
 */
package biz.welrodor.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import biz.welrodor.app.gateway.DocumentsGateway
import biz.welrodor.app.ui.coverpage.CoverPageScreen
import biz.welrodor.app.ui.main.MainActivity
import biz.welrodor.app.ui.preview.PreviewScreen
import com.google.android.material.appbar.MaterialToolbar
import faxserver.FaxServer
import org.junit.After
import org.junit.Assert.assertEquals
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
class CoverPageAndPreviewTest {

    private lateinit var server: FaxServer
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Reads controller.get() on every use, so it still points at the controlled activity after
     * newIntent.
     */
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        server = startServer()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.shutdown()
        stopKoin()
    }

    /**
     * Clicks only post their work, which runs once the main looper is idled, so each interaction
     * ends with this call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The screen on top of the router's backstack, which is its last entry.
     */
    private fun top() = activity.router.backstack.last().controller()

    private fun writeCoverPage(from: String, message: String) {
        activity.findViewById<View>(R.id.addDocumentRiseButton).performClick()
        idle()
        val sources = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        // The dialog's RecyclerView has no rows until it is measured and laid out. Without this
        // step childCount is zero and first() throws NoSuchElementException.
        sources.measure(0, 0)
        sources.layout(0, 0, 1000, 2000)
        (0 until sources.childCount).map { sources.getChildAt(it) as TextView }
            .first { it.text == activity.getString(R.string.document_source_cover_page) }.performClick()
        idle()
        // The view is non-null only because the editor has been pushed and the looper idled.
        val editor = (top() as CoverPageScreen).view!!
        editor.findViewById<EditText>(R.id.fromEdit).setText(from)
        editor.findViewById<EditText>(R.id.messageEdit).setText(message)
        // Runs the toolbar's done item as a tap would, which saves the cover page and closes the
        // editor.
        editor.findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.doneButton, 0)
        idle()
    }

    /**
     * singleOrNull gives null for zero documents or for several, and `== true` turns that null
     * into false. The wait therefore succeeds only for exactly one document that is a ready cover
     * page.
     */
    private fun coverPageUploaded() = idleUntil {
        koin<DocumentsGateway>().documents.blockingFirst().singleOrNull()?.let { it.isCoverPage && it.isReady() } == true
    }

    @Test
    fun aWrittenCoverPageIsUploadedAsTheFaxsCoverPage() {
        writeCoverPage("Ann", "Please sign")

        assertTrue(top() !is CoverPageScreen)
        assertTrue(coverPageUploaded())
        // The uploaded cover page is decoded as UTF-16LE text, and its Comment field must carry
        // the message.
        assertTrue(String(server.documents.values.single().bytes, Charsets.UTF_16LE).contains("\"Comment\":\"Please sign\""))
    }

    @Test
    fun anEmptyCoverPageIsUploadedWithEmptyFields() {
        writeCoverPage("", "")

        assertTrue(coverPageUploaded())
        // An empty From still reaches the server as a field holding an empty string.
        assertTrue(String(server.documents.values.single().bytes, Charsets.UTF_16LE).contains("\"From\":\"\""))
    }

    @Test
    fun thePreviewOfATwoPageDocumentPagesToTheSecond() {
        // The text holds two `/Type /Page` entries, so the app should count two pages.
        val pdf = File(RuntimeEnvironment.getApplication().cacheDir, "two.pdf").apply {
            writeText("%PDF-1.4\n<< /Type /Page >>\n<< /Type /Page >>\n%%EOF")
        }
        // newIntent hands the share to the running activity instead of starting a new one.
        controller.newIntent(Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdf)))
        assertTrue(idleUntil { koin<DocumentsGateway>().documents.blockingFirst().singleOrNull()?.isReady() == true })
        val documents = activity.findViewById<RecyclerView>(R.id.documentsRecyclerView)
        // The same manual measure and layout as for the dialog list, so that row 0 exists.
        documents.measure(0, 0)
        documents.layout(0, 0, 1000, 1000)
        documents.getChildAt(0).findViewById<View>(R.id.container).performClick()
        idle()

        val preview = (top() as PreviewScreen).view!!
        // currentItem is zero-based, so 1 selects the second page and positionText should read
        // page 2 of 2.
        preview.findViewById<ViewPager>(R.id.viewPagerPreview).currentItem = 1
        idle()
        assertEquals(activity.getString(R.string.preview_viewpager_page, 2, 2), preview.findViewById<TextView>(R.id.positionText).text)
    }
}
