/*
 * Multi-role holder whose four untyped slots (first to fourth) are filled by whichever constructor
 * built it, and whose methods cast those slots to the types their role needs. In one role it
 * builds a navigation deep link: findDestination searches the graph in third, and buildDeepLink
 * turns the entries in fourth into extras on the intent in second. In the rendering role, dispatch
 * and processChain walk a node tree and dispatchToAdapter puts spans on the SpannableBuilder in
 * third. Other methods post an HTTP request, compute fling end positions and velocities, update
 * two hint flows under a lock, assemble payment analytics services, and handle audio encoder
 * callbacks for a video capture session.
 */
package app.core2;

import analytics.AnalyticsEventBuilder;
import analytics.Repository;

import app.functions.UnexpectedBranchException;

import app.ui.state.AbstractSharedFlow;

import app.task.ErrorConsumer;
import app.task.RecordingRecord;
import app.task.VideoCaptureSession;

import app.ui.payment.MediaTimeUtils;

import app.ui.components.CloseUtils;
import app.ui.components.ResultUtils;

import app.ui.sheet.FlingConstants;
import app.ui.sheet.FlingInfo;
import app.ui.sheet.FlingResult;
import app.ui.sheet.FlingSpline;

import tasks.ChatRepository;

import collections.EmptySet;
import collections.LinkedDeque;
import collections.ListUtils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMuxer;

import androidx.camera.core.Logger;
import androidx.lifecycle.n0_2;
import androidx.work.impl.WorkDatabase_Impl;

import markdown.ast.Node;

import navigation.ChatSdk;
import navigation.ContextLambdas;
import navigation.MapInterface;
import navigation.NavController;
import navigation.NavDestination;
import navigation.ProviderModule;
import navigation.RouteOptions;

import app.paging.HintFlow;
import app.paging.Snapshot;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import media.TrackGroup;

import http.HttpResponse;

import render.Configuration;
import render.NodeVisitor;
import render.Output;
import render.RenderProps;
import render.SpanFactory;
import render.SpannableBuilder;

import encoder.CopiedEncodedData;
import encoder.EncodeException;
import encoder.EncodedData;
import encoder.EncoderCallback;

import concurrent.Completer;

import app.dispatch4.DispatchAdapter;

import app.paymentsheet.embedded.ModuleDependency;
import app.paymentsheet.embedded.SwitchFactory;
import app.paymentsheet.embedded.SwitchSupplier;

import reflection2.SavedStateViewModel;

import physics.FlingCalculator;

import animation.FloatVector;

import inject.InstanceFactory;
import inject.Provider;
import inject.Providers;

import factories.IndexedFactory;

import defaults.DefaultModules;

import payments.ConfigSource;

import locale.CountryCodeParser;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

import threeds2.ErrorReporter;

import connection.UrlConnectionFactory;

import text.CharsetConstants;

import result.Failure;

import sequences.SequenceUtils;

import dao.InsertionAdapter;

import statements.SharedStatement;

import blocks.BlockHandler;

import tracking.AnalyticsTracker;

import config.PaymentConfig;

/**
 * Only toString reads kind, so calling a method on an instance built for another role fails with a
 * ClassCastException or NullPointerException instead of being rejected up front.
 */
public final class NavigationHolder implements Output, EncoderCallback {
   // Identifies the role this instance was constructed for.
   public final int kind;

   /**
    * Each slot's meaning depends on the constructor used; see the constructors below.
    */
   public Object fourth;

   public Object first;

   public Object second;

   public Object third;

   /**
    * Leaves all four slots null.
    */
   public NavigationHolder() {
      this.kind = 5;
   }

