/*
 * Shows ping results in a ListView with one row per host, reusing rows through a HostViewHolder
 * kept in the view tag. Each row shows the host name and a latency label, which is hidden when
 * latency is null. It also shows a status icon tinted with a color resource chosen from the host's
 * status.
 */
package app.state

import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.dns.Host
import app.dns.HostStatus
import app.ui.ColorUtils
import xyz.obvotix.og.nettools.R

class HostListAdapter(hosts: ArrayList<Host>) : BaseAdapter() {
    @JvmField
    var hosts: List<Host> = hosts

    override fun getCount(): Int {
        return hosts.size
    }
    override fun getItem(position: Int): Any {
        return hosts[position]
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        lateinit var view: View
        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_ping, parent, false)
            view.tag = HostViewHolder(view)
        } else {
            view = convertView
        }
        val holder = view.tag as HostViewHolder
        val host = hosts[position]
        holder.host.text = host.host
        // Latency above 1000 ms is shown in seconds with two decimals, so 1534 gives 1.534 and
        // reads "1.53s". Exactly 1000 stays "1000ms". The format uses the default locale's decimal
        // separator.
        val latencyString = host.latencyMillis?.toLong()?.let { latency ->
            if (latency > 1000) {
                String.format("%.2f", latency / 1000f) + "s"
            } else {
                "${latency}ms"
            }
        }
        holder.latency.apply {
            // Both branches set visibility because a recycled row may still hold the previous
            // host's state.
            if (latencyString == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = latencyString
            }
        }
        // The status picks a resource id, which is then resolved to a color int.
        val color = when (host.status) {
            HostStatus.Available -> R.color.available
            HostStatus.Warning -> R.color.warning
            HostStatus.Error -> R.color.error
            HostStatus.Unavailable -> R.color.unavailable
        }.let {
            if (Build.VERSION.SDK_INT >= 23) {
                // API 23 and above resolve the color through ColorUtils
                ColorUtils.getColor(holder.itemView.context.resources, it)
            } else holder.itemView.context.resources.getColor(it)
        }
        // SRC_IN keeps the icon's shape and alpha but replaces its color with the status color.
        holder.status.setColorFilter(
            color,
            PorterDuff.Mode.SRC_IN
        )
        return view
    }
}
