package biz.welrodor.app.view_utils.navigation

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import me.dmdev.rxpm.navigation.NavigationMessage

/**
 * Navigation asked for outside a presentation model's own messages; MainActivity routes these as
 * it routes those.
 */
class NavigationDispatcher {

    /**
     * A PublishRelay: a message sent while nobody is subscribed is lost, not queued.
     */
    private val directions = PublishRelay.create<NavigationMessage>()

    val messages: Observable<NavigationMessage> = directions.hide()

    fun navigateTo(direction: NavigationMessage) = directions.accept(direction)
}
