/*
 * Binds ContactsInfo items to item_friend rows, showing only each head image and name; the item's
 * other fields go unused here. A row is inflated only when convertView is null, and otherwise it
 * is reused with both fields rewritten.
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
 * Rows of the friend list: each friend's head image and name.
 */
public class FriendsAdapter extends BaseAdapter {
    private Context context;
    private List<ContactsInfo> datas;

    public FriendsAdapter(Context context, List<ContactsInfo> datas) {
        this.context = context;
        this.datas = datas;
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
        // The position serves as the row id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row keeps its old head and name until the two setters below overwrite them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false);
        }
        ContactsInfo item = datas.get(position);
        ((ImageView) convertView.findViewById(R.id.friend_head)).setImageResource(item.getHeadSrc());
        ((TextView) convertView.findViewById(R.id.friend_name)).setText(item.getName());
        return convertView;
    }
}
