package club.welneno.aff;

import android.app.Application;

import club.welneno.aff.model.ContactsInfo;

/**
 * Holds the person using the app. No contact or group member has currentUser's id, so only the
 * user's own messages render on the own side.
 */
public class MyApplication extends Application {
    public static ContactsInfo currentUser;

    @Override
    public void onCreate() {
        super.onCreate();
        currentUser = new ContactsInfo(100, "小明", R.drawable.my_tx, false, "", "");
    }
}
