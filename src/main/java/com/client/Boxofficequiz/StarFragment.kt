/*
 * Shows one category's level list. The type argument becomes the heading and is passed, together
 * with six level names, to the list adapter.
 */
package com.client.Boxofficequiz

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * Level list of one category ("type" argument): six levels with their lock state.
 */
class StarFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val starView = inflater.inflate(R.layout.fragment_star, container, false)
        // If the argument bundle or its type entry is absent, type falls back to an empty string,
        // so the heading is blank rather than the call failing.
        val type = arguments?.getString("type") ?: ""

        (starView.findViewById<View>(R.id.type_of_movie) as TextView).text = type
        // Index 0 gives "Level 1" and index 5 gives "Level 6".
        val levels = Array(6) { "Level " + (it + 1) }
        val levelList = starView.findViewById<View>(R.id.rec_list) as RecyclerView
        levelList.layoutManager = LinearLayoutManager(context)
        // context!! and activity!! throw if the fragment is detached. The back arrow set up next
        // casts the host to MainActivity, so this fragment works only inside it.
        levelList.adapter = LevelAdapter(context!!, levels, type, activity!!)

        (starView.findViewById<View>(R.id.img_back_star) as ImageView).setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }
        return starView
    }
}
