package app.functions

import app.navigation.NavigationController
import app.preferences.AppPreferencesRepository
import app.startup3.AppStartupRemote

/**
 * What the mandatory update check runs on (app.navigation.mandatoryUpdateCoroutine): the stored
 * preferences it waits on, the open-app call whose answer it reads and the app's navigation that
 * opens the dialog. The process observer, NavigationLifecycleObserver, is one.
 */
interface MapInterface {
    val startupRepository: AppPreferencesRepository
    val openAppRepository: AppStartupRemote
    val navigationController: NavigationController
}
