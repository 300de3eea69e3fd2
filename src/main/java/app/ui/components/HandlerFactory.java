/*
 * Provides two helpers. The first is a composable that turns a ChatConfig source into a remembered
 * state, refreshed by a launched effect. The second builds a Handler on a given Looper and falls
 * back to a plain Handler on older platforms when the hidden constructor cannot be used. The
 * composable nests its remembered values under fixed group keys, so its start and end calls must
 * stay balanced and run in the same order on every composition.
 */
package app.ui.components;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ui.state.ChatConfig;
import callbacks.Callback0;
import callbacks.Callback2;
import coroutines.Context;
import coroutines.EmptyContext;
import dispatch.ChatCoroutineContext;
import flowstate.CollectFlowLambda;
import flowstate.InitialValueLambda;
import flowstate.ProduceStateLambda;
import handlers.HandlerApi28;
import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.Composers;
import runtime.Effects;
import runtime.Marker;
import runtime.MutableValue;

import java.lang.reflect.InvocationTargetException;

public abstract class HandlerFactory {

    /**
     * Remembers a state that starts with the current value of {@code source} and is kept
     * up to date by an effect keyed on {@code source}. Unless bit 0 of {@code $changed}
     * is set, the given context is used; otherwise the empty context.
     */
    public static MutableValue rememberScope(ChatConfig source, ChatCoroutineContext context, ComposeContext component, int $completed, int $changed) {
        Context coroutineContext = context;
        ComposeContextImpl $composer = (ComposeContextImpl) component;
        $composer.startReplaceGroup(101925897);
        // $completed is never read. The context is swapped before the collector's keys are
        // compared, so switching between contexts also replaces the collector.
        if (($changed & 1) != 0) {
            coroutineContext = EmptyContext.INSTANCE;
        }
        $composer.startReplaceGroup(-2023559824);
        Object initial = $composer.rememberedValue();
        Marker empty = Composers.EMPTY;
        // The initial-value lambda is remembered without keys, so it keeps the first source even
        // if source changes later.
        if (initial == empty) {
            initial = new InitialValueLambda(0, source);
            $composer.updateRememberedValue(initial);
        }
        Callback0 initialValue = (Callback0) initial;
        $composer.end(false);
        $composer.startReplaceGroup(-2023558361);
        // A non-short-circuit OR is used so that both changed() comparisons are recorded by the
        // composer on every pass.
        boolean invalid = $composer.changed(coroutineContext) | $composer.changed(source);
        Object collector = $composer.rememberedValue();
        if (invalid || collector == empty) {
            collector = new CollectFlowLambda(coroutineContext, source, null);
            $composer.updateRememberedValue(collector);
        }
        Callback2 collectBlock = (Callback2) collector;
        $composer.end(false);
        $composer.startReplaceGroup(2085798134);
        $composer.startReplaceGroup(-1742436984);
        Object stateHolder = $composer.rememberedValue();
        // The state object is created once from the initial value and survives later changes to
        // source or context; only its producer is replaced.
        if (stateHolder == empty) {
            stateHolder = Effects.mutableState(initialValue.invoke(), Marker.STRUCTURAL);
            $composer.updateRememberedValue(stateHolder);
        }
        MutableValue state = (MutableValue) stateHolder;
        $composer.end(false);
        $composer.startReplaceGroup(-1742434557);
        boolean changed = $composer.changed(collectBlock);
        Object producer = $composer.rememberedValue();
        if (changed || producer == empty) {
            producer = new ProduceStateLambda(collectBlock, state, null);
            $composer.updateRememberedValue(producer);
        }
        Callback2 produceBlock = (Callback2) producer;
        $composer.end(false);
        // The effect is keyed on the producer, so a change of either source or context restarts
        // the running effect with the current pair.
        Effects.launchedEffect($composer, produceBlock, produceBlock);
        $composer.end(false);
        $composer.end(false);
        // Callers receive the same MutableValue instance across recompositions.
        return state;
    }

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerApi28.createHandler(looper);
        }
        // Before API 28 the asynchronous constructor is hidden, so it is reached by reflection.
        try {
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                    .newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
