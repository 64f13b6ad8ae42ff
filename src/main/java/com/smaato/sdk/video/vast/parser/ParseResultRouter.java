package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

/**
 * Hands a ParseResult and both stored lists to a parser helper. The list order is passed through
 * exactly as given to the constructor.
 */
public final class ParseResultRouter implements NonNullConsumer {
    public final List firstList;
    public final List secondList;
    // Selects the parser that receives the result.
    public final int switching_field;

    public ParseResultRouter(List list, List list2, int i) {
        this.switching_field = i;
        this.firstList = list;
        this.secondList = list2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                CompanionAdsParser.b(this.firstList, this.secondList, (ParseResult) obj);
                return;
            case 1:
                InLineParser.b(this.firstList, this.secondList, (ParseResult) obj);
                return;
            // Index 2, anything higher and any negative index go to VideoClicksParser.a.
            default:
                VideoClicksParser.a(this.firstList, this.secondList, (ParseResult) obj);
                return;
        }
    }
}
