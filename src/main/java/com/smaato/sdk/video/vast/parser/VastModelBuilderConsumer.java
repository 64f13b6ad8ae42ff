/*
 * Writes one parsed value into whichever VAST model builder it was given, so one Consumer class
 * serves nine different builders. The constructor stores the builder as an Object along with a
 * selector. accept casts the builder to the type that selector expects and calls that builder's
 * setter with the value, cast to the setter's parameter type.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.CompanionAds;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.ViewableImpression;

public final class VastModelBuilderConsumer implements Consumer {
    // Selects the builder and setter used by accept.
    public final int switching_field;
    /**
     * Must match the selector: an AdParameters.Builder for 0, or a ViewableImpression.Builder for
     * any selector outside 0 to 7. A mismatch throws ClassCastException at the first accept.
     */
    public final Object builder;

    public VastModelBuilderConsumer(Object obj, int i) {
        this.switching_field = i;
        this.builder = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                ((AdParameters.Builder) this.builder).setXmlEncoded((Boolean) obj);
                return;
            case 1:
                ((Ad.Builder) this.builder).setAdType((String) obj);
                return;
            case 2:
                ((AdSystem.Builder) this.builder).setServerName((String) obj);
                return;
            case 3:
                ((CompanionAds.Builder) this.builder).setRequired((CompanionAds.Required) obj);
                return;
            case 4:
                ((JavaScriptResource.Builder) this.builder).setUri((String) obj);
                return;
            case 5:
                ((Linear.Builder) this.builder).setDuration((String) obj);
                return;
            case 6:
                ((Tracking.Builder) this.builder).setUrl((String) obj);
                return;
            case 7:
                ((UniversalAdId.Builder) this.builder).setIdValue((String) obj);
                return;
            default:
                ((ViewableImpression.Builder) this.builder).setId((String) obj);
                return;
        }
    }
}
