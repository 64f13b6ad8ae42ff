// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.framework;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

/**
 * The video ad module of the SDK. Its services are not rebuilt: the object graph knows the module
 * itself, and each service it would make is the module.
 */
public final class VideoModuleInterface {
    /** Registers the module in the object graph. */
    public static void a(VideoModuleInterface module, DiRegistry registry) {
        registry.registerFactory(VideoModuleInterface.class, constructor -> module);
    }

    /** The same as {@link #a}. */
    public static void F(VideoModuleInterface module, DiRegistry registry) {
        a(module, registry);
    }

    /** The same as {@link #a}. */
    public static void z(VideoModuleInterface module, DiRegistry registry) {
        a(module, registry);
    }

    /** The same as {@link #a}. */
    public static void O(VideoModuleInterface module, DiRegistry registry) {
        a(module, registry);
    }

    /** The same as {@link #a}. */
    public static void h(VideoModuleInterface module, DiRegistry registry) {
        a(module, registry);
    }

    /** The same as {@link #a}. */
    public static void V(VideoModuleInterface module, DiRegistry registry) {
        a(module, registry);
    }

    /** The module, from the object graph. */
    public static Object a0(DiConstructor constructor) {
        return constructor.get(VideoModuleInterface.class);
    }

    /** The same as {@link #a0}. */
    public static Object M(DiConstructor constructor) {
        return a0(constructor);
    }

    /** The same as {@link #a0}. */
    public static Object l(DiConstructor constructor) {
        return a0(constructor);
    }

    /** The same as {@link #a0}. */
    public static Object N(DiConstructor constructor) {
        return a0(constructor);
    }

    /** The same as {@link #a0}. */
    public static Object Q(DiConstructor constructor) {
        return a0(constructor);
    }

    /** The same as {@link #a0}. */
    public static Object c(DiConstructor constructor) {
        return a0(constructor);
    }

    /** The same as {@link #a0}. */
    public static Object f(DiConstructor constructor) {
        return a0(constructor);
    }

    /** The same as {@link #a0}. */
    public static Object d(DiConstructor constructor) {
        return a0(constructor);
    }

    /** The same as {@link #a0}. */
    public static Object J(DiConstructor constructor) {
        return a0(constructor);
    }

    /** The same as {@link #a0}. */
    public static Object o(DiConstructor constructor) {
        return a0(constructor);
    }

    /** The same as {@link #a0}. */
    public static Object k(DiConstructor constructor) {
        return a0(constructor);
    }

    /** The same as {@link #a0}. */
    public static Object L(DiConstructor constructor) {
        return a0(constructor);
    }
}
