/*
 * Robolectric tests that drive the account screens end to end: editing the profile, changing the
 * password, logging out, refreshing the token after a reboot, and a second flavour's sign-in,
 * sign-up and profile screens. Each test signs in first, launches a screen, taps its views and
 * then polls with runUntil until a dialog message or a piece of state appears. The outcome is
 * checked in AppSharedPreference, in the Room database, or through a new call to the server made
 * with the app's own repository. The @After step clears WorkManager's static instances so that
 * each test starts without one.
 */
package com.braravan.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.braravan.BackendRule
import com.braravan.BackendRule.Companion.LEARNER
import com.braravan.BackendRule.Companion.LEARNER_PASSWORD
import com.braravan.MainThreadReplies
import com.braravan.R
import com.braravan.common.AppSharedPreference
import com.braravan.db.entity.Organization
import com.braravan.launch
import com.braravan.repository.TokenRepository
import com.braravan.reply
import com.braravan.runUntil
import com.braravan.signIn
import com.braravan.views.activity.EditProfileActivity
import com.braravan.views.activity.GELoginActivity
import com.braravan.views.activity.GeProfileActivity
import com.braravan.views.activity.GeSignupActivity
import com.braravan.views.activity.HomeActivity
import com.braravan.setUpDevice
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import com.braravan.views.activity.LoginActivity
import com.braravan.db.DatabaseBuilder
import com.braravan.db.DatabaseHelperImpl
import com.braravan.deviceTasks
import com.braravan.nextStarted
import kotlinx.coroutines.runBlocking
import android.app.AlarmManager
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.work.impl.WorkManagerImpl
import androidx.startup.InitializationProvider
import android.content.ComponentName
import android.content.pm.PackageManager
import com.braravan.scheduler.RavenTokenService
import org.robolectric.Robolectric
import org.junit.After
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
class AccountJobsTest {

    /**
     * The account every test signs in with, LEARNER with LEARNER_PASSWORD, comes from this rule's
     * companion.
     */
    @get:Rule
    val backend = BackendRule()
    @get:Rule
    val replies = MainThreadReplies()
    /**
     * The Robolectric application; every preference read and every intent in these tests goes
     * through it.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Sets WorkManagerImpl's two static singleton fields to null by reflection after each test, so
     * a WorkManager that one test set up (the reboot test starts one) is not carried into the next
     * test's application.
     */
    @After
    fun noWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    /**
     * Returns null when the key was never written, which lets the tests compare values from before
     * and after a step.
     */
    private fun pref(key: String) = AppSharedPreference.readString(app, key, null)

    /**
     * The newest dialog Robolectric recorded, or null when that dialog is not an appcompat
     * AlertDialog.
     */
    private fun alert() = ShadowDialog.getLatestDialog() as? AlertDialog

