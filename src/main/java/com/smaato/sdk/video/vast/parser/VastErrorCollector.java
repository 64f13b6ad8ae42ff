/*
 * Accumulates VAST parse errors and related values into one captured List. The selector fixed at
 * construction decides whether an accepted value is added as one element, merged in as a whole
 * List, or passed as an Exception, together with the list, to a static parser helper. One instance
 * follows one case, so the element type the list receives depends on the selector the caller
 * chose.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class VastErrorCollector implements Consumer {
    public final List list;
    // Selects the action performed by accept.
    public final int switching_field;

    public VastErrorCollector(List list, int i) {
        this.switching_field = i;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                // Cases 0, 4, 12, 14, 20, 22, 23 and 27 hand the list and the Exception to a
                // parser helper; this consumer adds nothing itself for them.
                AdvertiserParser.a(this.list, (Exception) obj);
                return;
            case 1:
                this.list.add((ParseError) obj);
                return;
            case 2:
                // Merges every element of the accepted List, so an empty List leaves this list
                // unchanged.
                this.list.addAll((List) obj);
                return;
            case 3:
                this.list.addAll((List) obj);
                return;
            case 4:
                CompanionParser.k(this.list, (Exception) obj);
                return;
            case 5:
                this.list.add((ParseError) obj);
                return;
            case 6:
                this.list.add((ParseError) obj);
                return;
            case 7:
                this.list.addAll((List) obj);
                return;
            case 8:
                this.list.add((ParseError) obj);
                return;
            case 9:
                this.list.addAll((List) obj);
                return;
            case 10:
                this.list.add((ParseError) obj);
                return;
            case 11:
                // This is the only case that adds a String; every other single-element add here
                // expects a ParseError.
                this.list.add((String) obj);
                return;
            case 12:
                IconParser.a(this.list, (Exception) obj);
                return;
            case 13:
                this.list.addAll((List) obj);
                return;
            case 14:
                InLineParser.j(this.list, (Exception) obj);
                return;
            case 15:
                this.list.addAll((List) obj);
                return;
            case 16:
                this.list.addAll((List) obj);
                return;
            case 17:
                this.list.addAll((List) obj);
                return;
            case 18:
                this.list.add((ParseError) obj);
                return;
            case 19:
                this.list.add((ParseError) obj);
                return;
            case 20:
                StaticResourceParser.b(this.list, (Exception) obj);
                return;
            case 21:
                this.list.add((ParseError) obj);
                return;
            case 22:
                VastTreeParser.d(this.list, (Exception) obj);
                return;
            case 23:
                VerificationParser.b(this.list, (Exception) obj);
                return;
            case 24:
                this.list.add((ParseError) obj);
                return;
            case 25:
                this.list.addAll((List) obj);
                return;
            case 26:
                this.list.addAll((List) obj);
                return;
            case 27:
                ViewableImpressionParser.b(this.list, (Exception) obj);
                return;
            default:
                // Every selector not listed above, negative ones included, merges an accepted List
                // here.
                this.list.addAll((List) obj);
                return;
        }
    }
}
