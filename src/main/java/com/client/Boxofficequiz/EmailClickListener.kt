/*
 * Handles the submit tap on an email dialog. It validates the address through the activity, starts
 * the activity's LoginTask with it and credits 50 tickets each to "hollywood" and "bollywood". It
 * then closes the input dialog and shows a reward dialog that a main-thread handler closes after
 * 3000 ms.
 */
package com.client.Boxofficequiz

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import kotlin.jvm.internal.Ref

class EmailClickListener internal constructor(
    private val activity: MainActivity,
    private val emailInput: EditText,
    private val dialogHolder: Ref.ObjectRef<Dialog>
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Empty or invalid email -> show toast
        if (emailInput.text.isEmpty() || !activity.isValidEmail(emailInput.text.toString())) {
            Toast.makeText(activity.applicationContext, "Please Check Email id", Toast.LENGTH_SHORT).show()
            return
        }

        activity.LoginTask().execute(emailInput.text.toString())

        // The !! throws if shareHelper is still null when the user taps.
        activity.shareHelper!!.addTickets("hollywood", 50)
        activity.shareHelper!!.addTickets("bollywood", 50)

        // Dismiss the dialog holding the email input
        dialogHolder.element.dismiss()

        val mydialog = Dialog(activity).apply {
            setContentView(R.layout.achievements_dialog)
        }

        val txt_text = mydialog.findViewById(R.id.txt_text) as TextView
        mydialog.setCancelable(true)
        mydialog.setCanceledOnTouchOutside(true)
        txt_text.text = "You won 50 Ticket"

        val window: Window = mydialog.getWindow()!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // For example, a 1080x1920 screen gives a 972x1344 dialog.
        val dialogWidth = (displayMetrics.widthPixels * 0.90).toInt()
        val dialogHeight = (displayMetrics.heightPixels * 0.70).toInt()
        window.setLayout(/* width = */ dialogWidth, /* height = */ dialogHeight)

        mydialog.show()

        // dismiss after 3000ms
        val dismissDialog = DismissDialogRunnable(mydialog)

        Handler(Looper.getMainLooper()).postDelayed(dismissDialog, 3000)

        dialogHolder.element.dismiss()
    }
}
