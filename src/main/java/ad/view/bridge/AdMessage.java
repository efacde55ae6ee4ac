package ad.view.bridge;

import com.facebook.appevents.i_2;
import com.facebook.appevents.m_2;

/**
 * One bridge message: its type (m_type), the module it comes from or goes to (m_origin), its id
 * (m_id) and its payload. Incoming messages are dispatched by ModuleRegistry; send() hands an
 * outgoing one to it.
 */
public final class AdMessage {
    public String type;
    public int moduleId;
    public int messageId;
    public AdParams params;

    public AdMessage(int moduleId, String type, AdParams params) {
        this.moduleId = moduleId;
        this.type = type;
        this.params = params;
    }

    public AdMessage(String type, int moduleId) {
        this(moduleId, type, new AdParams());
    }

    // A message as the controller writes it: the header keys sit beside the payload keys
    public AdMessage(AdParams info) {
        this(info.getInt("m_origin"), info.getString("m_type"), info);
        this.messageId = info.getInt("m_id");
    }

    // The answer to this message: same module and id, type "reply"
    public AdMessage reply(AdParams body) {
        AdMessage reply = new AdMessage(moduleId, "reply", body);
        reply.messageId = messageId;
        return reply;
    }

    public void send() {
        i_2.e().bridge().send(this);
    }

    // The payload with the header keys, as sent to the controller
    public AdParams toParams() {
        AdParams out = params == null ? new AdParams() : params;
        m_2.g(out, "m_type", type);
        m_2.k(moduleId, "m_origin", out);
        m_2.k(messageId, "m_id", out);
        return out;
    }
}
