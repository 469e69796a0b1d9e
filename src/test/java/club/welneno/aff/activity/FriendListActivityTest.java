/*
 * Checks the path from MainActivity's add_friend control to FriendListActivity. The click's Intent
 * is captured and used to build the friend screen. Its list must show six named friends in order,
 * and then back_img must finish the screen.
 */
package club.welneno.aff.activity;

import android.widget.ListView;

import club.welneno.aff.MainActivity;
import club.welneno.aff.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static club.welneno.aff.MainActivityTest.row;
import static club.welneno.aff.MainActivityTest.start;
import static club.welneno.aff.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FriendListActivityTest {
    @Test
    public void addFriendOpensSixFriendsAndBackCloses() {
        MainActivity main = start();
        main.findViewById(R.id.add_friend).performClick();
        // Robolectric records started activities instead of launching them, so the Intent is
        // replayed here by hand.
        FriendListActivity activity = Robolectric.buildActivity(FriendListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        ListView list = activity.findViewById(R.id.friend_listView);
        String[] names = {"huhu", "刘南能", "赵丰富", "何其都", "亥人", "易大师"};
        assertEquals(names.length, list.getCount());
        for (int i = 0; i < names.length; i++) {
            // Each row is bound fresh through row, with no view reuse, so one row's values cannot
            // leak into the next.
            assertEquals(names[i], text(row(list, i), R.id.friend_name));
        }
        activity.findViewById(R.id.back_img).performClick();
        assertTrue(activity.isFinishing());
    }
}
