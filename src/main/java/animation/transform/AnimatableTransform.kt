/*
 * Holds the parts of a layer transform and turns their current values into one Matrix, or, through
 * the second constructor, keeps UI state flows and callbacks in the same fields. With the
 * properties constructor, each property that is present becomes a keyframe animation.
 * addAnimatables and updateAnimations register those animations with a layer and a listener, and
 * applyValueCallback attaches a callback to an animation or creates one, chosen by property key.
 * getMatrix and getMatrixAt both reset and return the single matrix field, so a result only holds
 * until the next call to either. With the second constructor, onEvent casts the fields back to the
 * callbacks and state stored there, and four observers are launched with this object.
 */
package animation.transform

import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.PointF
import animatable.TransformProperties
import app.conversation.ui.MultiActionLambda
import app.core.threading.RentNavigator
import app.functions.CoroutineLauncher
import app.functions.UnexpectedBranchException
import app.map.ScreenActionReference
import app.payment.ui.FileListViewModel
import app.payment.ui.ObserveResults
import app.payment.ui.ObserveSelection
import app.payment.ui.ObserveUiState
import app.payment.ui.PaymentUiState
import app.payment.ui.SelectionEvent
import app.payment.ui.SetValueEvent
import app.payment.ui.ShowEvent
import app.ui.callbacks.ViewModelCallbackAdapter
import app.ui.payment.PaymentEvent
import app.ui.state.BuildersKt
import kotlinx.coroutines.flow.StateFlow as ConfigBundle
import kotlinx.coroutines.flow.MutableStateFlow as StateFlowHolder
import tormevan.rider.bridge.ReceiverDispatcher
import com.stripe.android.paymentsheet.model.PaymentSelection
import details.SelectionDetails
import layer.BaseLayer
import result.SelectionResult
import tint.LottieProperty
import values.Keyframe
import values.ScaleXY
import java.io.Serializable
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.tan

class AnimatableTransform {
  /**
   * Reused by getMatrix and getMatrixAt. It is typed Any? because the second constructor stores a
   * state flow here.
   */
  @JvmField val matrix: Any?
  @JvmField val autoOrient: Boolean
  /**
   * These are vars so applyValueCallback can put a single-value animation in place of a null one;
   * the second constructor puts callbacks in them instead.
   */
  @JvmField var anchorPoint: Any?
  @JvmField var position: Any?
  @JvmField var scale: Any?
  @JvmField var rotation: Any?
  @JvmField var opacity: Any?
  // Created by the properties constructor, with or without opacity
  @JvmField val rotationMatrix: Any?
  @JvmField val skewMatrix: Any?
  @JvmField val skewAxisMatrix: Any?
  @JvmField val skewMatrixValues: Serializable?
  @JvmField var startOpacity: Any?

  @JvmField var alpha: Any? = null
  /**
   * The second constructor stores the same state object here and in skewAxis.
   */
  @JvmField var skew: Any?
  @JvmField var skewAxis: Any?

  constructor(properties: TransformProperties) {
    matrix = Matrix()

    // Each animation stays null when its property is absent, and applyValueCallback can fill it
    // later.
    anchorPoint = properties.anchorPoint?.createAnimation()
    position = properties.position?.createAnimation()
    scale = properties.scale?.createAnimation()
    rotation = properties.rotation?.createAnimation()
    opacity = properties.opacity?.createAnimation()

    autoOrient = properties.autoOrient

    // getMatrix casts these to non-null only inside its opacity branch, so they must exist
    // even when opacity is only added later by applyValueCallback.
    if (opacity != null) {
      rotationMatrix = Matrix()
      skewMatrix = Matrix()
      skewAxisMatrix = Matrix()
      // A scratch array of nine values that clearSkewMatrix and getMatrix reuse for all three skew
      // matrices.
      skewMatrixValues = FloatArray(9)
    } else {
      rotationMatrix = Matrix()
      skewMatrix = Matrix()
      skewAxisMatrix = Matrix()
      skewMatrixValues = FloatArray(9)
    }

    // getMatrix reads this as the skew axis angle in degrees.
    startOpacity = properties.startOpacity?.createAnimation()
    val alpha = properties.alpha
    if (alpha != null) {
          this.alpha = alpha.createAnimation()
        }

    val skew = properties.skew
    if (skew != null) {
      this.skew = skew.createAnimation()
    } else {
      this.skew = null
    }

    val skewAxis = properties.skewAxis
    if (skewAxis != null) {
      this.skewAxis = skewAxis.createAnimation()
    } else {
      this.skewAxis = null
    }

  }

