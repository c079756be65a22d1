/*
 * Shows a paged list of notifications, adding one status row after the items while networkState is
 * set and not SUCCESS. getItemViewType returns a layout resource id, and onCreateViewHolder and
 * onBindViewHolder branch on it to pick either the notification binding or the status binding.
 * Each notification row gets trimmed date text, HTML-stripped messages, an icon chosen from
 * moduleId, eventId and actionId, and a read or unread style. The status row must only be added or
 * removed through updateNetworkState, so that notify calls stay in step with getItemCount. Card
 * clicks go to the listener with the item and its short message.
 */
package com.braravan.adapter

import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.braravan.R
import com.braravan.common.Config.NotificationEvent
import com.braravan.common.Config.NotificationEvent.*
import com.braravan.databinding.ItemSearchUserNetworkStateBinding
import com.braravan.databinding.NotificationItemsRowBinding
import com.braravan.model.NetworkState
import com.braravan.model.NotificationContent

/**
 * Paged notification list that can show one extra status row after the items while loading or
 * failing. Rows are diffed with DIFF_CALLBACK.
 */
class NotificationAdapter(private var listener: OnNotificationClickListener) : PagedListAdapter<NotificationContent, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Null or SUCCESS means there is no status row; only updateNetworkState changes this value.
     */
    private var networkState: NetworkState? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than the row layout id gets the status holder.
        return if (viewType == R.layout.notification_items_row) {
            val binding = NotificationItemsRowBinding.inflate(layoutInflater)
            ViewHolder(binding)
        } else {
            val binding = ItemSearchUserNetworkStateBinding.inflate(layoutInflater)
            NetworkStateViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {
        when (getItemViewType(position)) {
            R.layout.notification_items_row -> {
                // A PagedList can return null for a position it has not loaded yet, and such a row
                // is left unbound.
                val item = getItem(position)
                if (item != null)
                    (holder as ViewHolder).bind(item)
            }
            R.layout.item_search_user_network_state -> (holder as NetworkStateViewHolder).bind(networkState)
            else -> {
            }
        }
    }

    inner class ViewHolder(private val binding: NotificationItemsRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NotificationContent) {
            binding.item = item
            // For example, " 3 days " becomes "3 days ago."; a null dateText gives an empty
            // string.
            binding.txtDateAgo.setText(item.dateText?.let { it.trim() + " ago." } ?: "")
            binding.card.setOnClickListener { listener.onNotificationClick(item, item.shortMessage) }
            // removeHtml turns a null message into empty text, so this never receives null.
            binding.txtMessage.setText(removeHtml(item.shortMessage))
            binding.txtDesc.setText(removeHtml(item.longMessage))
            setUpIcon(binding, item)
            setReadStatus(binding, item)
            // Applies the pending data binding now, so the row shows this item's data before it is
            // laid out.
            binding.executePendingBindings()
        }
    }

    /**
     * Holders are recycled, so both branches set both colours and the typeface; otherwise a reused
     * view would keep the previous row's style. Read rows get lighter colours and a regular
     * weight, and unread rows get black bold text.
     */
    private fun setReadStatus(binding: NotificationItemsRowBinding, item: NotificationContent) {
        if (java.lang.Boolean.valueOf(item.readMessage)) {
            binding.txtMessage.setTextColor(binding.root.context.resources.getColor(R.color.mild_black))
            binding.txtDesc.setTextColor(binding.root.context.resources.getColor(R.color.dark_gray))
            binding.txtMessage.setTypeface(Typeface.DEFAULT)
        } else {
            binding.txtMessage.setTextColor(binding.root.context.resources.getColor(R.color.black))
            binding.txtDesc.setTextColor(binding.root.context.resources.getColor(R.color.mild_black))
            binding.txtMessage.setTypeface(Typeface.DEFAULT_BOLD)
        }
    }

    private fun setUpIcon(binding: NotificationItemsRowBinding, item: NotificationContent) {

        // Modules 9 and 11 get fixed icons, and all other modules go to setIcon. btnView is hidden
        // in every branch and once more afterwards.
        if (item.moduleId != null && item.moduleId == 9) {
            binding.btnView.visibility = View.INVISIBLE
            binding.imgNotofication.setImageResource(R.drawable.mail_icon)
        } else if (item.moduleId != null && item.moduleId == 11) {
            binding.btnView.visibility = View.INVISIBLE
            binding.imgNotofication.setImageResource(R.drawable.ic_shopping_cart_black_48dp)
        } else {
            binding.btnView.visibility = View.INVISIBLE
            binding.imgNotofication.setImageResource(setIcon(item))
        }
        binding.btnView.visibility = View.INVISIBLE

    }

    /**
     * Maps eventId, converted to a string, to an event name. Most events keep their own icon only
     * when actionId has one expected value; otherwise they get mail_icon. For example,
     * PACKAGEASSIGNED with actionId 16 gives the gift card, 20 gives the shopping cart, and any
     * other value gives mail. Every branch overwrites the starting default.
     */
    private fun setIcon(notificationContent: NotificationContent): Int {
        var icon = R.drawable.ic_card_giftcard_blue_800_48dp
        val actionId = notificationContent.actionId

        when (NotificationEvent.getActionName("" + notificationContent.eventId)) {
            NEWASSESSMENT -> icon = if (actionId != null && actionId == 1) {
                R.drawable.vassessment
            } else {
                R.drawable.mail_icon
            }
            LEARNERSUBMISSION, OVERDUE, GRADINGDEADLINE -> icon = R.drawable.vassessment
            GRADERSUBMISSION -> icon = if (actionId != null && actionId == 7) {
                R.drawable.vassessment
            } else {
                R.drawable.mail_icon
            }
            RESUBMISSIONREQUEST -> icon = if (actionId != null && actionId == 8) {
                R.drawable.vassessment
            } else {
                R.drawable.mail_icon
            }

            NotificationEvent.LEVEL -> icon = if (actionId != null && actionId == 9) {
                R.drawable.tropy_grey
            } else {
                R.drawable.mail_icon
            }

            NotificationEvent.BADGE -> icon = if (actionId != null && actionId == 10) {
                R.drawable.tropy_grey
            } else {
                R.drawable.mail_icon
            }

            NotificationEvent.BONUS -> icon = if (actionId != null && actionId == 11) {
                R.drawable.tropy_grey
            } else {
                R.drawable.mail_icon
            }


            NEW_CHANNEL_CONTENT -> icon = if (actionId != null && actionId == 14) {
                R.drawable.single_folder
            } else {
                R.drawable.mail_icon
            }

            CHANNELADDEDTOPACKAGE -> icon = R.drawable.single_folder
            NEWLEARNINGPATHCONTENT -> icon = if (actionId != null && actionId == 15) {
                R.drawable.lp_pressed
            } else {
                R.drawable.mail_icon
            }

            LEARNINGPATHADDEDTOPACKAGE -> icon = R.drawable.lp_pressed
            PACKAGEASSIGNED -> icon = if (actionId != null && actionId == 16) {
                R.drawable.ic_card_giftcard_blue_800_48dp
            } else if (actionId != null && actionId == 20) {
                R.drawable.ic_shopping_cart_black_48dp
            } else {
                R.drawable.mail_icon
            }

            PACKAGEEXPIRY -> icon = if (actionId != null && actionId == 19) {
                R.drawable.ic_card_giftcard_blue_800_48dp
            } else {
                R.drawable.mail_icon
            }

            // Unknown or unmatched event names fall back to mail_icon.
            SURVEY, SURVEY_READ_ONLY, SURVEY_SCHEDULE -> icon = R.drawable.survey_icon
            else -> icon = R.drawable.mail_icon
        }
        return icon
    }

    /**
     * Adds one for the status row, so the last position is the status row whenever hasExtraRow is
     * true.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasExtraRow()) 1 else 0
    }

    /**
     * Only the final position can be the status row; every other position is a notification.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.item_search_user_network_state
        } else {
            R.layout.notification_items_row
        }
    }


    private fun hasExtraRow(): Boolean {
        return networkState != null && networkState != NetworkState.SUCCESS
    }

    /**
     * Compares whether the status row exists before and after the state changes.
     * super.getItemCount() counts only the notifications, which is also the status row's index.
     * For example, with 20 items, going from loading to SUCCESS calls notifyItemRemoved(20).
     */
    fun updateNetworkState(newNetworkState: NetworkState?) {
        val previousState = networkState
        val previousExtraRow = hasExtraRow()
        networkState = newNetworkState
        val hasExtraRow = hasExtraRow()
        if (previousExtraRow != hasExtraRow) {
            if (previousExtraRow) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasExtraRow && previousState !== newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }


    interface OnNotificationClickListener {
        fun onNotificationClick(notificationContent: NotificationContent, shortMessage: String?)
    }

    companion object {
        /**
         * Rows count as the same item when their notificationId matches, and as unchanged when
         * they are equal under equals.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<NotificationContent> = object : DiffUtil.ItemCallback<NotificationContent>() {
            override fun areItemsTheSame(oldItem: NotificationContent, newItem: NotificationContent): Boolean {
                return oldItem.notificationId == newItem.notificationId
            }

            override fun areContentsTheSame(oldItem: NotificationContent, newItem: NotificationContent): Boolean {
                return newItem == oldItem
            }
        }
    }

    /**
     * Uses the flag-taking fromHtml overload on API 24 and above and the single-argument one below
     * that. Null input is treated as empty.
     */
    fun removeHtml(html: String?): String {

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY).toString() else Html.fromHtml(html ?: "").toString()
    }
}
