/*
 * Gathers static helpers for several unrelated jobs: font asset paths and header/entry lists for
 * font categories, URI and file checks, closing network response bodies, Firebase analytics
 * events, and routines that start and resume Kotlin coroutines. On the coroutine path,
 * startCoroutine builds a context, creates the coroutine and passes its intercepted continuation
 * to executeResumable, which either dispatches it or runs it in place on the current thread.
 * Failures travel as Result.Failure values made by createFailure, and throwOnFailure turns them
 * back into thrown exceptions. The class also acts as a sticker touch listener whose move handler
 * rotates the current sticker through the view's shared touch matrix.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import okhttp3.Response;

import kotlinx.coroutines.CoroutineContextKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import sticker.listener.StickerActionListener;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.ResponseType;
import entries.EighthCategoryEntry;
import entries.FifthCategoryEntry;
import entries.FirstCategoryEntry;
import entries.FourthCategoryEntry;
import entries.NinthCategoryEntry;
import entries.SecondCategoryEntry;
import entries.SeventhCategoryEntry;
import entries.SixthCategoryEntry;
import entries.ThirdCategoryEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import headers.FirstCategoryHeader;
import headers.FourthCategoryHeader;
import headers.SecondCategoryHeader;
import headers.SeventhCategoryHeader;
import headers.SixthCategoryHeader;
import headers.ThirdCategoryHeader;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import kotlinx.coroutines.internal.Symbol;
import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import sticker.core.Sticker;
import sticker.StickerView;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletedWithCancellation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.UndispatchedCoroutine;

/**
 * Every helper is static, so no instance state exists; an instance is only needed to serve as the
 * StickerView's action listener.
 */
public class AppUtils implements StickerActionListener {
    /**
     * Symbol instances are compared by identity, so these two markers only equal themselves; the
     * name only appears in toString.
     */
    public static final Symbol UNDEFINED_MARKER = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED_MARKER = new Symbol("REUSABLE_CLAIMED");

    /**
     * Public and not final: any code can replace the array or change its characters in place, and
     * every reader sees that change.
     */
    public static char[] SEPARATORS = new char[]{':', '-', '|', 'X', 'Y','z'};

    /**
     * Adds a fresh Job with no parent only when the context lacks one. A context holding only a
     * dispatcher gains a new Job, while a context that already has a Job is kept as it is, so the
     * scope cancels through that existing Job.
     */
    public static final CoroutineScope wrapContext(CoroutineContext $this$wrapContext) {
        Job.Key key = Job.Key;
        CoroutineContext contextWrapper = $this$wrapContext;
        CoroutineContext scopeContext = contextWrapper.get(key) == null
                ? CoroutineContext.DefaultImpls.plus(contextWrapper, JobKt.Job(null))
                : contextWrapper;
        return new ContextScope(scopeContext);
    }

