package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import camera.CameraAccessViewModel
import app.ui.components.AlertDialog
import features.FacebookFeature
import features.FeatureRegistry
import instrument.AnalysisReport
import instrument.ReportType
import org.json.JSONArray
import sdk.SdkContext
import sdk.UserSettings
import strings.resolveString

/**
 * Gate for reportSdkFeatureUsage; while false that function writes no preferences and saves no
 * report.
 */
var loggingEnabled = false

@Composable
fun DrawTitledContent(
  image: Painter,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  alignment: Alignment = Alignment.Center,
  contentScale: ContentScale = ContentScale.Fit,
  alpha: Float = DefaultAlpha,
  colorFilter: ColorFilter? = null
) {
  Layout(
    modifier = modifier
      .then(
        contentDescription?.let {
          // The description is attached only when non-null, so a null description leaves the node
          // without that semantics property.
          Modifier.semantics { this.contentDescription = it }
        } ?: Modifier
      )
      .clipToBounds()
      .paint(
        image,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter
      ),
    // The painter draws everything, so the node only takes the minimum size
    measurePolicy = { _, constraints ->
      layout(constraints.minWidth, constraints.minHeight) {}
    }
  )
}

@Composable
fun CameraAccessAlert(
  viewModel: CameraAccessViewModel = hiltViewModel()
) {
  // Collected with the lifecycle, so the strings below resolve again whenever the localization
  // emits a new value.
  val state by viewModel.localizationProvider.localization().collectAsStateWithLifecycle()
  val title = resolveString(state, "alert.camera.access.title")
  val description = resolveString(state, "alert.no.camera.description")
  val ok = resolveString(state, "alert.ok")

  AlertDialog(
    onDismissRequest = viewModel::onDismissRequest,
    title = title,
    text = description,
    confirmButton = ok,
    dismissButton = viewModel::onDismissRequest,
    icon = "⚠️"
  )
}

// Disables every SDK feature whose classes appear in the stack trace and saves an analysis log of them
fun reportSdkFeatureUsage(t: Throwable) {
  if (app.core.loggingEnabled) {
    val features = HashSet<String>()
      for (element in t.getStackTrace()) {
        val className = element.className
        // The empty check and the fill run under FeatureRegistry.lock, so concurrent reports fill
        // the shared table at most once.
        val featureMap = synchronized(FeatureRegistry.lock) {
          val map = FeatureRegistry.featurePrefixes
          // Fill the prefix table on first use
          if (map.isEmpty()) {
            map[FacebookFeature.AAM] = arrayOf("com.facebook.appevents.aam.")
            map[FacebookFeature.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
            map[FacebookFeature.CloudBridge] = arrayOf("com.facebook.appevents.cloudbridge.")
            map[FacebookFeature.ErrorReport] = arrayOf("com.facebook.internal.instrument.errorreport.")
            map[FacebookFeature.AnrReport] = arrayOf("com.facebook.internal.instrument.anrreport.")
            map[FacebookFeature.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
            map[FacebookFeature.SuggestedEvents] = arrayOf("com.facebook.appevents.suggestedevents.")
            // Entries ending in a dot match a whole package; the others match one class name and
            // any class whose name extends it, such as nested classes.
            map[FacebookFeature.RestrictiveDataFiltering] = arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
            map[FacebookFeature.IntelligentIntegrity] = arrayOf("com.facebook.appevents.integrity.IntegrityManager")
            map[FacebookFeature.ProtectedMode] = arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
            map[FacebookFeature.MACARuleMatching] = arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
            map[FacebookFeature.BlocklistEvents] = arrayOf("com.facebook.appevents.integrity.BlocklistEventsManager")
            map[FacebookFeature.FilterRedactedEvents] = arrayOf("com.facebook.appevents.integrity.RedactedEventsManager")
            map[FacebookFeature.FilterSensitiveParams] = arrayOf("com.facebook.appevents.integrity.SensitiveParamsManager")
            map[FacebookFeature.EventDeactivation] = arrayOf("com.facebook.appevents.eventdeactivation.")
            map[FacebookFeature.OnDeviceEventProcessing] = arrayOf("com.facebook.appevents.ondeviceprocessing.")
            map[FacebookFeature.IapLogging] = arrayOf("com.facebook.appevents.iap.")
            map[FacebookFeature.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
            map[FacebookFeature.GPSARATriggers] = arrayOf("com.facebook.appevents.gps.ara.GpsARAManager")
            map[FacebookFeature.GPSPACAProcessing] = arrayOf("com.facebook.appevents.gps.pa.PACustomAudienceClient")
          }
          map
        }

        // Unknown stays only when no prefix matches; otherwise the first matching entry in the
        // map's iteration order wins.
        var feature = FacebookFeature.Unknown
        search@ for ((key, value) in featureMap) {
          for (prefix in value) {
            // Matching is case-sensitive.
            if (className.startsWith(prefix, false)) {
              feature = key
              break@search
            }
          }
        }

        if (feature != FacebookFeature.Unknown) {
          // Mode 0 is the private mode. The key is built from the feature's toString, and every
          // matching frame writes it again.
          val prefs = SdkContext.applicationContext().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
          prefs.putString("FBSDKFeature$feature", "18.0.2").apply()
          // The set keeps each feature name once, however many frames point to it.
          features.add(feature.toString())
        }
      }

    // Preferences above are written even when reporting is off; a report is saved only with
    // reporting on and at least one match.
    if (UserSettings.isReportingEnabled() && !features.isEmpty()) {
      val report = JSONArray(features)

      val reportRequest = AnalysisReport()
      reportRequest.type = ReportType.Analysis

      // Whole seconds, so 1234567 ms gives 1234 and the file "analysis_log_1234.json"; two reports
      // in the same second get the same name.
      val currentTime = System.currentTimeMillis() / 1000
      reportRequest.timestamp = currentTime
      reportRequest.featureNames = report
      reportRequest.fileName = StringBuffer()
        .append("analysis_log_")
        .append(currentTime.toString())
        .append(".json")
        .toString()
      reportRequest.save()
    }
  }
}
