/*
 * Holds one contact or group as fixed values: the fields are set only in the constructor and read
 * through getters, with no setters.
 */
package club.welneno.aff.model;

import java.io.Serializable;

/**
 * A contact or a group, with its last message. Serializable, as it is sent as the "item" extra.
 */
public class ContactsInfo implements Serializable {
    private int id;
    private String name;
    /**
     * A drawable resource id, which the adapters pass to setImageResource.
     */
    private int headSrc;
    /**
     * Drives the unread dot in ConstactsAdapter.
     */
    private boolean unread;
    private String date;
    private String message;

    public ContactsInfo(int id, String name, int headSrc, boolean unread, String date, String message) {
        this.id = id;
        this.name = name;
        this.headSrc = headSrc;
        this.unread = unread;
        this.date = date;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getHeadSrc() {
        return headSrc;
    }

    public boolean isUnread() {
        return unread;
    }

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }
}
