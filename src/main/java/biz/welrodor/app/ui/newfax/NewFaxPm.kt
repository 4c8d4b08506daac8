/*
 * Presentation model for the screen where a fax is built: it turns view actions into states and
 * one-shot commands, built from the recipient held by RecipientGateway and the document list held
 * by DocumentsGateway. onCreate wires every subscription, and each one is tied to the model's
 * lifetime with untilDestroy. The documents state mirrors documentsGateway.documents as DocumentUI
 * rows while keeping their checked flags. Most visible states, such as the send button, the
 * toolbar delete icon, the placeholders and the limits warning, are recomputed with combineLatest
 * over documents, editMode, the recipient and the checked count. New documents from pickers,
 * cropping, sharing and activity results all go through handleDocumentActions.
 */
package biz.welrodor.app.ui.newfax

import android.content.Context
import applog.LogWriter
import biz.welrodor.app.NavGraphDirections
import biz.welrodor.app.analytics.api.GeneratedAnalytics
import biz.welrodor.app.analytics.api.utils.asImportSource
import biz.welrodor.app.analytics.events.tapAddDocument
import biz.welrodor.app.analytics.events.tapSendFax
import biz.welrodor.app.domain.gateway.ActivityResultGateway
import biz.welrodor.app.domain.gateway.RecipientGateway
import biz.welrodor.app.domain.usecase.presentation.create.OpenCoverPageUseCase
import biz.welrodor.app.domain.usecase.presentation.create.ScrollToSendButtonUseCase
import biz.welrodor.app.gateway.ShareGateway
import biz.welrodor.app.gateway.DocumentsGateway
import biz.welrodor.app.gateway.image_crop.CroppedImageGateway
import biz.welrodor.app.interactors.camera.CameraPermissionInteractor
import biz.welrodor.app.interactors.contacts.ContactsPermissionInteractor
import biz.welrodor.app.interactors.contacts.RecipientInteractor
import biz.welrodor.app.interactors.cover_page.CoverPageInteractor
import biz.welrodor.app.interactors.document.DocumentWrapper
import biz.welrodor.app.interactors.document.NewFaxLimitsInteractor
import biz.welrodor.app.interactors.document.ResendInteractor
import biz.welrodor.app.interactors.document.RetryDocumentInteractor
import biz.welrodor.app.domain.preview.GetDocumentPositionInPreviewInteractor
import biz.welrodor.app.domain.preview.GetPreviewsInteractor
import biz.welrodor.app.domain.fax.ClearFaxInteractor
import biz.welrodor.app.interactors.send_fax.FaxInfoInteractor
import biz.welrodor.app.navigation.OpenCamera
import biz.welrodor.app.navigation.OpenCleanSpaceWindow
import biz.welrodor.app.navigation.OpenBuySubscriptionMainScreenWithBalance
import biz.welrodor.app.navigation.OpenConfirmationScreen
import biz.welrodor.app.navigation.OpenExplorerDocumentPicker
import biz.welrodor.app.navigation.OpenGalleryPhotoPicker
import biz.welrodor.app.navigation.OpenGoogleDrivePicker
import biz.welrodor.app.navigation.OpenPreview
import biz.welrodor.app.navigation.OpenShareInstructionScreen
import biz.welrodor.app.rx_utils.retryWithDelay
import biz.welrodor.app.ui.common.ScreenPm
import biz.welrodor.app.ui.newfax.document.DocumentUI
import biz.welrodor.app.utils.coroutines.Dispatchers
import biz.welrodor.app.utils.files.ExternalStorageException
import biz.welrodor.app.utils.permissions.PermissionsGateway
import biz.welrodor.app.utils.ResourceHelper
import biz.welrodor.app.utils_legacy.data.CroppedImage
import biz.welrodor.app.view_utils.navigation.NavigationDispatcher
import biz.welrodor.app.domain.document.DocumentSource
import biz.welrodor.stylekit.R
import com.google.android.gms.common.api.ApiException
import com.google.i18n.phonenumbers.NumberParseException
import diagnostics.Logger
import errormapping.ErrorMessageMapper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxObservable
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import phoneutils.toPhoneIdentifier
import recipients.Recipient
import recipientutils.hasPhoneNumber
import scrolling.ScrollChangeEvent
import biz.welrodor.app.repository.subscription.SubscriptionRepository as SubscriptionRepo
import tracking.Analytics2
import tracking.Analytics2Impl
import trackingevents.NewFaxEvents
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Every dependency is injected, and nothing is subscribed until onCreate runs.
 */
