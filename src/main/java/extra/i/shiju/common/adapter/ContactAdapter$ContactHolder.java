/*
 * Caches the name and letter views of one contact row.
 */
package extra.i.shiju.common.adapter;

import android.widget.TextView;

public class ContactAdapter$ContactHolder {
    TextView nameView;
    TextView letterView;
}
