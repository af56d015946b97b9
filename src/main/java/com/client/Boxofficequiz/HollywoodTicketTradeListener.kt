/*
 * Trades 50 "hollywood" points for 1 "hollywood" ticket in fragment.scoreStore when a button is
 * clicked. On success it shows a reward dialog sized to the screen, updates the store, then
 * redraws the fragment's points text. With too few points, nothing in the store changes and a
 * notice built through d.a.a.i.a appears instead.
 */
package com.client.Boxofficequiz

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.TextView

internal class HollywoodTicketTradeListener(val fragment: ScoreboardFragment) : View.OnClickListener {

        override fun onClick(v: View?) {
            // The check is inclusive: exactly 50 points qualifies, 49 does not.
            if (fragment.scoreStore!!.getScoreCount("hollywood") >= 50) {
                val adDialog = Dialog(fragment.activity!!)
                adDialog.setContentView(R.layout.achievements_dialog)
                val di = adDialog.findViewById(R.id.txt_text) as TextView
                adDialog.setCancelable(true)
                // Back press closes this dialog but an outside touch does not, unlike the
                // Bollywood trade.
                adDialog.setCanceledOnTouchOutside(false)
                di.text = "You won 1 Ticket"
                adDialog.window!!.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT))
                val dm = DisplayMetrics()
                fragment.activity!!.windowManager.defaultDisplay.getMetrics(dm)
                val width = (dm.widthPixels * 0.90).toInt()
                val height = (dm.heightPixels * 0.70).toInt()
                adDialog.window!!.setLayout(width, height)
                // The dialog is shown before the store changes.
                adDialog.show()
                // The ticket is added before the points are taken: 120 points and 0 tickets pass
                // through 1 ticket and end at 70 points.
                fragment.scoreStore!!.addTickets("hollywood", 1)
                fragment.scoreStore!!.subtractScore("hollywood", 50)
                // Runs after both store changes so the text shows the new balance.
                fragment.refreshPointsText()

            } else {
                // not enough points: show a short notice with an OK action
                val messageSnackbar = d.a.a.i.a(fragment.activity)
                messageSnackbar.a("Insufficient Coins!!")
                messageSnackbar.b(Gravity.BOTTOM)
                messageSnackbar.a(R.color.bg3)
                messageSnackbar.c(R.color.white)
                messageSnackbar.a("OK", ActionCallback(this))
                messageSnackbar.a(5000L)
                messageSnackbar.b()
            }
        }
    }
