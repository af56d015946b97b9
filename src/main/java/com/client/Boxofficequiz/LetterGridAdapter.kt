/*
 * Supplies one TextView cell per string in items, using the position as the item id. Each call to
 * getView restyles the cell from scratch, because recycled views keep their old state. A string
 * that is a key in disabledItems gets a red, disabled cell, and a single-space string leaves an
 * invisible gap. The inflater is fetched once in init.
 */
package com.client.Boxofficequiz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

class LetterGridAdapter(val context: Context,
                        private val items: Array<String>,
                        private var disabledItems: HashMap<String, String>) : BaseAdapter() {
    /**
     * Set in the init block, because it needs the constructor's context.
     */
    private val inflater: LayoutInflater

    override fun getCount(): Int {
        return items.size
    }

    /**
     * A position outside items throws an out-of-bounds exception.
     */
    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView

        if (convertView == null) {
            // With a null parent, the layout params of the inflated root are not applied.
            convertView = inflater.inflate(R.layout.custom_button, null)
        }

        val letterTextView = convertView!!.findViewById(R.id.grid_item) as TextView
        // Matching is by letter, so every cell showing a disabled letter turns red and
        // unclickable. A recycled cell gets the layout's black and enabled state back otherwise.
        if (disabledItems.containsKey(items[position])) {
            letterTextView.setTextColor(context.resources.getColor(R.color.red))
            letterTextView.setEnabled(false)
            letterTextView.setClickable(false)
        } else {
            letterTextView.setTextColor(context.resources.getColor(R.color.black))
            letterTextView.setEnabled(true)
        }

        // A single space keeps the cell's slot in the grid but hides it. Its text is not set, so a
        // recycled view keeps its old, now invisible, text.
        if (items[position] == " ") {
            letterTextView.visibility = View.INVISIBLE
        } else {
            letterTextView.visibility = View.VISIBLE
            letterTextView.text = items[position]
        }

        return convertView
    }

    init {
        this.inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
