/*
 * Adapts a list of Country entries into dropdown rows that show only each country's name. getView
 * inflates a row only when no recycled view is offered, caches the row's text and background views
 * in an ItemHolder stored as the view's tag, and on every bind resets the text to black and the
 * background to transparent before writing the name.
 */
package com.norvedor.audioshare.hindi.translate.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.JalvaBex.bengalivoicekeyboard.R
import com.JalvaBex.bengalivoicekeyboard.adapter.Country

class CustomDropDownOutAdapter(context: Context, var dataSource: ArrayList<Country>) : BaseAdapter() {

    val context: Context
    private val inflater: LayoutInflater

    init {
        this.context = context
        this.inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        // The row position doubles as its id, so ids are not stable if dataSource changes.
        return position.toLong()
    }

    /**
     * A reused convertView must carry an ItemHolder tag, which holds because every row inflated
     * below gets one.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var view: View?
        val holder: ItemHolder
        if (convertView == null) {
            view = inflater.inflate(R.layout.row_dialoge_list_out, parent, false)
            holder = ItemHolder(view)
            view?.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemHolder
        }

        holder.label.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, context.theme))
        holder.layout!!.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.transparent, context.theme))

        holder.label.text = dataSource[position].countryName

        return view
    }

    /**
     * Looks up both child views once per inflated row, so rebinding skips findViewById.
     */
    private class ItemHolder(row : View?) {
        val label: TextView
        var layout: ConstraintLayout?

        init {
            this.label = row?.findViewById<View>(R.id.textView_countryname) as TextView
            this.layout = row!!.findViewById(R.id.layout_output_bg) as ConstraintLayout?
        }
    }

}