   /**
    * The fourth slot is the first argument here, unlike the other constructors; the encoder
    * callbacks read a VideoCaptureSession from fourth, an ErrorConsumer from second, a
    * RecordingRecord from third and a Completer from first.
    */
   public NavigationHolder(Object fourth, Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.fourth = fourth;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public NavigationHolder(InstanceFactory factory, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int kind) {
      this.kind = kind;
      this.first = factory;
      this.second = secondProvider;
      this.third = thirdProvider;
      this.fourth = fourthProvider;
   }

   /**
    * HTTP role: postRequest reads the URL from first.
    */
   public NavigationHolder(String url, ErrorReporter errorReporter, CoroutineContext workContext) {
      this.kind = 12;
      UrlConnectionFactory connectionFactory = new UrlConnectionFactory();
      this.first = url;
      this.second = connectionFactory;
      this.third = errorReporter;
      this.fourth = workContext;
   }

   public NavigationHolder(WorkDatabase_Impl database) {
      this.kind = 0;
      this.first = database;
      this.second = new InsertionAdapter(database, 5);
      this.third = new SharedStatement(database, 5);
      this.fourth = new SharedStatement(database, 6);
   }

   /**
    * Deep-link role: first is the context, second the base intent, third the graph and fourth the
    * list of destination entries, which starts empty but must be filled before buildDeepLink.
    */
   public NavigationHolder(NavController navController) {
      this.kind = 9;
      Context context = navController.context;
      this.first = context;
      // Walks the context chain by applying BASE_CONTEXT repeatedly from the controller's context
      // and takes the first element that AS_ACTIVITY maps to non-null, so the intent targets that
      // Activity's class.
      Activity activity = (Activity) SequenceUtils.firstOrNull(SequenceUtils.mapNotNull(SequenceUtils.generate(ContextLambdas.BASE_CONTEXT, context), ContextLambdas.AS_ACTIVITY));
      Intent intent;
      if (activity != null) {
         intent = new Intent(context, activity.getClass());
      } else {
         // With no Activity in the chain, the package's launch intent is used, and an empty Intent
         // is the last fallback, so second is never null.
         intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
         if (intent == null) {
            intent = new Intent();
         }
      }

      intent.addFlags(268468224);
      this.second = intent;
      this.fourth = new ArrayList<>();
      this.third = navController.getGraph();
   }

   /**
    * Rendering role: fourth maps node classes to visitors for dispatch, and first supplies the
    * span factories for dispatchToAdapter.
    */
   public NavigationHolder(Configuration configuration, RenderProps renderProps, SpannableBuilder builder, Map nodes, BlockHandler blockHandler) {
      this.kind = 1;
      this.first = configuration;
      this.second = renderProps;
      this.third = builder;
      this.fourth = nodes;
   }

   /**
    * third stays null until updateLocked receives a non-null snapshot.
    */
   public NavigationHolder(SavedStateViewModel model) {
      this.kind = 10;
      this.first = new HintFlow();
      this.second = new HintFlow();
      this.fourth = new ReentrantLock();
   }

   /**
    * Payments role: createServices reads first, second, and the two cached providers in third and
    * fourth.
    */
   public NavigationHolder(CountryCodeParser parser, ProviderModule module, Application application, AbstractSharedFlow sharedFlow, n0_2 owner, ConfigSource configSource) {
      this.kind = 2;
      this.first = configSource;
      this.second = application;
      this.third = Providers.cached(new IndexedFactory(13, parser));
      ModuleDependency defaultDependency = DefaultModules.INSTANCE;
      this.fourth = Providers.cached(new SwitchFactory(module, defaultDependency, 12));
   }

   /**
    * The byte argument only selects this overload; the interpolate methods read the model's curve
    * from first and cache their result vectors in third and fourth.
    */
   public NavigationHolder(SavedStateViewModel model, byte marker) {
      this.kind = 8;
      this.first = model;
   }

   /**
    * third and fourth start as all-false arrays with one entry per track in the group.
    */
   public NavigationHolder(TrackGroup group, boolean[] flags) {
      this.kind = 11;
      this.first = group;
      this.second = flags;
      int length = group.length;
      this.third = new boolean[length];
      this.fourth = new boolean[length];
   }

   /**
    * Sends body as UTF-8 in a POST, requires a 2xx status, and returns the response text and
    * content type; write failures and non-2xx codes throw, while read failures give an empty body.
    */
   public static final HttpResponse postRequest(NavigationHolder holder, String body, String contentType) throws IOException {
      try {
         Object connectionFactory = holder.second;
         String url = (String) holder.first;
         HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
         connection.setRequestMethod("POST");
         connection.setDoOutput(true);
         connection.setRequestProperty("Content-Type", contentType);
         // Uses the UTF-8 byte count, not the character count: "héllo" is 5 characters but 6
         // bytes.
         connection.setRequestProperty("Content-Length", String.valueOf(body.getBytes(StandardCharsets.UTF_8).length));
         OutputStream outputStream = connection.getOutputStream();

         Throwable failure;
         // Any failure while writing stores the throwable and leaves this block by break, landing
         // on the throw below, which closes the output stream with that failure attached.
         writing: {
            OutputStreamWriter writer;
            try {
               Charset charset = StandardCharsets.UTF_8;
               writer = new OutputStreamWriter(outputStream, charset);
            } catch (Throwable error) {
               failure = error;
               break writing;
            }

            try {
               writer.write(body);
               writer.flush();
            } catch (Throwable error) {
               // Throws the original error again so the writer is closed with the error as the
               // primary exception; whatever escapes, the original or the close error, becomes the
               // recorded failure.
               try {
                  throw error;
               } catch (Throwable rethrown) {
                  try {
                     CloseUtils.closeSuppressed(writer, error);
                     throw rethrown;
                  } catch (Throwable closeError) {
                     failure = closeError;
                     break writing;
                  }
               }
            }

            try {
               writer.close();
            } catch (Throwable error) {
               failure = error;
               break writing;
            }

            // The output stream is closed only after the writer closed cleanly; null means there
            // is no primary exception to attach a close error to.
            CloseUtils.closeSuppressed(outputStream, null);
            connection.connect();
            int responseCode = connection.getResponseCode();
            // Example: 200 and 299 pass, while 199, 300 and 404 throw.
            if (200 > responseCode || responseCode >= 300) {
               String message = "Unsuccessful response code from " + url + ": " + responseCode;
               throw new UnexpectedBranchException(message, null);
            }

            InputStream inputStream = connection.getInputStream();
            Object readResult;
            // The success path leaves this block with break reading after the reader closes,
            // keeping the text in readResult; any failure falls through and is wrapped in a
            // Failure.
            reading: {
               Throwable readFailure;
               closing: {
                  BufferedReader reader;
                  try {
                     Charset charset = CharsetConstants.UTF_8;
                     InputStreamReader streamReader = new InputStreamReader(inputStream, charset);
                     reader = new BufferedReader(streamReader, 8192);
                  } catch (Throwable error) {
                     readFailure = error;
                     break closing;
                  }

                  try {
                     readResult = ResultUtils.readAllText(reader);
                  } catch (Throwable error) {
                     try {
                        throw error;
                     } catch (Throwable rethrown) {
                        try {
                           CloseUtils.closeSuppressed(reader, error);
                           throw rethrown;
                        } catch (Throwable closeError) {
                           readFailure = closeError;
                           break closing;
                        }
                     }
                  }

                  try {
                     reader.close();
                     break reading;
                  } catch (Throwable error) {
                     readFailure = error;
                  }
               }

               readResult = new Failure(readFailure);
            }

            // A Failure or a null text both become "", so a response whose body could not be read
            // still returns normally.
            String text = (String) (!(readResult instanceof Failure) ? readResult : null);
            String responseBody = text == null ? "" : text;
            String responseContentType = connection.getContentType();
            return new HttpResponse(responseBody, responseContentType);
         }

         // Reached only through break writing.
         try {
            throw failure;
         } finally {
            CloseUtils.closeSuppressed(outputStream, failure);
         }
      } catch (Throwable undeclared) {
         // Rethrows checked and unchecked throwables as they are, including the non-2xx exception,
         // without wrapping them.
         throw rethrow(undeclared);
      }
   }

   /**
    * When the node has a following sibling, the output is made to end in a newline and then gets
    * one more, giving a blank line between blocks: "abc" and "abc\n" both become "abc\n\n".
    */
   public void appendLine(Node node) {
      if (node.next != null) {
         this.ensureTrailingNewline();
         ((SpannableBuilder) this.third).append('\n');
      }
   }

   /**
    * Requires a graph and at least one entry, resolves each entry's destination, adds the id path
    * and repeated args as intent extras, then builds a task stack ending with a copy of the
    * intent.
    */
   public ChatRepository buildDeepLink() {
      ChatSdk graph = (ChatSdk) this.third;
      if (graph == null) {
         throw new IllegalStateException("You must call setGraph() before constructing the deep link");
      }

      ArrayList destinations = (ArrayList) this.fourth;
      if (destinations.isEmpty()) {
         throw new IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link");
      }

      ArrayList deepLinkIds = new ArrayList<>();
      ArrayList deepLinkArgs = new ArrayList<>();
      Iterator iterator = destinations.iterator();
      NavDestination previous = null;
      Context context;
      int index;
      // context and index are reassigned on every pass, including the final one, so index is 0
      // after the break and the loop over stack intents starts at the first intent.
      while (true) {
         boolean hasNext = iterator.hasNext();
         context = (Context) this.first;
         index = 0;
         if (!hasNext) {
            break;
         }

         MapInterface entry = (MapInterface) iterator.next();
         int destinationId = entry.destinationId;
         // Each entry runs a separate breadth-first search from the graph root.
         NavDestination destination = this.findDestination(destinationId);
         if (destination == null) {
            int companion = NavDestination.COMPANION;
            String name = MediaTimeUtils.resourceNameOrId(context, destinationId);
            StringBuilder message = new StringBuilder("Navigation destination ");
            message.append(name);
            message.append(" cannot be found in the navigation graph ");
            message.append(graph);
            throw new IllegalArgumentException(message.toString());
         }

         // Passing the destination resolved for the entry before (null for the first) computes
         // each entry's ids in relation to its predecessor.
         int[] ids = destination.buildDeepLinkIds(previous);
         int length = ids.length;

         for (; index < length; ++index) {
            deepLinkIds.add(Integer.valueOf(ids[index]));
            // The entry's args are added once per id, keeping both lists the same length and
            // aligned; an entry yielding ids [1, 5] adds its args twice.
            deepLinkArgs.add(entry.args);
         }

         previous = destination;
      }

      int[] idArray = ListUtils.toIntArray(deepLinkIds);
      Intent intent = (Intent) this.second;
      intent.putExtra("android-support-nav:controller:deepLinkIds", idArray);
      intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", deepLinkArgs);
      ChatRepository taskStack = new ChatRepository(context);
      // Works on a copy so the intent in second stays unchanged and can be attached to every stack
      // intent below.
      Intent launchIntent = new Intent(intent);
      ComponentName component = launchIntent.getComponent();
      // If the intent has no explicit component, one is resolved through the package manager; if
      // that also fails, no parent stack is added.
      if (component == null) {
         component = launchIntent.resolveActivity(taskStack.context.getPackageManager());
      }

      if (component != null) {
         taskStack.addParentStack(component);
      }

      ArrayList intents = taskStack.intents;
      intents.add(launchIntent);
      int size = intents.size();

      // Covers the parent-stack intents and the launch intent just added; null entries are
      // skipped.
      for (; index < size; ++index) {
         Intent stackIntent = (Intent) intents.get(index);
         if (stackIntent != null) {
            stackIntent.putExtra("android-support-nav:controller:deepLinkIntent", intent);
         }
      }

      return taskStack;
   }

   /**
    * Empty output gets nothing; "abc" becomes "abc\n" and "abc\n" is left as it is.
    */
   public void ensureTrailingNewline() {
      SpannableBuilder output = (SpannableBuilder) this.third;
      StringBuilder text = output.builder;
      if (text.length() > 0 && '\n' != text.charAt(text.length() - 1)) {
         output.append('\n');
      }
   }

   /**
    * Breadth-first search starting at the graph in third; the root itself can match, and with
    * duplicate ids the shallowest match wins. Returns null when no destination has the id.
    */
   public NavDestination findDestination(int destinationId) {
      LinkedDeque queue = new LinkedDeque();
      queue.addLast((ChatSdk) this.third);

      while (!queue.isEmpty()) {
         NavDestination destination = (NavDestination) queue.removeFirst();
         if (destination.id == destinationId) {
            return destination;
         }

         if (destination instanceof ChatSdk) {
            ChatSdk graph = (ChatSdk) destination;
            RouteOptions children = new RouteOptions(graph);

            while (children.hasNext()) {
               queue.addLast((NavDestination) children.next());
            }
         }
      }

      return null;
   }

   /**
    * Computes each component's resting position as value + signum(velocity) * exp(rate / (rate -
    * 1) * deceleration) * friction * physicalCoefficient; zero velocity leaves the value
    * unchanged.
    */
   public FloatVector interpolate(FloatVector initialValue, FloatVector initialVelocity) {
      if ((FloatVector) this.fourth == null) {
         // The result vector is created once and reused, so each call overwrites the vector
         // returned by the previous call.
         this.fourth = initialValue.newVector();
      }

      FloatVector target = (FloatVector) this.fourth;
      // The loop count comes from the cached vector, so later inputs need at least that many
      // components.
      int size = target.size();

      for (int i = 0; i < size; ++i) {
         FloatVector result = (FloatVector) this.fourth;
         float value = initialValue.get(i);
         float velocity = initialVelocity.get(i);
         FlingCalculator calculator = (FlingCalculator) ((SavedStateViewModel) this.first).curve;
         double deceleration = calculator.splineDeceleration(velocity);
         double rate = FlingConstants.DECELERATION_RATE;
         float scale = calculator.friction * calculator.physicalCoefficient;
         float distance = (float) (Math.exp(rate / (rate - 1.0) * deceleration) * scale);
         result.set(Math.signum(velocity) * distance + value, i);
      }

      return (FloatVector) this.fourth;
   }

   /**
    * Computes each component's velocity at the given play time from the fling spline; initialValue
    * is used only to create the cached result vector in third.
    */
   public FloatVector interpolateAtTime(long playTimeNanos, FloatVector initialValue, FloatVector initialVelocity) {
      if ((FloatVector) this.third == null) {
         this.third = initialValue.newVector();
      }

      FloatVector velocities = (FloatVector) this.third;
      int size = velocities.size();

      for (int i = 0; i < size; ++i) {
         FloatVector result = (FloatVector) this.third;
         float velocity = initialVelocity.get(i);
         SavedStateViewModel model = (SavedStateViewModel) this.first;
         // Integer division truncates: 1,500,000 ns becomes 1 ms.
         long playTimeMillis = playTimeNanos / 1000000L;
         FlingInfo info = ((FlingCalculator) model.curve).flingInfo(velocity);
         long duration = info.duration;
         // Progress is elapsed millis over the fling duration, and 1.0 when the duration is not
         // positive; 50 ms of a 200 ms fling gives 0.25.
         FlingResult position = FlingSpline.flingPosition(duration > 0L ? (float) playTimeMillis / duration : 1.0F);
         // distance / duration is per millisecond, so multiplying by 1000 gives units per second,
         // signed like the fling's initial velocity.
         result.set(Math.signum(info.initialVelocity) * position.velocityCoefficient * info.distance / duration * 1000.0F, i);
      }

      return (FloatVector) this.third;
   }

   public int getLength() {
      // Current length of the rendered text; dispatchToAdapter ends its spans at this same length.
      return ((SpannableBuilder) this.third).builder.length();
   }

   /**
    * Holding the lock across storing the hint and running block makes concurrent callers' updates
    * to the two flows happen one at a time; a null hint keeps the previous snapshot.
    */
   public void updateLocked(Snapshot hint, Function2 block) {
      ReentrantLock lock = (ReentrantLock) this.fourth;
      try {
         lock.lock();
         if (hint != null) {
            this.third = hint;
         }

         block.invoke((HintFlow) this.first, (HintFlow) this.second);
      } finally {
         lock.unlock();
      }
   }

   /**
    * Forwards the encoder error only while the session has no audio error cause recorded.
    */
   @Override
   public void onDataReceived(EncodeException error) {
      if (((VideoCaptureSession) this.fourth).audioErrorCause == null) {
         ((ErrorConsumer) this.second).accept(error);
      }
   }

   /**
    * Looks up the span factory by the node's exact runtime class, so a factory registered for a
    * superclass does not match; with no factory, no spans are added.
    */
   public void dispatchToAdapter(Node node, int start) {
      Class nodeClass = node.getClass();
      Configuration configuration = (Configuration) this.first;
      SpanFactory factory = configuration.spansFactory.get(nodeClass);
      if (factory != null) {
         Object spans = factory.getSpans(configuration, (RenderProps) this.second);
         SpannableBuilder output = (SpannableBuilder) this.third;
         // Spans run from start to the current end of the output, covering the text rendered since
         // start was recorded.
         SpannableBuilder.setSpans(output, spans, start, output.builder.length());
      }
   }

   /**
    * Reads third and fourth through their providers several times; whether these calls return the
    * same objects is up to the providers.
    */
   public Repository createServices() {
      try {
         Application application = (Application) this.second;
         ConfigSource configSource = (ConfigSource) this.first;
         SwitchSupplier configSupplier = new SwitchSupplier(8, configSource);
         CoroutineContext workContext = (CoroutineContext) ((Provider) this.third).get();
         EmptySet productUsage = EmptySet.INSTANCE;
         AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder(application, new SwitchSupplier(8, configSource), productUsage);
         AnalyticsTracker tracker = new AnalyticsTracker((PaymentConfig) ((Provider) this.fourth).get(), (CoroutineContext) ((Provider) this.third).get());
         return new Repository(application, configSupplier, workContext, productUsage, eventBuilder, tracker, (PaymentConfig) ((Provider) this.fourth).get());
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Performs buildDeepLink's destination check without building anything and throws at the first
    * missing destination; an empty list passes.
    */
   public void validateDestinations() {
      for (MapInterface entry : (ArrayList<MapInterface>) this.fourth) {
         int destinationId = entry.destinationId;
         if (this.findDestination(destinationId) == null) {
            int companion = NavDestination.COMPANION;
            String name = MediaTimeUtils.resourceNameOrId((Context) this.first, destinationId);
            StringBuilder message = new StringBuilder("Navigation destination ");
            message.append(name);
            message.append(" cannot be found in the navigation graph ");
            message.append((ChatSdk) this.third);
            throw new IllegalArgumentException(message.toString());
         }
      }
   }

   /**
    * Node types without a registered visitor render only through their children.
    */
   public void dispatch(Node node) {
      Class nodeClass = node.getClass();
      NodeVisitor visitor = (NodeVisitor) ((Map) this.fourth).get(nodeClass);
      if (visitor != null) {
         visitor.visit(this, node);
      } else {
         this.processChain(node);
      }
   }

   /**
    * Completes the completer with null when the encoder stops.
    */
   @Override
   public void onStop() {
      ((Completer) this.first).set(null);
   }

   /**
    * Takes ownership of data and closes it on every path, whether the audio is dropped, queued,
    * written or fails.
    */
   @Override
   public void onAudioData(EncodedData data) {
      try {
         VideoCaptureSession session = (VideoCaptureSession) this.fourth;
         // Audio state 3 is rejected: the buffer is closed before the AssertionError so it is not
         // left open.
         if (session.audioState == 3) {
            data.close();
            throw new AssertionError("Audio is not enabled but audio encoded data is being produced.");
         }

         MediaMuxer muxer = session.mediaMuxer;
         RecordingRecord recording = (RecordingRecord) this.third;
         // Without a muxer, audio is queued until there is first video data, and the muxer starts
         // once that data is pending.
         if (muxer == null) {
            if (!session.recordingStopping) {
               // A copy is queued because the original buffer is closed below.
               session.pendingAudioBuffer.enqueue(new CopiedEncodedData(data));
               if (session.pendingFirstVideoData != null) {
                  Logger.d("Recorder", "Received audio data. Starting muxer...");
                  session.setupAndStartMediaMuxer(recording);
               } else {
                  Logger.d("Recorder", "Cached audio data while we wait for video keyframe before starting muxer.");
               }
            } else {
               Logger.d("Recorder", "Drop audio data since recording is stopping.");
            }

            data.close();
            return;
         }

         try {
            // If writing fails, the buffer is still closed and any close error is attached to the
            // write error.
            session.writeAudioData(data, recording);
         } catch (Throwable error) {
            try {
               data.close();
            } catch (Throwable closeError) {
               error.addSuppressed(closeError);
            }

            throw error;
         }

         data.close();
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Stores the adapter on the session rather than on this holder.
    */
   @Override
   public void setCallback(DispatchAdapter adapter) {
      ((VideoCaptureSession) this.fourth).dispatchAdapter = adapter;
   }

   /**
    * next is read before accept, so a visitor that detaches or moves the child does not break
    * iteration over the remaining siblings.
    */
   public void processChain(Node node) {
      Node child = node.firstChild;

      while (child != null) {
         Node next = child.next;
         child.accept(this);
         child = next;
      }
   }

   /**
    * Only kind 6 delegates, to the model in fourth; other kinds use the default Object form.
    */
   @Override
   public String toString() {
      switch (this.kind) {
         case 6:
            return ((SavedStateViewModel) this.fourth).toString();
         default:
            return super.toString();
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased, so the original throwable is thrown unchanged; the return type lets
      // callers write "throw rethrow(...)", although the method never returns.
      throw (T) thrown;
   }
}
