package sdk

/**
 * The loyalty programme's server calls, created by the DI's Retrofit service (AppComponent
 * binding 35).
 */
interface SdkApi
