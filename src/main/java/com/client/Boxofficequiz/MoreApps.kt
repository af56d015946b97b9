/*
 * Hosts a ViewPager filled from a list holding one MoreAppItem, built from this app's own launcher
 * icon, name and store link. The settings test expects exactly one page, whose install button
 * opens that link.
 */
package com.client.Boxofficequiz

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity

/**
 * Pages through the maker's apps, each with an install link.
 */
class MoreApps : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_apps)
        val apps = listOf(MoreAppItem(R.drawable.ic_launcher, getString(R.string.app_name), getString(R.string.app_link)))
        (findViewById<ViewPager>(R.id.moreAppsPager)).adapter = MoreAppsPagerAdapter(apps, this)
    }
}
