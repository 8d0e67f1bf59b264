/*
 * Lists contacts held as ContentValues with "name" and "sort_key" entries. It shows an
 * index-letter header only on the first row of each letter group. Rows reuse their inflated views
 * through a holder stored in the view tag. Subclasses supply onContactClick, which runs when a
 * row's name is tapped. The list passes through Util.nonNullList, and getItemId returns the
 * position.
 */
package extra.i.shiju.common.adapter;

import extra.i.shiju.R;
import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import extra.i.component.helper.Util;

import java.util.List;
import java.util.regex.Pattern;

public abstract class ContactAdapter extends BaseAdapter {
    private List<ContentValues> contacts;
    private Context context;

    public ContactAdapter(Context context, List<ContentValues> contacts) {
        this.contacts = Util.nonNullList(contacts);
        this.context = context;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return getContact(position);
    }

    public ContentValues getContact(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactAdapter$ContactHolder holder;
        View view;

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.shiju_common_adt_rst_contact, parent, false);
            holder = new ContactAdapter$ContactHolder();

            holder.nameView = (TextView) view.findViewById(R.id.resultContactName);
            holder.letterView = (TextView) view.findViewById(R.id.resultContactLetter);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ContactAdapter$ContactHolder) view.getTag();
        }

        final ContentValues values = getContact(position);

        // The listener is set again on every bind, so a recycled view always reports the contact
        // now shown.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onContactClick(values);
            }
        });

        holder.nameView.setText(values.getAsString("name"));
        holder.letterView.setText(values.getAsString("sort_key"));

        // 第一项没有前一项，用 " " 保证总显示分类字母
        String preSortKey = position - 1 >= 0 ? getSortLetter(getContact(position - 1).getAsString("sort_key")) : " ";
        String currSortKey = getContact(position).getAsString("sort_key");

        currSortKey = getSortLetter(currSortKey);

        // A header is shown only when the letter differs from the previous row's letter. With keys
        // "li", "Liu", "wang", row 0 compares " " with "L" and shows L, row 1 compares "L" with
        // "L" and hides it, and row 2 shows W.
        if (!preSortKey.equals(currSortKey)){
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(currSortKey);
        }else{
            holder.letterView.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Takes the first non-blank character and upper-cases it if it is an ASCII letter. A null key,
     * a blank key, or a first character outside A–Z or a–z gives "#", so "9abc" maps to "#" and "
     * k" maps to "K".
     */
    private String getSortLetter(String sortKey){
        String sortLetter = null;

        if (sortKey == null){
            sortLetter = "#";
        } else if (sortKey.trim().length() == 0){
            sortLetter = "#";
        } else {
            char c = sortKey.trim().substring(0,1).charAt(0);
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(c+ "").matches()) {
                sortLetter = (c+"").toUpperCase();
            } else {
                sortLetter = "#";
            }
        }

        return sortLetter;
    }

    public abstract void onContactClick(ContentValues values);
}
