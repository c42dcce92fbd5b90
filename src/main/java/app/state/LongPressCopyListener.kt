/*
 * On a long press, copies the pressed DNS record's data text to the clipboard, shows a toast and
 * vibrates briefly.
 */
package app.state

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast
import app.dns.DnsRecord

class LongPressCopyListener(
    private val listView: ListView,
    private val clipboard: ClipboardManager,
    private val context: Context,
    private val vibrator: Vibrator
) : AdapterView.OnItemLongClickListener {
    override fun onItemLongClick(parent: AdapterView<*>, v: View, position: Int, id: Long): Boolean {
            // The cast assumes the list's items are DnsRecord objects; any other item type throws
            // ClassCastException.
            val data = (listView.getItemAtPosition(position) as DnsRecord).data
            // The copied text is also used as the clip label.
            clipboard.setPrimaryClip(ClipData.newPlainText(data, data))
            Toast.makeText(context, "Data copied to clipboard", Toast.LENGTH_SHORT).show()
            // API 26 and above take a vibration effect from VibrationHelper, while older versions
            // use the plain 60 ms duration call.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationHelper.oneShotVibration())
            } else vibrator.vibrate(60)

        // Returning true consumes the long press.
        return true
    }
}