    /**
     * Builds a new list on each call, so callers may change it without affecting later calls. It
     * holds 71 asset-relative paths in a fixed order, with the two paths starting 1 and 2 added
     * last. Any of them can go to setFontFromAsset.
     */
    public static List<String> fontAssetPaths() {
        List<String> uniqueFonts = new ArrayList<>();
        uniqueFonts.add("fonts/3Frijole-Regular.ttf");
        uniqueFonts.add("fonts/4PermanentMarker.ttf");
        uniqueFonts.add("fonts/5Codystar-Regular.ttf");
        uniqueFonts.add("fonts/6VT323-Regular.ttf");
        uniqueFonts.add("fonts/7FasterOne-Regular.ttf");
        uniqueFonts.add( "fonts/8Akronim-Regular.ttf");
        uniqueFonts.add( "fonts/9Smokum-Regular.ttf");
        uniqueFonts.add( "fonts/11AbeatFont.ttf");
        uniqueFonts.add( "fonts/AbrilFatface-Regular.ttf");
        uniqueFonts.add( "fonts/Acidic.TTF");
        uniqueFonts.add( "fonts/Airpine.ttf");
        uniqueFonts.add( "fonts/AlaskanNights.ttf");
        uniqueFonts.add( "fonts/AlphaWood.ttf");
        uniqueFonts.add( "fonts/Anderson.ttf");
        uniqueFonts.add( "fonts/Angelina.TTF");
        uniqueFonts.add( "fonts/Anton.ttf");
        uniqueFonts.add( "fonts/Atreyu.otf");
        uniqueFonts.add( "fonts/AuntJudy.ttf");
        uniqueFonts.add( "fonts/Autograf.ttf");
        uniqueFonts.add( "fonts/Barron.ttf");
        uniqueFonts.add( "fonts/BatmanFont.ttf");
        uniqueFonts.add( "fonts/BlackJack.ttf");
        uniqueFonts.add( "fonts/BlackOpsOne-Regular.ttf");
        uniqueFonts.add( "fonts/BladeTwo.ttf");
        uniqueFonts.add( "fonts/BlazedFont.ttf");
        uniqueFonts.add( "fonts/Brannboll.ttf");
        uniqueFonts.add( "fonts/CantataOne-Regular.ttf");
        uniqueFonts.add( "fonts/ChangaOne-Regular.ttf");
        uniqueFonts.add( "fonts/CheekyRabbit.ttf");
        uniqueFonts.add( "fonts/Christmas.ttf");
        uniqueFonts.add( "fonts/ComingSoon.ttf");
        uniqueFonts.add( "fonts/Electrolize-Regular.ttf");
        uniqueFonts.add( "fonts/Escuela.ttf");
        uniqueFonts.add( "fonts/FaracoHand.ttf");
        uniqueFonts.add( "fonts/FreebooterScript.ttf");
        uniqueFonts.add( "fonts/FugazOne-Regular.ttf");
        uniqueFonts.add( "fonts/Galindo-Regular.ttf");
        uniqueFonts.add( "fonts/GeostarFill-Regular.ttf");
        uniqueFonts.add( "fonts/Halloween.ttf");
        uniqueFonts.add( "fonts/HanaleiFill-Regular.ttf");
        uniqueFonts.add( "fonts/Infinity.ttf");
        uniqueFonts.add( "fonts/Inkburrow.ttf");
        uniqueFonts.add( "fonts/JoshHandwriting.ttf");
        uniqueFonts.add( "fonts/Journal.TTF");
        uniqueFonts.add( "fonts/Limelight-Regular.ttf");
        uniqueFonts.add( "fonts/LoveSong.ttf");
        uniqueFonts.add( "fonts/LuckiestGuy.ttf");
        uniqueFonts.add( "fonts/MarcelleScript.ttf");
        uniqueFonts.add( "fonts/Marmelad-Regular.ttf");
        uniqueFonts.add( "fonts/Metropolis1920.otf");
        uniqueFonts.add( "fonts/Mexcelle.ttf");
        uniqueFonts.add( "fonts/MiltonianTattoo-Regular.ttf");
        uniqueFonts.add( "fonts/PaquetCadeaux.ttf");
        uniqueFonts.add( "fonts/Parisish.ttf");
        uniqueFonts.add( "fonts/PlayfairDisplaySC-Black.ttf");
        uniqueFonts.add( "fonts/Regency.ttf");
        uniqueFonts.add( "fonts/Roboto-Light.ttf");
        uniqueFonts.add( "fonts/Roboto-Regular.ttf");
        uniqueFonts.add( "fonts/SansitaOne.ttf");
        uniqueFonts.add( "fonts/SerreriaSobria.otf");
        uniqueFonts.add( "fonts/Shojumaru-Regular.ttf");
        uniqueFonts.add( "fonts/SoulMission.ttf");
        uniqueFonts.add( "fonts/StarStud.ttf");
        uniqueFonts.add( "fonts/StraightBaller.ttf");
        uniqueFonts.add( "fonts/TheMockingBird.ttf");
        uniqueFonts.add( "fonts/Tommaso.ttf");
        uniqueFonts.add( "fonts/Vidaloka-Regular.ttf");
        uniqueFonts.add( "fonts/Wakandaforever-Regular.ttf");
        uniqueFonts.add( "fonts/WaltoGraph.ttf");
        uniqueFonts.add("fonts/1Monofett.ttf");
        uniqueFonts.add("fonts/2Monoton-Regular.ttf");
        return uniqueFonts;
    }

