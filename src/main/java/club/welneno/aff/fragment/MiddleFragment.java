/*
 * Shows the group chat list with the same view-reuse pattern as the home fragment, but with the
 * fragment_middle layout, two fixed entries and ConstactsAdapter flag true. Tapping a row opens
 * ChatDetailActivity with the row's ContactsInfo as "item" and isQun set to true.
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
import android.widget.ListView;

import club.welneno.aff.R;
import club.welneno.aff.activity.ChatDetailActivity;
import club.welneno.aff.adapter.ConstactsAdapter;
import club.welneno.aff.model.ContactsInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MiddleFragment extends Fragment {
    private ListView chatListView;
    List<ContactsInfo> datas = new ArrayList<>();
    protected WeakReference<View> mRootView;
    private View containerView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The root view is reused while the weak reference still holds it. Otherwise it is
        // inflated again without a parent.
        if (mRootView == null || null == mRootView.get()) {
            View view = inflater.inflate(R.layout.fragment_middle, null);
            mRootView = new WeakReference<>(view);
        } else {
            // The reused root must be detached from its previous parent, because a View that
            // already has a parent cannot be added to another container.
            ViewGroup p = (ViewGroup) mRootView.get().getParent();
            if (p != null) {
                p.removeView(mRootView.get());
            }
        }
        containerView = mRootView.get();
        initView(containerView);
        return containerView;
    }

    private void initView(View view) {
        chatListView = view.findViewById(R.id.chat_listView);
        initData();
        // Passing true here, and false in the home list, is the only adapter setting that differs
        // between the two lists.
        chatListView.setAdapter(new ConstactsAdapter(getActivity(), datas, true));
        chatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ContactsInfo info = (ContactsInfo) adapterView.getAdapter().getItem(i);
                Intent intent = new Intent(getActivity(),ChatDetailActivity.class);
                intent.putExtra("item",info);
                // With isQun true, ChatDetailActivity shows its fixed group title and top bar and
                // builds the group message set. It still reads the name from "item" for the first
                // message.
                intent.putExtra("isQun",true);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // Clearing keeps the list at two entries, because initData runs again on each
        // onCreateView.
        datas.clear();
        ContactsInfo info1 = new ContactsInfo(1, "一群", R.drawable.tx_qun1, false, "2019.01.04", "玩2号的来");
        ContactsInfo info2 = new ContactsInfo(2, "二群", R.drawable.tx6, true, "2019.01.05", "坑一号的来吧");
        datas.add(info1);
        datas.add(info2);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
