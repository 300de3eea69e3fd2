package app.auth

import Eh.t
import gb.d_2
import tormevan.rider.data.user.User

suspend fun AuthRepository.LoginAndLoadUser(pendingUser: User): User {

        // The user id string is both the login id and the user_id tag, so both stay in step.
        d_2.b().login(pendingUser.userId.toString())
        d_2.b().user.addTag("user_id", pendingUser.userId.toString())

        // Takes the current preferences from the flow
        val preferences = authService.preferencesFlow().t()
        // Vehicle and fleet checks run before setUser, so observers see a user whose fleets match
        // preferences.
        ensureVehicle(pendingUser.fleets, preferences)
        ensureFleet(pendingUser.rentalFleets, preferences)
        userFlow.setUser(pendingUser)

        return pendingUser
    }
