/*
 * Presents a sequence of BufferSource segments as one continuous byte source. Reads, skips, copies
 * and stream writes all go through doOperation, which consumes bytes from the head segment onward
 * and keeps totalSize in step. Segments that run out are dropped, or kept in the snapshot deque
 * while a mark is set, so that reset() can put them back at the front. append() and split() move
 * whole segments where they can, and flatten nested chains so that no chain holds another chain.
 */
package app.location;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.util.ArrayDeque;
import java.util.Deque;

public final class ByteChain extends BufferBase {

	/**
	 * Count of bytes still readable across all segments; each operation updates it directly
	 * instead of summing segment sizes.
	 */
	int totalSize;
	private final Deque<BufferSource> segments;
	/**
	 * Created on the first mark(); while marked, it holds consumed head segments in the order they
	 * were consumed.
	 */
	private Deque<BufferSource> snapshot;
	private boolean marked;

	private ByteChain(int initialCapacity) {
		segments = new ArrayDeque<>(initialCapacity);
	}

	public ByteChain() {
		segments = new ArrayDeque<>();
	}

	public final void append(BufferSource segment) {
		// Checked before adding, because once the segment is added the deque is no longer empty.
		boolean shouldMarkHead = marked && segments.isEmpty();
		//Flatten segment chains into this chain
		if (!(segment instanceof ByteChain)) {
			segments.add(segment);
			totalSize += segment.size();
		} else {
			ByteChain chain = (ByteChain)segment;
			while (!chain.segments.isEmpty()) {
				BufferSource moved = chain.segments.remove();
				segments.add(moved);
			}
			// The source chain's deque is already drained here, so closing it only affects its own
			// snapshot.
			totalSize += chain.totalSize;
			chain.totalSize = 0;
			chain.close();
		}
		//If the chain is marked and we were empty, marking the first element may be necessary
		if (shouldMarkHead) {
			segments.peek().mark();
		}
	}

	@Override
	public final int size() {
		return totalSize;
	}

	@Override
	public final int read() {
		// READ_ONE returns the byte it read in place of an offset, so doOperation's return value
		// is that byte.
		return doOperation(READ_ONE, 1, null, 0);
	}

	@Override
	public final void skip(int byteCount) {
		doOperation(SKIP, byteCount, null, 0);
	}

	@Override
	public final void readInto(byte[] sink, int offset, int byteCount) {
		doOperation(READ_INTO_ARRAY, byteCount, sink, offset);
	}

	@Override
	public final void readInto(ByteBuffer buffer) {
		doOperation(READ_INTO_BUFFER, buffer.remaining(), buffer, 0);
	}

	@Override
	public final void write(OutputStream stream, int byteCount) throws IOException {
		doOperation(WRITE_TO_STREAM, byteCount, stream, 0);
	}

	@Override
	public final BufferSource split(int byteCount) {
		// Example: segments of sizes [4,6] and split(7) take the whole first segment, then split 3
		// bytes off the second, and return a chain of [4,3]; 3 bytes remain here.
		if (byteCount <= 0) {
			return EmptyBuffer.empty();
		} else if (size() < byteCount) {
			throw new IndexOutOfBoundsException();
		} else {
			totalSize -= byteCount;
			//Flatten child chains to avoid recursive chain/byte unfolding
			BufferSource result = null;
			ByteChain chain = null;
			do {
				BufferSource head = segments.peek();
				int headSize = head.size();
				//Split the range off the current segment
				BufferSource piece;
				if (headSize > byteCount) {
					//Only part of the current segment is needed
					piece = head.split(byteCount);
					byteCount = 0;
				} else {
					//The whole current segment is needed
					if (marked) {
						piece = head.split(headSize);
						recycleHead();
					} else {
						piece = segments.poll();
					}
					byteCount -= headSize;
				}
				//Append newly split segment to the result
				if (result == null) {
					result = piece;
				} else {
					if (chain == null) {
						// A chain is only built once a second piece appears; the capacity guesses
						// how many more pieces are coming, capped at 16.
						chain = new ByteChain(byteCount != 0 ? Math.min(segments.size() + 2, 16) : 2);
						chain.append(result);
						result = chain;
					}
					chain.append(piece);
				}
			} while (byteCount > 0);
			return result;
		}
	}

