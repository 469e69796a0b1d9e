/*
 * Shows one conversation screen: it reads the contact passed in the intent and the isQun flag,
 * sets the title and top bar from them, then builds a fixed list of MessageInfo rows and hands it
 * to ChatDetailAdapter. initView must run before initData, because initData reads item and isQun
 * and uses detailListView, all of which initView sets. Clicks on the add controls only toggle the
 * visibility of addLayout.
 */
package club.welneno.aff.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import club.welneno.aff.BaseActivity;
import club.welneno.aff.MyApplication;
import club.welneno.aff.R;
import club.welneno.aff.adapter.ChatDetailAdapter;
import club.welneno.aff.model.ContactsInfo;
import club.welneno.aff.model.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatDetailActivity extends BaseActivity implements View.OnClickListener {
    private ListView detailListView;
    /**
     * The adapter is given this same list object, so rows are added here before the adapter is
     * created and no change notification is needed.
     */
    private List<MessageInfo> datas = new ArrayList<>();
    private TextView titleView;
    private RelativeLayout qun_top_layout;

    private LinearLayout addLayout;
    /**
     * Contact read from the "item" extra. Both branches of initData call getName on it, so the
     * caller must always supply it.
     */
    private ContactsInfo item;
    /**
     * False when the extra is absent, which is how a plain one-to-one chat is opened.
     */
    private boolean isQun = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById call depends on it.
        setContentView(R.layout.activity_chat_detial);
        initView();
        initData();
    }

    private void initView() {
        titleView = findViewById(R.id.chatDetail_title);
        qun_top_layout = findViewById(R.id.qun_top_layout);
        detailListView = findViewById(R.id.chatDetail_listView);
        addLayout = findViewById(R.id.add_layout);
        addLayout.setOnClickListener(this);
        findViewById(R.id.add_message).setOnClickListener(this);
        findViewById(R.id.add_record).setOnClickListener(this);
        findViewById(R.id.back_img).setOnClickListener(this);
        // The "item" key must match the key used by the caller's putExtra. The value is cast, so
        // the extra must hold a ContactsInfo.
        item = (ContactsInfo) getIntent().getSerializableExtra("item");
        isQun = getIntent().getBooleanExtra("isQun", false);
        // In isQun mode the title is fixed text and qun_top_layout is shown. Otherwise the title
        // is the contact's name and the bar is removed from layout with GONE.
        if (isQun) {
            titleView.setText("聊天");
            qun_top_layout.setVisibility(View.VISIBLE);
        } else {
            titleView.setText(item.getName());
            qun_top_layout.setVisibility(View.GONE);

        }
    }

    private void initData() {

        if (isQun) {
            // The adapter puts a row on the "mine" side only when the sender id equals
            // currentUser's id. These senders (ids 1 to 3) therefore appear on the other side
            // unless currentUser has one of those ids.
            ContactsInfo info1 = new ContactsInfo(1, "张三", R.drawable.qun_tx1, false, "2019.01.04", "我的消息");
            ContactsInfo info2 = new ContactsInfo(2, "张四", R.drawable.qun_tx2, true, "2019.01.05", "我的消息2");
            ContactsInfo info3 = new ContactsInfo(3, "小流", R.drawable.qun_tx3, false, "2019.01.04", "我的消息");
            datas.add(new MessageInfo(info1, "大家好我是" + item.getName(), null, "2019.01.04"));
            datas.add(new MessageInfo(info2, "hello", null, "2019.01.04"));
            datas.add(new MessageInfo(info1, "今天天气很好", null, "2019.01.04"));
            // A non-null srcId makes the adapter show this drawable instead of text, so the empty
            // message string is never shown.
            datas.add(new MessageInfo(info3, "", R.drawable.chat_bg, "2019.01.04"));
            datas.add(new MessageInfo(MyApplication.currentUser, "你好,我叫" + MyApplication.currentUser.getName(), null, "2019.01.04"));
            datas.add(new MessageInfo(MyApplication.currentUser, "没什么", null, "2019.01.04"));
        } else {
            datas.add(new MessageInfo(item, "你好我是" + item.getName(), null, "2019.01.04"));
            datas.add(new MessageInfo(item, "很高兴认识你", null, "2019.01.04"));
            datas.add(new MessageInfo(item, "", R.drawable.chat_bg, "2019.01.04"));
            datas.add(new MessageInfo(MyApplication.currentUser, "你好,我叫" + MyApplication.currentUser.getName(), null, "2019.01.04"));
            datas.add(new MessageInfo(MyApplication.currentUser, "没什么", null, "2019.01.04"));
        }
        // The adapter is created once with the finished list and does not change after this.
        detailListView.setAdapter(new ChatDetailAdapter(this, datas));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            // Tapping addLayout itself hides it. Tapping add_message or add_record shows it again.
            case R.id.add_layout:
                addLayout.setVisibility(View.GONE);
                break;
            case R.id.add_message:
                addLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.add_record:
                addLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
