/*
 * Builds a single-entry request list from the email and asks for a credential with the context. If
 * the credential matches the Google ID token type, it extracts the token and hands a profile load
 * to CoroutineUtils.launchRequest, with AlternativeLoginHandler and the fallback block wired in.
 * Every other path ends by calling the fallback block with null. That includes a credential of
 * another kind and any caught Exception, which is reported to crash reporting first.
 */
package app.ui.wrappers

import android.content.Context
import app.dispatch.ActionDispatcher
import app.logging.CrashReportingInit
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

class GoogleSignInAction(
    private val email: String,
    private val context: Context,
    private val authRepository: ActionDispatcher,
    private val coroutineContext: CoroutineScope,
    private val fallbackBlock: suspend (Any?) -> Unit,
    private val credentialBlock: suspend (Any?) -> Unit,
    private val errorBlock: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val googleIdOption = l8.a_2(this.email)
            val options = ArrayList<l8.a_2>()
            options.add(googleIdOption)
            val request = r2.m_2(options.toList())
            val credentialManager = e9.b()
            val credential = credentialManager.g(this.context, request).a
            // Only this exact type string leads to the profile load; any other credential falls
            // through to the null fallback.
            if (credential is r2.k_2 &&
                credential.a == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
            ) {
                val idToken = P7.P3_2.h(credential.b).c
                CoroutineUtils.launchRequest(
                    this.coroutineContext,
                    LoadProfileAction(
                        this.authRepository,
                        idToken
                    ),
                    AlternativeLoginHandler(
                        this.credentialBlock,
                        this.authRepository,
                        this.coroutineContext,
                        this.fallbackBlock,
                        this.errorBlock
                    ),
                    this.fallbackBlock
                )
                // Returning here keeps the null fallback below for the non-matching and failure
                // paths only.
                return
            }
        } catch (e: Exception) {
            CrashReportingInit.report()
        }
        this.fallbackBlock.invoke(null)
    }
}
