/*
 * Adapts a StringParser to the TextParser interface: both calls are delegated, and the incoming
 * CharSequence is converted to a String first.
 */
package app.location;

final class JsonArray implements TextParser {
    final StringParser parser;

    @Override
    public final int estimateParsedLength() {
        return this.parser.estimateParsedLength();
    }

    @Override
    public final int parseInto(ParseContext context, CharSequence charSequence, int i) {
        return this.parser.parseInto(context, charSequence.toString(), i);
    }

    JsonArray(StringParser parser) {
        this.parser = parser;
    }
}