  /**
   * Puts flows, callbacks and the scope into the transform's fields, and onEvent relies on exactly
   * this mapping: for example, anchorPoint holds selectionCallback and scale holds valueCallback.
   */
  constructor(
    initialValue: String,
    selectionState: ConfigBundle<*>,
    flagState: ConfigBundle<*>,
    modelState: ConfigBundle<*>,
    items: ArrayList<*>,
    detailsProvider: ViewModelCallbackAdapter,
    listProvider: ViewModelCallbackAdapter,
    actionReference: ScreenActionReference,
    selectionCallback: ViewModelCallbackAdapter,
    showCallback: ReceiverDispatcher,
    valueCallback: ViewModelCallbackAdapter,
    resultProvider: MultiActionLambda,
    scope: RentNavigator,
    enabled: Boolean
  ) {
    this.matrix = selectionState
    this.rotationMatrix = flagState
    this.skewMatrix = detailsProvider
    this.skewAxisMatrix = listProvider
    this.skewMatrixValues = actionReference
    this.anchorPoint = selectionCallback
    this.position = showCallback
    this.scale = valueCallback
    this.rotation = resultProvider
    this.alpha = scope
    this.autoOrient = enabled

    // Because skew and skewAxis hold one state object, onEvent reads from skewAxis and writes to
    // skew on the same flow.
    val state = BuildersKt.createState(initialValue)
    this.skew = state
    this.skewAxis = state
    val value = state.value as String
    // The UI state is a snapshot taken at construction: each provider is called once with the
    // initial value, and each flow's current value is read once.
    this.opacity = BuildersKt.createState(
      PaymentUiState(
        value,
        items,
        detailsProvider.invoke(value) as SelectionDetails?,
        listProvider.invoke(value) as List<*>?,
        selectionState.value as PaymentSelection?,
        flagState.value as Boolean?,
        modelState.value as com.stripe.android.paymentsheet.model.e_2?,
        resultProvider.invoke(value) as SelectionResult?
      )
    )
    // opacity and startOpacity refer to the same UI state object.
    this.startOpacity = this.opacity

    // Each of the four observers receives this object, and each launch is given the same scope.
    CoroutineLauncher.launch(scope, null, 0, ObserveSelection(this, null), 3)

    CoroutineLauncher.launch(scope, null, 0, ObserveResults(this, null), 3)

    CoroutineLauncher.launch(scope, null, 0, FileListViewModel(this, null), 3)

    CoroutineLauncher.launch(scope, null, 0, ObserveUiState(this, null), 3)
  }

  /**
   * Passes all nine fields to the layer in a fixed order, null ones included. An animation that
   * applyValueCallback creates after this call is only added if this is called again.
   */
  fun addAnimatables(layer: BaseLayer) {
    layer.addAnimation(alpha as BaseKeyframeAnimation<*, *>?)
    layer.addAnimation(skew as BaseKeyframeAnimation<*, *>?)
    layer.addAnimation(skewAxis as BaseKeyframeAnimation<*, *>?)
    layer.addAnimation(anchorPoint as BaseKeyframeAnimation<*, *>?)
    layer.addAnimation(position as BaseKeyframeAnimation<*, *>?)
    layer.addAnimation(scale as BaseKeyframeAnimation<*, *>?)
    layer.addAnimation(rotation as BaseKeyframeAnimation<*, *>?)
    layer.addAnimation(opacity as ListKeyframeAnimation<*>?)
    layer.addAnimation(startOpacity as ListKeyframeAnimation<*>?)
  }

  /**
   * Attaches one listener to every non-null animation and skips null fields. Calling this after
   * applyValueCallback also covers any animations it created.
   */
  fun updateAnimations(listener: AnimationListener) {
    (alpha as BaseKeyframeAnimation<*, *>?)?.let {
      it.addUpdateListener(listener)
    }
    (skew as BaseKeyframeAnimation<*, *>?)?.let {
      it.addUpdateListener(listener)
    }
    (skewAxis as BaseKeyframeAnimation<*, *>?)?.let {
      it.addUpdateListener(listener)
    }
    (anchorPoint as BaseKeyframeAnimation<*, *>?)?.let {
      it.addUpdateListener(listener)
    }
    (position as BaseKeyframeAnimation<*, *>?)?.let {
      it.addUpdateListener(listener)
    }
    (scale as BaseKeyframeAnimation<*, *>?)?.let {
      it.addUpdateListener(listener)
    }
    (rotation as BaseKeyframeAnimation<*, *>?)?.let {
      it.addUpdateListener(listener)
    }
    (opacity as ListKeyframeAnimation<*>?)?.let {
      it.addUpdateListener(listener)
    }
    (startOpacity as ListKeyframeAnimation<*>?)?.let {
      it.addUpdateListener(listener)
    }
  }

