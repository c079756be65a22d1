/*
 * Checks how AlertUtils turns HTTP codes and NetworkState values into dialog messages, and how it
 * turns award results into pop-up data. The message helpers call showErrorAlert and then read the
 * text of the newest dialog. Every test therefore depends on the call under test creating a new
 * AlertDialog. formPopUpList is checked for its number-to-text conversion and its null handling.
 */
package com.braravan.util

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.braravan.R
import com.braravan.model.AwardsResponse
import com.braravan.model.NetworkState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AlertUtilsTest {

    /**
     * Every test gets a fresh activity, built and set up when the test class is instantiated, to
     * host the dialogs.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun latestMessage(): CharSequence? {
        // The cast throws if the newest dialog is not an AlertDialog, which fails the test at that
        // point.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return dialog.findViewById<TextView>(android.R.id.message)?.text
    }

    private fun messageFor(code: Int?): CharSequence? {
        AlertUtils.showErrorAlert(activity, code)
        return latestMessage()
    }

    @Test
    fun httpCodesMapToMessagesAndStates() {
        // A null code gets the same network message as 0.
        assertEquals(activity.getString(R.string.alert_error_network), messageFor(null))
        // the code a repository leaves when the call failed before any reply
        assertEquals(activity.getString(R.string.alert_error_network), messageFor(0))
        assertEquals(activity.getString(R.string.alert_error_unauthorized), messageFor(401))
        assertEquals(activity.getString(R.string.alert_error_not_found), messageFor(404))
        assertEquals(activity.getString(R.string.alert_error_server), messageFor(500))
        assertEquals(activity.getString(R.string.alert_error_unavailable), messageFor(503))
        assertEquals(activity.getString(R.string.alert_error_no_record), messageFor(204))
        // 418 has no message of its own, so it gets the unknown-error text.
        assertEquals(activity.getString(R.string.alert_error_unknown), messageFor(418))

        assertEquals(NetworkState.NO_RECORD, AlertUtils.getNetworkStatus(204))
        assertEquals(NetworkState.BAD_REQUEST, AlertUtils.getNetworkStatus(400))
        assertEquals(NetworkState.UN_AUTHORIZED, AlertUtils.getNetworkStatus(401))
        assertEquals(NetworkState.FORBIDDEN, AlertUtils.getNetworkStatus(403))
        assertEquals(NetworkState.CONFLICT, AlertUtils.getNetworkStatus(409))
        assertEquals(NetworkState.INTERNAL_SERVER_ERROR, AlertUtils.getNetworkStatus(500))
        // 502 maps to SERVER_UNAVAILABLE; the dialog check above used 503, so both codes are
        // covered.
        assertEquals(NetworkState.SERVER_UNAVAILABLE, AlertUtils.getNetworkStatus(502))
        // Any code without a mapping gives FAILED, and FAILED in turn shows the network message
        // below.
        assertEquals(NetworkState.FAILED, AlertUtils.getNetworkStatus(418))
    }

    @Test
    fun pagedListStatesShowTheSameMessagesAndNoneForProgress() {
        AlertUtils.showErrorAlert(activity, NetworkState.FORBIDDEN)
        assertEquals(activity.getString(R.string.alert_error_forbidden), latestMessage())
        AlertUtils.showErrorAlert(activity, NetworkState.FAILED)
        assertEquals(activity.getString(R.string.alert_error_network), latestMessage())

        // Compared by identity: if LOADING or SUCCESS opened a dialog, the latest dialog would
        // differ from this one.
        val before = ShadowDialog.getLatestDialog()
        AlertUtils.showErrorAlert(activity, NetworkState.LOADING)
        AlertUtils.showErrorAlert(activity, NetworkState.SUCCESS)
        assertTrue(before === ShadowDialog.getLatestDialog())
    }

    @Test
    fun awardsBecomePopUpsWithNumbersAsText() {
        // remainingPoints is left null on purpose to check that the conversion turns a missing
        // number into "0".
        val level = AwardsResponse.Result.LevelDetail(totalPoints = 120, currentLevel = 2, nextLevel = 3,
                remainingPoints = null)
        val results = listOf(
                AwardsResponse.Result(awardCode = 12, levelDetails = level, badgeId = 5, name = "Level up",
                        actionType = 16, pointsRewarded = 20),
                AwardsResponse.Result(awardCode = 14, pointsRewarded = null))

        val popUps = AlertUtils.formPopUpList(results)

        assertEquals(2, popUps.size)
        assertEquals("12", popUps[0].awardCode)
        assertEquals("5", popUps[0].badgeId)
        assertEquals("Level up", popUps[0].name)
        assertEquals("16", popUps[0].actionType)
        assertEquals("20", popUps[0].pointsRewarded)
        assertEquals("120", popUps[0].levelDto?.totalPoints)
        assertEquals("2", popUps[0].levelDto?.currentLevel)
        assertEquals("3", popUps[0].levelDto?.nextLevel)
        // the level pop-up parses these, so a missing number becomes 0
        assertEquals("0", popUps[0].levelDto?.remainingPoints)
        assertEquals("14", popUps[1].awardCode)
        assertNull(popUps[1].levelDto)
        // Unlike remainingPoints, a null pointsRewarded stays null and does not become "0".
        assertNull(popUps[1].pointsRewarded)
        // A null list gives an empty result, not an exception.
        assertTrue(AlertUtils.formPopUpList(null).isEmpty())
    }
}
