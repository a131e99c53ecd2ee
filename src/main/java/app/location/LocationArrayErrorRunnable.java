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
    public void onComplete() {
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
        length = Math.min(length, input.length);
        synchronized (BaseActivity.PairCipherState.lock) {
            char[] table = alphabet;
            char size = radix;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - offset);
            }
            if (length > 1) {
                BaseActivity.PairCipherState.index = 0;
                while (BaseActivity.PairCipherState.index < length) {
                    BaseActivity.PairCipherState.first = input[BaseActivity.PairCipherState.index];
                    BaseActivity.PairCipherState.second = input[BaseActivity.PairCipherState.index + 1];
                    if (BaseActivity.PairCipherState.first == BaseActivity.PairCipherState.second) {
                        output[BaseActivity.PairCipherState.index] = ((char) (BaseActivity.PairCipherState.first - offset));
                        output[BaseActivity.PairCipherState.index + 1] = ((char) (BaseActivity.PairCipherState.second - offset));
                    } else {
                        BaseActivity.PairCipherState.firstRow = ((int) BaseActivity.PairCipherState.first) / size;
                        BaseActivity.PairCipherState.firstColumn = ((int) BaseActivity.PairCipherState.first) % size;
                        BaseActivity.PairCipherState.secondRow = ((int) BaseActivity.PairCipherState.second) / size;
                        BaseActivity.PairCipherState.secondColumn = ((int) BaseActivity.PairCipherState.second) % size;
                        if (BaseActivity.PairCipherState.firstColumn == BaseActivity.PairCipherState.secondColumn) {
                            BaseActivity.PairCipherState.firstRow = ((BaseActivity.PairCipherState.firstRow + size) - 1) % size;
                            BaseActivity.PairCipherState.secondRow = ((BaseActivity.PairCipherState.secondRow + size) - 1) % size;
                            output[BaseActivity.PairCipherState.index] = table[(BaseActivity.PairCipherState.firstRow * ((int) size)) + BaseActivity.PairCipherState.firstColumn];
                            output[BaseActivity.PairCipherState.index + 1] = table[(BaseActivity.PairCipherState.secondRow * ((int) size)) + BaseActivity.PairCipherState.secondColumn];
                        } else if (BaseActivity.PairCipherState.firstRow == BaseActivity.PairCipherState.secondRow) {
                            BaseActivity.PairCipherState.firstColumn = ((BaseActivity.PairCipherState.firstColumn + size) - 1) % size;
                            BaseActivity.PairCipherState.secondColumn = ((BaseActivity.PairCipherState.secondColumn + size) - 1) % size;
                            output[BaseActivity.PairCipherState.index] = table[(BaseActivity.PairCipherState.firstRow * ((int) size)) + BaseActivity.PairCipherState.firstColumn];
                            output[BaseActivity.PairCipherState.index + 1] = table[(BaseActivity.PairCipherState.secondRow * ((int) size)) + BaseActivity.PairCipherState.secondColumn];
                        } else {
                            output[BaseActivity.PairCipherState.index] = table[(BaseActivity.PairCipherState.firstRow * ((int) size)) + BaseActivity.PairCipherState.secondColumn];
                            output[BaseActivity.PairCipherState.index + 1] = table[(BaseActivity.PairCipherState.secondRow * ((int) size)) + BaseActivity.PairCipherState.firstColumn];
                        }
                    }
                    BaseActivity.PairCipherState.index += 2;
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
