/*
 * Collects parse output into one captured List, and the selector fixed at construction decides how
 * each accepted value gets there. Some selectors add the value as one element, and some add every
 * element of an accepted List. The rest pass the list and an Exception to a static helper of a
 * parser class. The list is raw, so the cast in the chosen case alone sets whether it gathers
 * ParseError, VastBeacon or String entries.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.List;

public final class ParseErrorListConsumer implements Consumer {
    /**
     * accept changes this list in place, so whoever passed it in sees every addition. It must be
     * modifiable, or add and addAll throw UnsupportedOperationException.
     */
    public final List list;
    // Selects the action performed by accept.
    public final int switching_field;

    public ParseErrorListConsumer(List list, int i) {
        this.switching_field = i;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                // Cases 0, 1, 2, 5, 10, 14, 15, 16, 23 and the default pass the list and the
                // Exception to a parser helper instead of adding anything here.
                AdParametersParser.a(this.list, (Exception) obj);
                return;
            case 1:
                AdParser.c(this.list, (Exception) obj);
                return;
            case 2:
                CompanionAdsParser.d(this.list, (Exception) obj);
                return;
            case 3:
                this.list.add((ParseError) obj);
                return;
            case 4:
                this.list.add((ParseError) obj);
                return;
            case 5:
                CompanionParser.i(this.list, (Exception) obj);
                return;
            case 6:
                // addAll flattens the accepted List into this one. A List of three errors grows
                // the list by three, not by one nested entry.
                this.list.addAll((List) obj);
                return;
            case 7:
                this.list.addAll((List) obj);
                return;
            case 8:
                this.list.add((ParseError) obj);
                return;
            case 9:
                // Cases 9 and 26 add a VastBeacon, and cases 17, 24 and 27 add a String, so those
                // instances collect beacons or strings rather than errors.
                this.list.add((VastBeacon) obj);
                return;
            case 10:
                IconClicksParser.d(this.list, (Exception) obj);
                return;
            case 11:
                this.list.add((ParseError) obj);
                return;
            case 12:
                this.list.add((ParseError) obj);
                return;
            case 13:
                this.list.addAll((List) obj);
                return;
            case 14:
                IconParser.e(this.list, (Exception) obj);
                return;
            case 15:
                IconParser.f(this.list, (Exception) obj);
                return;
            case 16:
                InLineParser.n(this.list, (Exception) obj);
                return;
            case 17:
                this.list.add((String) obj);
                return;
            case 18:
                this.list.addAll((List) obj);
                return;
            case 19:
                this.list.addAll((List) obj);
                return;
            case 20:
                this.list.add((ParseError) obj);
                return;
            case 21:
                this.list.add((ParseError) obj);
                return;
            case 22:
                this.list.add((ParseError) obj);
                return;
            case 23:
                UniversalAdIdParser.a(this.list, (Exception) obj);
                return;
            case 24:
                this.list.add((String) obj);
                return;
            case 25:
                this.list.addAll((List) obj);
                return;
            case 26:
                this.list.add((VastBeacon) obj);
                return;
            case 27:
                this.list.add((String) obj);
                return;
            default:
                ViewableImpressionParser.e(this.list, (Exception) obj);
                return;
        }
    }
}
