// Stand-in for the Flutter engine's io.flutter.embedding.engine.dart.DartExecutor (not served here): the
// in-process messenger between the platform side (this object) and the Dart side (getDartSide(), played here by
// the start's script or a test). A message goes to the other side's handler for its channel; with no handler
// there, the reply is null, as the engine answers for an unhandled channel; a platform handler that throws is
// logged and answered null, as the engine does, and the app goes on. The Dart side may also set one handler
// for every channel it has no handler of its own on (setDartFallbackHandler), to see all that the platform sends.
package io.flutter.embedding.engine.dart;

import android.util.Log;
import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> platformHandlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();
    private final BinaryMessenger dartSide = new Side(platformHandlers, dartHandlers);
    private final BinaryMessenger platformSide = new Side(dartHandlers, platformHandlers);

    private FallbackHandler dartFallback;

    public BinaryMessenger getDartSide() {
        return dartSide;
    }

    public void setDartFallbackHandler(FallbackHandler handler) {
        dartFallback = handler;
    }

    public interface FallbackHandler {
        void onMessage(String channel, ByteBuffer message, BinaryReply reply);
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        platformSide.send(channel, message);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        platformSide.send(channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        platformSide.setMessageHandler(channel, handler);
    }

    private final class Side implements BinaryMessenger {
        private final Map<String, BinaryMessageHandler> receivers;
        private final Map<String, BinaryMessageHandler> own;

        Side(Map<String, BinaryMessageHandler> receivers, Map<String, BinaryMessageHandler> own) {
            this.receivers = receivers;
            this.own = own;
        }

        @Override
        public void send(String channel, ByteBuffer message) {
            send(channel, message, null);
        }

        @Override
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
            BinaryMessageHandler handler = receivers.get(channel);
            BinaryReply reply = callback == null ? r -> { } : callback;
            if (handler == null && receivers == dartHandlers && dartFallback != null) {
                dartFallback.onMessage(channel, message, reply);
            } else if (handler == null) {
                reply.reply(null);
            } else if (receivers == dartHandlers) {
                handler.onMessage(message, reply);
            } else {
                try {
                    handler.onMessage(message, reply);
                } catch (Exception e) {
                    Log.e("DartMessenger", "A platform message handler on " + channel + " threw", e);
                    reply.reply(null);
                }
            }
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            if (handler == null) own.remove(channel); else own.put(channel, handler);
        }
    }
}
