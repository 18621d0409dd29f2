// Plain stand-in for the Flutter embedding.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Type bytes and sizes as Flutter writes them, numbers in native byte order, no alignment. */
public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
    private static final byte NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, DOUBLE = 6, STRING = 7, LIST = 12, MAP = 13;

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        writeValue(stream, message);
        ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size()).order(ByteOrder.nativeOrder());
        buffer.put(stream.toByteArray()).rewind();
        return buffer;
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        Object value = readValue(message.order(ByteOrder.nativeOrder()));
        if (message.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value == null || value instanceof Boolean) {
            stream.write(value == null ? NULL : (Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer) {
            write(stream, INT, bytes(4).putInt((Integer) value));
        } else if (value instanceof Long) {
            write(stream, LONG, bytes(8).putLong((Long) value));
        } else if (value instanceof Double) {
            write(stream, DOUBLE, bytes(8).putDouble((Double) value));
        } else if (value instanceof String) {
            byte[] utf8 = ((String) value).getBytes(StandardCharsets.UTF_8);
            stream.write(STRING);
            writeSize(stream, utf8.length);
            stream.write(utf8, 0, utf8.length);
        } else if (value instanceof List) {
            stream.write(LIST);
            writeSize(stream, ((List<?>) value).size());
            for (Object item : (List<?>) value) {
                writeValue(stream, item);
            }
        } else if (value instanceof Map) {
            stream.write(MAP);
            writeSize(stream, ((Map<?, ?>) value).size());
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writeValue(stream, entry.getKey());
                writeValue(stream, entry.getValue());
            }
        } else {
            // Flutter also encodes Byte and Short as INT and Float as DOUBLE, and it writes typed
            // arrays and BigInteger, but all of these throw here.
            throw new IllegalArgumentException("Unsupported value: " + value + " of " + value.getClass());
        }
    }

    protected final Object readValue(ByteBuffer buffer) {
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return readValueOfType(buffer.get(), buffer);
    }

    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            case NULL: return null;
            case TRUE: return true;
            case FALSE: return false;
            case INT: return buffer.getInt();
            case LONG: return buffer.getLong();
            case DOUBLE: return buffer.getDouble();
            case STRING:
                byte[] utf8 = new byte[readSize(buffer)];
                buffer.get(utf8);
                return new String(utf8, StandardCharsets.UTF_8);
            case LIST:
                List<Object> list = new ArrayList<>();
                for (int i = readSize(buffer); i > 0; i--) {
                    list.add(readValue(buffer));
                }
                return list;
            case MAP:
                Map<Object, Object> map = new HashMap<>();
                for (int i = readSize(buffer); i > 0; i--) {
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            // Type bytes that Flutter also decodes, such as big integers and typed arrays, reach
            // this default and throw.
            default: throw new IllegalArgumentException("Message corrupted");
        }
    }

    private static ByteBuffer bytes(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
    }

    private static void write(ByteArrayOutputStream stream, int type, ByteBuffer bytes) {
        stream.write(type);
        stream.write(bytes.array(), 0, bytes.capacity());
    }

    private static void writeSize(ByteArrayOutputStream stream, int size) {
        if (size < 254) {
            stream.write(size);
        } else if (size <= 0xffff) {
            write(stream, 254, bytes(2).putChar((char) size));
        } else {
            write(stream, 255, bytes(4).putInt(size));
        }
    }

    private static int readSize(ByteBuffer buffer) {
        int size = buffer.get() & 0xff;
        return size < 254 ? size : size == 254 ? buffer.getChar() : buffer.getInt();
    }
}
