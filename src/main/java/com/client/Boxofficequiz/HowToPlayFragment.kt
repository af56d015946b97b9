/*
 * Shows the how-to-play screen and wires its home button to HowToPlayBackListener, which goes back
 * through the host activity. The host must be a MainActivity, or the click throws on the cast.
 */
package com.client.Boxofficequiz

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class HowToPlayFragment : Fragment() {

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_how_to_play, container, false)
        (view.findViewById<View>(R.id.home_btn) as ImageView).setOnClickListener(
            HowToPlayBackListener(this)
        )
        return view
    }
}
