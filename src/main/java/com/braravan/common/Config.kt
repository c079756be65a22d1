/*
 * Holds process-wide constants and small helpers in one singleton. The helpers turn push
 * actionType codes and content flags into app codes, build a dialog that cannot be dismissed by
 * tapping outside it, and briefly lock a view against taps. assessmentDescription is the only
 * mutable state, and none of the helpers depends on another being called first.
 */
package com.braravan.common

import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.view.View

import androidx.appcompat.app.AlertDialog

import java.util.regex.Pattern

/**
 * To save communal data on static variables
 *
 */
object Config {

    //region Members
    val PWD_PATTERN: Pattern = Pattern.compile("[a-zA-Z0-9@!#$%^*_~]*")
    const val TOKEN_ALARM_REQUEST_CODE = 3322
    const val VERSION_DIRECTORY_URL = "v5_2/apibridge.asmx/"

    /**
     * [NotificationEvent] refers to an Enum that contains the list of actions against which received
     * notifications are classified as on the basis of predefined actionType values
     * @property action corresponds to actionType received during push
     */
    enum class NotificationEvent(val action: String) {
        DEFAULT("1"),

        /* Assessment notifications*/
        NEWASSESSMENT("701"),
        LEARNERSUBMISSION("702"),
        GRADERSUBMISSION("703"),
        RESUBMISSIONREQUEST("704"),
        GRADINGDEADLINE("705"),
        OVERDUE("706"),

        /*Badge notifications*/
        LEVEL("801"),
        BADGE("802"),
        BONUS("803"),

        NEW_CHANNEL_CONTENT("201"),
        NEWLEARNINGPATHCONTENT("301"),

        /* Package notifications */
        PACKAGEASSIGNED("1001"),
        CHANNELADDEDTOPACKAGE("1002"),
        LEARNINGPATHADDEDTOPACKAGE("1003"),
        PACKAGEEXPIRY("1004"),

        CLASSEXPIRY("1101"),
        SURVEY("1201"),
        SURVEY_SCHEDULE("1202"),
        SURVEY_READ_ONLY("1203");

        /**
         * The constant's action code is its string form, and getActionName matches on it.
         */
        override fun toString(): String {
            return action
        }

        companion object {
            /**
             * Compares the code with each constant's action in turn, exactly and case-sensitively.
             * For example, "702" gives LEARNERSUBMISSION, and an unknown code gives DEFAULT.
             */
            fun getActionName(actionName: String): NotificationEvent {
                for (type in values()) {
                    if (actionName == type.toString())
                        return type
                }
                return DEFAULT
            }
        }
    }

    /**
     * Maps the content flag and file type to a content mode code
     */
    fun getContentMode(isCrContent: Int, fileType: String): String {
        // Every branch below overwrites this start value.
        var contentType = "2"
        // Order of checks: 0 gives "2", 7 gives "7", and negative flags give "0". Any other
        // positive flag is decided by fileType, ignoring case: (1, "learningpaths") gives "3", and
        // (2, "Video") falls through to "1".
        when (isCrContent) {
            0 -> contentType = "2"
            7 -> contentType = "7"
            else -> {
                if (isCrContent >= 1) {
                    when {
                        fileType.equals("LearningPath", ignoreCase = true) || fileType.equals("LearningPaths", ignoreCase = true) -> contentType = "3"
                        fileType.equals("Assessment", ignoreCase = true) -> contentType = "4"
                        fileType.equals("other", ignoreCase = true) -> contentType = "5"
                        fileType.equals("Labs", ignoreCase = true) -> contentType = "6"
                        fileType.equals("Channel", ignoreCase = true) || fileType.equals("Channels", ignoreCase = true) -> contentType = "2"
                        else -> contentType = "1"
                    }
                } else {
                    contentType = "0"
                }
            }
        }
        return contentType
    }

    fun showAlertDialog(context: Context?, title: String?,
                        message: String?, drawableID: Int, okButton: Boolean, cancelButton: Boolean,
                        okButtonTitle: String?,
                        listener: DialogInterface.OnClickListener?,
                        cancleButtonTitle: String?,
                        cancleButtonOnClickListener: DialogInterface.OnClickListener?): Boolean {

        try {
            // A null context makes context!! throw, and the empty catch below swallows it, so no
            // dialog appears and nothing is logged.
            val builder = AlertDialog.Builder(context!!)
            // Back presses and outside taps do not close the dialog, so with both button flags
            // false the user has no way to close it.
            builder.setCancelable(false)
            builder.setTitle(title)
            builder.setIcon(drawableID)
            // The message is parsed as HTML, so any tags in it are rendered rather than shown as
            // text.
            builder.setMessage(Html.fromHtml(message))
            if (okButton) {
                builder.setPositiveButton(okButtonTitle, listener)
            }
            if (cancelButton) {
                // The cancel action is added as a neutral button.
                builder.setNeutralButton(cancleButtonTitle, cancleButtonOnClickListener)
            }
            builder.show()
        } catch (ignore: Exception) {
        }

        // Returns false whether or not a dialog was shown.
        return false
    }

    /**
     * Mutable text kept for the life of the process; every reader sees the last value written.
     */
    var assessmentDescription: String? = ""
    fun disableAndEnableButton(view: View) {
        try {
            view.isEnabled = false
            // Re-enables the view after 1000 ms through the view's message queue, so taps during
            // that second are ignored.
            view.postDelayed({ view.isEnabled = true }, (1 * 1000).toLong())
        } catch (ignored: Exception) {
        }
    }
    //endregion
}
