package club.welneno.aff.model;

/**
 * One chat message: a text, or an image when srcId holds a drawable id.
 */
public class MessageInfo {
    private ContactsInfo contactsInfo;
    private String message;
    private Integer srcId;
    private String date;

    public MessageInfo(ContactsInfo contactsInfo, String message, Integer srcId, String date) {
        this.contactsInfo = contactsInfo;
        this.message = message;
        this.srcId = srcId;
        this.date = date;
    }

    public ContactsInfo getContactsInfo() {
        return contactsInfo;
    }

    public String getMessage() {
        return message;
    }

    public Integer getSrcId() {
        return srcId;
    }
}
