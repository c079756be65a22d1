/*
 * Tests the video player's comment panel against a comment map and a list of marker seconds that
 * the test itself owns. It also tests the static helpers that format times, parse speed labels and
 * place markers. Saving and deleting change both host collections in place, and the test asserts
 * on its own references to them. Whether commenting is allowed at all follows the comment icon's
 * visibility.
 */
package com.braravan.views.custom.videoplayer

import android.view.ContextThemeWrapper
import android.view.View

import com.braravan.R

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CRVideoPlayerTest {

    private val player = CRVideoPlayer(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
    /**
     * The comment field is looked up once and reused, since the same EditText is shown each time
     * the panel opens.
     */
    private val commentText = player.findViewById<android.widget.EditText>(R.id.edt_comment)!!

    @Test
    fun savingAndDeletingACommentKeepsTheHostsMapAndMarkerListInStep() {
        val comments = hashMapOf(42 to "Nice pace")
        val seconds = arrayListOf(42)
        // The player holds these two collections directly, so changes it makes show up in comments
        // and seconds.
        player.commentMap = comments
        player.progressList = seconds
        player.imgComment.visibility = View.VISIBLE

        // No video loaded: the current moment is second 0.
        player.imgComment.performClick()
        assertEquals(View.VISIBLE, player.linearLayoutComment.visibility)
        // Second 0 has no comment yet, so the panel opens with an empty field.
        assertEquals("", commentText.text.toString())
        // The surrounding spaces are there to show that the saved text is trimmed.
        commentText.setText("  Good intro ")
        player.btnSaveComment.performClick()
        assertEquals(mapOf(42 to "Nice pace", 0 to "Good intro"), comments)
        // The new second is appended after the existing 42, not sorted into place.
        assertEquals(listOf(42, 0), seconds)
        assertEquals(View.GONE, player.linearLayoutComment.visibility)

        player.imgComment.performClick()
        // Reopening the panel at second 0 loads the comment already saved there.
        assertEquals("Good intro", commentText.text.toString())
        // Deleting removes the entry from both the map and the marker list.
        player.btnDeleteComment.performClick()
        assertEquals(mapOf(42 to "Nice pace"), comments)
        assertEquals(listOf(42), seconds)

        // Without the comment icon the host does not allow commenting: nothing is saved.
        player.imgComment.visibility = View.GONE
        // With the icon hidden, clicking it neither opens the panel nor lets the save button write
        // to the map.
        player.imgComment.performClick()
        commentText.setText("Not allowed")
        player.btnSaveComment.performClick()
        assertEquals(mapOf(42 to "Nice pace"), comments)
    }

    @Test
    fun timesReadAsMinutesAndSecondsAndMarkersSitAtTheirShareOfTheTrack() {
        // The time is given in milliseconds and cut down to whole seconds. 95,400 ms is 95 s,
        // shown as 1:35, and 3,725,000 ms is 3725 s, one hour 2 minutes 5 seconds. An hour field
        // appears only once the time reaches an hour.
        assertEquals("0:00", BaseVideoPlayer.formatTime(999))
        assertEquals("1:35", BaseVideoPlayer.formatTime(95_400))
        assertEquals("1:02:05", BaseVideoPlayer.formatTime(3_725_000))
        assertEquals(1.25f, BaseVideoPlayer.parseSpeed("1.25x"))
        // A marker at second 30 of a 60,000 ms track sits half way along a 300-pixel bar, at 150.
        // Second 90 lies past the end, and the expected result is the full width of 300.
        assertEquals(150, CRVideoPlayer.markerOffset(30, 60_000, 300))
        assertEquals(300, CRVideoPlayer.markerOffset(90, 60_000, 300))
    }
}
