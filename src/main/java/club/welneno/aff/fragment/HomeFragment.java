/*
 * Shows the home chat list: six fixed contacts rendered by ConstactsAdapter with flag false.
 * Tapping a row opens ChatDetailActivity with that contact as the "item" extra and no isQun extra,
 * so it opens as a one-to-one chat. The add_friend image opens FriendListActivity. The root view
 * is kept and reused across onCreateView calls and detached from its old parent first. initView
 * still runs each time and rebuilds the data and adapter.
 */
package club.welneno.aff.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import club.welneno.aff.R;
import club.welneno.aff.activity.ChatDetailActivity;
import club.welneno.aff.activity.FriendListActivity;
import club.welneno.aff.adapter.ConstactsAdapter;
import club.welneno.aff.model.ContactsInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    private ListView chatListView;
    List<ContactsInfo> datas = new ArrayList<>();
    private ImageView addFriendImg;
    /**
     * A weak reference, so the inflated view can be reclaimed. If it has been cleared,
     * onCreateView inflates a fresh one.
     */
    protected WeakReference<View> mRootView;
    private View containerView;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null || null == mRootView.get()) {
            // Inflated without a parent, so the view is not attached here and can be returned to
            // whatever container the fragment is placed in.
            View view = inflater.inflate(R.layout.fragment_home, null);
            mRootView = new WeakReference<>(view);
        } else {
            // A View can have only one parent. Adding a view that still has one throws
            // IllegalStateException, so a reused root is removed from its old parent first.
            ViewGroup p = (ViewGroup) mRootView.get().getParent();
            if (p != null) {
                p.removeView(mRootView.get());
            }
        }
        // containerView is a strong field, so while this fragment instance exists the weakly held
        // root stays reachable and is reused.
        containerView = mRootView.get();
        initView(containerView);
        return containerView;
    }

    private void initView(View view) {
        chatListView = view.findViewById(R.id.chat_listView);
        addFriendImg = view.findViewById(R.id.add_friend);
        initData();
        // The list is rebuilt and a new adapter is set on every onCreateView, including when the
        // root view is reused.
        chatListView.setAdapter(new ConstactsAdapter(getActivity(), datas, false));
        chatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row object comes from the adapter, which must return ContactsInfo instances
                // from getItem for this cast to hold.
                ContactsInfo info = (ContactsInfo) adapterView.getAdapter().getItem(i);
                Intent intent = new Intent(getActivity(),ChatDetailActivity.class);
                // ChatDetailActivity reads this with getSerializableExtra and casts it to
                // ContactsInfo.
                intent.putExtra("item",info);
                startActivity(intent);
            }
        });
        addFriendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),FriendListActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // initData runs on every onCreateView against the same datas field. Without clear the six
        // contacts would be appended again each time the view is recreated.
        datas.clear();
        ContactsInfo info1 = new ContactsInfo(1, "张三", R.drawable.tx1, false, "2019.01.04", "我的消息");
        ContactsInfo info2 = new ContactsInfo(2, "张四", R.drawable.tx2, true, "2019.01.05", "我的消息2");
        ContactsInfo info3 = new ContactsInfo(3, "小流", R.drawable.tx3, false, "2019.01.04", "我的消息");
        ContactsInfo info4 = new ContactsInfo(4, "大斌", R.drawable.tx4, false, "2019.01.04", "我的消gg息");
        ContactsInfo info5 = new ContactsInfo(5, "二哈", R.drawable.tx5, false, "2019.01.07", "我的消dd息");
        ContactsInfo info6 = new ContactsInfo(6, "二11哈", R.drawable.tx6, false, "2019.01.07", "我的消dd息");
        datas.add(info1);
        datas.add(info2);
        datas.add(info3);
        datas.add(info4);
        datas.add(info5);
        datas.add(info6);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
