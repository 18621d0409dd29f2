// Plain stand-in for the Flutter embedding.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/** One handler per channel (either side's); messages are delivered synchronously, rewound to 0. */
public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        // Flutter routes the message to Dart, but this executor instead looks up a handler
        // registered on itself.
        BinaryMessageHandler handler = handlers.get(channel);
        BinaryReply reply = callback == null ? r -> { } : r -> callback.reply(rewind(r));
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(rewind(message), reply);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    private static ByteBuffer rewind(ByteBuffer buffer) {
        return buffer == null ? null : buffer.rewind();
    }
}
