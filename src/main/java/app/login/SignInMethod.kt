package app.login

/**
 * How the rider continues from the sign-in screen: with a phone number or with a Google account.
 */
interface SignInMethod
