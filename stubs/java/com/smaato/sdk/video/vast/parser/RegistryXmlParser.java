// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Collections;

/** Reads VAST XML: the text of the element that the pull parser stands on. */
public final class RegistryXmlParser {
    public final XmlPullParser xml;

    public RegistryXmlParser(XmlPullParser xml) {
        this.xml = xml;
    }

    /** The text of the current element, or the error met reading it. */
    public ParseResult<String> readText() {
        try {
            return new ParseResult<>(xml.nextText().trim(), null);
        } catch (Exception e) {
            return new ParseResult<>(null, new ArrayList<>(Collections.singletonList(e)));
        }
    }

    /** An attribute or text value as read: without the white space around it. */
    public static Object c(String text) {
        return text.trim();
    }
}
