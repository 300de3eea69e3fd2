package app.help.topic

import tormevan.rider.data.support.SupportScreenBody
import tormevan.rider.data.support.SupportScreenResponse
import xi.a_2
import xi.k_2
import xi.o_2

interface SupportApi {
    /**
     * Every support submission asks for a JSON response, which is parsed into
     * SupportScreenResponse.
     */
    @k_2("Accept: application/json")
    @o_2("user/support")
    suspend fun submitSupport(@a_2 body: SupportScreenBody) : SupportScreenResponse
}
