/*
 * Runs one of thirty small actions on each invoke(), chosen by an int id fixed at construction,
 * against a single target cast to whatever type that branch needs. Most branches are one-line
 * reads, callbacks or flag resets. Larger ones map the embedded selection to a payment action,
 * decode stored navigation arguments, render an SVG into a bitmap, pad calendar weeks and build
 * shared state flows over repositories. Branches that only cause effects return Unit. Any
 * throwable, including the plain checked Throwable raised for a missing argument, is rethrown
 * unchanged through sneakyThrow.
 */
package app.paymentsheet.embedded;

import app.functions.CoroutineLauncher;
import app.functions.UnexpectedBranchException;

import app.flow.PaymentStatusSink;
import app.flow.StatusEvent;
import app.flow.StatusHolder;

import app.conversation.ui.ConversationState;

import app.ui.state.ConfigBundle;
import app.ui.state.SettingsFlow;
import app.ui.state.ChatConfig;
import app.ui.state.SharingPolicy;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.ui.state.CollectSwitch;
import app.ui.state.ZipFlow;
import app.ui.state.Flow2;
import app.ui.state.FlowProducer;
import app.ui.state.FlowOperators;

import app.questionnaire.QuestionnaireViewModel;

import app.imaging.RouteUtils;

import app.styles.CssParser;

import app.startup.StartupViewModel;

import app.core.SvgParser;
import app.core.ZoneInfoComposablesKt;

import app.ui.payment.FlowConverter;
import app.ui.payment.SerialDescriptors;

import app.flow4.ExternalPaymentAction;
import app.flow4.NewPaymentAction;
import app.flow4.PaymentSheetController;
import app.flow4.SheetAction;
import app.flow4.PaymentRouter;
import app.flow4.SheetHost;
import app.flow4.PrefsHost;

import app.core2.CompositionSetup;
import app.core2.SvgDocumentHolder;

import app.dispatch3.DispatchBuilder;

import app.args.ArgsDecoder;
import app.args.JsonConfig;

import app.svg.CssTextScanner;
import app.svg.Dimension;
import app.svg.SvgDocument;
import app.svg.SvgRoot;

import kotlin.Unit;

import app.collections.CollectionSizes;
import app.collections.ListUtils;
import app.collections.EmptyMap;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.webkit.WebView;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.room.ObservedQuery;
import app.room.SqlQuery;

import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs;
import tormevan.rider.database.RiderAppDatabase_Impl;

import app.scale.ScaleMode;

import app.addresselement.AddressElementViewModel;
import app.addresselement.RetryFetchAddressClicked;
import app.checkout.ActivityFunction;
import app.zone.dao.ZoneDaoCallable;
import app.datastore.PreferenceStore;
import app.decode.DecodeResult;
import app.descriptors.ClassBoundDescriptor;
import app.descriptors.Descriptor;
import app.descriptors.DescriptorImpl;
import app.descriptors.DescriptorKind;
import app.eligibility.Eligible;
import app.fields.FieldController;
import app.fields.FieldResult;
import app.fields.FieldState;
import app.fields.FieldSuccess;
import app.geometry.ViewBox;
import app.helpers.DeferredValue;
import app.imagerequest.ImageOptionKeys;
import app.imagerequest.ImageOptions;
import app.imagesize.ImageSize;
import app.imageutil.BitmapImage;
import app.imageutil.ImageUtils;
import app.intercom.PhoneNumberHost;
import app.intercom.ui.DismissableListener;
import app.intercom.ui.PhoneNumberState;
import app.io.ByteSource;
import app.localization.LocalizationDao;
import app.localization.LocalizationMerger;
import app.localization.LocalizationState;
import app.localization.RemoteLocalizationBlock;
import app.localization.SettingsLoadBlock;
import app.math.MathUtils;
import app.payments.session.PaymentSessionState;
import app.preferences.AppPreferencesRepository;
import app.reflect.ClassRef;
import app.reflect.TypeArgument;
import app.review.ReviewViewModel;
import app.scheduling.IoDispatcher;
import app.serialization.PolymorphicScope;
import app.sheetconfig.SheetConfigState;
import app.startup3.LocalizationRepository;
import app.startup3.SettingsRepository;
import app.status.StatusViewModel;
import app.svgdecoder.SvgDecoder;
import app.svgdecoder.SvgDrawable;
import app.svgdecoder.SvgOptions;
import app.svgmodel.Svg;
import app.tasks.LoadResult;
import app.threeds.ThreeDsConfig;
import app.ui.pricing.CalendarMonth;
import app.zones.ZoneRequest;
import app.zones.ZoneResult;

