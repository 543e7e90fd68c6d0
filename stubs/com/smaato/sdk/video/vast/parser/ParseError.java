// Stand-in for the Smaato SDK's VAST ParseError (not served here): holds a tag and an exception.
package com.smaato.sdk.video.vast.parser;

public class ParseError {
    private final String tag;
    private final Exception exception;

    private ParseError(String tag, Exception exception) {
        this.tag = tag;
        this.exception = exception;
    }

    public static ParseError buildFrom(String tag, Exception exception) {
        return new ParseError(tag, exception);
    }
}
