package testsupport

import app.auth.AuthRepository
import backendstub.BackendServer

/**
 * Signs a new rider up and in through [auth] on the backend's stand-in, as the registration and the
 * phone confirmation do: the code sent to the phone and confirmed, the rider's details, the login.
 */
suspend fun signUpAndSignIn(auth: AuthRepository, backend: BackendServer) {
    val sent = auth.requestCode("61234567", "+370", false, "private-key")
    auth.verifyPhone(sent.phoneToken!!, backend.smsCode(sent.phoneToken), "private-key")
    auth.registerUser("rider@example.com", "Rider", emptyList(), true, sent.phoneToken)
    auth.login(sent.phoneToken!!)
}
