package rides

/**
 * The sharing server's ride calls, created by the DI's Retrofit service (AppComponent binding
 * 31).
 */
interface RideApi