  /**
   * Binds a value callback to the animation that the key selects. When that animation is missing,
   * a single-value animation that holds the callback is created with a default start value: origin
   * point, default ScaleXY, rotation 0, alpha 100, skew and skew axis 100f. Returns false only
   * when no key matches.
   */
  @Suppress("UNCHECKED_CAST")
  fun applyValueCallback(property: ColorFilter, callback: LottieValueCallback<Any?>?): Boolean {
    // The key is widened to Any? so that === can compare it with LottieProperty constants of other
    // types; matching is by identity, not by equals.
    val key: Any? = property
    if (key === LottieProperty.ANCHOR_POINT) {
      val anchorPoint = this.anchorPoint as BaseKeyframeAnimation<Any?, Any?>?
      if (anchorPoint == null) {
        this.anchorPoint = SingleKeyframeAnimation(callback, PointF())
      } else {
        anchorPoint.setValueCallback(callback)
      }
    } else if (key === LottieProperty.POSITION) {
      val position = this.position as BaseKeyframeAnimation<Any?, Any?>?
      if (position == null) {
        this.position = SingleKeyframeAnimation(callback, PointF())
      } else {
        position.setValueCallback(callback)
      }
    } else if (key === LottieProperty.POSITION_PRIMARY && position is PathKeyframeAnimation) {
      (position as PathKeyframeAnimation).primaryCallback = callback
    } else if (key === LottieProperty.POSITION_SECONDARY && position is PathKeyframeAnimation) {
      (position as PathKeyframeAnimation).secondaryCallback = callback
    } else if (key === LottieProperty.SCALE) {
      val scale = this.scale as BaseKeyframeAnimation<Any?, Any?>?
      if (scale == null) {
        this.scale = SingleKeyframeAnimation(callback, ScaleXY())
      } else {
        scale.setValueCallback(callback)
      }
    } else if (key === LottieProperty.ROTATION) {
      val rotation = this.rotation as BaseKeyframeAnimation<Any?, Any?>?
      if (rotation == null) {
        this.rotation = SingleKeyframeAnimation(callback, 0f)
      } else {
        rotation.setValueCallback(callback)
      }
    } else if (key === (3 as Any)) {
      val alpha = this.alpha as BaseKeyframeAnimation<Any?, Any?>?
      if (alpha == null) {
        this.alpha = SingleKeyframeAnimation(callback, 100)
      } else {
        alpha.setValueCallback(callback)
      }
    } else if (key === LottieProperty.SKEW) {
      val skew = this.skew as BaseKeyframeAnimation<Any?, Any?>?
      if (skew == null) {
        this.skew = SingleKeyframeAnimation(callback, 100f)
      } else {
        skew.setValueCallback(callback)
      }
    } else if (key === LottieProperty.SKEW_AXIS) {
      val skewAxis = this.skewAxis as BaseKeyframeAnimation<Any?, Any?>?
      if (skewAxis == null) {
        this.skewAxis = SingleKeyframeAnimation(callback, 100f)
      } else {
        skewAxis.setValueCallback(callback)
      }
    } else if (key === LottieProperty.OPACITY) {
      // A missing opacity gets a list animation with one keyframe at 0, so the cast below never
      // sees null. Once opacity is non-null, getMatrix applies its skew block.
      if (opacity == null) {
        opacity = ListKeyframeAnimation(
            listOf(
              Keyframe(0f)
            )
          )
      }
      (opacity as ListKeyframeAnimation<Any?>).setValueCallback(callback)
    } else if (key === LottieProperty.START_OPACITY) {
      // startOpacity is handled the same way, and getMatrix then reads it in place of its cos 0,
      // sin 1 default.
      if (startOpacity == null) {
        startOpacity = ListKeyframeAnimation(
            listOf(
              Keyframe(0f)
            )
          )
      }
      (startOpacity as ListKeyframeAnimation<Any?>).setValueCallback(callback)
    } else {
      return false
    }
    return true
  }

