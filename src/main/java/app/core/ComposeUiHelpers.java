/*
 * Draws a screen's form controls with the Compose runtime, and also builds two unrelated values:
 * an app-indexing request and a camera exception. The three render methods share one pattern. Each
 * opens a group with a fixed key and folds every argument's change state into a dirty bit set. It
 * skips the body when every slot reports unchanged. Last, it stores a restart block built from the
 * same arguments on the scope returned by endRestartGroup. renderLayout carries most of the state:
 * it collects six flows from ScreenState, remembers per-call helpers in composer slots and hands
 * them all to a ScreenParams lambda under a left-to-right layout direction.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.camera.core.CameraUnavailableException;

import app.analytics2.SessionIdProvider;
import app.conversation.ui.ScreenContentLambda;
import app.core.threading.RentNavigator;
import app.flow.PaymentContentRenderer;
import app.flow5.Flow;
import app.intercom.ui.ColorsFactory;
import app.intercom.ui.ComposeRestartLambda;
import app.intercom.ui.ContentLambda;
import app.intercom.ui.EffectLambda;
import app.intercom.ui.InteractionCollectorLambda;
import app.intercom.ui.ParamArray;
import app.intercom.ui.ScreenParams;
import app.intercom.ui.ScreenState;
import app.intercom.ui.ShowEffect;
import app.intercom.ui.ToggleRow;
import app.intercom.ui.ToggleRowRestart;
import app.support.ComposeRegistry;
import app.ui.components.HandlerFactory;
import app.ui.payment.SaveableStateUtils;
import camera.ErrorInfo;
import colors.ColorsHolder;
import dialogs.Dismisser;
import focus.FocusManager;
import focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import interaction.Registry;
import interaction.RegistryImpl;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import kotlin.Unit;
import platform.Locals;
import requests.AppContext;
import requests.Request;
import requests.ResultCallback;
import requests.Session;
import runtime.ComposeRefHolder;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerEmpty2;
import runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import runtime.ProvidedValue;
import runtime.RecomposeScope;
import androidx.compose.runtime.State;
import ui.compose.painter.Modifier;
import ui.compose.painter.Modifier2;
import ui.unit.LayoutDirection;

import java.util.Arrays;
import java.util.Locale;

public abstract class ComposeUiHelpers {
  /**
   * Draws state.toggle as a ToggleRow showing checked, with a padded modifier built from
   * Modifier.Companion.
   */
  public static final void renderToggle(ScreenState state, boolean checked, Composer composer, int changed) {
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.startGroup(-1587728102);
    // state adds 4 when it changed and 2 when not, and checked adds 32 or 16; the caller's own
    // changed bits are kept alongside.
    int dirty = (composerImpl.changedInstance(state) ? 4 : 2) | changed | (composerImpl.changedBoolean(checked) ? 32 : 16);
    // Mask 0x13 keeps bit 0 plus bits 2 and 16, so the result is 18 (2 | 16) only when both
    // arguments are unchanged and bit 0 is clear. For example, dirty 0x12 skips, while 0x14 (state
    // changed) gives 16 and redraws.
    if ((dirty & 0x13) == 18 && composerImpl.getSkipping()) {
      composerImpl.skipToGroupEnd();
    } else {
      // Only checked's bits (0x70) are forwarded, in the same position, and 0x180 fills the slot
      // of the modifier argument.
      ToggleRow.render(state.toggle, checked, androidx.compose.foundation.layout.a_2.p(Modifier.Companion, 16, 0.0F, 8, 0.0F, 10), false, composerImpl,
          dirty & 0x70 | 0x180, 8);
    }
    // A null scope means there is nothing to restart; otherwise the block keeps the arguments and
    // the caller's original changed value for a later restart.
    RecomposeScope scope = composerImpl.endRestartGroup();
    if (scope != null) {
      scope.updateBlock = new ToggleRowRestart(state, checked, changed, 0);
    }
  }

  /**
   * Renders title text around a ContentLambda that receives state, the content, enabled, the focus
   * requester and mode.
   */
  public static final void renderContent(ScreenState state, Modifier modifier, ComposableLambda content, boolean enabled, FocusRequester focusRequester, int mode, Composer composer, int changed) {
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.startGroup(-1253532877);
    Modifier resolvedModifier;
    ComposableLambda resolvedContent;
    FocusRequester resolvedFocusRequester;
    // Only state, enabled and mode are compared; the constants 0x36D80 and 0x6C00000 fill the
    // other slots with bits that count as unchanged, and slot 0's bit comes only from changed.
    // Mask 0x12492493 keeps bit 0 and the lowest bit of every 3-bit slot. 306783378 is 0x12492492,
    // so skipping needs every slot unchanged and bit 0 clear.
    if (((changed | (composerImpl.changedInstance(state) ? 32 : 16) | 0x36D80 | (composerImpl.changedBoolean(enabled) ? 1048576 : 524288) | 0x6C00000
        | (composerImpl.changedInt(mode) ? 536870912 : 268435456)) & 0x12492493) == 306783378 && composerImpl.getSkipping()) {
      composerImpl.skipToGroupEnd();
      // When skipped, the incoming arguments are kept so the restart block below receives them as
      // they came.
      resolvedModifier = modifier;
      resolvedContent = content;
      resolvedFocusRequester = focusRequester;
    } else {
      // On a full run the modifier, content and focus requester arguments are not read: the
      // modifier becomes Modifier.Companion, the content a new PaymentContentRenderer lambda over
      // state, and the requester a remembered one.
      resolvedModifier = Modifier.Companion;
      resolvedContent = ComposableLambdaFactory.create(1782499630, composerImpl, new PaymentContentRenderer(6, state));
      composerImpl.startReplaceableGroup(2009103548);
      // On first composition the slot holds the ComposerEmpty2 marker, so a requester is obtained
      // from composerImpl; otherwise the stored object is used.
      Object remembered = composerImpl.rememberedValue();
      resolvedFocusRequester = (FocusRequester) (remembered == ComposerEmpty2.INSTANCE ? org.bouncycastle.jcajce.provider.asymmetric.a_2.a(composerImpl) : remembered);
      composerImpl.endReplaceableGroup(false);
      Flow valueFlow = state.valueFlow;
      String text = null;
      // paramArray may be null, and then no title text is resolved and text stays null.
      ParamArray paramArray = (ParamArray) HandlerFactory.rememberScope(valueFlow, null, composerImpl, 0, 1).getValue();
      // The outer replaceable group wraps the branch, so the two inner groups exist only when
      // paramArray is present.
      composerImpl.startReplaceableGroup(2009109341);
      if (paramArray != null) {
        composerImpl.startReplaceableGroup(2009110199);
        int resId = paramArray.resId;
        Object[] args = paramArray.args;
        // With args present, the first call formats resId with a copy of them. With null args, or
        // if that call gives null, the second call with just resId supplies the text.
        if (args != null) {
          text = androidx.datastore.preferences.protobuf.p0_2.h(resId, Arrays.copyOf(args, args.length), composerImpl);
        }
        composerImpl.endReplaceableGroup(false);
        composerImpl.startReplaceableGroup(2009109769);
        if (text == null) {
          text = androidx.datastore.preferences.protobuf.p0_2.i(composerImpl, resId);
        }
        composerImpl.endReplaceableGroup(false);
      }
      composerImpl.endReplaceableGroup(false);
      // text may still be null here when valueFlow offers no ParamArray.
      TitleText.render(null, text, androidx.compose.foundation.layout.a_2.n(resolvedModifier, 0.0F, 8, 1),
          ComposableLambdaFactory.create(-247884311, composerImpl, new ContentLambda(state, resolvedContent, enabled, resolvedFocusRequester, mode)), composerImpl, 28038, 0);
    }
    RecomposeScope scope = composerImpl.endRestartGroup();
    if (scope != null) {
      // The restart block stores the values resolved on this run, not the ones the caller passed.
      scope.updateBlock = new ScreenContentLambda(state, resolvedModifier, resolvedContent, enabled, resolvedFocusRequester, mode, changed);
    }
  }

  /**
   * Lays out the main input field: resolves omitted arguments, remembers helpers, collects
   * ScreenState flows into states and passes everything to a ScreenParams lambda.
   */
  public static final void renderLayout(boolean active, ScreenState state, Modifier2 modifier, ComposableLambda content, boolean autoFocus, boolean trackFocus, FocusRequester focusRequester, ComposableLambda trailing,
      int mode, Composer composer, int changed, int defaults) {
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.startGroup(63118860);
    int dirty;
    // A slot already set in changed is trusted; only a zero slot is compared through the composer.
    // active uses slot 0 (mask 6) and state slot 1 (0x30), and each later argument sits three bits
    // higher, up to mode at 0x6000000.
    if ((changed & 6) == 0) {
      dirty = (composerImpl.changedBoolean(active) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 0x30) == 0) {
      dirty |= composerImpl.changedInstance(state) ? 32 : 16;
    }
    // defaults is a bit set of omitted arguments: 4 modifier, 8 content, 0x10 autoFocus, 0x20
    // trackFocus, 0x40 focusRequester, 0x80 trailing. An omitted argument gets both bits of its
    // slot set and is replaced on a full run. For example, defaults 0x44 adds 0x180 and 0x180000,
    // then yields Modifier.Companion and a remembered requester.
    int modifierDefault = defaults & 4;
    Modifier2 resolvedModifier;
    if (modifierDefault != 0) {
      dirty |= 0x180;
      resolvedModifier = modifier;
    } else if ((changed & 0x180) == 0) {
      resolvedModifier = modifier;
      dirty |= composerImpl.changed(modifier) ? 256 : 128;
    } else {
      resolvedModifier = modifier;
    }
    int contentDefault = defaults & 8;
    ComposableLambda resolvedContent;
    if (contentDefault != 0) {
      dirty |= 0xC00;
      resolvedContent = content;
    } else if ((changed & 0xC00) == 0) {
      resolvedContent = content;
      dirty |= composerImpl.changedInstance(content) ? 2048 : 1024;
    } else {
      resolvedContent = content;
    }
    int autoFocusDefault = defaults & 0x10;
    if (autoFocusDefault != 0) {
      dirty |= 0x6000;
    } else if ((changed & 0x6000) == 0) {
      dirty |= composerImpl.changedBoolean(autoFocus) ? 16384 : 8192;
    }
    int trackFocusDefault = defaults & 0x20;
    if (trackFocusDefault != 0) {
      dirty |= 0x30000;
    } else if ((0x30000 & changed) == 0) {
      dirty |= composerImpl.changedBoolean(trackFocus) ? 131072 : 65536;
    }
    int focusRequesterDefault = defaults & 0x40;
    FocusRequester resolvedFocusRequester;
    if (focusRequesterDefault != 0) {
      dirty |= 0x180000;
      resolvedFocusRequester = focusRequester;
    } else {
      resolvedFocusRequester = focusRequester;
      if ((changed & 0x180000) == 0) {
        dirty |= composerImpl.changed(focusRequester) ? 1048576 : 524288;
      }
    }
    int trailingDefault = defaults & 0x80;
    if (trailingDefault != 0) {
      dirty |= 0xC00000;
    } else if ((changed & 0xC00000) == 0) {
      dirty |= composerImpl.changedInstance(trailing) ? 8388608 : 4194304;
    }
    // mode has no default bit; it is compared only when the caller left its slot at zero.
    int finalDirty = (changed & 0x6000000) == 0 ? dirty | (composerImpl.changedInt(mode) ? 67108864 : 33554432) : dirty;
    ComposableLambda resolvedTrailing;
    // 0x2492493 keeps bit 0 and the low bit of all nine slots. 38347922 is 0x2492492, so skipping
    // needs every slot unchanged or defaulted, with bit 0 clear.
    if ((finalDirty & 0x2492493) == 38347922 && composerImpl.getSkipping()) {
      composerImpl.skipToGroupEnd();
      resolvedTrailing = trailing;
    } else {
      if (modifierDefault != 0) {
        resolvedModifier = Modifier.Companion;
      }
      if (contentDefault != 0) {
        // Default content is a ShowEffect lambda built from active and state.
        resolvedContent = ComposableLambdaFactory.create(-1195815929, composerImpl, new ShowEffect(active, 0, state));
      }
      if (autoFocusDefault != 0) {
        autoFocus = false;
      }
      if (trackFocusDefault != 0) {
        trackFocus = false;
      }
      ComposerEmpty empty = ComposerEmpty2.INSTANCE;
      if (focusRequesterDefault != 0) {
        composerImpl.startReplaceableGroup(304096325);
        Object remembered = composerImpl.rememberedValue();
        resolvedFocusRequester = (FocusRequester) (remembered == empty ? org.bouncycastle.jcajce.provider.asymmetric.a_2.a(composerImpl) : remembered);
        composerImpl.endReplaceableGroup(false);
      }
      // An omitted trailing argument becomes null rather than whatever the caller passed.
      ComposableLambda trailingValue = trailingDefault != 0 ? null : trailing;
      // The holder is remembered from the current context, and its value supplies the
      // RentNavigator given to ScreenParams.
      composerImpl.startReplaceableGroup(773894976);
      composerImpl.startReplaceableGroup(-492369756);
      Object rememberedScope = composerImpl.rememberedValue();
      Object scopeHolder = rememberedScope == empty ? ComposeRegistry.rememberScopeHolder(ComposeUtils.currentContext(composerImpl), composerImpl) : rememberedScope;
      composerImpl.endReplaceableGroup(false);
      RentNavigator rentNavigator = ((ComposeRefHolder) scopeHolder).value;
      composerImpl.endReplaceableGroup(false);
      composerImpl.startReplaceableGroup(304103149);
      Object rememberedRegistry = composerImpl.rememberedValue();
      // One RegistryImpl is created on first composition and stored, so recompositions reuse the
      // same instance.
      if (rememberedRegistry == empty) {
        rememberedRegistry = new RegistryImpl();
        composerImpl.updateRememberedValue(rememberedRegistry);
      }
      Registry registry = (Registry) rememberedRegistry;
      composerImpl.endReplaceableGroup(false);
      FocusManager focusManager = (FocusManager) composerImpl.consume(Locals.FOCUS_MANAGER);
      // Each flow on state is collected into its own state object; the value state also decides
      // the colors below.
      MutableState enabledState = HandlerFactory.rememberScope(state.enabledFlow, null, composerImpl, 0, 1);
      MutableState leadingState = HandlerFactory.rememberScope(state.leadingFlow, null, composerImpl, 0, 1);
      State valueState = HandlerFactory.rememberScope(state.valueFlow, null, composerImpl, 0, 1);
      MutableState placeholderState = HandlerFactory.rememberScope(state.placeholderFlow, null, composerImpl, 0, 1);
      MutableState labelState = HandlerFactory.rememberScope(state.labelFlow, null, composerImpl, 0, 1);
      MutableState supportingState = HandlerFactory.rememberScope(state.supportingFlow, null, composerImpl, 0, 1);
      // Colors depend only on whether the value state currently holds a ParamArray.
      ColorsHolder colorsHolder = ColorsFactory.colors((ParamArray) valueState.getValue() != null, composerImpl, 0);
      Object[] inputs = new Object[0];
      composerImpl.startReplaceableGroup(304120929);
      Object rememberedFactory = composerImpl.rememberedValue();
      // The initializer is remembered once, so rememberSaveableInternal gets the same function on
      // every recomposition.
      if (rememberedFactory == empty) {
        rememberedFactory = new Dismisser(11);
        composerImpl.updateRememberedValue(rememberedFactory);
      }
      Function0 initializer = (Function0) rememberedFactory;
      composerImpl.endReplaceableGroup(false);
      // focusedState is shared by the trackFocus effect and ScreenParams.
      MutableState focusedState = (MutableState) SaveableStateUtils.rememberSaveableInternal(inputs, null, initializer, composerImpl, 3072, 6);
      composerImpl.startReplaceableGroup(304122105);
      if (trackFocus) {
        Boolean leading = (Boolean) leadingState.getValue();
        composerImpl.startReplaceableGroup(304124269);
        // The effect lambda is rebuilt when leadingState, focusedState or focusManager differ from
        // the last composition, otherwise the stored one is reused. The current leading value is
        // passed along to ComposeUtils.effect.
        boolean invalid = composerImpl.changed(leadingState) | composerImpl.changed(focusedState) | composerImpl.changedInstance(focusManager);
        Object rememberedEffect = composerImpl.rememberedValue();
        if (invalid || rememberedEffect == empty) {
          rememberedEffect = new EffectLambda(focusManager, leadingState, focusedState, null);
          composerImpl.updateRememberedValue(rememberedEffect);
        }
        Function2 effect = (Function2) rememberedEffect;
        composerImpl.endReplaceableGroup(false);
        ComposeUtils.effect(composerImpl, leading, effect);
      }
      composerImpl.endReplaceableGroup(false);
      // Everything under ScreenParams sees LayoutDirection.Ltr, whatever direction surrounds this
      // call.
      ProvidedValue layoutDirection = Locals.LOCAL_LAYOUT_DIRECTION.provides(LayoutDirection.Ltr);
      resolvedTrailing = trailingValue;
      ComposeUtils.provide(layoutDirection,
          ComposableLambdaFactory.create(1206588108, composerImpl,
              new ScreenParams(state, resolvedModifier, registry, resolvedFocusRequester, rentNavigator, focusedState, active, resolvedContent, resolvedTrailing, mode, focusManager, colorsHolder,
                  enabledState, placeholderState, labelState, supportingState)),
          composerImpl, 56);
      // The autoFocus effect gets a lambda holding the resolved requester, with Unit passed as its
      // constant key.
      if (autoFocus) {
        Unit unit = Unit.INSTANCE;
        composerImpl.startReplaceableGroup(304201093);
        // the focus requester argument was reported as changed by the caller
        boolean focusRequesterChanged = (finalDirty & 0x380000) == 1048576;
        // Slot 6 spans 0x380000, and 1048576 (0x100000) is what composerImpl.changed writes when
        // the requester differs. A defaulted requester sets 0x180000, which never equals 0x100000,
        // so its lambda is built only on first composition.
        Object rememberedRequest = composerImpl.rememberedValue();
        if (focusRequesterChanged || rememberedRequest == empty) {
          rememberedRequest = new InteractionCollectorLambda(resolvedFocusRequester, null);
          composerImpl.updateRememberedValue(rememberedRequest);
        }
        Function2 request = (Function2) rememberedRequest;
        composerImpl.endReplaceableGroup(false);
        ComposeUtils.effect(composerImpl, unit, request);
      }
    }
    RecomposeScope scope = composerImpl.endRestartGroup();
    if (scope != null) {
      // The restart block receives the resolved arguments together with the caller's original
      // changed and defaults values.
      scope.updateBlock = new ComposeRestartLambda(active, state, resolvedModifier, resolvedContent, autoFocus, trackFocus, resolvedFocusRequester, resolvedTrailing, mode, changed, defaults);
    }
  }

  /**
   * Builds a request for the path appId + "/app_indexing" on session, for example
   * "42/app_indexing". It fills the bundle with the tree, app version, platform, request type and
   * device session id, then submits the request with ResultCallback(2) and returns it.
   */
  public static Request createAppIndexingRequest(String tree, Session session, String appId) {
    String tag = Request.TAG;
    Request request = androidx.lifecycle.m0_2.u(session,
        String.format(Locale.US, "%s/app_indexing", Arrays.copyOf(new Object[]{appId}, 1)), null, null);
    Bundle bundle = request.bundle;
    // An existing bundle is reused, so entries already on the request are kept.
    if (bundle == null) {
      bundle = new Bundle();
    }
    bundle.putString("tree", tree);
    Context context = AppContext.get();
    String versionName = "";
    try {
      // Looks up the app's own package through the context from AppContext.get().
      versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // the version stays empty
    }
    bundle.putString("app_version", versionName);
    bundle.putString("platform", "android");
    bundle.putString("request_type", "app_indexing");
    bundle.putString("device_session_id", SessionIdProvider.get());
    // The bundle is assigned back because a new one may have been created above.
    request.bundle = bundle;
    // Submission happens here, so callers receive the request after submit has already been
    // called.
    request.submit(new ResultCallback(2));
    return request;
  }

  /**
   * Maps errorInfo.code to a reason: codes 1 to 5 keep their value, 10001 becomes 6 and any other
   * code becomes 0. For example, code 10001 gives reason 6 and code 7 gives 0. errorInfo itself is
   * also passed to the exception.
   */
  public static CameraUnavailableException toCameraUnavailableException(ErrorInfo errorInfo) {
    int reason;
    switch (errorInfo.code) {
      case 1:
        reason = 1;
        break;
      case 2:
        reason = 2;
        break;
      case 3:
        reason = 3;
        break;
      case 4:
        reason = 4;
        break;
      case 5:
        reason = 5;
        break;
      case 10001:
        reason = 6;
        break;
      default:
        reason = 0;
        break;
    }
    return new CameraUnavailableException(reason, errorInfo);
  }
}
