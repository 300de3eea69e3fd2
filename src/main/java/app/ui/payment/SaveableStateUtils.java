/*
 * Supports saved composition state and navigation type checks. rememberSaveableInternal keeps a
 * SaveableEntry in the composer's remembered slots and restores its value from the
 * SaveableRegistry by an id derived from the compound key hash. It then remembers a
 * SaveableCallback and runs it as a side effect. rememberSaveableArray adapts a SaverFactory to
 * that path, and resolveType reconciles a declared and an inferred NavType.
 */
package app.ui.payment;

import app.core.RadixChecker;
import app.compose.ComposerEmpty;
import app.compose.ComposerEmptyHolder;
import app.compose.ComposerImpl;
import app.compose.ComposeUtils;
import app.compose.Composer;
import app.compose.MutableState;
import app.saveable.DefaultContent;
import app.saveable.SaveableCallback;
import app.saveable.SaveableEntry;
import app.saveable.SaveableRegistry;
import app.saveable.SaveableRegistryLocal;
import app.saveable.SaverFactory;
import app.render.PublishLambda;
import app.render.DispatchLambda;
import app.core2.CompositionSetup;
import app.lambda.ValueProducer;
import app.nav.NavType;
import app.util.LayoutTypeHelper;

import android.util.TypedValue;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import org.xmlpull.v1.XmlPullParserException;

public abstract class SaveableStateUtils {

    public static final int DEFAULT_VALUE = 0;

    public static NavType resolveType(TypedValue typedValue, NavType navType, NavType navType2, String str, String str2) throws XmlPullParserException {
        // Compares by reference: a declared type that differs from navType2 throws, with both
        // names and typedValue.data in the message. A null declared type defers to navType2, which
        // may itself be null.
        if (navType != null && navType != navType2) {
            StringBuilder sb = LayoutTypeHelper.newBuilder("Type is ", str, " but found ", str2, ": ");
            sb.append(typedValue.data);
            throw new XmlPullParserException(sb.toString());
        }
        NavType navType3 = navType == null ? navType2 : navType;
        return navType3;
    }

    public static final String unsupportedSaveableMessage(Object obj) {
        // String concatenation turns a null obj into the text null rather than failing.
        return obj + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
    }

    public static final MutableState rememberSaveableArray(Object[] copyOfArray, SaverFactory saverFactory0, ValueProducer function0, Composer composer, int index) {
        Object[] inputs = copyOfArray;
        // Copying keeps later changes to the caller's array from altering the inputs stored in a
        // new entry, which Arrays.equals checks on later compositions.
        Object[] restored = Arrays.copyOf(inputs, inputs.length);
        PublishLambda h = new PublishLambda(6, saverFactory0);
        DispatchLambda h2 = new DispatchLambda(13, saverFactory0);
        CompositionSetup saver = DefaultContent.SAVER;
        CompositionSetup combinedSaver = new CompositionSetup(8, h, h2);
        return (MutableState) SaveableStateUtils.rememberSaveableInternal(restored, combinedSaver, function0, composer, 0, 0);
    }

    public static final Object rememberSaveableInternal(Object[] inputs, CompositionSetup saver, ValueProducer init, Composer composer, int flags, int mask) {
        if ((mask & 2) != 0) {
            saver = DefaultContent.SAVER;
        }

        ComposerImpl composerImpl = (ComposerImpl) composer;
        int keyHash = composerImpl.compoundKeyHash;
        RadixChecker.checkRadix(36);
        // Example: a keyHash of 100 gives the id "2s" (2 * 36 + 28), and a negative hash gets a
        // leading minus sign.
        String id = Integer.toString(keyHash, 36);
        SaveableRegistry registry = (SaveableRegistry) composerImpl.consume(SaveableRegistryLocal.INSTANCE);
        Object value = composerImpl.rememberedValue();
        ComposerEmpty empty = ComposerEmptyHolder.INSTANCE;

        SaveableEntry entry;

        // The sentinel marks a first composition. The value is restored from the registry by id
        // through saver.restore, and init runs only when nothing was restored or restoring gave
        // null; a missing registry goes straight to init.
        if (value == empty) {
            Object restored = (registry != null) ? registry.consumeRestored(id) : null;
            Object initial = (restored != null) ? ((Function1) saver.restore).invoke(restored) : null;
            if (initial == null) {
                initial = init.invoke();
            }
            Object newEntryValue = initial;
            entry = new SaveableEntry(saver, registry, id, newEntryValue, inputs);
            composerImpl.updateRememberedValue(entry);
            value = entry;
        } else {
            entry = (SaveableEntry) value;
        }

        Object finalValue = null;
        // Comparison is element-wise. If the inputs differ, or the stored value is null, a fresh
        // init value is returned while the entry keeps its old value and inputs.
        if (Arrays.equals(inputs, entry.inputs)) {
            finalValue = entry.value;
        }
        if (finalValue == null) {
            finalValue = init.invoke();
        }

        boolean changed = composerImpl.changedInstance(entry);
        // Example: flags 0 gives 0 ^ 0x30 = 48 > 32, so the saver instance is compared. 0x20 gives
        // 16, but flags & 0x30 == 32 forces true. 0x10 gives 32 and 0x30 gives 0, both false
        // without comparing, and bit 0x40 always compares.
        boolean changedSaver = (((flags & 0x70) ^ 0x30) > 32 && composerImpl.changedInstance(saver)) || ((flags & 0x30) == 32);
        boolean changedRegistry = composerImpl.changedInstance(registry);
        boolean changedId = composerImpl.changed(id);
        boolean changedValue = composerImpl.changedInstance(finalValue);
        boolean changedInputs = composerImpl.changedInstance(inputs);

        Object next = composerImpl.rememberedValue();
        // If any of the keys changed OR the lambda hasn't been created yet:
        if (changed || changedSaver || changedRegistry || changedId || changedValue || changedInputs || next == empty) {
            // The callback captures entry, saver, registry, id, finalValue and inputs as they are
            // in this composition.
            next = new SaveableCallback(entry, saver, registry, id, finalValue, inputs);
            composerImpl.updateRememberedValue(next);
        }

        // Run the side effect (the callback)
        ComposeUtils.sideEffect((ValueProducer) next, composerImpl);

        // Return finalValue (the entry's value when inputs match, else a fresh init value)
        return finalValue;
    }
}
