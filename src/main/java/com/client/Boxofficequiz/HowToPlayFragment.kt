package com.client.Boxofficequiz

import android.os.Bundle
import android.support.v4.app.k
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * Help screen. Its home button goes back through MainActivity, so that must be the host activity.
 */
class HowToPlayFragment : k() {

    override fun S() {
        super.S()
    }

    override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_how_to_play, container, false)
        (view.findViewById<View>(R.id.home_btn) as ImageView).setOnClickListener(
            HowToPlayBackListener(this)
        )
        return view
    }
}