    /**
     * Yields the message text only while the latest alert is showing, and null otherwise, so a
     * runUntil loop can poll it until an exact string appears.
     */
    private fun message() = alert()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * The !! makes a missing view id fail the test at once instead of returning null.
     */
    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id)!!

    /**
     * Signs in and then opens the edit screen. It counts the screen as loaded only when the edit
     * layout is shown and the email field has text, which happens once the profile has arrived. It
     * signs in again each time it is called.
     */
    private fun editProfile(): Activity {
        signIn()
        val screen = launch(Intent(app, EditProfileActivity::class.java)).get()
        assertTrue(runUntil { screen.findViewById<View>(R.id.ll_edit_layout)!!.isShown && text(screen, R.id.ep_email).text.isNotEmpty() })
        return screen
    }

    @Test
    fun editProfileLoadsEditsAndSignsInAgain() {
        val screen = editProfile()
        assertEquals(LEARNER, text(screen, R.id.ep_email).text.toString())
        val org = screen.findViewById<Spinner>(R.id.sp_organization)!!.selectedItem as Organization
        // The organisation spinner must preselect the learner's own organisation, whose id is
        // 11258.
        assertEquals("11258", org.orgId)
        assertTrue(screen.findViewById<View>(R.id.ll_privacy_policy)!!.isShown)
        val token = pref("access_token")
        text(screen, R.id.ep_first_name).text = "Renamed"
        screen.findViewById<View>(R.id.ep_submit)!!.performClick()
        assertTrue(runUntil { message() == app.getString(R.string.profile_updated_successfully) })
        // Confirming the success alert closes the screen with RESULT_OK, which the next two
        // asserts check.
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(runUntil { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(token != pref("access_token"))
        // Opening a fresh edit screen reloads the profile from the server, so the new first name
        // shows that the change was stored and is not just left in the old view.
        assertEquals("Renamed", text(editProfile(), R.id.ep_first_name).text.toString())
    }

    @Test
    fun editProfileSaysWhenThePrimaryEmailIsTaken() {
        val screen = editProfile()
        // An address that already belongs to another account; submitting it must bring up the
        // already-used message.
        text(screen, R.id.ep_email).text = "peer02@braravan.test"
        screen.findViewById<View>(R.id.ep_submit)!!.performClick()
        assertTrue(runUntil { message() == app.getString(R.string.primary_email_already_used) })
    }

    @Test
    fun changePasswordChecksTheOldOneAndStoresTheNew() {
        val screen = editProfile()
        // Each call reopens the change-password dialog from the link, fills the old, new and
        // confirm fields (confirm always equals new), and submits.
        fun change(old: String, new: String) {
            screen.findViewById<View>(R.id.txt_change_password)!!.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            for ((id, value) in listOf(R.id.cp_old_pwd to old, R.id.cp_new_pwd to new, R.id.cp_cnf_pwd to new))
                dialog.findViewById<TextView>(id)!!.text = value
            dialog.findViewById<View>(R.id.cp_submit)!!.performClick()
        }
        // A wrong current password puts the error text on the old-password field of the latest
        // dialog; the assert reads that field's error and no alert.
        change("wrong", "Fresh#2025")
        assertEquals(app.getString(R.string.current_password_err_msg),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cp_old_pwd)!!.error.toString())
        change(LEARNER_PASSWORD, "Fresh#2025")
        assertTrue(runUntil { message() == app.getString(R.string.password_successfully_changed) })
        // After a successful change the new password is stored locally as well.
        assertEquals("Fresh#2025", pref("user_password"))
        // A new token request with the new password must return an access token, showing that the
        // server accepted the change.
        assertNotNull(TokenRepository(app).getToken(LEARNER, "Fresh#2025", BackendRule.ENCRYPTED_ORG_ID, "d").reply()!!.access_token)
    }

    @Test
    fun logOutKeepsRememberedCredentialsWipesTheTablesAndOpensSignIn() {
        // signIn returns the intent that opens Home, and the test launches it below.
        val intent = signIn()
        // These flags make the app treat the user as logged in with remember-me set, which is the
        // case this test covers.
        AppSharedPreference.writeBoolean(app, "is_login", true)
        AppSharedPreference.writeBoolean(app, "remember_me", true)
        AppSharedPreference.writeString(app, "user_name", LEARNER)
        deviceTasks()
        val home = launch(intent).get()
        home.findViewById<View>(R.id.navigation_more)!!.performClick()
        assertTrue(runUntil { home.findViewById<View>(R.id.logout_card)?.isShown == true })
        home.findViewById<View>(R.id.logout_card)!!.performClick()
        // The confirmation is read without polling, so it must be showing as soon as the card is
        // tapped.
        assertEquals(app.getString(R.string.sure_want_logout), message())
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var next: Intent? = null
        // next keeps the most recent started intent; polling stops once that intent targets
        // LoginActivity.
        assertTrue(runUntil { next = nextStarted(); next?.component?.className == LoginActivity::class.java.name })
        assertTrue(home.isFinishing)
        // With remember-me set, logging out turns is_login off but keeps the user name and
        // password.
        assertEquals(listOf(false, LEARNER, LEARNER_PASSWORD), listOf(AppSharedPreference.readBoolean(app, "is_login", false),
            pref("user_name"), pref("user_password")))
        val db = DatabaseHelperImpl(DatabaseBuilder.getInstance(app)!!)
        // The database calls are suspend functions, so runBlocking wraps them. The loop waits
        // until the organisation table is empty and no top menu is left.
        assertTrue(runUntil { runBlocking { db.getOrganization().isNullOrEmpty() && db.getTopMenu() == null } })
    }

    @Test
    fun aRebootReArmsTheAlarmWhoseWorkRefreshesTheToken() {
        signIn()
        // the system installs the manifest's startup provider at the app's start; Robolectric installs none
        val startup = app.packageManager.getProviderInfo(ComponentName(app, InitializationProvider::class.java), PackageManager.GET_META_DATA)
        Robolectric.buildContentProvider(InitializationProvider::class.java).create(startup)
        // Taken before the broadcast so that the alarm's delay can be measured from here.
        val start = System.currentTimeMillis()
        app.sendBroadcast(Intent("android.intent.action.BOOT_COMPLETED"))
        // The result of this wait is not asserted; the alarm lookup on the next line fails if
        // nothing was scheduled.
        runUntil { AppSharedPreference.readBoolean(app, "token_alarm_flag", false) }
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // The alarm must fire 15 to 16 minutes after the broadcast, that is between 900000 and
        // 960000 ms after start.
        assertTrue(alarm.triggerAtTime - start in 15 * 60_000L..16 * 60_000L)
        // WorkManager's own Room tables want a real main-thread check
        ArchTaskExecutor.getInstance().setDelegate(null)
        // Records the current access and refresh tokens and blanks the stored expiry. It then runs
        // the trigger and waits until the refresh token changes. Finally it requires a new access
        // token and a non-empty expiry.
        fun refreshed(run: () -> Unit) {
            val spent = listOf(pref("access_token"), pref("auth_refresh_token"))
            AppSharedPreference.writeString(app, "token_expires_in", "")
            run()
            assertTrue(runUntil(20) { pref("auth_refresh_token") != spent[1] })
            assertTrue(pref("access_token") != spent[0] && pref("token_expires_in")!!.isNotEmpty())
        }
        // Sends the alarm's PendingIntent, just as AlarmManager would when the alarm fires.
        refreshed { alarm.operation!!.send() }
        // the older devices' path
        refreshed { Robolectric.buildService(RavenTokenService::class.java).create().startCommand(0, 1) }
    }

    /**
     * Fills each field in turn; a missing id fails through the text helper.
     */
    private fun type(screen: Activity, vararg fields: Pair<Int, String>) = fields.forEach { (id, value) -> text(screen, id).text = value }

    /** Signs in as the learner through the second flavour's sign-in screen, which opens Home. */
    private fun geSignIn() {
        setUpDevice()
        val login = launch(Intent(app, GELoginActivity::class.java)).get()
        type(login, R.id.et_username to LEARNER, R.id.et_password to LEARNER_PASSWORD)
        // Storage permission is requested before Home opens; the existing note below covers that,
        // so the wait is for Home itself.
        login.findViewById<View>(R.id.btn_login)!!.performClick()
        // the storage permission request comes first
        assertTrue(runUntil(20) { nextStarted()?.component?.className == HomeActivity::class.java.name })
    }

    /** The second flavour's profile screen, once it shows the learner's stored profile. */
    private fun profile() = launch(Intent(app, GeProfileActivity::class.java)).get().also { screen ->
        assertTrue(runUntil { text(screen, R.id.edt_email).text.toString() == LEARNER })
    }

    @Test
    fun secondFlavourSignsInSignsUpAndSavesTheProfile() {
        geSignIn()
        // A sign-in in the second flavour stores the organisation id and the password.
        assertEquals(listOf("11258", LEARNER_PASSWORD), listOf(pref("org_id"), pref("user_password")))

        // Renames the learner and saves; the alert check that follows confirms the server reply.
        profile().let { type(it, R.id.edt_first_name to "Renamed"); it.findViewById<View>(R.id.btn_save)!!.performClick() }
        assertTrue(runUntil { message() == app.getString(R.string.profile_updated_successfully) })
        // A freshly opened profile screen must show the saved name, so the change was stored and
        // not just kept in the view.
        assertEquals("Renamed", text(profile(), R.id.edt_first_name).text.toString())

        val signup = launch(Intent(app, GeSignupActivity::class.java)).get()
        val types = signup.findViewById<AutoCompleteTextView>(R.id.filled_exposed_dropdown)!!
        // The customer-type dropdown fills from the server; the wait ends when it offers three
        // entries.
        assertTrue(runUntil { types.adapter?.count == 3 })
        signup.findViewById<View>(R.id.btn_signup)!!.performClick()
        // Submitting the empty form must show the three alerts for customer type, first name and
        // terms.
        assertTrue(listOf(R.id.txt_customertype_alert, R.id.txt_firstname_alert, R.id.txt_tc_alert).all { signup.findViewById<View>(it)!!.isShown })
        type(signup, R.id.filled_exposed_dropdown to "Retailer", R.id.edt_customer_name to "Shop", R.id.edt_ac_number to "A1",
            R.id.edt_city to "Town", R.id.edt_state to "State", R.id.edt_first_name to "New", R.id.edt_last_name to "Comer",
            R.id.edt_email to "fresh@braravan.test", R.id.edt_confirm_email to "fresh@braravan.test",
            R.id.edt_password to "Fresh#2025", R.id.edt_confirm_password to "Fresh#2025", R.id.edt_referred_name to "Learner")
        // isPressed is set before the click, as during a real touch, so the box is ticked the way
        // a user would tick it.
        signup.findViewById<CheckBox>(R.id.chk_ge_term_conditions)!!.run { isPressed = true; performClick() }
        signup.findViewById<View>(R.id.btn_signup)!!.performClick()
        // Only the start of the message is checked, so whatever follows it in the thank-you text
        // does not affect the test.
        assertTrue(runUntil { message()?.startsWith("Thank you for signing up") == true })
    }

    @Test
    fun secondFlavourProfileKeepsTheSmsConsentWhenSavedAgain() {
        geSignIn()
        fun sms(screen: Activity) = screen.findViewById<CheckBox>(R.id.chk_sms)!!
        fun save(screen: Activity) {
            screen.findViewById<View>(R.id.btn_save)!!.performClick()
            assertTrue(runUntil { message() == app.getString(R.string.profile_updated_successfully) })
            alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Ticks the SMS box and saves it once.
        profile().let { sms(it).run { isPressed = true; performClick() }; save(it) }
        // saved again without touching the box
        profile().let { assertTrue(sms(it).isChecked); save(it) }
        // A third fresh screen must still show the box ticked, showing that the second save, made
        // without touching the box, kept the consent.
        assertTrue(sms(profile()).isChecked)
    }
}