  /**
   * Zeroes all nine entries so each matrix built in getMatrix starts from a blank array. Without
   * this, the rotation's MSKEW_X sine would stay in the skew matrix.
   */
  fun clearSkewMatrix() {
    for (i in 0..8) {
      (skewMatrixValues as FloatArray)[i] = 0f
    }
  }

  /**
   * Pre-multiplies every step, so a point goes through them in reverse order: shifted by minus the
   * anchor, then scaled, skewed, rotated, and finally moved by position. Steps with no effect
   * (offset 0,0, angle 0, scale 1,1) are skipped.
   */
  fun getMatrix(): Matrix {
      val matrix = this.matrix as Matrix
      matrix.reset()

      val position = this.position as BaseKeyframeAnimation<*, *>?
      position?.let {
        val p = it.currentValue() as PointF?
        if (p != null && (p.x != 0f || p.y != 0f)) {
          matrix.preTranslate(p.x, p.y)
        }
      }

      // When autoOrient is set, the direction of motion along the position path is used and the
      // rotation field is ignored.
      if (autoOrient) {
        if (position != null) {
          val progress = position.progress
          val p0 = position.currentValue() as PointF
          val x = p0.x
          val y = p0.y
          // Samples the position a tiny step ahead and then restores the progress. For example, p0
          // (0,0) and p1 (1,1) give atan2(1,1) = 45 degrees. The position's current value must be
          // non-null here.
          position.setProgress(progress + 0.0001f)
          val p1 = position.currentValue() as PointF
          position.setProgress(progress)
          val theta = Math.toDegrees(atan2((p1.y - y).toDouble(), (p1.x - x).toDouble())).toFloat()
          matrix.preRotate(theta)
        }
      } else {
        (this.rotation as BaseKeyframeAnimation<*, *>?)?.let {
          // A single-value rotation gives its Float directly; any other rotation animation must be
          // a ListKeyframeAnimation.
          val rotation =
            if (it is SingleKeyframeAnimation) it.currentValue() as Float
            else (it as ListKeyframeAnimation<*>).floatValue()
          if (rotation != 0f) {
            matrix.preRotate(rotation)
          }
        }
      }

      (this.opacity as ListKeyframeAnimation<*>?)?.let { opacity ->
        val startOpacity = this.startOpacity as ListKeyframeAnimation<*>?
        val rotationAngle =
          if (startOpacity == null) {
            // Without startOpacity, the pair is cos 0 and sin 1, which is what an axis angle of 0
            // gives through cos and sin of 90 minus the angle.
            0f
          } else {
            (cos(
              Math.toRadians((-startOpacity.floatValue() + 90f).toDouble())
            )).toFloat()
          }
        val rotationAngleSin =
          if (startOpacity == null) {
            1f
          } else {
            (sin(
              Math.toRadians((-startOpacity.floatValue() + 90f).toDouble())
            )).toFloat()
          }
        // opacity gives the skew angle in degrees. For example, 45 gives a tangent of 1, so the
        // shear adds x to y in the axis frame.
        val tangent = (tan(Math.toRadians(opacity.floatValue().toDouble()))).toFloat()

        val skewMatrixValues = this.skewMatrixValues as FloatArray
        val rotationMatrix = this.rotationMatrix as Matrix
        val skewMatrix = this.skewMatrix as Matrix
        val skewAxisMatrix = this.skewAxisMatrix as Matrix

        // Rotation matrix
        clearSkewMatrix()
        skewMatrixValues[Matrix.MSCALE_X] = rotationAngle
        skewMatrixValues[Matrix.MSKEW_X] = rotationAngleSin
        skewMatrixValues[Matrix.MSKEW_Y] = -rotationAngleSin
        skewMatrixValues[Matrix.MSCALE_Y] = rotationAngle
        // Clearing zeroed the bottom-right entry, so it is set back to 1 to keep the matrix
        // affine; this is repeated for each of the three matrices.
        skewMatrixValues[Matrix.MPERSP_2] = 1f
        rotationMatrix.setValues(skewMatrixValues)

        // Skew matrix
        clearSkewMatrix()
        skewMatrixValues[Matrix.MSCALE_X] = 1f
        skewMatrixValues[Matrix.MSKEW_Y] = tangent
        skewMatrixValues[Matrix.MSCALE_Y] = 1f
        skewMatrixValues[Matrix.MPERSP_2] = 1f
        skewMatrix.setValues(skewMatrixValues)

        // Skew axis matrix
        clearSkewMatrix()
        skewMatrixValues[Matrix.MSCALE_X] = rotationAngle
        skewMatrixValues[Matrix.MSKEW_X] = -rotationAngleSin
        skewMatrixValues[Matrix.MSKEW_Y] = rotationAngleSin
        skewMatrixValues[Matrix.MSCALE_Y] = rotationAngle
        skewMatrixValues[Matrix.MPERSP_2] = 1f
        skewAxisMatrix.setValues(skewMatrixValues)

        // The result is skewAxis × skew × rotation: rotate into the axis frame, shear, then rotate
        // back. The axis matrix is the transpose, and so the inverse, of the rotation matrix.
        skewMatrix.preConcat(rotationMatrix)
        skewAxisMatrix.preConcat(skewMatrix)

        matrix.preConcat(skewAxisMatrix)
      }

      (scale as BaseKeyframeAnimation<*, *>?)?.let {
        // Scale comes before the anchor in the pre-multiplied chain, so the anchor shift is
        // applied to points first.
        val scaleValue = it.currentValue() as ScaleXY?
        if (scaleValue != null && (scaleValue.scaleX != 1f || scaleValue.scaleY != 1f)) {
          matrix.preScale(scaleValue.scaleX, scaleValue.scaleY)
        }
      }

      (anchorPoint as BaseKeyframeAnimation<*, *>?)?.let {
        val ap = it.currentValue() as PointF?
        if (ap != null && (ap.x != 0f || ap.y != 0f)) {
          matrix.preTranslate(-ap.x, -ap.y)
        }
      }

      return matrix
    }

