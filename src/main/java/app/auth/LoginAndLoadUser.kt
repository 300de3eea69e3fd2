/*
 * Links the user to OneSignal by id and a user_id tag, then checks vehicle and fleet against one
 * snapshot of preferences, then publishes and returns the same user.
 */
package app.auth

import com.onesignal.OneSignal
import kotlinx.coroutines.flow.first
import tormevan.rider.data.user.User

suspend fun AuthRepository.LoginAndLoadUser(pendingUser: User): User {

        OneSignal.login(pendingUser.userId.toString())
        OneSignal.User.addTag("user_id", pendingUser.userId.toString())

        // Takes the current preferences from the flow
        val preferences = authService.appPreferences.first()
        ensureVehicle(pendingUser.rentalFleets, preferences)
        ensureFleet(pendingUser.fleets, preferences)
        // This is set last, so a throw in either check leaves userFlow unchanged.
        userFlow.value = pendingUser

        return pendingUser
    }
