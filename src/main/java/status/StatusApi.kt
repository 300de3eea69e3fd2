package status

/**
 * The app server's status and configuration calls, created by the DI's Retrofit service
 * (AppComponent binding 33).
 */
interface StatusApi