	@Override
	public final boolean isCompact() {
		// An empty chain counts as compact.
		for (BufferSource segment : segments) {
			if (!segment.isCompact()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void mark() {
		if (snapshot == null) {
			snapshot = new ArrayDeque<>(Math.min(segments.size(), 16));
		}
		// Segments consumed before this mark can no longer be restored, so they are closed.
		while (!snapshot.isEmpty()) {
			snapshot.remove().close();
		}
		marked = true;
		BufferSource head = segments.peek();
		if (head != null) {
			head.mark();
		}
	}

	@Override
	public final void reset() {
		if (!marked) {
			throw new InvalidMarkException();
		}
		BufferSource head = segments.peek();
		if (head != null) {
			// The head may have been partly read, so its size change after reset() is added back
			// to totalSize.
			int headSize = head.size();
			head.reset();
			totalSize += head.size() - headSize;
		}
		BufferSource restored;
		// Taking from the back and adding at the front keeps the original order, e.g. snapshot
		// [A,B] gives [A,B,head].
		while ((restored = snapshot.pollLast()) != null) {
			restored.reset();
			segments.addFirst(restored);
			totalSize += restored.size();
		}
	}

	@Override
	public final void close() {
		while (!segments.isEmpty()) {
			segments.remove().close();
		}
		if (snapshot != null) {
			while (!snapshot.isEmpty()) {
				snapshot.remove().close();
			}
		}
	}

	private <T> int doOperation(Operation<T> operation, int byteCount, T data, int offset) throws IOException {
		// Checks up front that enough bytes exist; offset is passed through each segment call so
		// array copies continue where the last one stopped.
		if (size() < byteCount) {
			throw new IndexOutOfBoundsException();
		} else {
			//Recycle an exhausted head segment first
			if (!segments.isEmpty() && segments.peek().size() == 0) {
				recycleHead();
			}
			//Continue reading until we finish or we cannot read any more
			while (byteCount > 0 && !segments.isEmpty()) {
				BufferSource segment = segments.peek();
				int read = Math.min(byteCount, segment.size());
				offset = operation.apply(segment, read, data, offset);
				byteCount -= read;
				totalSize -= read;
				//Remove head segment if necessary
				if (segments.peek().size() == 0) {
					recycleHead();
				}
			}
			//We couldn't read all of the bytes
			if (byteCount > 0) {
				throw new AssertionError("Failed executing read operation");
			}
		}
		return offset;
	}

	/**
	 * Overload resolution picks this version for the segment operations, which declare no
	 * IOException; write() still reaches the throwing version.
	 */
	final <T> int doOperation(SegmentOperation<T> operation, int byteCount, T data, int offset) {
		try {
			return doOperation((Operation<T>) operation, byteCount, data, offset);
		} catch (IOException e) {
			//Cannot happen unless there's a bug
			throw new AssertionError(e);
		}
	}

	private void recycleHead() {
		// While marked, the next head gets its own mark so that reset() can rewind it from the
		// point where reading moved onto it.
		if (marked) {
			snapshot.add(segments.remove());
			BufferSource next = segments.peek();
			if (next != null) {
				next.mark();
			}
		} else {
			segments.remove().close();
		}
	}

	interface Operation<T> {
		int apply(BufferSource segment, int byteCount, T data, int offset) throws IOException;
	}

	interface SegmentOperation<T> extends Operation<T> {}

	private static final SegmentOperation<Void> READ_ONE = new SegmentOperation<Void>() {

		@Override
		public final int apply(BufferSource segment, int byteCount, Void data, int offset) {
			return segment.read();
		}

	};

	private static final SegmentOperation<Void> SKIP = new SegmentOperation<Void>() {

		@Override
		public final int apply(BufferSource segment, int byteCount, Void data, int offset) {
			segment.skip(byteCount);
			return 0;
		}

	};

	static final SegmentOperation<byte[]> READ_INTO_ARRAY = new SegmentOperation<byte[]>() {

		@Override
		public final int apply(BufferSource segment, int byteCount, byte[] data, int offset) {
			segment.readInto(data, offset, byteCount);
			return offset + byteCount;
		}

	};

	private static final SegmentOperation<ByteBuffer> READ_INTO_BUFFER = new SegmentOperation<ByteBuffer>() {

		@Override
		public final int apply(BufferSource segment, int byteCount, ByteBuffer data, int offset) {
			// Narrowing the limit makes the segment see exactly byteCount remaining bytes; the
			// caller's limit is then restored.
			int limit = data.limit();
			data.limit(data.position() + byteCount);
			segment.readInto(data);
			data.limit(limit);
			return 0;
		}

	};

	private static final Operation<OutputStream> WRITE_TO_STREAM = new Operation<OutputStream>() {

		@Override
		public final int apply(BufferSource segment, int byteCount, OutputStream data, int offset) throws IOException {
			segment.write(data, byteCount);
			return 0;
		}

	};

}
