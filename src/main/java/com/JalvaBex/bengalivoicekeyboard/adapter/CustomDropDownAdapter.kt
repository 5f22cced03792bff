/*
 * Backs a list or spinner with rows built from an ArrayList of Country, each showing its
 * countryName. getView inflates row_dialoge_list only when no recycled view is passed in, caches
 * the row's label and layout in an ItemHolder stored as the view's tag, and reads that holder back
 * on later calls.
 */
package com.JalvaBex.bengalivoicekeyboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.JalvaBex.bengalivoicekeyboard.R

import java.util.ArrayList

class CustomDropDownAdapter(val context: Context, var dataSource: ArrayList<Country>) : BaseAdapter() {
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ItemHolder

        var view: View? = convertView

        if (view == null) {
            view = inflater.inflate(R.layout.row_dialoge_list, parent, false)

            // Only the left padding is zeroed; top, right and bottom keep the inflated values.
            view.setPadding(0, view.paddingTop, view.paddingRight, view.paddingBottom)

            viewHolder = ItemHolder(view)
            view?.tag = viewHolder
        } else {
            viewHolder = view.tag as ItemHolder
        }
        viewHolder.label.text = dataSource[position].countryName

        // Text colour and background are set on every call, so recycled rows get them too, not
        // just newly inflated ones.
        viewHolder.label.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, context.theme))
        viewHolder.layout!!.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.transparent, context.theme))

        return view!!
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItemId(position: Int): Long {
        // The id is the position itself, so it changes whenever dataSource is reordered.
        return position.toLong()
    }

    private class ItemHolder(row: View?) {
        /**
         * The label must exist in the row layout or this cast fails, while layout is allowed to be
         * null.
         */
        val label: TextView = row?.findViewById(R.id.textView_countryname) as TextView
        var layout: ConstraintLayout? = row?.findViewById(R.id.layout_row_main) as ConstraintLayout?

    }


}
