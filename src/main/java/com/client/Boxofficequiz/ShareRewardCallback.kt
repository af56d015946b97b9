/*
 * Handles the outcome of a Facebook share for a ScoreboardFragment. A successful share adds 15
 * tickets, with no points deducted, to the category chosen at construction, then shows a reward
 * dialog and redraws the fragment's points text. A cancel only shows a toast and an error only
 * prints its stack trace, so neither changes the store.
 */
package com.client.Boxofficequiz

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.widget.TextView
import android.widget.Toast
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer

class ShareRewardCallback (private val fragment: ScoreboardFragment,private val category: String) : FacebookCallback<Sharer.Result> {

        override fun onCancel() {

            // requireContext throws IllegalStateException if the fragment is no longer attached.
            Toast.makeText(fragment.requireContext(), "Canceled", Toast.LENGTH_SHORT).show()
        }
        override fun onError(error: FacebookException) {
            error.printStackTrace()
        }
        override fun onSuccess(result: Sharer.Result) {
            // The comparison is exact and case-sensitive, so any other string, such as
            // "Bollywood", falls through to the hollywood branch.
            if(category =="bollywood") {
                val adDialog = Dialog(fragment.activity!!)
                adDialog.setContentView(R.layout.achievements_dialog)
                val di = adDialog.findViewById(R.id.txt_text) as TextView
                adDialog.setCancelable(true)
                adDialog.setCanceledOnTouchOutside(true)
                di.text = "You won 15 Ticket"
                adDialog.window!!.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT))
                val dm = DisplayMetrics()
                fragment.activity!!.windowManager.defaultDisplay.getMetrics(dm)
                val width = (dm.widthPixels * 0.90).toInt()
                val height = (dm.heightPixels * 0.70).toInt()
                adDialog.window!!.setLayout(width, height)
                adDialog.show()
                // Tickets are added after the dialog is shown, and the text refresh follows the
                // store change.
                fragment.scoreStore!!.addTickets("bollywood", 15)
                fragment.refreshPointsText()
            }else{
                val adDialog = fragment.activity?.let { Dialog(it) }
                adDialog?.setContentView(R.layout.achievements_dialog)
                val di = adDialog?.findViewById(R.id.txt_text) as TextView
                adDialog?.setCancelable(true)
                adDialog?.setCanceledOnTouchOutside(true)
                di?.text = "You won 15 Ticket"
                adDialog?.window!!.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT))
                val dm = DisplayMetrics()
                fragment.activity!!.windowManager.defaultDisplay.getMetrics(dm)
                val width = (dm.widthPixels * 0.90).toInt()
                val height = (dm.heightPixels * 0.70).toInt()
                adDialog?.window!!.setLayout(width, height)
                adDialog?.show()
                // This mirrors the bollywood branch but uses the "hollywood" key. Each success
                // adds 15, so two shares starting from 3 tickets end at 33.
                fragment.scoreStore!!.addTickets("hollywood", 15)
                fragment.refreshPointsText()
            }

        }

    }
