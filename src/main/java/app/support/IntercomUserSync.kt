/*
 * Signs the user in to Intercom once, then pushes email, name and phone on every call.
 */
package app.support

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import tormevan.rider.data.user.User

class IntercomUserSync {

    suspend operator fun invoke(user: User) {
        // Login runs only while SupportState.loggedIn is false; after that, calls with a different
        // user still skip it.
        if (!SupportState.loggedIn) {
            Intercom.client().loginIdentifiedUser(
                Registration.create()
                    .withUserId(user.userId.toString())
                    .withEmail(user.email)
            )
            SupportState.loggedIn = true
        }
        val userAttributes = UserAttributes.Builder()
            .withEmail(user.email)
            .withName(user.name)
            .withPhone(user.phone)
            .withUnsubscribedFromEmails(!user.agreeMarketing)
            .build()
        Intercom.client().updateUser(userAttributes)
    }
}
