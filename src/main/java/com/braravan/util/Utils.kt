package com.braravan.util

import android.content.Context
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.braravan.R
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.example.tripdetails.helper.CRLog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

/**
 * Formatting, validation and file-type helpers shared by the screens.
 */
object Utils {

    private val TAG: String = Utils::class.java.simpleName

    /**
     * The pattern TokenRepository and the token workers write "token_expires_in" in.
     */
    private const val TOKEN_EXPIRY_PATTERN = "EEE, dd MMM yyyy HH:mm:ss 'GMT'"

    private val URL_PATTERN: Pattern = Pattern.compile(
            "(https?://|www\\.)[^\\s\"'<>]+", Pattern.CASE_INSENSITIVE)

    /**
     * Letters of any script, digits, spaces and the marks names carry (. - ').
     */
    private val NAME_PATTERN: Pattern = Pattern.compile("[\\p{L}\\p{M}\\d .'\\-]*")

    /**
     * True when the stored expiry is missing, unreadable, or not later than now. It is read back in
     * the default locale and time zone it was written in.
     */
    fun isTokenExpires(context: Context): Boolean {
        val expiry = AppSharedPreference.readString(context, AppConstant.TOKEN_EXPIRES_IN, "")
        if (expiry.isNullOrBlank()) return true
        return try {
            val expiryDate = SimpleDateFormat(TOKEN_EXPIRY_PATTERN).parse(expiry) ?: return true
            !Date().before(expiryDate)
        } catch (e: ParseException) {
            CRLog.error(TAG, e)
            true
        }
    }

    /**
     * The date as "yyyy-MM-dd HH:mm:ss", the pattern the expiry checks parse it back with.
     */
    fun getCurrDateAndTime(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
    }

    /**
     * A count in compact form: below 1000 as it is, then one decimal, rounded down, with K, M or
     * B ("1250" gives "1.2K", "1000000" gives "1M"). A null or non-numeric count shows "0".
     */
    fun convertViews(count: String?): String {
        val value = count?.trim()?.toLongOrNull() ?: return "0"
        if (value < 1000) return value.toString()
        val units = arrayOf("K", "M", "B")
        var unit = 0
        var divisor = 1000L
        while (unit < units.size - 1 && value >= divisor * 1000) {
            divisor *= 1000
            unit++
        }
        val tenths = value / (divisor / 10)
        val whole = tenths / 10
        val fraction = tenths % 10
        return if (fraction == 0L) "$whole${units[unit]}" else "$whole.$fraction${units[unit]}"
    }

    /**
     * The amount with thousands separators, "1500" as "1,500".
     */
    fun getFormatedAmount(amount: Int): String {
        return String.format(Locale.US, "%,d", amount)
    }

    /**
     * The placeholder icon for a content type, matched without case.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getImageResourceId(context: Context, fileType: String?): Int {
        return when (fileType?.trim()?.lowercase(Locale.ROOT)) {
            "pdf" -> R.drawable.pdf
            "doc", "word" -> R.drawable.doc
            "ppt" -> R.drawable.ppt
            "xls" -> R.drawable.xls
            "odt" -> R.drawable.odt
            "swf" -> R.drawable.swf
            "streaming", "wmv", "avi" -> R.drawable.streaming
            "html", "labs", "confluentlabs", "other" -> R.drawable.html
            "ebook" -> R.drawable.ebook
            "img" -> R.drawable.img
            "articulate" -> R.drawable.articulate
            "scorm" -> R.drawable.scorm
            "ziparchive" -> R.drawable.zip_icon
            "folder", "singlefolder" -> R.drawable.folder
            "assessment", "assessments" -> R.drawable.assessment
            "videoassessment", "videoassessments" -> R.drawable.vassessment
            "survey" -> R.drawable.survey_icon
            else -> R.drawable.unknown_file_type
        }
    }

    fun setDocType(context: Context, type: String?, imageView: ImageView) {
        imageView.setImageResource(getImageResourceId(context, type))
    }

    /**
     * Shows the download arrow only when downloading is allowed and the type is one the app can
     * keep offline (documents, images, video and the zipped HTML, eBook, Articulate and SCORM
     * packages); folders, assessments, surveys and unsupported formats never get it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun hideDownloadArrow(context: Context, type: String?, view: View, isDownloadAvailable: Boolean) {
        val downloadable = type?.trim()?.lowercase(Locale.ROOT) in setOf(
                "pdf", "doc", "word", "ppt", "xls", "odt", "img", "streaming",
                "html", "ebook", "articulate", "scorm")
        view.visibility = if (isDownloadAvailable && downloadable) View.VISIBLE else View.GONE
    }

    /**
     * The file-type code an uploaded document is stored with, from its extension: 1 PDF,
     * 2 presentation, 3 spreadsheet, 4 Word document or text, 5 video or audio, 6 image,
     * 11 OpenDocument text, 0 anything else.
     */
    fun getFileType(extension: String?): Int {
        return when (extension?.trim()?.removePrefix(".")?.lowercase(Locale.ROOT)) {
            "pdf" -> 1
            "ppt", "pptx", "pps", "ppsx" -> 2
            "xls", "xlsx", "csv" -> 3
            "doc", "docx", "dot", "dotx", "rtf", "txt" -> 4
            "mp4", "3gp", "3gpp", "webm", "mov", "avi", "wmv", "mkv", "m4v", "mp3", "m4a", "wav", "aac" -> 5
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic" -> 6
            "odt" -> 11
            else -> 0
        }
    }

    /**
     * A name no other upload shares; the caller adds the extension.
     */
    fun getUniqueFileName(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }

    /**
     * Drops the trailing comma a comma-joined list was left with ("a,b," gives "a,b"). Other
     * text, and null, come back unchanged.
     */
    fun removeLastIndex(text: String?): String? {
        return if (text != null && text.endsWith(",")) text.substring(0, text.length - 1) else text
    }

    fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }

    /**
     * True when the name holds a character other than letters, digits, spaces, '.', '-' or '\''
     * and so must be refused.
     */
    fun checkspecialcharacters(name: String?): Boolean {
        return name != null && !NAME_PATTERN.matcher(name).matches()
    }

    fun displayDialog(context: Context, message: String?) {
        try {
            AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
        } catch (e: Exception) {
            CRLog.error(TAG, e)
        }
    }

    /**
     * The first web address in the HTML, from an href or from the text, or null when it has none.
     */
    fun extractUrls(html: String): String? {
        val matcher = URL_PATTERN.matcher(html)
        if (!matcher.find()) return null
        // a URL that ends a sentence keeps its full stop or comma out
        return matcher.group().trimEnd('.', ',', ';', ')')
    }

    /**
     * As extractUrls, but "" when the HTML has no address.
     */
    fun extractUrlOrEmpty(html: String): String {
        return extractUrls(html) ?: ""
    }
}
