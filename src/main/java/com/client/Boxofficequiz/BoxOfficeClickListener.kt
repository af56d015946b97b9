/*
 * Shows a dialog summing up box office points and ticket counts for both "bollywood" and
 * "hollywood", read from activity.database each time it is clicked. The two ticket TextViews go
 * into activity.questionTitle and activity.answerText, replacing whatever views those fields held,
 * so the activity keeps them after the dialog opens.
 */
package com.client.Boxofficequiz

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

internal class BoxOfficeClickListener(val activity: QuestionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.earn_ticket_dialog)
        val bollyPointsTextView = dialog.findViewById(R.id.txt_bolly_box_office_points) as TextView
        // The field is assigned before it is read back with !! below, so this assignment must stay
        // ahead of the text updates.
        activity.questionTitle = dialog.findViewById(R.id.txt_bolly_tickets) as TextView
        val hollyPointsTextView = dialog.findViewById(R.id.txt_holly_box_office_points) as TextView
        activity.answerText = dialog.findViewById(R.id.txt_holly_tickets) as TextView
        val done = dialog.findViewById(R.id.txt_done) as TextView
        val btnShareFB = dialog.findViewById(R.id.lin_share_facebook) as LinearLayout
        val btnWatchVideo = dialog.findViewById(R.id.lin_watch_video) as LinearLayout
        // Back press and outside touches do not close it, so the done action is the only close
        // path this click sets up.
        dialog.setCancelable(false)
        bollyPointsTextView.text = activity.database!!.getScoreCount("bollywood").toString() + " Box Office Points"
        activity.questionTitle!!.text = "Tickets : " + activity.database!!.getTicketCount("bollywood").toString()
        hollyPointsTextView.text = activity.database!!.getScoreCount("hollywood").toString() + " Box Office Points"
        activity.answerText!!.text = "Tickets : " + activity.database!!.getTicketCount("hollywood").toString()
        btnShareFB.setOnClickListener(ShareGameClickListener(this))
       btnWatchVideo.setOnClickListener(NoOpClickListener.INSTANCE)
        done.setOnClickListener { dialog.dismiss() }
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        // 90% of width and 70% of height: a 1080x1920 screen gives a 972x1344 dialog.
        val width = (dm.widthPixels * 0.90).toInt()
        val height = (dm.heightPixels * 0.70).toInt()
        dialog.window!!.setLayout(width, height)
        dialog.show()
    }
}
