/*
 * Routes bridge commands to handlers. registerAll binds each command name to a MessageRouter whose
 * type is the name's array index, and binds a separate DialogCommand for alerts. handle switches
 * on that type to ping, echo, store events, set the log level, hash data, make UUIDs, schedule a
 * task, forward a custom message or gather device info. The log level, scheduling and custom
 * message commands send no reply.
 */
package ad.view.bridge;

import android.content.ContentValues;

import com.facebook.appevents.i_2;
import com.facebook.appevents.m_2;

import logging.AdLogger;
import tasks.ScheduledTask;
import helpers.UuidList;

import java.util.zip.CRC32;

public final class MessageRouter implements CommandListener {
    public final int type;

    public MessageRouter(int type) {
        this.type = type;
    }

    // The controller's utility commands, by type, and the alert dialog
    public static void registerAll(ModuleRegistry bridge) {
        // Order matters: each name's index becomes its router type, so inserting or reordering a
        // name shifts which case in handle serves it. The last index, 9, falls to the default
        // case.
        String[] names = {"Bridge.ping", "Bridge.echo", "Events.store", "Log.set_log_level", "Crypto.crc32",
                "Crypto.sha1", "Crypto.uuids", "Events.schedule", "CustomMessage.native_send", "Device.query_info"};
        for (int i = 0; i < names.length; i++) {
            bridge.register(names[i], new MessageRouter(i));
        }
        bridge.register("Alert.show", new DialogCommand());
    }

    @Override
    public final void handle(AdMessage message) {
        switch (this.type) {
            case 0:
                AdParams p = new AdParams();
                m_2.l(p, "success", true);
                message.reply(p).send();
                return;
            case 1:
                // Echo replies with the request's own params from a posted DeferredReply.
                AdUtils.post(new DeferredReply(message, 0));
                return;
            case 2:
                EventStore eventstore = EventStore.getInstance();
                DatabaseConfig config = eventstore.config;
                // The event is dropped without a reply when no config is loaded, the message has
                // no params or payload, or no table matches.
                if (config != null && message.params != null) {
                    AdParams parameters = message.params.getObject("payload");
                    if (parameters != null) {
                        String name = parameters.getString("request_type");
                        TableDefinition tabledefinition = null;
                        // An empty request type skips the table search and stores nothing.
                        if (!name.isEmpty()) {
                            // A table matches when the request type is one of its names or aliases
                            search:
                            for (TableDefinition table : config.tables) {
                                for (String candidate : table.names) {
                                    if (name.equals(candidate)) {
                                        tabledefinition = table;
                                        break search;
                                    }
                                }
                                for (String candidate : table.aliases) {
                                    if (name.equals(candidate)) {
                                        tabledefinition = table;
                                        break search;
                                    }
                                }
                            }
                        }

                        if (tabledefinition != null) {
                            try {
                                ContentValues contentvalues = EventStore.toContentValues(parameters, tabledefinition);
                                Database.getInstance().insert(tabledefinition.name, contentvalues);
                                Database.getInstance().process(tabledefinition, contentvalues);
                                // The pending flag is cleared only after both insert and process
                                // return without an exception.
                                eventstore.pending = false;
                            } catch (NumberFormatException | NullPointerException e) {
                                e.printStackTrace();
                                AdLogger.log(0, 1, "Error parsing event:" + name + " " + parameters.toString() + "Schema version: " + eventstore.config.version + " " + " e: " + e.toString(), true);
                            }
                        }
                    }
                }
                return;
            case 3:
                LogSettings.logLevel = message.params.getInt("level");
                return;
            case 4: {
                AdParams b = new AdParams();
                String s = message.params.getString("data");
                CRC32 crc32 = new CRC32();
                // Only the low byte of each char goes into the checksum
                int len = s.length();
                for (int i = 0; i < len; i++) {
                    // For example, 'A' (65) adds byte 65, while a char of 321 adds only 321 & 0xFF
                    // = 65.
                    crc32.update(s.charAt(i));
                }
                // getValue returns an unsigned 32-bit value as a long. The int cast keeps the
                // bits, so checksums above 2147483647 arrive negative; for example, 4294967295
                // becomes -1.
                m_2.k((int) crc32.getValue(), "crc32", b);
                message.reply(b).send();
                return;
            }
            case 5:
                AdParams c = new AdParams();
                m_2.g(c, "sha1", AdUtils.sha1(message.params.getString("data")));
                message.reply(c).send();
                return;
            case 6: {
                int num = message.params.getInt("number");
                AdParams params = new AdParams();
                UuidList uuids = new UuidList(29);
                // A number of zero or less yields an empty list.
                for (int i = 0; i < num; i++) {
                    uuids.add(AdUtils.newUuid());
                }
                m_2.f(params, "uuids", uuids);
                message.reply(params).send();
                return;
            }
            case 7:
                EventStore.getInstance().schedule(new ScheduledTask(17), -1L);
                return;
            case 8:
                AdParams param = message.params;
                String messageType = param.getString("type");
                String messageText = param.getString("message");

                // Posts the custom message for dispatch without replying to the request.
                AdUtils.post(new DispatchTask(1, messageType, messageText, false));
                return;
            default:
                // Device info runs on the executor through DeferredReply mode 1. If submission is
                // refused, the failure is logged and the controller is disabled.
                DeferredReply deferredreply = new DeferredReply(message, 1);
                if (!AdUtils.submit(AdUtils.executor, deferredreply)) {
                    i_2.e().getLog().log(0, 0, "Error retrieving device info, disabling AdColony.", true);
                    AdController.disable();
                }
                return;
        }
    }
}
