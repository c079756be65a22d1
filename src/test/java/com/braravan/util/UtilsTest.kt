/*
 * Pins the outputs of the static helpers in Utils on hand-picked inputs. The helpers covered are
 * the token expiry check, date formatting, the compact view counts, grouped amounts, the file type
 * codes, URL extraction, and the name and email checks. The expiry test works through the same
 * shared-preferences key the token code writes. Each case records a boundary or an odd input, such
 * as null, the text "null", empty values, mixed case and trailing punctuation.
 */
package com.braravan.util

import com.braravan.common.AppSharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun storeExpiry(value: String?) {
        AppSharedPreference.writeString(context, "token_expires_in", value)
    }

    @Test
    fun tokenExpiresWhenMissingUnreadableOrPast() {
        // the pattern and default locale the token code writes with
        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'")
        // One hour in milliseconds, 3,600,000, which keeps the past and future cases well away
        // from the current time.
        val hour = 60 * 60 * 1000L

        // No expiry has been stored yet, so the key is missing.
        assertTrue("missing", Utils.isTokenExpires(context))
        storeExpiry("")
        assertTrue("empty", Utils.isTokenExpires(context))
        storeExpiry("tomorrow")
        // Text the pattern cannot parse counts as expired instead of raising an error.
        assertTrue("unreadable", Utils.isTokenExpires(context))
        storeExpiry(format.format(Date(System.currentTimeMillis() - hour)))
        assertTrue("past", Utils.isTokenExpires(context))
        storeExpiry(format.format(Date(System.currentTimeMillis() + hour)))
        assertFalse("future", Utils.isTokenExpires(context))
    }

    @Test
    fun currentDateIsWrittenInTheExpiryCheckPattern() {
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, so the MARCH constant is used here; the expected output
        // prints 03.
        calendar.set(2024, Calendar.MARCH, 5, 17, 8, 9)
        // The output uses the pattern yyyy-MM-dd HH:mm:ss, padded to two digits, so 8 minutes
        // becomes 08.
        assertEquals("2024-03-05 17:08:09", Utils.getCurrDateAndTime(calendar.time))
    }

    @Test
    fun countsAreCompactedAndAmountsGrouped() {
        assertEquals("0", Utils.convertViews("0"))
        assertEquals("999", Utils.convertViews("999"))
        assertEquals("1K", Utils.convertViews("1000"))
        // 1250 is 1.25K, which is cut to one decimal, giving 1.2K.
        assertEquals("1.2K", Utils.convertViews("1250"))
        // rounded down, so it never shows 1000K
        assertEquals("999.9K", Utils.convertViews("999999"))
        assertEquals("1M", Utils.convertViews("1000000"))
        assertEquals("2.5M", Utils.convertViews("2500000"))
        // This value is larger than Int.MAX_VALUE, so the input has to be parsed beyond Int range.
        assertEquals("3.1B", Utils.convertViews("3100000000"))
        assertEquals("0", Utils.convertViews(null))
        // The literal text "null" is treated the same as a null input.
        assertEquals("0", Utils.convertViews("null"))

        assertEquals("950", Utils.getFormatedAmount(950))
        // Digits are grouped in threes with commas, and numbers under 1000 are left unchanged.
        assertEquals("1,500", Utils.getFormatedAmount(1500))
        assertEquals("1,234,567", Utils.getFormatedAmount(1234567))
    }

    @Test
    fun uploadExtensionsMapToTheCodesTheDocumentListsShow() {
        assertEquals(1, Utils.getFileType("pdf"))
        // Matching ignores case: "PPTX" and "JPG" get the same codes as lower-case names.
        assertEquals(2, Utils.getFileType("PPTX"))
        assertEquals(3, Utils.getFileType("xlsx"))
        assertEquals(4, Utils.getFileType("docx"))
        assertEquals(5, Utils.getFileType("mp4"))
        // Audio and video both map to 5.
        assertEquals(5, Utils.getFileType("mp3"))
        assertEquals(6, Utils.getFileType("JPG"))
        assertEquals(11, Utils.getFileType("odt"))
        // Unknown extensions and null both give 0.
        assertEquals(0, Utils.getFileType("exe"))
        assertEquals(0, Utils.getFileType(null))
    }

    @Test
    fun firstUrlIsTakenFromTheHtml() {
        val html = "<p>Claim it <a href=\"https://example.org/voucher?id=7\">here</a> or see " +
                "http://example.org/other.</p>"
        // Only the first of the two links is returned, stopping at the closing quote of href.
        assertEquals("https://example.org/voucher?id=7", Utils.extractUrls(html))
        assertEquals("https://example.org/voucher?id=7", Utils.extractUrlOrEmpty(html))
        // The sentence-ending period is not included in the URL.
        assertEquals("http://example.org/terms", Utils.extractUrls("Read http://example.org/terms."))
        // extractUrls returns null when there is no link, while extractUrlOrEmpty returns "".
        assertNull(Utils.extractUrls("<b>no link</b>"))
        assertEquals("", Utils.extractUrlOrEmpty("<b>no link</b>"))
    }

    @Test
    fun trailingCommaIsDroppedAndNamesAndEmailsChecked() {
        assertEquals("a,b", Utils.removeLastIndex("a,b,"))
        // A string without a trailing comma comes back unchanged.
        assertEquals("a,c", Utils.removeLastIndex("a,c"))
        assertNull(Utils.removeLastIndex(null))

        assertFalse(Utils.checkspecialcharacters("Anne-Marie O'Neil"))
        // Accented letters and digits are allowed.
        assertFalse(Utils.checkspecialcharacters("José 2"))
        // Angle brackets and @ count as special characters.
        assertTrue(Utils.checkspecialcharacters("Ann<script>"))
        assertTrue(Utils.checkspecialcharacters("Bob@home"))

        assertTrue(Utils.isEmailValid("learner@example.com"))
        assertFalse(Utils.isEmailValid("learner@"))
    }
}