    /**
     * Places the header objects for a category first, then its entry objects, each built with an
     * index starting at 0. Categories 1, 2, 3, 4, 6 and 7 get headers; 5, 8 and 9 get entries
     * only. For example, 4 gives 7 headers (0..6) followed by 8 entries (0..7), 15 items in all.
     * Any other id gives an empty list.
     */
    public static List<Object> buildFontItems(int categoryId) {
        List<Object> items = new ArrayList<>();

        List<Object> head = new ArrayList<>();
        switch (categoryId) {
            case 7:
                for (int i = 0; i < 1; i++) {
                    head.add(new SeventhCategoryHeader(i));
                }
                break;
            case 6:
                for (int i = 0; i < 2; i++) {
                    head.add(new SixthCategoryHeader(i));
                }
                break;
            case 4:
                for (int i = 0; i < 7; i++) {
                    head.add(new FourthCategoryHeader(i));
                }
                break;
            case 3:
                for (int i = 0; i < 6; i++) {
                    head.add(new ThirdCategoryHeader(i));
                }
                break;
            case 2:
                for (int i = 0; i < 2; i++) {
                    head.add(new SecondCategoryHeader(i));
                }
                break;
            case 1:
                for (int i = 0; i < 4; i++) {
                    head.add(new FirstCategoryHeader(i));
                }
                break;
        }
        // Headers are appended before the entry switch runs, so they always come before entries in
        // the result.
        items.addAll(head);

        List<Object> list = new ArrayList<>();
        switch (categoryId) {
            case 9:
                for (int i = 0; i < 8; i++) {
                    list.add(new NinthCategoryEntry(i));
                }
                break;
            case 8:
                for (int i = 0; i < 11; i++) {
                    list.add(new EighthCategoryEntry(i));
                }
                break;
            case 7:
                for (int i = 0; i < 9; i++) {
                    list.add(new SeventhCategoryEntry(i));
                }
                break;
            case 6:
                for (int i = 0; i < 12; i++) {
                    list.add(new SixthCategoryEntry(i));
                }
                break;
            case 5:
                for (int i = 0; i < 17; i++) {
                    list.add(new FifthCategoryEntry(i));
                }
                break;
            case 4:
                for (int i = 0; i < 8; i++) {
                    list.add(new FourthCategoryEntry(i));
                }
                break;
            case 3:
                for (int i = 0; i < 6; i++) {
                    list.add(new ThirdCategoryEntry(i));
                }
                break;
            case 2:
                for (int i = 0; i < 6; i++) {
                    list.add(new SecondCategoryEntry(i));
                }
                break;
            case 1:
                for (int i = 0; i < 6; i++) {
                    list.add(new FirstCategoryEntry(i));
                }
                break;
        }
        items.addAll(list);

        return items;
    }

