package app.location;

import android.text.TextUtils;

final class LocationArrayErrorRunnable implements Releasable {

    private static char radix = '\u0004';
    private static char[] alphabet = {};
    private static int counter = 1;
    private static int slot;
    private LocationArrayErrorCallback callback;

    LocationArrayErrorRunnable(LocationArrayErrorCallback callback) {
        try {
            this.callback = callback;
        } catch (Exception exception) {
            throw exception;
        }
    }

    @Override
    public void onDone() {
        callback.outer.outer.owner.json.remove("location");
        new RemoteRequest(callback.outer.outer.owner.outer.hostActivity,
                decodeString((byte) (33 - TextUtils.indexOf("", '0', 0, 0)),
                        new char[]{}, 33 - android.os.Process.getGidForName("")).intern(),
                callback.outer.outer.owner.json, 18,
                callback.outer.outer.owner.outer, "POST");
        int next = counter + 29;
        slot = next % 128;
        if (next % 2 != 0) {
            ((LocationArrayErrorRunnable) null).superHashCode();
        }
    }

    private static String decodeString(byte offset, char[] input, int length) {
        synchronized (PairDecoderState.lock) {
            char[] table = alphabet;
            char size = radix;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - offset);
            }
            if (length > 1) {
                PairDecoderState.index = 0;
                while (PairDecoderState.index < length) {
                    PairDecoderState.first = input[PairDecoderState.index];
                    PairDecoderState.second = input[PairDecoderState.index + 1];
                    if (PairDecoderState.first == PairDecoderState.second) {
                        output[PairDecoderState.index] = ((char) (PairDecoderState.first - offset));
                        output[PairDecoderState.index + 1] = ((char) (PairDecoderState.second - offset));
                    } else {
                        PairDecoderState.firstRow = ((int) PairDecoderState.first) / size;
                        PairDecoderState.firstColumn = ((int) PairDecoderState.first) % size;
                        PairDecoderState.secondRow = ((int) PairDecoderState.second) / size;
                        PairDecoderState.secondColumn = ((int) PairDecoderState.second) % size;
                        if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                            PairDecoderState.firstRow = ((PairDecoderState.firstRow + size) - 1) % size;
                            PairDecoderState.secondRow = ((PairDecoderState.secondRow + size) - 1) % size;
                            output[PairDecoderState.index] = table[(PairDecoderState.firstRow * ((int) size)) + PairDecoderState.firstColumn];
                            output[PairDecoderState.index + 1] = table[(PairDecoderState.secondRow * ((int) size)) + PairDecoderState.secondColumn];
                        } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                            PairDecoderState.firstColumn = ((PairDecoderState.firstColumn + size) - 1) % size;
                            PairDecoderState.secondColumn = ((PairDecoderState.secondColumn + size) - 1) % size;
                            output[PairDecoderState.index] = table[(PairDecoderState.firstRow * ((int) size)) + PairDecoderState.firstColumn];
                            output[PairDecoderState.index + 1] = table[(PairDecoderState.secondRow * ((int) size)) + PairDecoderState.secondColumn];
                        } else {
                            output[PairDecoderState.index] = table[(PairDecoderState.firstRow * ((int) size)) + PairDecoderState.secondColumn];
                            output[PairDecoderState.index + 1] = table[(PairDecoderState.secondRow * ((int) size)) + PairDecoderState.firstColumn];
                        }
                    }
                    PairDecoderState.index += 2;
                }
            }
            for (int i = 0; i < output.length; i++) {
                output[i] = (char) (13722 ^ output[i]);
            }
            String str = new String(output);
            return str;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
