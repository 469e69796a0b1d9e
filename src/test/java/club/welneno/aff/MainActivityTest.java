/*
 * Robolectric tests of MainActivity's two tabs and the chat lists they show, plus static helpers
 * that the other activity tests reuse. start and tab each drain the main looper after acting, so
 * fragment transactions have run before anything is looked up.
 */
package club.welneno.aff;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance for each method, so each test starts from its own fresh
     * activity.
     */
    private MainActivity activity = start();

    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commit() only queues the fragment transaction. Without idling, the fragment's list would
        // not be attached yet and findViewById would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a tab and lets its fragment transaction run. */
    public static void tab(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View row(ListView list, int position) {
        // Passing null as convertView makes the adapter inflate a new row, so each call returns an
        // independent view.
        return list.getAdapter().getView(position, null, list);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private ListView list() {
        // Searches the whole activity, so it finds the list in whichever fragment the last tab put
        // into the container.
        return activity.findViewById(R.id.chat_listView);
    }

    @Test
    public void tabsSwitchBetweenChatsAndGroups() {
        assertEquals(6, list().getCount());
        tab(activity, R.id.tab_middle);
        assertEquals(2, list().getCount());
        tab(activity, R.id.tab_home);
        assertEquals(6, list().getCount());
        // replace removes the previous fragment's view, so the container holds one child after two
        // switches.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.main_container)).getChildCount());
    }

    @Test
    public void chatListShowsSixContacts() {
        String[] names = {"张三", "张四", "小流", "大斌", "二哈", "二11哈"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(list(), i), R.id.contacts_name));
        }
        View unread = row(list(), 1);
        assertEquals("我的消息2", text(unread, R.id.contacts_message));
        assertEquals("2019.01.05", text(unread, R.id.contacts_date));
        assertEquals(View.VISIBLE, unread.findViewById(R.id.contacts_dot).getVisibility());
        assertEquals(View.GONE, row(list(), 0).findViewById(R.id.contacts_dot).getVisibility());
        assertEquals(View.GONE, unread.findViewById(R.id.contacts_qun).getVisibility());
    }

    @Test
    public void groupListShowsTwoGroupsWithMark() {
        tab(activity, R.id.tab_middle);
        assertEquals("一群", text(row(list(), 0), R.id.contacts_name));
        assertEquals("二群", text(row(list(), 1), R.id.contacts_name));
        assertEquals(View.VISIBLE, row(list(), 0).findViewById(R.id.contacts_qun).getVisibility());
    }
}
