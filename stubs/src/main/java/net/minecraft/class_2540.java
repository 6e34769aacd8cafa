package net.minecraft;

import java.nio.ByteBuffer;

/** Stand-in for the game's PacketByteBuf: written, then read from the start. */
public class class_2540 {
    /**
     * Fixed at 1024 bytes and flipped once on first read, unlike Netty's growing buffer.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(1024);
    private boolean reading;

    public class_2540 method_53002(int value) { // writeInt
        buffer.putInt(value);
        return this;
    }

    public class_2540 method_52964(boolean value) { // writeBoolean
        buffer.put((byte) (value ? 1 : 0));
        return this;
    }

    public int readInt() {
        return read().getInt();
    }

    public boolean readBoolean() {
        return read().get() != 0;
    }

    public int readableBytes() {
        return read().remaining();
    }

    private ByteBuffer read() {
        if (!reading) {
            buffer.flip();
            reading = true;
        }
        return buffer;
    }
}
