package client.mobile.base.app.ui.chat;

import com.yandex.mobile.drive.model.entity.LeadMessage;

/**
 * A lead chat message paired with the layout it is shown with (the bot's or the user's bubble).
 */
public final class MessageView {

    public final LeadMessage message;

    public final int layoutRes;

    public MessageView(LeadMessage message, int layoutRes) {
        this.message = message;
        this.layoutRes = layoutRes;
    }
}
