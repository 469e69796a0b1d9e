/*
 * Turns a list of MessageInfo into chat rows using two layouts: one for messages whose sender id
 * equals MyApplication.currentUser's id, and one for everyone else. getViewTypeCount and
 * getItemViewType together ensure ListView only passes back a recycled convertView of the same
 * layout. That is why getView inflates only when convertView is null. Child views are looked up
 * through ViewHolder, which caches them in a SparseArray stored as each row's tag.
 */
package club.welneno.aff.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import club.welneno.aff.MyApplication;
import club.welneno.aff.R;
import club.welneno.aff.model.MessageInfo;

import java.util.List;

public class ChatDetailAdapter extends BaseAdapter {
    private List<MessageInfo> datas;
    private Context context;
    /**
     * These values must stay within 0 to getViewTypeCount()-1, which ListView requires of
     * getItemViewType.
     */
    private final int TYPE_OTHER = 0;    //别人发送的消息
    private final int TYPE_MINE = 1;        //自己发送的消息

    public ChatDetailAdapter(Context context, List<MessageInfo> datas) {
        this.datas = datas;
        this.context = context;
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
        // The row position doubles as the id, so ids are stable only while the list is not
        // reordered.
        return i;
    }


    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        MessageInfo item = datas.get(position);
        // Senders are compared by id, not by reference. For example, if currentUser's id is 7, a
        // message whose contact has id 7 gets TYPE_MINE even if it is a different object.
        return (item.getContactsInfo().getId() == MyApplication.currentUser.getId() ? TYPE_MINE : TYPE_OTHER);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageInfo item = datas.get(position);
        // The recycled convertView always matches this type, so the cached children found by
        // ViewHolder belong to the right layout.
        switch (getItemViewType(position)) {

            case TYPE_OTHER:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_message_detail_other, parent, false);
                }
                TextView other_nameTxt = ViewHolder.get(convertView, R.id.messageItem_other_name);
                RelativeLayout other_textLayout = ViewHolder.get(convertView, R.id.messageItem_other_textLayout);
                ImageView other_headImg = ViewHolder.get(convertView, R.id.messageItem_other_head);
                TextView other_msgTxt = ViewHolder.get(convertView, R.id.messageItem_other_msg);
                ImageView other_msgImg = ViewHolder.get(convertView, R.id.messageItem_other_msgImg);
                // The name is hidden when the previous row has the same sender id. Position 0
                // always shows it because position-1 > -1 is false there. With senders 1, 2, 1, 3,
                // every one of those four rows shows its name.
                if (position - 1 > -1 && item.getContactsInfo().getId() == datas.get(position - 1).getContactsInfo().getId()) {
                    // Visibility is set in both branches because a recycled row keeps whatever
                    // state its previous item left.
                    other_nameTxt.setVisibility(View.GONE);
                } else {
                    other_nameTxt.setVisibility(View.VISIBLE);
                }
                other_nameTxt.setText(item.getContactsInfo().getName());
                other_headImg.setImageResource(item.getContactsInfo().getHeadSrc());
                // A null srcId means a text message. Otherwise the text bubble is hidden and the
                // drawable is shown. Both views are set every time for the same recycling reason.
                if (item.getSrcId() == null) {
                    other_textLayout.setVisibility(View.VISIBLE);
                    other_msgImg.setVisibility(View.GONE);
                    other_msgTxt.setText(item.getMessage());
                } else {
                    other_textLayout.setVisibility(View.GONE);
                    other_msgImg.setVisibility(View.VISIBLE);
                    // getSrcId is compared with null, so it is an object type. It is unboxed here,
                    // which is only reached when it is non-null.
                    other_msgImg.setImageResource(item.getSrcId());
                }
                break;
            // The mine layout has no name view, so consecutive-sender grouping applies only to
            // other people's rows.
            case TYPE_MINE:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_message_detail_mine, parent, false);
                }
                RelativeLayout mine_textLayout = ViewHolder.get(convertView, R.id.messageItem_mine_textLayout);
                ImageView mine_headImg = ViewHolder.get(convertView, R.id.messageItem_mine_head);
                TextView mine_msgTxt = ViewHolder.get(convertView, R.id.messageItem_mine_msg);
                ImageView mine_msgImg = ViewHolder.get(convertView, R.id.messageItem_mine_msgImg);
                mine_headImg.setImageResource(item.getContactsInfo().getHeadSrc());
                if (item.getSrcId() == null) {
                    mine_textLayout.setVisibility(View.VISIBLE);
                    mine_msgImg.setVisibility(View.GONE);
                    mine_msgTxt.setText(item.getMessage());
                } else {
                    mine_textLayout.setVisibility(View.GONE);
                    mine_msgImg.setVisibility(View.VISIBLE);
                    mine_msgImg.setImageResource(item.getSrcId());
                }
                break;
        }
        return convertView;
    }

    /**
     * Uses the row view's tag as a per-row cache keyed by view id. The first lookup of an id calls
     * findViewById and later lookups read the SparseArray. This relies on nothing else setting the
     * row's tag, because the tag is cast to SparseArray.
     */
    private static class ViewHolder {
        public static <T extends View> T get(View view, int id) {
            SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
            if (viewHolder == null) {
                viewHolder = new SparseArray<>();
                view.setTag(viewHolder);
            }
            View childView = viewHolder.get(id);
            if (childView == null) {
                childView = view.findViewById(id);
                viewHolder.put(id, childView);
            }
            return (T) childView;
        }
    }
}
