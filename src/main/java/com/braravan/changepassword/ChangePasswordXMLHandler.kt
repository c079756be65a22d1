package com.braravan.changepassword

import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 * Reads the legacy change-password reply of apibridge.asmx/changepassword. The reply is a single
 * text: "OK" when the password was changed, a reason otherwise. It comes either as the text of the
 * root element (<string xmlns="...">OK</string>) or in a <result> element. A parse replaces the
 * previous result, and a reply with no text leaves it null.
 */
class ChangePasswordXMLHandler : DefaultHandler() {

    private val text = StringBuilder()
    private var depth = 0
    private var resultElementSeen = false

    override fun startDocument() {
        result = null
        depth = 0
        resultElementSeen = false
    }

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        depth++
        text.setLength(0)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        val name = (if (localName.isNullOrEmpty()) qName else localName)?.substringAfter(':')
        val value = text.toString().trim()
        if (name.equals("result", ignoreCase = true)) {
            result = value.ifEmpty { null }
            resultElementSeen = true
        } else if (depth == 1 && !resultElementSeen) {
            result = value.ifEmpty { null }
        }
        depth--
        text.setLength(0)
    }

    companion object {
        /**
         * The reply text of the last parse; callers compare it with R.string.ok. The getter keeps
         * the JVM name "result" so that getResult() below can be called from Kotlin too.
         */
        @get:JvmName("result")
        var result: String? = null
            private set

        @JvmStatic
        fun getResult(): String? = result
    }
}
