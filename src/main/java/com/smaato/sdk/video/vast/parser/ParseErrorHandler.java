/*
 * A Consumer of ParseError values whose two shared constants forward each error to
 * AdvertiserParser.b or MediaFileParser.d. An instance holds no state beyond its selector.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ParseErrorHandler implements Consumer {
    public static final ParseErrorHandler ADVERTISER = new ParseErrorHandler(0);
    public static final ParseErrorHandler MEDIA_FILE = new ParseErrorHandler(1);
    // Selects the parser notified by accept.
    public final int switching_field;

    /**
     * The constructor is public, so more instances can be made; any selector other than 0 behaves
     * like MEDIA_FILE.
     */
    public ParseErrorHandler(int i) {
        this.switching_field = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                AdvertiserParser.b((ParseError) obj);
                return;
            default:
                MediaFileParser.d((ParseError) obj);
                return;
        }
    }
}
