package club.welneno.aff;

import android.support.v4.app.FragmentActivity;

/**
 * The base of every activity. A FragmentActivity, so that an activity can host HomeFragment and
 * MiddleFragment.
 */
public class BaseActivity extends FragmentActivity {
}
