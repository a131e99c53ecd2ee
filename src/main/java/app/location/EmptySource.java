package app.location;

/**
 * Always reports end of stream and never writes to the sink.
 */
final class EmptySource implements ByteSource {
    EmptySource() {
    }

    @Override
    public final void close() {
    }

    @Override
    public final long read(DataBuffer sink, long byteCount) {
        return -1;
    }
}
