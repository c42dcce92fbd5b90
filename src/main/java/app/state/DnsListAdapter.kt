/*
 * Shows DNS records in a ListView with one row per record. getCount and getItem read the public
 * records list. getView fills each row through a RecordViewHolder stored in the row's tag.
 * Recycled rows skip inflation, so the holder cast only works for rows inflated here.
 */
package app.state

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.dns.DnsRecord
import xyz.obvotix.og.nettools.R

class DnsListAdapter(records: ArrayList<DnsRecord>) : BaseAdapter() {
    /**
     * The list can be replaced from outside, and every adapter call reads it fresh, so a new list
     * shows on the next query.
     */
    @JvmField
    var records: List<DnsRecord> = records

    override fun getCount(): Int {
        return records.size
    }
    override fun getItem(position: Int): Any {
        return records[position]
    }
    /**
     * The id is just the position, so ids shift when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        lateinit var view: View
        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_dns, parent, false)
            view.tag = RecordViewHolder(view)
        } else {
            view = convertView
        }
        val holder = view.tag as RecordViewHolder
        val record = records[position]
        holder.name.text = record.name
        holder.data.text = record.data
        holder.ttl.text = "TTL: ${record.ttl}"
        holder.recordType.text = record.type.name
        return view
    }
}
