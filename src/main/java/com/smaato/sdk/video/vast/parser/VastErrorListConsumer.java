/*
 * Adds an accepted value to a captured List, or passes it with the list to a VastTreeParser,
 * ViewableImpressionParser or WrapperParser helper. The path is picked by the selector given at
 * construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.List;

public final class VastErrorListConsumer implements Consumer {
    public final List list;
    // Selects the action performed by accept.
    public final int switching_field;

    public VastErrorListConsumer(List list, int i) {
        this.switching_field = i;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                // Cases 0, 1 and the default add a ParseError, 3 and 7 add a VastBeacon, and 5
                // adds a String, so what the list holds depends on the selector.
                this.list.add((ParseError) obj);
                return;
            case 1:
                this.list.add((ParseError) obj);
                return;
            case 2:
                // Unlike the other helper cases, this one receives a String rather than an
                // Exception.
                VastTreeParser.c(this.list, (String) obj);
                return;
            case 3:
                this.list.add((VastBeacon) obj);
                return;
            case 4:
                this.list.addAll((List) obj);
                return;
            case 5:
                this.list.add((String) obj);
                return;
            case 6:
                ViewableImpressionParser.c(this.list, (Exception) obj);
                return;
            case 7:
                this.list.add((VastBeacon) obj);
                return;
            case 8:
                WrapperParser.g(this.list, (Exception) obj);
                return;
            case 9:
                WrapperParser.h(this.list, (Exception) obj);
                return;
            default:
                this.list.add((ParseError) obj);
                return;
        }
    }
}
