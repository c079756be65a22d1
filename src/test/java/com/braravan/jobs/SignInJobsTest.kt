/*
 * Exercises sign-in under Robolectric. login types credentials into LoginActivity and taps login,
 * and startedAfter waits for the next activity the app starts so its intent can be checked (Home,
 * Login or Terms). Outcomes are read from shared preferences, from the database that emptyDatabase
 * returns, and from the latest alert dialog. setUpDevice runs during construction, and screens
 * that hand results to each other are linked with receiveResult.
 */
package com.braravan.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.braravan.BackendRule
import com.braravan.BackendRule.Companion.LEARNER
import com.braravan.BackendRule.Companion.LEARNER_PASSWORD
import com.braravan.R
import com.braravan.common.AppSharedPreference
import com.braravan.emptyDatabase
import com.braravan.launch
import com.braravan.nextStarted
import com.braravan.runUntil
import com.braravan.online
import com.braravan.MainThreadReplies
import com.braravan.setUpDevice
import com.braravan.views.activity.HomeActivity
import com.braravan.views.activity.LoginActivity
import com.braravan.views.activity.SplashActivity
import com.braravan.views.activity.TermsAndConditionsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    @get:Rule
    val backend = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created as each test instance is built, after app, so every test gets its own handle from
     * emptyDatabase.
     */
    private val db = emptyDatabase(app)
    @get:Rule
    val replies = MainThreadReplies()
    /**
     * Property initializers and this init block run in declaration order during construction,
     * before the rules and any test method.
     */
    init { setUpDevice() }

    /**
     * Gives null when the key is absent.
     */
    private fun pref(key: String) = AppSharedPreference.readString(app, key, null)

    /** Types the credentials on the sign-in screen and taps login. */
    private fun login(user: String, password: String, remember: Boolean = false): Activity {
        val activity = launch(Intent(app, LoginActivity::class.java)).get()
        activity.findViewById<TextView>(R.id.et_username)!!.text = user
        activity.findViewById<TextView>(R.id.et_password)!!.text = password
        activity.findViewById<CheckBox>(R.id.check_box)!!.isChecked = remember
        activity.findViewById<View>(R.id.login)!!.performClick()
        return activity
    }

    /**
     * Polls nextStarted until an intent appears. If runUntil gives up, it returns null, and
     * callers' !! fail there.
     */
    private fun startedAfter(): Intent? { var next: Intent? = null; runUntil { next = nextStarted(); next != null }; return next }

    /**
     * Null unless the latest dialog is an AlertDialog; otherwise it reads the dialog's standard
     * message view.
     */
    private fun alert(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun signInFillsTheTablesAndOpensHome() = runBlocking {
        login(LEARNER, LEARNER_PASSWORD, remember = true)
        val home = startedAfter()!!
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // dtcId 7 is the same value checked as adminSettingId in the database below.
        assertEquals(7, home.getIntExtra("dtcId", 0))
        assertEquals(listOf("11258", BackendRule.ENCRYPTED_ORG_ID, LEARNER, LEARNER_PASSWORD),
            listOf(pref("org_id"), pref("encrypted_org_id"), pref("user_name"), pref("user_password")))
        assertTrue(AppSharedPreference.readBoolean(app, "is_login", false))
        // The organization table must hold exactly one row, since single throws otherwise.
        assertEquals("11258", db.getOrganization()!!.single().orgId)
        assertEquals(7, db.getDtcSetting()!!.adminSettingId)
        assertNotNull(db.getTopMenu()); assertNotNull(db.getHomePage())
    }

    private fun splash() = launch(Intent(app, SplashActivity::class.java)).let { startedAfter()!! }

    @Test
    fun splashResumesAStoredLoginOrFallsBackToSignIn() {
        // Nothing is stored yet, so splash opens sign-in.
        assertEquals(LoginActivity::class.java.name, splash().component!!.className)
        login(LEARNER, LEARNER_PASSWORD, remember = true); startedAfter()
        // a live token goes straight home; an expired one is refreshed first
        assertEquals(7, splash().getIntExtra("dtcId", 0))
        val spent = pref("auth_refresh_token")
        // An empty expiry makes splash treat the token as expired and refresh it, which replaces
        // the stored refresh token.
        AppSharedPreference.writeString(app, "token_expires_in", "")
        assertEquals(HomeActivity::class.java.name, splash().component!!.className)
        assertTrue(spent != pref("auth_refresh_token"))
        // a refused refresh (the spent token) opens sign-in
        AppSharedPreference.writeString(app, "token_expires_in", "")
        // Puts back the refresh token that was already used; the refresh is refused and splash
        // opens LoginActivity.
        AppSharedPreference.writeString(app, "auth_refresh_token", spent)
        assertEquals(LoginActivity::class.java.name, splash().component!!.className)
    }

    @Test
    fun rememberedCredentialsSignInAgainByThemselves() {
        login(LEARNER, LEARNER_PASSWORD, remember = true); startedAfter()
        // With remembered credentials, opening LoginActivity starts Home without any typing.
        launch(Intent(app, LoginActivity::class.java))
        assertEquals(HomeActivity::class.java.name, startedAfter()!!.component!!.className)
    }

    @Test
    fun termsMustBeAcceptedBeforeTheLoginRunsAgain() {
        // This account's login opens the terms screen first.
        val login = login("newcomer@braravan.test", "Welcome#2024")
        val terms = startedAfter()!!
        assertEquals(TermsAndConditionsActivity::class.java.name, terms.component!!.className)
        val screen = launch(terms).get()
        runUntil { screen.findViewById<View>(R.id.chk_term_conditions)!!.isShown }
        // Marks the box pressed and clicks it; the confirm button is expected to be enabled
        // afterwards.
        screen.findViewById<CheckBox>(R.id.chk_term_conditions)!!.run { isPressed = true; performClick() }
        assertTrue(screen.findViewById<View>(R.id.btn_confirm)!!.isEnabled)
        screen.findViewById<View>(R.id.btn_confirm)!!.performClick()
        runUntil { screen.isFinishing }
        val result = shadowOf(screen).resultCode
        // Passes the terms screen's result code with no data to the login screen, which then
        // continues to Home.
        shadowOf(login).receiveResult(terms, result, null)
        assertEquals(HomeActivity::class.java.name, startedAfter()!!.component!!.className)
    }

    @Test
    fun refusedAndEmptyFieldsGiveTheirMessages() {
        // A wrong password waits for the server's alert. The empty-field cases below read the
        // alert without waiting, so those are expected to be raised at once.
        login(LEARNER, "wrong")
        runUntil { alert() != null }
        assertEquals(app.getString(R.string.invalid_user), alert())
        login(LEARNER, "")
        assertEquals(app.getString(R.string.invalid_username_password), alert())
        login("", "")
        assertEquals(app.getString(R.string.enter_username_password), alert())
    }

    @Test
    fun offlineTheStoredCredentialsPickTheAlert() {
        // The first login stores the credentials. Offline, the stored pair gets no_internet, while
        // a mismatching password gets invalid_username_password.
        login(LEARNER, LEARNER_PASSWORD); startedAfter()
        online(false)
        login(LEARNER, LEARNER_PASSWORD)
        assertEquals(app.getString(R.string.no_internet), alert())
        login(LEARNER, "wrong")
        assertEquals(app.getString(R.string.invalid_username_password), alert())
    }

    @Test
    fun forgotPasswordShowsTheDialogForEachStatus() {
        val login = launch(Intent(app, LoginActivity::class.java)).get()
        login.findViewById<View>(R.id.tv_forgot_password)!!.performClick()
        val screen = launch(nextStarted()!!).get()
        // The same screen is reused for each e-mail and the message expected for it.
        for ((user, message) in listOf(LEARNER to R.string.mail_sent_successfully,
                "nobody@braravan.test" to R.string.invalid_email, "locked@braravan.test" to R.string.email_locked)) {
            screen.findViewById<TextView>(R.id.et_email)!!.text = user
            screen.findViewById<View>(R.id.submit)!!.performClick()
            runUntil { alert() == app.getString(message) }
            assertEquals(app.getString(message), alert())
            // The loader must be hidden after each reply.
            assertEquals(View.GONE, screen.findViewById<View>(R.id.loader)!!.visibility)
        }
    }
}
