/*
 * Carries a RegistryXmlParser and two captured values into a Consumer of strings. The constructor
 * that is called sets the selector, and accept hands the parser, the captured values and the
 * received string to AdParser.a or CompanionAdsParser.a.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Ad;

import java.util.List;

public final class AdParserCallbackConsumer implements Consumer {
    // An Ad.Builder for AdParser, a List for CompanionAdsParser.
    public final Object target;
    public final List list;
    public final RegistryXmlParser parser;
    public final int switching_field;

    public AdParserCallbackConsumer(RegistryXmlParser registryXmlParser, Ad.Builder builder, List list) {
        // This overload fixes selector 0, so the Ad.Builder cast in accept matches what was
        // stored.
        this.switching_field = 0;
        this.parser = registryXmlParser;
        this.target = builder;
        this.list = list;
    }

    public AdParserCallbackConsumer(RegistryXmlParser registryXmlParser, List list, List list2) {
        // This overload fixes selector 1 and swaps the slots: list2 goes into target and the first
        // list into list. CompanionAdsParser.a receives list first and then target.
        this.switching_field = 1;
        this.parser = registryXmlParser;
        this.list = list;
        this.target = list2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                AdParser.a(this.parser, (Ad.Builder) this.target, this.list, (String) obj);
                return;
            default:
                CompanionAdsParser.a(this.parser, this.list, (List) this.target, (String) obj);
                return;
        }
    }
}
