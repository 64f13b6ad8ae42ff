package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.CheckedFunction;

/**
 * Parses a String with one of two static parsers chosen by the index.
 */
public final class StringParseFunction implements CheckedFunction {
    /**
     * The instances hold only the index, so each shared instance serves every caller.
     */
    public static final StringParseFunction MEDIA_FILE = new StringParseFunction(0);
    public static final StringParseFunction REGISTRY_XML = new StringParseFunction(1);
    // Selects the parser used by apply.
    public final int switching_field;

    public StringParseFunction(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.switching_field) {
            case 0:
                return MediaFileParser.a((String) obj);
            // Any index other than 0 uses RegistryXmlParser.c, not only REGISTRY_XML.
            default:
                return RegistryXmlParser.c((String) obj);
        }
    }
}