public final class SwitchSupplier implements Function0 {
    /**
     * Selects the branch. Ids 0 to 28 have their own branch, and any other value reaches the
     * default, which expects an AddressElementViewModel target.
     */
    public final int id;
    /**
     * Its required type depends on id. A target that doesn't match throws ClassCastException,
     * which is rethrown unchanged.
     */
    public final Object target;

    public SwitchSupplier(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    /**
     * The locals declared before the switch are shared by the branches. In branch 2, result marks
     * whether a view box was found; in branch 28 it serves as the null fallback.
     */
    @Override
    public final Object invoke() {
        try {
            float zero = 0.0F;
            Unit unit = Unit.INSTANCE;
            float[] viewBoxValues = null;
            Object result = null;
            Object target = this.target;
            switch (id) {
                case 0:
                    {
                        // Reads the selection store's current value once. Only external and new
                        // selections map to an action; any other selection, or none, returns null.
                        PaymentSelection value = (PaymentSelection) ((MutableStateFlow) ((SheetDependencies) target).selectionState.selectionFlow.source).getValue();
                        if (value instanceof PaymentSelection.ExternalPaymentMethod) {
                            result = new ExternalPaymentAction((PaymentSelection.ExternalPaymentMethod) value);
                        } else if (value instanceof PaymentSelection.New) {
                            result = new NewPaymentAction((PaymentSelection.New) value);
                        }
                        return result;
                    }
                case 1:
                    {
                        JsonConfig config = new JsonConfig(0);
                        ArgsDecoder decoder = new ArgsDecoder(config);
                        // A missing argument throws a plain checked Throwable, which escapes
                        // invoke() through sneakyThrow even though Function0 declares none.
                        String encoded = (String) ((SavedStateHandle) target).get("argumentPlaceholder");
                        if (encoded == null) {
                            throw new Throwable("argumentPlaceholder not set");
                        }
                        // The stored string is URL-encoded, so it is decoded as UTF-8 before the
                        // args decoder parses it into ZoneInfoArgs. For example, both %20 and +
                        // become a space.
                        String decoded = URLDecoder.decode(encoded, "utf-8");
                        return (ZoneInfoArgs) decoder.forClass(ZoneInfoArgs.class).decode(decoded);
                    }
                case 2:
                    {
                        // Parses the SVG, fits it to the requested size and renders it to a bitmap
                        SvgDecoder svgDecoder = (SvgDecoder) target;
                        ByteSource source = svgDecoder.imageSource.source();
                        SvgDocumentHolder holder;
                        Throwable failure;
                        // The source is closed on both paths. If parsing fails, any close error is
                        // attached to the parse error as suppressed, and the parse error is
                        // thrown. If parsing succeeds but closing fails, the close error is thrown
                        // and the parsed document is discarded.
                        parsing: {
                            try {
                                holder = SvgParser.parse(source);
                            } catch (Throwable parseError) {
                                try {
                                    source.close();
                                } catch (Throwable closeError) {
                                    ZoneInfoComposablesKt.addSuppressed(parseError, closeError);
                                }
                                failure = parseError;
                                holder = null;
                                break parsing;
                            }
                            try {
                                source.close();
                                failure = null;
                            } catch (Throwable closeError) {
                                failure = closeError;
                            }
                        }
                        if (failure != null) {
                            throw failure;
                        }
                        // An SVG without a root element is rejected before any sizing takes place.
                        SvgRoot root = (SvgDocument) ((Svg) holder.svg).root;
                        if (root == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                        ViewBox viewBox = root.viewBox;
                        RectF bounds;
                        if (viewBox == null) {
                            bounds = null;
                        } else {
                            // The view box is copied as edges, so right is maxX() and the width
                            // below is right minus left. Example: minX 0, minY 0, maxX 24, maxY 16
                            // gives a size of 24 × 16.
                            bounds = new RectF(viewBox.minX, viewBox.minY, viewBox.maxX(), viewBox.maxY());
                        }
                        if (bounds != null) {
                            viewBoxValues = new float[]{bounds.left, bounds.top, bounds.right, bounds.bottom};
                            result = viewBoxValues;
                        }
                        Svg svg = (Svg) holder.svg;
                        float svgWidth;
                        float svgHeight;
                        // With a view box, its extent gives the size. Otherwise the document's
                        // intrinsic box is used, and the root is checked again before each read.
                        if (result != null) {
                            svgWidth = viewBoxValues[2] - viewBoxValues[0];
                            svgHeight = viewBoxValues[3] - viewBoxValues[1];
                        } else {
                            if ((SvgDocument) svg.root == null) {
                                throw new IllegalArgumentException("SVG document is empty");
                            }
                            svgWidth = svg.intrinsicBox().width;
                            if ((SvgDocument) svg.root == null) {
                                throw new IllegalArgumentException("SVG document is empty");
                            }
                            svgHeight = svg.intrinsicBox().height;
                        }
                        // A non-positive or NaN size falls back to 512, and a positive one is
                        // rounded, so 23.6 becomes 24. A document with no usable size is therefore
                        // fed into computeSize as 512 × 512.
                        int width = svgWidth > 0.0F ? MathUtils.roundToInt(svgWidth) : 512;
                        int height = svgHeight > 0.0F ? MathUtils.roundToInt(svgHeight) : 512;
                        ImageOptions options = svgDecoder.options;
                        ImageSize size = options.size;
                        ImageSize maxSize = (ImageSize) ImageUtils.getExtra(options, ImageOptionKeys.maxBitmapSize);
                        int scale = options.scale;
                        // computeSize packs the target size into a long, with width in the high 32
                        // bits and height in the low 32. For example, 0x0000004000000020 unpacks
                        // to 64 × 32.
                        long dstSize = RouteUtils.computeSize(width, height, size, scale, maxSize);
                        int dstWidth = (int) (dstSize >> 32);
                        int dstHeight = (int) (dstSize & 0xffffffffL);
                        // Only with a positive source size is the output reshaped to keep the
                        // aspect ratio: ordinal 0 takes the larger ratio, ordinal 1 the smaller,
                        // and any other ordinal throws. Example: 24 × 12 into 48 × 48 gives ratios
                        // 2 and 4, so ordinal 0 yields 96 × 48 and ordinal 1 yields 48 × 24.
                        if (svgWidth > 0.0F && svgHeight > 0.0F) {
                            float widthRatio = dstWidth / svgWidth;
                            float heightRatio = dstHeight / svgHeight;
                            int scaleOrdinal = ScaleMode.ordinalOf(scale);
                            float multiplier;
                            if (scaleOrdinal != 0) {
                                if (scaleOrdinal != 1) {
                                    throw new UnexpectedBranchException(0);
                                }
                                multiplier = Math.min(widthRatio, heightRatio);
                            } else {
                                multiplier = Math.max(widthRatio, heightRatio);
                            }
                            // The cast truncates toward zero, so a product of 47.9 becomes 47.
                            dstWidth = (int) (multiplier * svgWidth);
                            dstHeight = (int) (multiplier * svgHeight);
                            // Without a view box, one spanning the whole source size is installed
                            // so that, under SVG view box rules, the content is mapped onto the
                            // viewport.
                            if (result == null) {
                                float[] box = {0.0F, 0.0F, svgWidth, svgHeight};
                                float minX = box[0];
                                float minY = box[1];
                                float boxWidth = box[2] - minX;
                                float boxHeight = box[3] - minY;
                                SvgRoot boxRoot = (SvgDocument) svg.root;
                                if (boxRoot == null) {
                                    throw new IllegalArgumentException("SVG document is empty");
                                }
                                boxRoot.viewBox = new ViewBox(minX, minY, boxWidth, boxHeight);
                            }
                        }
                        SvgDocument widthRoot = (SvgDocument) svg.root;
                        if (widthRoot == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                        // Width and height on the root are set to 100%, replacing any absolute
                        // size in the document, before drawing at dstWidth × dstHeight.
                        widthRoot.width = Dimension.parse("100%");
                        SvgDocument heightRoot = (SvgDocument) svg.root;
                        if (heightRoot == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                        heightRoot.height = Dimension.parse("100%");
                        // An optional CSS string from the options is parsed into a stylesheet and
                        // stored as the holder's render options. Without it, the holder's existing
                        // render options are used.
                        String css = (String) ImageUtils.getExtra(options, SvgOptions.css);
                        if (css != null) {
                            CompositionSetup renderOptions = new CompositionSetup(14);
                            CssParser cssParser = new CssParser(2);
                            CssTextScanner scanner = new CssTextScanner(css);
                            scanner.skipWhitespace();
                            renderOptions.stylesheet = cssParser.parse(scanner);
                            holder.renderOptions = renderOptions;
                        }
                        // The drawable is rasterised at the computed size and wrapped in a decode
                        // result whose second argument is true.
                        Bitmap bitmap = ImageUtils.toBitmap(new SvgDrawable(svg, (CompositionSetup) holder.renderOptions, dstWidth, dstHeight));
                        BitmapImage image = new BitmapImage(bitmap);
                        return new DecodeResult(image, true);
                    }
                case 3:
                    ((PaymentStatusSink) ((StatusHolder) target).statusSink.get()).emit(StatusEvent.dismissed);
                    return unit;
                case 4:
                    return ((ConversationState) target).current;
                case 5:
                    {
                        WebView view = (WebView) target;
                        // A null WebView is tolerated, and nothing happens.
                        if (view != null) {
                            view.goBack();
                        }
                        return unit;
                    }
                case 6:
                    // Returns a snapshot of the controller state's current value at call time.
                    return (FieldState) ((FieldController) target).state.getValue();
                case 7:
                    {
                        // Pads every week of the month to seven entries
                        ArrayList weeks = ListUtils.chunked((Iterable) ((CalendarMonth) target).days, 7);
                        // The capacity is taken from the chunk list's size.
                        ArrayList paddedWeeks = new ArrayList<>(CollectionSizes.sizeOrDefault(weeks, 10));
                        for (List week : (ArrayList<List>) weeks) {
                            // Any week shorter than seven is filled with empty strings. Example:
                            // 31 days chunk into 7, 7, 7, 7 and 3, so the last week gains four
                            // entries.
                            int missing = 7 - week.size();
                            if (missing != 0) {
                                Collection collection = (Collection) week;
                                // The short week is padded in a copy, not in place, so the chunk
                                // list's inner lists are left unchanged.
                                ArrayList padded = new ArrayList<>(collection);
                                for (; missing > 0; missing--) {
                                    padded.add("");
                                }
                                week = padded;
                            }
                            paddedWeeks.add(week);
                        }
                        return paddedWeeks;
                    }
                case 8:
                    // Resolves the deferred value on each invoke; nothing is cached here.
                    return ((DeferredValue) target).resolve();
                case 9:
                    {
                        MutableStateFlow savingFlag = ((QuestionnaireViewModel) target).savingFlag;
                        Boolean saving = Boolean.FALSE;
                        savingFlag.setValue(saving);
                        return unit;
                    }
                case 10:
                    {
                        StatusViewModel viewModel = (StatusViewModel) target;
                        Flow2 flow = viewModel.provider.flow();
                        // Turns the provider's flow into a shared state flow on the view model's
                        // scope, starting as false. Each call builds a new one, so the caller must
                        // keep the result to reuse it.
                        return FlowOperators.stateIn(new CollectSwitch(flow, 2), ViewModelKt.getViewModelScope(viewModel), SettingsFlow.whileSubscribed(2, 5000L), Boolean.FALSE);
                    }
                case 11:
                    {
                        MutableStateFlow loadingFlag = ((ReviewViewModel) target).loadingFlag;
                        Boolean loading = Boolean.FALSE;
                        loadingFlag.setValue(loading);
                        return unit;
                    }
                case 12:
                    {
                        StartupViewModel viewModel = (StartupViewModel) target;
                        SharingPolicy settings = viewModel.settingsSource.state();
                        // Uses the same sharing setup as branch 10, with the initial value
                        // computed by toThemeColors(null).
                        return FlowOperators.stateIn(new ChatConfig(2, settings, viewModel), ViewModelKt.getViewModelScope(viewModel), SettingsFlow.whileSubscribed(2, 5000L), StartupViewModel.toThemeColors(null));
                    }
                case 13:
                    {
                        ((PhoneNumberHost) (PhoneNumberState) target).action().invoke();
                        return unit;
                    }
                case 14:
                    {
                        Function0 onDismiss = ((DismissableListener) target).onDismiss;
                        // The dismiss callback is optional; when it is null the call does nothing.
                        if (onDismiss != null) {
                            onDismiss.invoke();
                        }
                        return unit;
                    }
                case 15:
                    {
                        FieldResult fieldResult = (FieldResult) target;
                        // Any result other than FieldSuccess yields the boxed Float 0.0.
                        return fieldResult instanceof FieldSuccess ? ((FieldSuccess) fieldResult).value : zero;
                    }
                case 16:
                    {
                        ZoneRequest request = (ZoneRequest) target;
                        // Calls the request's loader with the request's own params and wraps the
                        // LoadResult that comes back.
                        LoadResult loaded = request.loader.load(request.params);
                        return new ZoneResult(loaded);
                    }
                case 17:
                    return ((ThreeDsConfig) target).sdkVersion;
                case 18:
                    {
                        // The Boolean is returned boxed and is null if the state holds null.
                        Boolean value = (Boolean) ((SheetConfigState) target).enabled.getValue();
                        return value;
                    }
                case 19:
                    {
                        LocalizationRepository repository = (LocalizationRepository) target;
                        LocalizationDao dao = repository.dao;
                        // Pairs a query over the localization table, observed through
                        // ObservedQuery, with the remote localization block. ZipFlow combines
                        // their emissions through the merger.
                        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM localization");
                        String[] tables = {"localization"};
                        ZoneDaoCallable callable = new ZoneDaoCallable(2, dao, query);
                        RiderAppDatabase_Impl database = dao.database;
                        ObservedQuery observedQuery = new ObservedQuery(database, tables, callable, null);
                        FlowProducer localFlow = new FlowProducer(observedQuery);
                        RemoteLocalizationBlock remoteBlock = new RemoteLocalizationBlock(repository, null);
                        FlowProducer remoteFlow = new FlowProducer(remoteBlock);
                        LocalizationMerger merger = new LocalizationMerger(3, null);
                        ZipFlow combined = new ZipFlow(localFlow, remoteFlow, merger);
                        IoDispatcher dispatcher = repository.dispatcher;
                        // The shared flow runs on a scope built from the repository's dispatcher
                        // and starts with an empty localization map.
                        return FlowOperators.stateIn(combined, CoroutineLauncher.scopeOf(dispatcher), SettingsFlow.whileSubscribed(2, 5000L), new LocalizationState(EmptyMap.INSTANCE));
                    }
                case 20:
                    {
                        SettingsRepository repository;
                        SettingsLoadBlock block = new SettingsLoadBlock(repository = (SettingsRepository) target, null);
                        ConfigBundle flow = new ConfigBundle(block);
                        IoDispatcher scope = repository.scope;
                        // Unlike the other flows here, sharing starts eagerly, and the initial
                        // value is null until the settings block emits.
                        return FlowOperators.stateIn(flow, CoroutineLauncher.scopeOf(scope), SettingsFlow.eagerly, null);
                    }
                case 21:
                    {
                        PolymorphicScope scope;
                        // Builds an open-kind descriptor named kotlinx.serialization.Polymorphic
                        // with no type parameters. Its element builder is an ActivityFunction over
                        // the scope, and the result is bound to the scope's base class.
                        DescriptorImpl descriptor = SerialDescriptors.build("kotlinx.serialization.Polymorphic", DescriptorKind.open, new Descriptor[0],
                                new ActivityFunction(22, scope = (PolymorphicScope) target));
                        ClassRef baseClass = scope.baseClass;
                        return new ClassBoundDescriptor(descriptor, baseClass);
                    }
                case 22:
                    // Takes the first type argument; an empty list throws
                    // IndexOutOfBoundsException.
                    return ((TypeArgument) ((ArrayList) target).get(0)).type();
                case 23:
                    {
                        AppPreferencesRepository repository = (AppPreferencesRepository) target;
                        PreferenceStore dataStore = repository.dataStore;
                        // Converts the data store's data flow, then wraps it together with the
                        // repository in a new ChatConfig.
                        ChatConfig data = FlowConverter.convert(dataStore.data());
                        return new ChatConfig(4, data, repository);
                    }
                case 24:
                    {
                        DescriptorImpl descriptor = (DescriptorImpl) target;
                        return DispatchBuilder.hashOf(descriptor, descriptor.typeParameters);
                    }
                case 25:
                    // Mode 0 is Context.MODE_PRIVATE, so this preferences file is private to the
                    // app.
                    return ((PrefsHost) target).context.getSharedPreferences("DefaultPrefsRepository", 0);
                case 26:
                    return ((PaymentRouter) target).navigator.current();
                case 27:
                    {
                        ((SheetHost) target).actions.dispatch(SheetAction.dismiss);
                        return unit;
                    }
                case 28:
                    {
                        // A missing session state counts as not eligible: with a null value the
                        // tested expression is the null result, and null instanceof Eligible is
                        // false.
                        PaymentSessionState value = (PaymentSessionState) ((SharingPolicy) ((PaymentSheetController) target).sessionState).getValue();
                        return (value != null ? value.sessionMode : result) instanceof Eligible;
                    }
                default:
                    {
                        AddressElementViewModel viewModel = (AddressElementViewModel) target;
                        RetryFetchAddressClicked event = RetryFetchAddressClicked.INSTANCE;
                        // The retry event reaches the repository only if a listener is registered;
                        // otherwise it is dropped.
                        Function1 listener = viewModel.addressRepository.listener;
                        if (listener != null) {
                            listener.invoke(event);
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, whether or not it is checked.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as an unchecked type, so checked throwables pass through without a throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
