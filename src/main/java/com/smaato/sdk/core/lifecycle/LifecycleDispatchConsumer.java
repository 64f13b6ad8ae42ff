/*
 * Packs many unrelated one-argument callbacks into one Consumer type. The constructor stores a
 * target and a selector, and accept casts both the target and its argument to the types the
 * selected case expects. Cases 0 to 7 and 19 pass both to a static helper. Cases 8 to 18 call a
 * setter on a model builder held as the target. Case 20 and the default call an instance method on
 * the target. Nothing checks the pairing of selector and target until accept runs.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.framework.ImageModuleInterface;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.player.VideoPlayer;
import com.smaato.sdk.video.vast.player.system.SystemMediaPlayer;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class LifecycleDispatchConsumer implements Consumer {
    // Selects the action performed by accept.
    public final int switching_field;
    /**
     * Typed only as Object, so its real class depends on the selector: an ActivityLifecycle for 0,
     * or a StringBuilder for 7. A mismatch throws ClassCastException at the first accept, not at
     * construction.
     */
    public final Object target;

    public LifecycleDispatchConsumer(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Every case returns at once, so exactly one action runs per call, and any selector
        // outside 0 to 20 goes to the default.
        switch (this.switching_field) {
            case 0:
                ActivityLifecycle.f((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                LifecycleAdapter.e((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
                return;
            case 2:
                ImageModuleInterface.k((ImageModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 3:
                // Here the held target is an MraidException and the argument is the ErrorListener.
                // The stored value becomes the first argument to MraidJsProperties.c.
                MraidJsProperties.c((MraidException) this.target, (ErrorListener) obj);
                return;
            case 4:
                // Cases 4 to 6 share MraidInteractor as the helper but hold different targets:
                // location properties, a state, or a placement type. Each is passed together with
                // the received callback.
                MraidInteractor.D((MraidLocationProperties) this.target, (MraidInteractor.Callback) obj);
                return;
            case 5:
                MraidInteractor.z((MraidStateMachineFactory.State) this.target, (MraidInteractor.Callback) obj);
                return;
            case 6:
                MraidInteractor.a((PlacementType) this.target, (MraidInteractor.Callback) obj);
                return;
            case 7:
                RichMediaHtmlUtils.a((StringBuilder) this.target, (String) obj);
                return;
            // From here to case 18 the target is a VAST model builder and the argument is the
            // single value for its setter. Case 8 is the only one of these that takes a Boolean;
            // the rest take a String.
            case 8:
                ((Ad.Builder) this.target).setConditionalAd((Boolean) obj);
                return;
            case 9:
                ((AdSystem.Builder) this.target).setVersion((String) obj);
                return;
            case 10:
                ((Category.Builder) this.target).setCategoryCode((String) obj);
                return;
            case 11:
                ((Creative.Builder) this.target).setApiFramework((String) obj);
                return;
            case 12:
                ((Extension.Builder) this.target).setType((String) obj);
                return;
            case 13:
                ((Icon.Builder) this.target).setOffset((String) obj);
                return;
            case 14:
                ((JavaScriptResource.Builder) this.target).setBrowserOptional((String) obj);
                return;
            case 15:
                ((Linear.Builder) this.target).setSkipOffset((String) obj);
                return;
            case 16:
                ((Tracking.Builder) this.target).setOffset((String) obj);
                return;
            case 17:
                ((UniversalAdId.Builder) this.target).setIdRegistry((String) obj);
                return;
            case 18:
                ((VastTree.Builder) this.target).setVersion((String) obj);
                return;
            case 19:
                SystemMediaPlayer.e((SystemMediaPlayer) this.target, (VideoPlayer.OnVolumeChangeListener) obj);
                return;
            case 20:
                ((VastElementPresenterImpl) this.target).onError((VastElementException) obj);
                return;
            // Covers every other selector; the target is an AnimationHelper and the argument is
            // the view passed to hideWithAnim.
            default:
                ((AnimationHelper) this.target).hideWithAnim((VastElementView) obj);
                return;
        }
    }
}