    /**
     * Null-safe check on both scheme and authority. A content URI whose authority is media returns
     * true; a file URI or a content URI from another authority returns false.
     */
    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * The scope must be a ContextScope, such as the one wrapContext returns; any other
     * implementation fails at this cast with ClassCastException. The returned Job is the
     * StandaloneCoroutine created below.
     */
    public static Job startCoroutine(CoroutineScope cs, Function2 block) {

        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        ContextScope contextWrapper = (ContextScope) cs;
        CoroutineContext layout = contextWrapper.getCoroutineContext();
        Boolean initial = Boolean.FALSE;
        HasCopyableElements key = HasCopyableElements.INSTANCE;
        // Folds every element of the scope's context, starting from false, with the
        // HasCopyableElements operation. The boolean result decides whether the context is rebuilt
        // element by element or reused as it is.
        boolean bar = (Boolean) layout.fold(initial, key);

        Objects.requireNonNull(emptyContext);
        Intrinsics.checkNotNullParameter(key, "operation");
        boolean newHasCopyable = initial;
        if (bar || newHasCopyable) {
            Ref.ObjectRef tag = new Ref.ObjectRef<>();
            tag.element = emptyContext;
            // Rebuilds the context by folding each element through LambdaBase. That lambda shares
            // the tag reference, which holds the accumulated extra context and is added on top
            // below.
            CoroutineContext wrapJob = layout.fold(emptyContext, new LambdaBase(tag));
            if (newHasCopyable) {
                tag.element = ((CoroutineContext) tag.element).fold(emptyContext, IgnoreCopiesFold.INSTANCE);
            }
            layout = wrapJob.plus((CoroutineContext) tag.element);
        } else {
            // Adding the empty context returns the same context, so the scope's context is used
            // unchanged.
            layout = layout.plus(emptyContext);
        }
        DefaultScheduler dispatcher = DefaultScheduler.INSTANCE;
        // The default scheduler is added only when no ContinuationInterceptor is present, so a
        // dispatcher the caller already supplied is kept.
        if (layout != dispatcher && layout.get(ContinuationInterceptor.Key) == null) {
            layout = layout.plus(dispatcher);
        }
        // The coroutine is its own receiver and its own completion below: the block runs with it
        // as the scope, and its result completes it.
        AbstractCoroutine coroutine = new StandaloneCoroutine(layout, true);

        // Start mode: 0 runs now, 1 stays lazy, 2 resumes directly, 3 runs undispatched
        int startMode = 1 - 1;
        // startMode evaluates to 0, so this branch runs. The block becomes an intercepted
        // continuation and is resumed through executeResumable with no cancellation handler.
        if (startMode == 0) {
            try {
                executeResumable(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, coroutine, coroutine)), null);
            } catch (Throwable th) {
                // If starting fails, the coroutine is first completed with the failure so its Job
                // is not left active. The throwable is then still rethrown to the caller.
                coroutine.resumeWith(createFailure(th));
                throw th;
            }
        } else if (startMode == 2) {
            IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, coroutine, coroutine)).resumeWith(Unit.INSTANCE);
        } else if (startMode == 3) {
            Object result;
            try {
                CoroutineContext context = coroutine.getContext();
                Object oldValue = ThreadContextKt.updateThreadContext(context, null);
                try {
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                    result = block.invoke(coroutine, coroutine);
                } finally {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
            } catch (Throwable th2) {
                coroutine.resumeWith(createFailure(th2));
                return coroutine;
            }
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                coroutine.resumeWith(result);
            }
        } else if (startMode != 1) {
            throw new NoWhenBranchMatchedException();
        }

        return coroutine;
    }

    /**
     * downloadState must not be null, because it is read before response is checked. Nothing is
     * closed when the response type is OK_HTTP_RESPONSE, when there is no response, or when the
     * response has no body or source.
     */
    public static void closeResponseBody(Response response, ANRequest downloadState) {

        if ((downloadState.getResponseAs() == ResponseType.OK_HTTP_RESPONSE) || response == null) {
            return;
        }
        if ((response.body() == null) || (response.body().source() == null)) {
            return;
        }
        try {
            // Any exception from closing is ignored, so this method never fails because of a
            // close.
            response.body().source().close();
        } catch (Exception unused) {
        }
    }


    /**
     * All three arguments are checked first and throw if null. With cate "font" and id "12",
     * Logcat gets "font;12" under tag devlog at error level, and the select_content event carries
     * item_name "font" and item_id "font_12".
     */
    public static final void logContentSelected(FirebaseAnalytics firebaseAnalytics, String cate, String id) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "mFirebaseAnalytics");
        Intrinsics.checkNotNullParameter(cate, "cate");
        Intrinsics.checkNotNullParameter(id, "id");
        Log.e("devlog", cate + ";" + id);
        Bundle bundle = new Bundle();
        bundle.putString("item_name", cate);
        bundle.putString("item_id", cate + "_" + id);
        firebaseAnalytics.logEvent("select_content", bundle);
    }

    /**
     * Nothing is logged for a null ad, but the analytics instance is still fetched. The null
     * checks on the ad unit id, format name and network name throw before logEvent is reached if
     * the SDK returns null for any of them.
     */
    public static final void logAdImpression(Context context, MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        if (maxAd != null) {
            ParametersBuilder paramBundle = new ParametersBuilder();
            paramBundle.param("ad_platform", "appLovin");
            String adUnitId = maxAd.getAdUnitId();
            Intrinsics.checkNotNullExpressionValue(adUnitId, "impressionData.adUnitId");
            paramBundle.param("ad_unit_name", adUnitId);
            String displayName = maxAd.getFormat().getDisplayName();
            Intrinsics.checkNotNullExpressionValue(displayName, "impressionData.format.displayName");
            paramBundle.param("ad_format", displayName);
            String networkName = maxAd.getNetworkName();
            Intrinsics.checkNotNullExpressionValue(networkName, "impressionData.networkName");
            paramBundle.param("ad_source", networkName);
            double revenue = maxAd.getRevenue();
            // Revenue is sent as a double, and the currency is always the fixed label USD,
            // whatever the ad reports.
            paramBundle.param("value", revenue);
            paramBundle.param("currency", "USD");
            firebaseAnalytics.logEvent("ad_impression", paramBundle.getBundle());
        }
    }

    /**
     * Typeface.createFromAsset throws a RuntimeException when the asset path does not exist, so a
     * bad path fails here before the label is touched.
     */
    public static void setFontFromAsset(Context context, TextView label, String fontPath) {
        Typeface face = Typeface.createFromAsset(context.getAssets(), fontPath);
        label.setTypeface(face);
    }

    /**
     * Null, empty and whitespace-only paths return false without touching the file system. The
     * untrimmed path is then checked, so " a.txt" is looked up with its leading space.
     */
    public static boolean fileExists(String path) {
        if (path == null || path.trim().length() <= 0) {
            return false;
        }
        try {
            File view = new File(path);
            return view.exists() ? true : false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Rethrows only errors the process cannot recover from: VirtualMachineError, ThreadDeath and
     * LinkageError. Any other throwable returns normally, so the caller can go on handling it.
     */
    public static void rethrowFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw (VirtualMachineError) th;
        } else if (th instanceof ThreadDeath) {
            throw (ThreadDeath) th;
        } else if (th instanceof LinkageError) {
            throw (LinkageError) th;
        }
    }

    /**
     * A DispatchedContinuation already prints useful text, so its own toString is used. For others
     * the result is toString plus "@" plus the identity hash in hex. If toString itself throws,
     * the failure is caught as a value and replaced by the class name, giving "com.example.Foo@ff"
     * for an identity hash of 255.
     */
    public static final String toDebugString(Continuation continuation) {
        Object obj;
        if (continuation instanceof DispatchedContinuation) {
            obj = continuation.toString();
        } else {
            try {
                obj = continuation + "@" + identityHexString(continuation);
            } catch (Throwable th) {
                obj = createFailure(th);
            }
            if (obj instanceof Result.Failure) {
                Class<?> cls = continuation.getClass();
                obj = cls.getName() + "@" + identityHexString(continuation);
            }
        }
        return (String) obj;
    }


    /**
     * Skips self-suppression, because Throwable.addSuppressed throws IllegalArgumentException when
     * a throwable is given itself.
     */
    public static final void addSuppressedException(Throwable th, Throwable exception) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (th != exception) {
            ExceptionsKt.addSuppressed(th, exception);
        }
    }

    /**
     * Wraps the throwable as the failure value that resumeWith accepts. throwOnFailure and
     * isFailure checks recognize it by its Result.Failure type.
     */
    public static final Object createFailure(Throwable $this$createFailure) {
        Intrinsics.checkNotNullParameter($this$createFailure, "exception");
        return new Result.Failure($this$createFailure);
    }


    /**
     * Uses the runtime class, so a subclass instance reports the subclass name. A null receiver
     * throws NullPointerException.
     */
    public static final String simpleClassName(Object $this$simpleClassName) {
        return $this$simpleClassName.getClass().getSimpleName();
    }

    /**
     * Uses the identity hash, not an overridden hashCode, so two equal objects still print
     * differently. A hash of 255 gives "ff", with no padding.
     */
    public static final String identityHexString(Object $this$identityHexString) {
        return Integer.toHexString(System.identityHashCode($this$identityHexString));
    }

    /**
     * Resumes a continuation with Unit. A DispatchedContinuation is dispatched, queued on the
     * thread's unconfined loop, or run in place; any other continuation is simply resumed
     * directly. The block becomes the cancellation handler stored with the state; with a null
     * block the state is plain Unit.
     */
    public static final void executeResumable(Continuation continuation, Function1 block) {
        Unit unit = Unit.INSTANCE;
        if ((continuation instanceof DispatchedContinuation)) {
            DispatchedContinuation continuationImpl = (DispatchedContinuation) continuation;
            Object obj = CompletionStateKt.toState(unit, block);
            CoroutineDispatcher trimPathContent = continuationImpl.dispatcher;
            continuationImpl.getContext();
            // When the dispatcher wants its own thread, the state and mode are stored on the
            // continuation before dispatch, because the dispatched task reads them when it runs.
            if (trimPathContent.isDispatchNeeded(continuationImpl.getContext())) {
                continuationImpl._state = obj;
                continuationImpl.resumeMode = 1;
                continuationImpl.dispatcher.dispatch(continuationImpl.getContext(), continuationImpl);
                return;
            }
            ThreadLocalEventLoop threadLocalEventLoop = ThreadLocalEventLoop.INSTANCE;
            EventLoop eventLoop = threadLocalEventLoop.getEventLoop$kotlinx_coroutines_core();
            // When an unconfined loop is already running on this thread, the continuation is
            // queued on it instead of being resumed here. That keeps nested resumes from growing
            // the call stack.
            if (eventLoop.isUnconfinedLoopActive()) {
                continuationImpl._state = obj;
                continuationImpl.resumeMode = 1;
                eventLoop.dispatchUnconfined(continuationImpl);
                return;
            }
            // Marks this thread's event loop as in use, so events queued during the resume are
            // held for the drain loop below. Every path out must decrement the count again.
            eventLoop.incrementUseCount(true);
            try {
                boolean cancelled = true;
                Job job = continuationImpl.getContext().get(Job.Key);
                // A Job that is no longer active means the coroutine was cancelled before it could
                // start. It then gets the job's CancellationException instead of Unit, and any
                // stored cancellation handler is told first.
                if (job != null && !job.isActive()) {
                    CancellationException cancellationException = job.getCancellationException();
                    if (obj instanceof CompletedWithCancellation) {
                        ((CompletedWithCancellation) obj).onCancellation.invoke(cancellationException);
                    }
                    continuationImpl.resumeWith(createFailure(cancellationException));
                } else {
                    cancelled = false;
                }
                if (!cancelled) {
                    Continuation delegate = continuationImpl.continuation;
                    Object countOrElement = continuationImpl.countOrElement;
                    CoroutineContext context = delegate.getContext();
                    // Installs the continuation's thread-local context elements for the duration
                    // of the resume. The previous values are kept so they can be put back in the
                    // finally block.
                    Object updateThreadContext = ThreadContextKt.updateThreadContext(context, countOrElement);
                    UndispatchedCoroutine undispatchedCoroutine;
                    if (updateThreadContext != ThreadContextKt.NO_THREAD_ELEMENTS) {
                        undispatchedCoroutine = CoroutineContextKt.updateUndispatchedCompletion(delegate, context, updateThreadContext);
                    } else {
                        undispatchedCoroutine = null;
                    }
                    try {
                        continuationImpl.continuation.resumeWith(unit);
                    } finally {
                        // An undispatched completion restores the context itself, unless it has
                        // already let it go.
                        if (undispatchedCoroutine == null || undispatchedCoroutine.clearThreadContext()) {
                            ThreadContextKt.restoreThreadContext(context, updateThreadContext);
                        }
                    }
                }
                // Runs every unconfined event queued while resuming before returning. The loop
                // body is empty because processUnconfinedEvent does the work and returns false
                // once the queue is empty.
                while (eventLoop.processUnconfinedEvent()) {
                }
            } catch (Throwable th) {
                try {
                    // Unexpected errors go to the continuation's fatal-exception handler instead
                    // of escaping. If that handler itself throws, the use count is decremented
                    // before rethrowing, so it stays balanced.
                    continuationImpl.handleFatalException$kotlinx_coroutines_core(th, null);
                } catch (Throwable th2) {
                    eventLoop.decrementUseCount(true);
                    throw th2;
                }
            }
            eventLoop.decrementUseCount(true);
            return;
        }
        continuation.resumeWith(unit);
    }

    /**
     * Accepts exactly modes 1 and 2: 0 gives false, 1 gives true and 3 gives false.
     * executeResumable stores mode 1 on the continuations it dispatches or queues.
     */
    public static final boolean isResumeMode(int i) {
        return i == 1 || i == 2;
    }
    /**
     * Negative input is returned unchanged, and 0 to 2 just add one. Larger values are divided by
     * 0.75 and increased by 1, so 12 gives 17. From 2^30 up the result is Integer.MAX_VALUE, which
     * avoids int overflow in the division.
     */
    public static final int nextCapacity(int $this$nextCapacity) {
        return $this$nextCapacity >= 0 ? $this$nextCapacity < 3 ? $this$nextCapacity + 1 : $this$nextCapacity < 1073741824 ? (int) ((((float) $this$nextCapacity) / 0.75f) + 1.0f) : Integer.MAX_VALUE : $this$nextCapacity;
    }
    /**
     * Takes the task's pending state once and turns it into either a Result.Failure or the
     * successful value. When resuming from suspension, the continuation must be a
     * DispatchedContinuation, and the resume runs inside its thread-context elements exactly as in
     * executeResumable.
     */
    public static final void resumeWithResult(DispatchedTask task, Continuation continuation, boolean resumeFromSuspension) {
        Object state = task.takeState$kotlinx_coroutines_core();
        Throwable exception = task.getExceptionalResult$kotlinx_coroutines_core(state);
        Object resumeWith = exception != null ? createFailure(exception) : task.getSuccessfulResult$kotlinx_coroutines_core(state);
        if (resumeFromSuspension) {
            DispatchedContinuation continuationImpl = (DispatchedContinuation) continuation;
            Continuation delegate = continuationImpl.continuation;
            Object obj = continuationImpl.countOrElement;
            CoroutineContext context = delegate.getContext();
            Object updateThreadContext = ThreadContextKt.updateThreadContext(context, obj);
            UndispatchedCoroutine undispatchedCoroutine = updateThreadContext != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(delegate, context, updateThreadContext) : null;
            try {
                continuationImpl.continuation.resumeWith(resumeWith);
            } finally {
                if (undispatchedCoroutine == null || undispatchedCoroutine.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, updateThreadContext);
                }
            }
        } else {
            // Without suspension the continuation is resumed directly, with no thread-context
            // switching.
            continuation.resumeWith(resumeWith);
        }
    }
    /**
     * The same reference, including two nulls, compares as 0. Null sorts before any non-null
     * value, so (null, "a") gives -1 and ("a", null) gives 1; otherwise the receiver's compareTo
     * decides.
     */
    public static final int compareNullable(Comparable $this$compareNullable, Comparable other) {
        if ((Comparable) $this$compareNullable == other) {
            return 0;
        }
        return $this$compareNullable == null ? -1 : other == null ? 1 : $this$compareNullable.compareTo(other);
    }


    /**
     * Returns an immutable map holding one entry, the first in the given map's iteration order. An
     * empty map throws NoSuchElementException from the iterator.
     */
    public static final Map firstEntryAsMap(Map $this$firstEntryAsMap) {
        Map.Entry entry = (Map.Entry) $this$firstEntryAsMap.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        return singletonMap;
    }

    /**
     * Non-failure values return normally. A Result.Failure rethrows its stored exception
     * unchanged, even a checked one, because sneakyThrow passes it on without a throws clause.
     */
    public static final void throwOnFailure(Object $this$throwOnFailure) {
        try {
            if ($this$throwOnFailure instanceof Result.Failure) {
                throw ((Result.Failure) $this$throwOnFailure).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Down and up events do nothing here; the sticker is only changed while the touch moves.
     */
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        // A move with no current sticker throws NullPointerException at the next line. The
        // sticker's center is written into the view's shared center point and serves as the
        // rotation pivot.
        Sticker stickers = stickerView.getCurrentSticker();
        stickers.getCenter(stickerView.center);

        // preRotate changes the view's touchState matrix in place, so the negative rotation is
        // added onto whatever that matrix already holds. The sticker then gets that combined
        // matrix.
        stickerView.touchState.matrix.preRotate((float) (-stickers.getRotation()), stickerView.center.x, stickerView.center.y);
        stickers.setMatrix(stickerView.touchState.matrix);

        // Invalidating schedules a redraw, so the new matrix shows on the next frame.
        stickerView.invalidate();
    }
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {

    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased, so the
        // original throwable propagates unchanged. The declared RuntimeException return is never
        // produced; it only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
