/*
 * Robolectric tests of ChatDetailActivity, reached the way a user would reach it. open starts
 * MainActivity, picks a tab, clicks a list row and builds the chat screen from the Intent that
 * MainActivity started. The tests then read message rows through MainActivityTest.row, which binds
 * each row fresh, and check the title, the group header and which parts of a row are shown.
 */
package club.welneno.aff.activity;

import android.view.View;
import android.widget.ListView;

import club.welneno.aff.MainActivity;
import club.welneno.aff.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static club.welneno.aff.MainActivityTest.row;
import static club.welneno.aff.MainActivityTest.start;
import static club.welneno.aff.MainActivityTest.tab;
import static club.welneno.aff.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatDetailActivityTest {
    private ChatDetailActivity activity;

    /** Taps a row of the chat list, or of the group list, and starts the chat that it asks for. */
    private void open(boolean group, int position) {
        MainActivity main = start();
        if (group) {
            tab(main, R.id.tab_middle);
        }
        ((ListView) main.findViewById(R.id.chat_listView)).performItemClick(null, position, position);
        // Robolectric records the started Intent instead of launching it. Replaying it here gives
        // the chat screen the same extras that the click put there.
        activity = Robolectric.buildActivity(ChatDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private View message(int position) {
        return row(activity.findViewById(R.id.chatDetail_listView), position);
    }

    private int visibility(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    @Test
    public void oneToOneChatShowsContactAndUser() {
        // Row 1 of the chat list is 张四, the contact with the unread dot in MainActivityTest.
        open(false, 1);
        View screen = activity.getWindow().getDecorView();
        assertEquals("张四", text(screen, R.id.chatDetail_title));
        assertEquals(View.GONE, visibility(screen, R.id.qun_top_layout));
        assertEquals(5, ((ListView) activity.findViewById(R.id.chatDetail_listView)).getCount());

        assertEquals("你好我是张四", text(message(0), R.id.messageItem_other_msg));
        assertEquals(View.VISIBLE, visibility(message(0), R.id.messageItem_other_name));
        assertEquals(View.GONE, visibility(message(1), R.id.messageItem_other_name));
        // Message 2 carries an image, so the image view replaces the text layout.
        assertEquals(View.VISIBLE, visibility(message(2), R.id.messageItem_other_msgImg));
        assertEquals(View.GONE, visibility(message(2), R.id.messageItem_other_textLayout));

        // Message 3 is the user's own and is bound to a layout without the other side's views, so
        // this lookup returns null.
        assertNull(message(3).findViewById(R.id.messageItem_other_msg));
        assertEquals("你好,我叫小明", text(message(3), R.id.messageItem_mine_msg));
    }

    @Test
    public void groupChatShowsMembers() {
        open(true, 0);
        View screen = activity.getWindow().getDecorView();
        // A group chat shows a fixed title instead of the group's name.
        assertEquals("聊天", text(screen, R.id.chatDetail_title));
        assertEquals(View.VISIBLE, visibility(screen, R.id.qun_top_layout));
        assertEquals(6, ((ListView) activity.findViewById(R.id.chatDetail_listView)).getCount());
        assertEquals("大家好我是一群", text(message(0), R.id.messageItem_other_msg));
        // Message 2 comes from a group member, so the sender's name is shown.
        assertEquals("张三", text(message(2), R.id.messageItem_other_name));
        assertEquals(View.VISIBLE, visibility(message(2), R.id.messageItem_other_name));
        assertEquals("没什么", text(message(5), R.id.messageItem_mine_msg));
    }

    @Test
    public void controlsToggleAddLayoutAndClose() {
        open(false, 0);
        View addLayout = activity.findViewById(R.id.add_layout);
        assertEquals(View.GONE, addLayout.getVisibility());
        activity.findViewById(R.id.add_message).performClick();
        assertEquals(View.VISIBLE, addLayout.getVisibility());
        // Tapping the opened layout itself hides it again.
        addLayout.performClick();
        assertEquals(View.GONE, addLayout.getVisibility());
        activity.findViewById(R.id.add_record).performClick();
        assertEquals(View.VISIBLE, addLayout.getVisibility());
        activity.findViewById(R.id.back_img).performClick();
        assertTrue(activity.isFinishing());
    }
}
