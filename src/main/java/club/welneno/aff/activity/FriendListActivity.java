/*
 * Shows a fixed list of six contacts through FriendsAdapter, filled in initData after initView has
 * found the ListView. The back image closes the screen.
 */
package club.welneno.aff.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import club.welneno.aff.BaseActivity;
import club.welneno.aff.R;
import club.welneno.aff.adapter.FriendsAdapter;
import club.welneno.aff.model.ContactsInfo;

import java.util.ArrayList;
import java.util.List;

public class FriendListActivity extends BaseActivity {
    private ListView friendListView;
    private List<ContactsInfo> datas = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);
        initView();
        initData();
    }

    private void initView() {

        friendListView = findViewById(R.id.friend_listView);
       // finish() pops this activity and returns to whichever screen started it.
       findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                finish();
           }
       });
    }

    private void initData() {
        // Clearing first keeps the list at exactly six entries even if initData runs again on the
        // same instance.
        datas.clear();
        datas.add(new ContactsInfo(11, "huhu", R.drawable.tx1, false, "2019.01.04", "我的消息"));
        datas.add(new ContactsInfo(12, "刘南能", R.drawable.tx2, true, "2019.01.05", "我的消息2"));
        datas.add(new ContactsInfo(13, "赵丰富", R.drawable.tx3, false, "2019.01.04", "我的消息"));
        datas.add(new ContactsInfo(14, "何其都", R.drawable.tx4, false, "2019.01.04", "我的消gg息"));
        datas.add(new ContactsInfo(15, "亥人", R.drawable.tx5, false, "2019.01.07", "我的消dd息"));
        datas.add(new ContactsInfo(16, "易大师", R.drawable.tx6, false, "2019.01.07", "我的消dd息"));

        // The adapter shares datas by reference, so it is created only after the list is fully
        // built.
        friendListView.setAdapter(new FriendsAdapter(this ,datas));
    }
}