  /**
   * Applies a fraction f of position, scale and rotation, and ignores skew and autoOrient.
   * Translation is multiplied by f, each scale is raised to the power f (scale 4 at f 0.5 gives
   * 2), and rotation times f turns around the anchor point, or the origin if there is none. At f 0
   * the result is the identity.
   */
  fun getMatrixAt(f: Float): Matrix {
    val position = (this.position as BaseKeyframeAnimation<*, *>?)?.currentValue() as PointF?
    val scaleXY = (scale as BaseKeyframeAnimation<*, *>?)?.currentValue() as ScaleXY?
    val matrix = this.matrix as Matrix
    matrix.reset()

    if (position != null) {
      matrix.preTranslate(position.x * f, position.y * f)
    }
    if (scaleXY != null) {
      val scaleX = scaleXY.scaleX.toDouble().pow(f.toDouble()).toFloat()
      val scaleY = scaleXY.scaleY.toDouble().pow(f.toDouble()).toFloat()
      matrix.preScale(scaleX, scaleY)
    }

    (this.rotation as BaseKeyframeAnimation<*, *>?)?.let {
      // Unlike getMatrix, this reads currentValue directly as a non-null Float for any type of
      // rotation animation.
      val rotation = it.currentValue() as Float
      val ap = (this.anchorPoint as BaseKeyframeAnimation<*, *>?)?.currentValue() as PointF?
      matrix.preRotate(
        /** degrees= */rotation * f,
        /** px= */if (ap == null) 0f else ap.x,
        /** py= */if (ap == null) 0f else ap.y
      )
    }

    return matrix
  }

  /**
   * Dispatches payment events to the callbacks and state stored by the second constructor, and the
   * casts depend on that mapping. Any other event type throws UnexpectedBranchException.
   */
  @Suppress("UNCHECKED_CAST")
  fun onEvent(event: PaymentEvent) {
    when (event) {
      is SelectionEvent -> {
        (anchorPoint as ViewModelCallbackAdapter).invoke(event.value)
      }
      is ShowEvent -> {
        (position as ReceiverDispatcher).invoke(event.first, event.second)
      }
      is SetValueEvent -> {
        val value = (skewAxis as StateFlowHolder<*>).value
        val newValue = event.value
        // A changed value is written to skew and forwarded to the scale callback; repeating the
        // current value does nothing.
        if (value != newValue) {
          (skew as StateFlowHolder<Any?>).updateValue(newValue)
          (scale as ViewModelCallbackAdapter).invoke(newValue)
        }
      }
      else -> throw UnexpectedBranchException(0)
    }
  }
}
