package biz.welrodor.app.domain.usecase.presentation;

import consent.Consent;

import kotlinx.coroutines.o_2;
import kotlinx.coroutines.p_2;

/**
 * Helper class that hides coroutines usage inside
 *
 * @property scope scope the dialog is launched in
 */
public final class ConsentDialogLauncher {
    /**
     * Set from the constructor and passed to every launch; the dialog runs in this scope.
     */
    public final o_2 scope;

    /**
     * Launches the consent dialog with given [consent]
     *
     * @param consent info that will be shown in dialog
     */
    public final void launchConsentDialog(Consent consent) {
        // Each call starts a new launch in scope; repeated calls are not merged here.
        LaunchConsentDialogUseCase.launchDialog(scope, consent);
    }

    /**
     * The parameter is declared as p_2 but stored in an o_2 field, so p_2 must be assignable to
     * o_2.
     */
    public ConsentDialogLauncher(p_2 scope) {
        super();
        this.scope = scope;
    }
}
