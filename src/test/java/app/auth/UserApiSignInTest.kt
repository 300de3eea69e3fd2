package app.auth

import backendstub.BackendServer
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The sign-in calls of UserApi, through the app's Moshi data classes, against the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserApiSignInTest {
    private val backend = BackendServer()
    private var session: String? = null
    private lateinit var api: UserApi

    @Before
    fun start() {
        backend.seed()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            session?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build()
        api = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(UserApi::class.java)
    }

    @After
    fun stop() = backend.stop()

    private fun confirmedPhone(phone: String): String = runBlocking {
        val sent = api.requestSmsCode("+370", phone, "EN", "SHARING", "device-1", "android", "15", "")
        val phoneToken = sent.phoneToken!!
        assertEquals(phone, sent.phone)
        api.verifySmsCode(backend.smsCode(phoneToken), phoneToken, "EN", "device-1", "").token
    }

    @Test
    fun aNewRiderRegistersThenSignsInAndReadsTheProfile() = runBlocking {
        val phoneToken = confirmedPhone("61234567")
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("phone_token", phoneToken)
            .addFormDataPart("email", "rider@example.com")
            .addFormDataPart("name", "Rider")
            .build()
        api.register(form)
        session = api.login(phoneToken, "1.0", "device-1", "android", "15", "EN").token
        val user = api.getUser()
        assertEquals("rider@example.com", user.email)
        assertEquals("+37061234567", user.phone)
    }

    @Test
    fun aWrongCodeOrAnUnregisteredPhoneIsRefused() {
        val sent = runBlocking { api.requestSmsCode("+370", "60000001", "EN", "SHARING", "d", "android", "15", "") }
        val wrongCode = if (backend.smsCode(sent.phoneToken) == "0000") "1111" else "0000"
        val wrong = assertThrows(HttpException::class.java) {
            runBlocking { api.verifySmsCode(wrongCode, sent.phoneToken!!, "EN", "d", "") }
        }
        assertEquals(400, wrong.code())
        val unregistered = confirmedPhone("60000002")
        val refused = assertThrows(HttpException::class.java) {
            runBlocking { api.login(unregistered, "1.0", "d", "android", "15", "EN") }
        }
        assertEquals(400, refused.code())
    }
}
