/*
 * Binds a list of ContactsInfo to item_contacts rows for a ListView. getView inflates a row only
 * when the list has none to recycle, then sets every shown field on it. The isQun flag is fixed
 * when the adapter is built and applies to all rows alike, while the dot follows each item's own
 * unread state.
 */
package club.welneno.aff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import club.welneno.aff.R;
import club.welneno.aff.model.ContactsInfo;

import java.util.List;

/**
 * Rows of the chat lists: head image, name, last message, date and a dot for an unread chat.
 * In a list of groups each name carries the "群" mark.
 */
public class ConstactsAdapter extends BaseAdapter {
    private Context context;
    private List<ContactsInfo> datas;
    /**
     * One flag for the whole adapter, so every row shows or hides the mark the same way.
     */
    private boolean isQun;

    public ConstactsAdapter(Context context, List<ContactsInfo> datas, boolean isQun) {
        this.context = context;
        this.datas = datas;
        this.isQun = isQun;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes if datas is reordered.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still holds the previous item's texts and visibilities. Each one is set
        // again below, so none carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contacts, parent, false);
        }
        ContactsInfo item = datas.get(position);
        ((ImageView) convertView.findViewById(R.id.contacts_head)).setImageResource(item.getHeadSrc());
        ((TextView) convertView.findViewById(R.id.contacts_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.contacts_message)).setText(item.getMessage());
        ((TextView) convertView.findViewById(R.id.contacts_date)).setText(item.getDate());
        convertView.findViewById(R.id.contacts_qun).setVisibility(isQun ? View.VISIBLE : View.GONE);
        // Each visibility is set in both cases. Setting only VISIBLE would leave a recycled row
        // showing a dot for a read chat.
        convertView.findViewById(R.id.contacts_dot).setVisibility(item.isUnread() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
