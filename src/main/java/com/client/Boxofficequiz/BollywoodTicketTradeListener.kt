package com.client.Boxofficequiz

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.TextView

/**
 * Bollywood counterpart of HollywoodTicketTradeListener: 50 Bollywood points buy 1 Bollywood
 * ticket.
 */
internal class BollywoodTicketTradeListener(val fragment: ScoreboardFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Below 50 points nothing in the store changes and only the notice is shown.
            if (fragment.scoreStore!!.getScoreCount("bollywood") >= 50) {
                // activity!! throws if the fragment is detached by the time the click is handled.
                val adDialog = Dialog(fragment.activity!!)
                adDialog.setContentView(R.layout.achievements_dialog)
                val di = adDialog.findViewById(R.id.txt_text) as TextView
                adDialog.setCancelable(true)
                // Here an outside tap also closes the dialog.
                adDialog.setCanceledOnTouchOutside(true)
                di.text = "You won 1 Ticket"
                // A transparent window background lets the layout draw its own shape instead of
                // the default dialog frame.
                adDialog.window!!.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT))
                val dm = DisplayMetrics()
                fragment.activity!!.windowManager.defaultDisplay.getMetrics(dm)
                // The dialog takes 90% of the display width and 70% of its height: 1080x1920
                // pixels gives 972x1344.
                val width = (dm.widthPixels * 0.90).toInt()
                val height = (dm.heightPixels * 0.70).toInt()
                adDialog.window!!.setLayout(width, height)
                adDialog.show()
                // Points are taken before the ticket is added, the reverse of the Hollywood trade: 120
                // points and 0 tickets end at 70 points and 1 ticket.
                fragment.scoreStore!!.subtractScore("bollywood", 50)
                fragment.scoreStore!!.addTickets("bollywood", 1)
                // Redraws the fragment's totals after both store changes.
                fragment.refreshPointsText()

            } else {
                // not enough points: show a short notice with an OK action
                val messageSnackbar = d.a.a.i.a(fragment.activity)
                messageSnackbar.a("Insufficient Coins!!")
                messageSnackbar.b(Gravity.BOTTOM)
                messageSnackbar.a(R.color.bg3)
                messageSnackbar.c(R.color.white)
                messageSnackbar.a("OK", SecondActionCallback(this))
                messageSnackbar.a(5000L)
                messageSnackbar.b()
            }
        }
    }