class NewFaxPm(
	private val context: Context,
	private val resourceHelper: ResourceHelper,
	private val shareGateway: ShareGateway,
	private val documentsGateway: DocumentsGateway,
	private val recipientGateway: RecipientGateway,
	private val recipientInteractor: RecipientInteractor,
	private val getPreviewsInteractor: GetPreviewsInteractor,
	private val getDocumentPositionInPreviewInteractor: GetDocumentPositionInPreviewInteractor,
	private val clearFaxInteractor: ClearFaxInteractor,
	private val retryDocumentInteractor: RetryDocumentInteractor,
	private val faxInfoInteractor: FaxInfoInteractor,
	private val permissionsGateway: PermissionsGateway,
	private val subscriptionStorageGateway: SubscriptionRepo,
	private val resendInteractor: ResendInteractor,
	private val analytics: Analytics2,
	private val contactsPermissionInteractor: ContactsPermissionInteractor,
	private val coverPageInteractor: CoverPageInteractor,
	private val croppedImageGateway: CroppedImageGateway,
	private val cameraPermissionInteractor: CameraPermissionInteractor,
	private val newFaxLimitsInteractor: NewFaxLimitsInteractor,
	private val scrollToSendButtonUseCase: ScrollToSendButtonUseCase,
	private val openCoverPageUseCase: OpenCoverPageUseCase,
	private val navigationDispatcher: NavigationDispatcher,
	private val activityResultGateway: ActivityResultGateway,
	private val dispatchers: Dispatchers
) : ScreenPm() {
	/**
	 * Assigned in onCreate and cancelled in onDestroy, so reading it before onCreate throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var scope: CoroutineScope
	val countryClicks = action<Unit>()
	val deleteFromToolbarClicks = action<Unit>()
	/**
	 * Carries the answer of the clear-fax dialog; only true answers clear anything.
	 */
	val clearDialogAction = action<Boolean>()
	val deleteCheckedDocumentsDialogAction = action<Boolean>()
	val addDocumentClicks = action<Unit>()
	val documentPlaceholderClicks = action<Unit>()
	val editButtonClicks = action<Unit>()
	/**
	 * Pair of (from, to) list positions, passed as they are to documentsGateway.moveDocument.
	 */
	val documentMoved = action<Pair<Int, Int>>()
	val backClicks = action<Unit>()
	val documentClicks = action<Int>()
	/**
	 * Pair of (list position, new checked flag) for one row.
	 */
	val documentCheckChanged = action<Pair<Int, Boolean>>()
	val sendButtonClicks = action<Unit>()
	val subContainerClicks = action<Unit>()
	val scrollViewChanges = action<ScrollChangeEvent>()
	val toolbarClicks = action<Unit>()
	val retryClicks = action<Int>()
	val singleEditClicks = action<Int>()
	val freeMemoryDialogAction = action<Boolean>()
	val limitsWarningDetailsClicks = action<Unit>()
	val showClearNewFaxDialog = command<Unit>()
	val showDeleteCheckedDocumentsDialog = command<Unit>()
	/**
	 * Carries the index of a row whose wrapper emitted, or -1 when the wrapper is not in the list;
	 * the limits and send-button streams also use it as a trigger to recompute.
	 */
	val updateDocumentAtPosition = command<Int>()
	val noFreeMemoryDialog = command<Unit>()
	val showLimitsWarningDetails = command<NewFaxLimitsInteractor.LimitsDimensions>()
	val scrollToLastElement = command<Unit>()
	val showValidateFormError = command<List<Exception>>()
	val storageUnavailableError = command<Unit>()
	val externalStorageUnavailableError = command<Unit>()
	val fileUnavailableError = command<Unit>()
	val showSubscriptionError = command<Throwable>()
	val googleDriveDownloadDialogVisibility = state<Boolean>()
	val deleteToolbarIconVisibility = state(false)
	val googleDriveDownloadProgress = state<Int>()
	val editMode = state(false)
	val documents = state(emptyList<DocumentUI>())
	val documentsPlaceholderVisibility = state(true)
	val documentsListVisibility = state(false)
	val editButtonVisibility = state(false)
	val addButtonRiseVisibility = state(true)
	val addButtonFlatVisibility = state(false)
	val newFaxLimitsWarningState =
		state<NewFaxLimitsWarningState>(NewFaxLimitsWarningState.Invisible)
	val sendButtonEnabled = state(false)
	val sendButtonProgressShown = state(false)
	val addDocumentButtonEnabled = state(true)
	/**
	 * Number of checked rows; it is reset to 0 whenever edit mode is off.
	 */
	private val checkedDocumentsCount = state(DEFAULT_CHECKED_DOCUMENTS_COUNT)
	/**
	 * Pairs edit mode with the checked count, for example (true, 2) while two rows are checked in
	 * edit mode.
	 */
	val toolbarParameters = state(Pair(false, 0)) {
		Observable.combineLatest(
			editMode.observable,
			checkedDocumentsCount.observable,
			BiFunction { isEditMode: Boolean, checkedCount: Int -> Pair(isEditMode, checkedCount) }
		)
	}
	val openContactsAction = action<Unit>()

	private var isPaywallDisabledInDebug: Boolean = false

	private val className = NewFaxPm::class.simpleName

	val deleteSingleDocumentClicks = action<Unit>()
	val editSingleDocumentClicks = action<Unit>()
	val showEditCoverPageDialog = command<Int>()
	/**
	 * With default parameters it keeps no replay, so an event emitted while nothing collects is
	 * lost.
	 */
	val hideKeyboard = MutableSharedFlow<Unit>()
	val documentSourceClicks = action<DocumentSource>()
	/**
	 * True when the picker may offer a cover page, which is when the list has no cover page yet.
	 */
	val showDocumentSourcePickerDialog = command<Boolean>()

	/**
	 * Builds the reasons shown when a disabled send button is tapped, checking the same form
	 * conditions as the send-button stream but not the limits. A document that is not ready is
	 * also reported as EmptyDocumentListException. An empty list cannot trigger both checks,
	 * because any() on an empty list is false.
	 */
	private fun getFormExceptions(): List<Exception> {
		val formExceptions = mutableListOf<Exception>()

		if (!recipientGateway.recipient.value.hasPhoneNumber()) {
			formExceptions.add(EmptyPhoneNumberException())
		}

		if (editMode.value) {
			formExceptions.add(EditModeException())
		}

		if (documents.value.isEmpty()) {
			formExceptions.add(EmptyDocumentListException())
		}

		if (documents.value.any { !it.documentWrapper.isReady() }) {
			formExceptions.add(EmptyDocumentListException())
		}

		return formExceptions
	}

	/**
	 * Splits source clicks into two subscriptions: camera clicks go through a permission check,
	 * and every other source logs the tap and navigates at once.
	 */
	private fun addDocument() {
		documentSourceClicks.observable
			.filter { pickOption -> pickOption != DocumentSource.CAMERA }
			.subscribe { pickOption ->
				GeneratedAnalytics.tapAddDocument(pickOption.asImportSource())
				when (pickOption) {
					DocumentSource.COVER_PAGE -> {
						openCoverPageUseCase()
					}

					DocumentSource.GALLERY -> sendNavigationMessage(OpenGalleryPhotoPicker())
					DocumentSource.CAMERA -> sendNavigationMessage(OpenCamera())
					DocumentSource.FILES -> sendNavigationMessage(OpenExplorerDocumentPicker())
					DocumentSource.SHARE, DocumentSource.ANOTHER_APP -> sendNavigationMessage(OpenShareInstructionScreen())
					DocumentSource.GOOGLE_DRIVE -> sendNavigationMessage(OpenGoogleDrivePicker())
					// Throwing here ends this subscription, so later non-camera source clicks are
					// no longer handled.
					DocumentSource.DEMO -> throw IllegalStateException("DocumentSource.DEMO is not intended to be here")
					else -> Unit
				}
			}
			.untilDestroy()

		// concatMap finishes one permission check before it starts the next; denied results are
		// dropped, and the sleep blocks whichever thread delivers the granted result.
		documentSourceClicks.observable
			.filter { it == DocumentSource.CAMERA }
			.concatMap { cameraPermissionInteractor.checkAndRequestIfNeeded() }
			.filter { isGranted -> isGranted }
			// short pause before the camera is opened
			.doOnNext { Thread.sleep(1000) }
			.subscribe {
				sendNavigationMessage(OpenCamera())
			}
			.untilDestroy()
	}

	/**
	 * Handles the two confirmation dialogs: one removes only the checked rows, the other clears
	 * the recipient and the cached fax resources.
	 */
	private fun clearDocuments() {
		// If any removed row is a cover page, the cover page cache is cleared once, because
		// firstOrNull picks at most one.
		deleteCheckedDocumentsDialogAction.observable
			.filter { isPositive -> isPositive }
			.map { documents.value.filter { it.checked } }
			.doOnNext { checkedDocumentUIs -> documentsGateway.removeDocuments(checkedDocumentUIs.map { ui -> ui.documentWrapper }) }
			.doOnNext { checkedDocumentUIs ->
				checkedDocumentUIs.firstOrNull { it.isCoverPage() }?.let { coverPageInteractor.clearCache() }
			}
			.subscribe()
			.untilDestroy()

		clearDialogAction.observable
			.filter { isPositive -> isPositive }
			.doOnNext { recipientGateway.clear() }
			.flatMapCompletable { clearFaxInteractor.clearCacheResources() }
			.retryWithDelay()
			.subscribe()
			.untilDestroy()
	}

	/**
	 * processPermission receives the open-contacts clicks and a callback that forwards any
	 * navigation message it produces.
	 */
	private fun contactIntentHandler() {
		contactsPermissionInteractor
			.processPermission(openContactsAction.observable) { sendNavigationMessage(it) }
			.retryWithDelay()
			.subscribe()
			.untilDestroy()
	}

	/**
	 * Wires the cover page row: editing opens a dialog for the clicked position, deleting removes
	 * every cover page row, and new cover pages from coverPageInteractor are added as documents.
	 */
	private fun editCoverPageDocument() {
		singleEditClicks.observable
			.subscribe(showEditCoverPageDialog.consumer)
			.untilDestroy()

		// Removes all rows that are cover pages, and clears the cache only when at least one was
		// found.
		deleteSingleDocumentClicks.observable
			.map { documents.value.filter { it.isCoverPage() }.map { it.documentWrapper } }
			.doOnNext { documentWrappers -> documentsGateway.removeDocuments(documentWrappers) }
			.doOnNext { documentWrappers ->
				if (documentWrappers.isNotEmpty()) {
					coverPageInteractor.clearCache()
				}
			}
			.subscribe()
			.untilDestroy()

		// Needs analytics to be an Analytics2Impl; with any other implementation the cast throws
		// ClassCastException.
		editSingleDocumentClicks.observable
			.doOnNext {
				(analytics as Analytics2Impl).log(NewFaxEvents::class) { events -> events.tapCoverPageSettings() }
			}
			.subscribe { openCoverPageUseCase() }
			.untilDestroy()

		// Each emitted path becomes a COVER_PAGE document added with the flag true. With
		// BackpressureStrategy.ERROR, paths arriving faster than they are requested fail the
		// stream with MissingBackpressureException.
		coverPageInteractor
			.observeLatestCoverPage
			.toFlowable(BackpressureStrategy.ERROR)
			.flatMap { coverPagePath ->
				documentsGateway.addDocument(coverPagePath, DocumentSource.COVER_PAGE, true)
			}
			.retryWithDelay()
			.subscribe()
			.untilDestroy()
	}

	/**
	 * Reacts only to taps made while the button is disabled. If the form is valid but the limits
	 * are violated, getFormExceptions returns an empty list, so the tap shows nothing.
	 */
	private fun handleClickIfSendButtonDisabled() {
		sendButtonClicks.observable
			.withLatestFrom(
				sendButtonEnabled.observable,
				BiFunction { _: Unit, isSendButtonEnabled: Boolean -> isSendButtonEnabled }
			)
			.filter { isSendButtonEnabled -> !isSendButtonEnabled }
			.subscribe {
				val formExceptions = getFormExceptions()
				if (formExceptions.isNotEmpty()) {
					showValidateFormError.consumer.accept(formExceptions)
				}
			}
			.untilDestroy()
	}

	/**
	 * Common sink for added documents: each wrapper emission refreshes its row and checks it for
	 * memory errors. Errors are logged and mapped by type to one of three commands; other error
	 * types are only logged. The stream is then passed to retryWithDelay.
	 */
	private fun handleDocumentActions(documentsFlow: Flowable<DocumentWrapper<*>>) {
		documentsFlow

			.doOnNext { documentWrapper ->
				handleUploadResult(
					documentWrapper
				)
			}
			.doOnNext { documentWrapper -> handleMemoryLimitError(documentWrapper) }
			.doOnError { throwable ->
				LogWriter.write()
				when (throwable) {
					is FileNotFoundException -> {
						storageUnavailableError.consumer.accept(Unit)
					}

					is ExternalStorageException -> {
						externalStorageUnavailableError.consumer.accept(Unit)
					}

					is ApiException -> {
						fileUnavailableError.consumer.accept(Unit)
					}
				}
			}
			.retryWithDelay()
			.subscribe()
			.untilDestroy()
	}

	/**
	 * BUFFER keeps every picked URI, and flatMap lets several additions run at the same time.
	 */
	private fun Observable<String>.handleDocumentPickEvents(
		documentSource: DocumentSource
	) {
		this
			.toFlowable(BackpressureStrategy.BUFFER)
			.flatMap { uri ->
				documentsGateway.addDocument(uri, documentSource)
			}.run(::handleDocumentActions)
	}

	/**
	 * Cropped images keep the source they came with, and are added with the flag false, unlike
	 * cover pages, which pass true.
	 */
	private fun handleImageCroppedEvent(source: Observable<CroppedImage>) {
		source
			.toFlowable(BackpressureStrategy.BUFFER)
			.flatMap { image ->
				documentsGateway.addDocument(
					image.absolutePath,
					image.documentSource,
					false
				)
			}.run(::handleDocumentActions)
	}

	/**
	 * concatMap handles clicks one at a time. Only a LimitsDimensions result reaches the details
	 * command; other results and errors produce nothing.
	 */
	private fun handleLimitsWarningDetailsClicked() {
		limitsWarningDetailsClicks.observable
			.concatMap { newFaxLimitsInteractor.getLimitsDimensions() }
			.subscribe(
				{ status ->
					when (status) {
						is NewFaxLimitsInteractor.LimitsDimensions -> showLimitsWarningDetails.accept(status)
						else -> Unit
					}
				},
				{
					// Ignore error
				}
			)
			.untilDestroy()
	}

	/**
	 * Shows the no-free-memory dialog at most once per wrapper emission, when any document inside
	 * it failed with an IOException.
	 */
	private fun handleMemoryLimitError(documentWrapper: DocumentWrapper<*>) {
		documentWrapper.documents
			.firstOrNull { it.throwable is IOException }
			?.let { noFreeMemoryDialog.consumer.accept(Unit) }
	}

	/**
	 * Matches rows by wrapper equality; indexOfFirst gives -1 when the row is missing, and that
	 * value is still sent.
	 */
	private fun handleUploadResult(documentWrapper: DocumentWrapper<*>) {
		documents.value.indexOfFirst { documentUi -> (documentUi.documentWrapper == documentWrapper) }
			.run { updateDocumentAtPosition.consumer.accept(this) }
	}

	/**
	 * Lets through only taps made while the button is enabled. A null progress value counts as not
	 * loading, so the first tap passes before any progress state exists.
	 */
	private fun navigateWhenSendButtonClicked() {
		val sendButtonClicksFiltered = sendButtonClicks.observable
			.withLatestFrom(
				sendButtonEnabled.observable,
				BiFunction { _: Unit, isSendButtonEnabled: Boolean -> isSendButtonEnabled }
			)
			.filter { isSendButtonEnabled -> isSendButtonEnabled && sendButtonProgressShown.valueOrNull != true }

		// Of the callbacks passed here, checkSubscriptionAndCreditsAndThen decides which ones run:
		// the confirmation screen, the purchase screen, the subscription error, the analytics
		// event, the progress toggle and the mapped alert.
		checkSubscriptionAndCreditsAndThen(
			sendButtonClicksFiltered,
			subscriptionStorageGateway,
			faxInfoInteractor,
			{ sendNavigationMessage(OpenConfirmationScreen()) },
			{ sendNavigationMessage(OpenBuySubscriptionMainScreenWithBalance()) },
			{ error: Throwable ->
				showSubscriptionError.consumer.accept(error)
			},
			{ sendAnalyticsFaxClick() },
			{ isLoading: Boolean ->
				sendButtonProgressShown.accept(isLoading)
			},
			{ error: Throwable ->
				Logger.error()
				showAlert.accept(ErrorMessageMapper.map(context, error).message)
			},
			{ isPaywallDisabledInDebug },
		).untilDestroy()
	}

	/**
	 * Replays resend data into the screen: cover page and document emissions refresh their rows,
	 * and the contact phone is applied on the io scheduler before control returns to the main
	 * thread.
	 */
	private fun observeDataToResend() {
		resendInteractor
			.observeCoverPage()
			.doOnNext { documentWrapper -> handleUploadResult(documentWrapper) }
			.retryWithDelay()
			.subscribe({}, {})
			.untilDestroy()

		resendInteractor
			.observeDocuments()
			.doOnNext { documentWrapper -> handleUploadResult(documentWrapper) }
			.retryWithDelay()
			.subscribe({}, {})
			.untilDestroy()

		resendInteractor
			.observeContacts()
			.retryWithDelay()
			.observeOn(Schedulers.io())
			.doOnNext { data ->
				recipientInteractor.setPhoneFromResend(data.phone)
			}
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{
					// successfully set recipient from resend interactor
				},
				{ throwable ->
					when (throwable) {
						is NumberParseException -> showCountryNotSupportedError()
						else -> showPickPhoneError()
					}
				}
			)
			.untilDestroy()
	}

	/**
	 * Creates the coroutine scope first, then wires every stream. The helper subscriptions at the
	 * end also depend on the states declared above.
	 */
	override fun onCreate() {
		super.onCreate()
		scope = MainScope()
		// Each emission builds new DocumentUI objects, so checked flags are copied over by
		// matching wrappers. If the old list is [A checked, B] and the new one is [B, A, C], A
		// stays checked while B and C stay unchecked.
		documentsGateway.documents
			.map { documentWrappers -> documentWrappers.map { DocumentUI(it) } }
			.subscribe { list ->
				documents.value.forEach { documentUI ->
					val foundDocument =
						list.firstOrNull { it.documentWrapper == documentUI.documentWrapper }
					foundDocument?.checked = documentUI.checked
				}
				documents.consumer.accept(list)
			}.untilDestroy()

		scrollToSendButtonUseCase()
			.asFlowable()
			.subscribe(scrollToLastElement.consumer)
			.untilDestroy()

		countryClicks.observable.subscribe {
			this.navigationDispatcher.navigateTo(
				NavGraphDirections.toCountriesAction(null),
			)
		}.untilDestroy()

		// The delete icon shows outside edit mode when there is a phone number or any document,
		// and in edit mode only when at least one row is checked. For example, edit mode with 0
		// checked rows hides it.
		Observable.combineLatest(
			recipientGateway.recipient.asObservable(dispatchers.main),
			documents.observable,
			editMode.observable,
			checkedDocumentsCount.observable,
			Function4 { recipient: Recipient, documentUIs: List<DocumentUI>, editMode: Boolean, checkedDocumentsCount: Int ->
				when {
					// Initials clear mode
					!editMode && (recipient.hasPhoneNumber() || documentUIs.isNotEmpty()) -> true
					// Delete checked documents mode
					editMode && checkedDocumentsCount > 0 -> true
					// Default state
					else -> false
				}
			}
		).subscribe(deleteToolbarIconVisibility.consumer).untilDestroy()

		contactIntentHandler()
		subscribeToRecipientData()

		// Picks the dialog by mode: edit mode deletes the checked rows, otherwise the whole fax is
		// cleared.
		deleteFromToolbarClicks.observable.subscribe {
			when {
				editMode.value -> showDeleteCheckedDocumentsDialog.consumer.accept(Unit)
				else -> showClearNewFaxDialog.consumer.accept(Unit)
			}
		}.untilDestroy()

		// Example: if the list already holds a cover page, the picker receives false. The
		// placeholder below always sends true, because it only shows when the list is empty.
		addDocumentClicks.observable
			.map { documents.value.firstOrNull { it.isCoverPage() } == null }
			.subscribe(showDocumentSourcePickerDialog.consumer)
			.untilDestroy()

		documentPlaceholderClicks.observable
			.map { true }
			.subscribe(showDocumentSourcePickerDialog.consumer)
			.untilDestroy()

		editMode.observable
			.map { !it }
			.subscribe(addDocumentButtonEnabled.consumer)
			.untilDestroy()

		croppedImageGateway.observeCroppedImage.run { handleImageCroppedEvent(this) }

		activityResultGateway.documentUri.asObservable(dispatchers.main).handleDocumentPickEvents(
			DocumentSource.FILES
		)

		activityResultGateway.driveDocumentUri.asObservable(dispatchers.main).handleDocumentPickEvents(
			DocumentSource.GOOGLE_DRIVE
		)

		// The position must be valid in the current list, or the index lookup throws
		// IndexOutOfBoundsException.
		retryClicks.observable
			.toFlowable(BackpressureStrategy.ERROR)
			.map { position -> documents.value[position].documentWrapper }
			.flatMap { documentWrapper -> retryDocumentInteractor.retry(documentWrapper) }
			.retryWithDelay()
			.subscribe()
			.untilDestroy()

		// startWith(0) lets the limits check run as soon as documents has a value, without waiting
		// for a row update. concatMap runs one check at a time, in order. The flat add button
		// shows only when the list is not empty and no limit is violated.
		Observable.combineLatest(
			documents.observable,
			updateDocumentAtPosition.observable.startWith(0),
			BiFunction { documentUIs: List<DocumentUI>, _: Int -> documentUIs }
		)
			.concatMap { documentUIs ->
				newFaxLimitsInteractor
					.getLimitsViolationStatus(documentUIs.map { it.documentWrapper })
					.map { status -> status to documentUIs.isNotEmpty() }
			}
			.subscribe(
				{ (status, hasDocuments) ->
					val isViolated = status is NewFaxLimitsInteractor.LimitsViolationStatus.Violated
					addButtonFlatVisibility.consumer.accept(!isViolated && hasDocuments)
					newFaxLimitsWarningState.consumer.accept(
						when (status) {
							is NewFaxLimitsInteractor.LimitsViolationStatus.Violated ->
								NewFaxLimitsWarningState.Visible(status.limits.type)

							is NewFaxLimitsInteractor.LimitsViolationStatus.NotViolated ->
								NewFaxLimitsWarningState.Invisible
						}
					)
				},
				{}
			)
			.untilDestroy()

		documents.observable
			.map { it.isNotEmpty() }
			.subscribe { isVisible -> documentsListVisibility.consumer.accept(isVisible) }
			.untilDestroy()

		// The edit button shows only when there are documents and edit mode is off.
		Observable.combineLatest(
			documents.observable,
			editMode.observable,
			BiFunction { documentUIs: List<DocumentUI>, isEditMode: Boolean -> documentUIs.isNotEmpty() && !isEditMode }
		).subscribe(editButtonVisibility.consumer).untilDestroy()

		// startWith(-1) lets the combination emit before any row update. Example: not in edit
		// mode, phone present, two ready documents and limits not violated gives true; a single
		// document that is not ready gives false.
		Observable.combineLatest(
			updateDocumentAtPosition.observable.startWith(-1),
			documents.observable,
			editMode.observable,
			recipientGateway.recipient.asObservable(dispatchers.main),
			Function4 { _: Int, documentUIs: List<DocumentUI>, isEditMode: Boolean, recipient: Recipient ->
				documentUIs to (!isEditMode && recipient.hasPhoneNumber() && documentUIs.isNotEmpty() &&
					documentUIs.all { it.documentWrapper.isReady() })
			}
		)
			.concatMap { (documentUIs, isFormValid) ->
				newFaxLimitsInteractor
					.getLimitsViolationStatus(documentUIs.map { it.documentWrapper })
					.map { status ->
						isFormValid && status is NewFaxLimitsInteractor.LimitsViolationStatus.NotViolated
					}
			}
			.subscribe(sendButtonEnabled.consumer)
			.untilDestroy()

		// The placeholder and the raised add button are both visible exactly when the list is
		// empty.
		documents.observable
			.map { it.isEmpty() }
			.subscribe { isEmpty ->
				documentsPlaceholderVisibility.consumer.accept(isEmpty)
				addButtonRiseVisibility.consumer.accept(isEmpty)
			}
			.untilDestroy()

		// Edit mode is turned on by the edit button, and turned off by back clicks or by the list
		// becoming empty.
		editButtonClicks.observable
			.map { true }
			.subscribe(editMode.consumer)
			.untilDestroy()

		// While edit mode is off, every new list has its flags cleared and the count reset to 0,
		// so checks never carry over into the next edit session.
		Observable.combineLatest(
			editMode.observable,
			documents.observable,
			BiFunction { isEditMode: Boolean, documentUIs: List<DocumentUI> -> Pair(isEditMode, documentUIs) }
		)
			.filter { (isEditMode, _) -> !isEditMode }
			.subscribe { pair ->
				pair.second.forEach { it.checked = DEFAULT_DOCUMENT_CHECKED }
				checkedDocumentsCount.consumer.accept(DEFAULT_CHECKED_DOCUMENTS_COUNT)
			}
			.untilDestroy()

		documentMoved.observable.subscribe { pair ->
			documentsGateway.moveDocument(pair.first, pair.second)
		}.untilDestroy()

		backClicks.observable
			.map { false }
			.subscribe(editMode.consumer)
			.untilDestroy()

		documents.observable
			.filter { it.isEmpty() }
			.map { false }
			.subscribe(editMode.consumer)
			.untilDestroy()

		// The flag is changed on the current row object itself; the position must be valid in
		// documents.value.
		documentCheckChanged.observable.subscribe { pair ->
			documents.value[pair.first].checked = pair.second
		}.untilDestroy()

		// Counts checked rows after the flag update above, because this subscription was made
		// second on the same action.
		documentCheckChanged.observable
			.map { documents.value.count { it.checked } }
			.subscribe(checkedDocumentsCount.consumer)
			.untilDestroy()

		// Also recounts on every list emission, so flags carried over in the mapping above are
		// counted.
		documents.observable.map { documentUIs ->
			documentUIs.count { it.checked }
		}.subscribe(checkedDocumentsCount.consumer).untilDestroy()

		// switchMap turns each shared URI into a one-item stream, and these documents are tagged
		// ANOTHER_APP.
		shareGateway.documents
			.switchMap { documentUri -> rxObservable<String> { send(documentUri) } }
			.handleDocumentPickEvents(DocumentSource.ANOTHER_APP)

		// The clicked list position is converted into a position among the previews, because the
		// preview list is built from all wrappers and can differ from the row order.
		documentClicks.observable
			.withLatestFrom(
				documents.observable,
				BiFunction { startPosition: Int, documentsUI: List<DocumentUI> ->
					val documentWrappers = documentsUI.map { it.documentWrapper }
					val position = getDocumentPositionInPreviewInteractor.execute(documentWrappers, startPosition)
					val previews = getPreviewsInteractor.execute(documentWrappers)
					Pair(previews, position)
				}
			)
			.subscribe {
				val previews = it.first
				val newPosition = it.second

				(analytics as Analytics2Impl).log(NewFaxEvents::class) { events -> events.tapOpenPreview(previews.size) }
				sendNavigationMessage(
					OpenPreview(previews, newPosition)
				)
			}.untilDestroy()

		clearDocuments()
		editCoverPageDocument()
		handleClickIfSendButtonDisabled()
		navigateWhenSendButtonClicked()
		handleLimitsWarningDetailsClicked()
		setHideKeyboardConditions()
		addDocument()
		// Only a positive answer in the free-memory dialog opens the clean-space window.
		freeMemoryDialogAction.observable.filter { it }
			.subscribe { sendNavigationMessage(OpenCleanSpaceWindow()) }.untilDestroy()
		observeDataToResend()
	}

	/**
	 * The scope is cancelled before the base class tears down, which stops any pending
	 * hideKeyboard emissions.
	 */
	override fun onDestroy() {
		scope.cancel(null)
		super.onDestroy()
	}

	/**
	 * doOnEach also fires for completion and error notifications, and every notification launches
	 * its own emit coroutine in scope.
	 */
	private fun setHideKeyboardConditions() {
		// Should hide keyboard on any possible user action
		Observable.merge(
			listOf<Observable<Unit>>(
				clearDialogAction.observable.map { },
				subContainerClicks.observable,
				toolbarClicks.observable,
				sendButtonClicks.observable,
				editButtonClicks.observable,
				scrollViewChanges.observable.map { },
				deleteFromToolbarClicks.observable,
				documentClicks.observable.map { },
				retryClicks.observable.map { }
			)
		).doOnEach {
			scope.launch {
				hideKeyboard.emit(Unit)
			}
		}.subscribe().untilDestroy()
	}

	private fun showCountryNotSupportedError() {
		showAlert.consumer.accept(resourceHelper.getString(R.string.new_fax_country_not_supported_message))
	}

	private fun showPickPhoneError() {
		showAlert.consumer.accept(resourceHelper.getString(R.string.new_fax_phone_pick_error))
	}

	/**
	 * Each picked contact is applied on the io scheduler; concatMap keeps the picks in order.
	 */
	private fun subscribeToRecipientData() {
		activityResultGateway.contactUri
			.asObservable(dispatchers.main)
			.concatMap { pickedUri ->
				Observable.just(pickedUri)
					.observeOn(Schedulers.io())
					.doOnNext { uri -> recipientInteractor.setContactFromAddressBook(uri) }
					.observeOn(AndroidSchedulers.mainThread())
					.onErrorResumeNext { throwable: Throwable ->
						when (throwable) {
							is NumberParseException -> showCountryNotSupportedError()
							else -> showPickPhoneError()
						}

						// Replacing the error with a single item completes the inner stream
						// normally, so the outer concatMap keeps handling later picks.
						Observable.just("")
					}
			}
			.subscribe()
			.untilDestroy()
	}

	/**
	 * Both when expressions cover Entered and FromFavorites; a null phone number yields empty
	 * strings. Every document must report a page count, or the !! throws; for example, documents
	 * with 3 and 2 pages give totalPages 5 and a count of 2.
	 */
	private fun sendAnalyticsFaxClick() {
		val phoneIdentifier =
			when (val recipient = recipientGateway.recipient.value) {
				is Recipient.Entered -> recipient.contact.phoneNumber
				is Recipient.FromFavorites -> recipient.favorite.phoneNumber
			}?.toPhoneIdentifier().orEmpty()

		val source =
			when (val recipient = recipientGateway.recipient.value) {
				is Recipient.Entered -> recipient.contact.phoneNumber
				is Recipient.FromFavorites -> recipient.favorite.phoneNumber
			}?.source.orEmpty()

		val totalPages = documents.value.sumOf { it.documentWrapper.pagesCount()!! }

		GeneratedAnalytics.tapSendFax(
			phoneIdentifier,
			source,
			totalPages,
			documents.value.size,
			recipientGateway.recipient.value is Recipient.FromFavorites
		)
	}

	/**
	 * The starting values that leaving edit mode restores for the checked count and for each row's
	 * flag.
	 */
	companion object {
		const val DEFAULT_CHECKED_DOCUMENTS_COUNT = 0
		const val DEFAULT_DOCUMENT_CHECKED = false
	}
}
