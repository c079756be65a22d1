package com.braravan.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.braravan.R
import com.braravan.model.AwardsResponse
import com.braravan.model.NetworkState
import com.braravan.model.PopUpDto
import com.example.tripdetails.helper.CRLog

/**
 * The app's alerts, toasts and loader, and the mapping of HTTP codes to messages and to the
 * NetworkState of the paged lists.
 */
object AlertUtils {

    private val TAG: String = AlertUtils::class.java.simpleName

    /**
     * Shows the message that goes with an HTTP code. A null code, or the 0 that the repositories
     * leave when the call failed before any reply, is reported as a network failure.
     */
    fun showErrorAlert(context: Context, code: Int?) {
        showAlert(context, context.getString(R.string.alert_title), context.getString(errorMessageId(code)))
    }

    /**
     * The same alert for the paged lists. LOADING and SUCCESS are not errors and show nothing;
     * a null state counts as a network failure.
     */
    fun showErrorAlert(context: Context, networkState: NetworkState?) {
        val messageId = errorMessageId(networkState) ?: return
        showAlert(context, context.getString(R.string.alert_title), context.getString(messageId))
    }

    /**
     * A plain alert with one OK button. A null or blank title leaves the title bar out.
     */
    fun showAlert(context: Context, title: String?, message: String?) {
        try {
            val builder = AlertDialog.Builder(context)
            if (!title.isNullOrBlank()) builder.setTitle(title)
            builder.setMessage(message)
            builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            builder.show()
        } catch (e: Exception) {
            // A context whose window is gone (finished activity) cannot host the dialog.
            CRLog.error(TAG, e)
        }
    }

    fun showNetworkAlert(context: Context) {
        showAlert(context, context.getString(R.string.alert_network_title),
                context.getString(R.string.alert_network_message))
    }

    /**
     * Told when a demo user opens content that only full access unlocks.
     */
    fun showDemoAlert(context: Context) {
        showAlert(context, context.getString(R.string.alert_demo_title),
                context.getString(R.string.alert_demo_message))
    }

    /**
     * An alert whose message is HTML, rendered in a WebView so links and formatting survive.
     */
    fun showWebviewAlert(context: Context, title: String?, html: String?) {
        try {
            val view = LayoutInflater.from(context).inflate(R.layout.alert_webview, null)
            val webView = view.findViewById<WebView>(R.id.web_alert_message)
            webView?.loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null)
            val builder = AlertDialog.Builder(context)
            if (!title.isNullOrBlank()) builder.setTitle(title)
            builder.setView(view)
            builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            builder.show()
        } catch (e: Exception) {
            CRLog.error(TAG, e)
        }
    }

    fun customToast(context: Context, text: String?) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * The loader: a spinner on a transparent, non-cancellable dialog. It is returned unshown; the
     * caller shows and dismisses it.
     */
    fun getDialog(context: Context): AlertDialog {
        val dialog = AlertDialog.Builder(context)
                .setView(ProgressBar(context))
                .setCancelable(false)
                .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * The state a paged list posts for a reply it could not use. 204 (no body) means there is
     * nothing to list; any other 2xx is a success.
     */
    fun getNetworkStatus(code: Int): NetworkState {
        return when (code) {
            204 -> NetworkState.NO_RECORD
            in 200..299 -> NetworkState.SUCCESS
            400 -> NetworkState.BAD_REQUEST
            401 -> NetworkState.UN_AUTHORIZED
            403 -> NetworkState.FORBIDDEN
            404 -> NetworkState.NOT_FOUND
            405 -> NetworkState.METHOD_NOT_ALLOWED
            409 -> NetworkState.CONFLICT
            500 -> NetworkState.INTERNAL_SERVER_ERROR
            502, 503, 504 -> NetworkState.SERVER_UNAVAILABLE
            else -> NetworkState.FAILED
        }
    }

    /**
     * Turns the awards reply into the pop-up models, numbers as text. Level numbers that are
     * missing become "0", because the level pop-up parses them with Integer.valueOf.
     */
    fun formPopUpList(results: List<AwardsResponse.Result>?): ArrayList<PopUpDto> {
        val popUps = ArrayList<PopUpDto>()
        results?.forEach { result ->
            val levelDto = result.levelDetails?.let { level ->
                PopUpDto.LevelDto(
                        totalPoints = (level.totalPoints ?: 0).toString(),
                        currentLevel = (level.currentLevel ?: 0).toString(),
                        nextLevel = (level.nextLevel ?: 0).toString(),
                        remainingPoints = (level.remainingPoints ?: 0).toString())
            }
            popUps.add(PopUpDto(
                    awardCode = result.awardCode?.toString(),
                    levelDto = levelDto,
                    badgeId = result.badgeId?.toString(),
                    name = result.name,
                    shortDesc = result.shortDescription,
                    longDesc = result.longDescription,
                    imgUrl = result.imageUrl,
                    message = result.message,
                    badgeType = result.badgeType?.toString(),
                    actionType = result.actionType?.toString(),
                    buttonTitle = result.buttonTitle,
                    buttonUrl = result.buttonUrl,
                    pointsRewarded = result.pointsRewarded?.toString()))
        }
        return popUps
    }

    /**
     * A reply did come, so a code with no state of its own, or a 2xx other than 204 (which reaches
     * here only with an unusable body), gets the generic text rather than the network one.
     */
    private fun errorMessageId(code: Int?): Int {
        if (code == null || code == 0) return R.string.alert_error_network
        return when (val state = getNetworkStatus(code)) {
            NetworkState.FAILED, NetworkState.SUCCESS -> R.string.alert_error_unknown
            else -> errorMessageId(state) ?: R.string.alert_error_unknown
        }
    }

    /**
     * Null for the states that are not errors. FAILED is what the lists post when the call itself
     * failed, so it reads as a network failure.
     */
    private fun errorMessageId(state: NetworkState?): Int? {
        return when (state) {
            null, NetworkState.FAILED -> R.string.alert_error_network
            NetworkState.LOADING, NetworkState.SUCCESS -> null
            NetworkState.BAD_REQUEST -> R.string.alert_error_bad_request
            NetworkState.UN_AUTHORIZED -> R.string.alert_error_unauthorized
            NetworkState.FORBIDDEN -> R.string.alert_error_forbidden
            NetworkState.NOT_FOUND -> R.string.alert_error_not_found
            NetworkState.METHOD_NOT_ALLOWED -> R.string.alert_error_method_not_allowed
            NetworkState.CONFLICT -> R.string.alert_error_conflict
            NetworkState.INTERNAL_SERVER_ERROR -> R.string.alert_error_server
            NetworkState.SERVER_UNAVAILABLE -> R.string.alert_error_unavailable
            NetworkState.NO_RECORD -> R.string.alert_error_no_record
        }
    }
}
