/*
 * Parses change-password replies with a plain SAX reader and ChangePasswordXMLHandler, then reads
 * the handler's text back from the class itself rather than from the handler instance. This works
 * because the result is stored statically and is only read once the reader has returned.
 */
package com.braravan.changepassword

import com.braravan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.xml.sax.InputSource
import java.io.StringReader
import javax.xml.parsers.SAXParserFactory

@RunWith(RobolectricTestRunner::class)
class ChangePasswordXMLHandlerTest {

    /** Parses as the profile screens do: a plain SAX reader with this handler. */
    private fun parse(xml: String): String? {
        val reader = SAXParserFactory.newInstance().newSAXParser().xmlReader
        reader.contentHandler = ChangePasswordXMLHandler()
        reader.parse(InputSource(StringReader(xml)))
        return ChangePasswordXMLHandler.result
    }

    @Test
    fun replyTextIsReadAndMatchedAgainstOk() {
        val ok = RuntimeEnvironment.getApplication().getString(R.string.ok)

        // A reply made of one namespaced element yields that element's whole text, which the next
        // lines compare, ignoring case, with the app's ok string.
        val success = parse("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                "<string xmlns=\"http://tempuri.org/\">OK</string>")
        assertEquals("OK", success)
        assertTrue(success.equals(ok, ignoreCase = true))
        assertEquals(success, ChangePasswordXMLHandler.getResult())

        // Text inside a nested element is found too, and the spaces around it are dropped before
        // it is stored.
        val refused = parse("<ChangePwdResponse>\n  <result> Invalid current password </result>\n</ChangePwdResponse>")
        assertEquals("Invalid current password", refused)

        // a new reply never keeps the previous one's text
        assertNull(parse("<string xmlns=\"http://tempuri.org/\"/>"))
    }
}
