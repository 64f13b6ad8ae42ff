/*
 * Routes a ParseResult, together with two lists captured at construction, to ArrayXmlClassParser.a
 * for selector 0 or to CompanionParser.g for any other selector.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class ArrayParseResultConsumer implements NonNullConsumer {
    /**
     * Both helpers receive this list first and secondList second.
     */
    public final List firstList;
    public final List secondList;
    // Selects the parser that receives the result.
    public final int switching_field;

    public ArrayParseResultConsumer(List list, List list2, int i) {
        this.switching_field = i;
        this.firstList = list;
        this.secondList = list2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                ArrayXmlClassParser.a(this.firstList, this.secondList, (ParseResult) obj);
                return;
            default:
                CompanionParser.g(this.firstList, this.secondList, (ParseResult) obj);
                return;
        }
    }
}
