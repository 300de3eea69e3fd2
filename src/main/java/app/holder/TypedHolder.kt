/*
 * Bundles unrelated callbacks behind one holder made of an integer kind and an untyped value, both
 * set by the constructors. Each method casts value to the one type it needs, so a holder only
 * works for the methods that match how it was built. The companion turns path-data strings into
 * path nodes with its own float parser, using a holder's FloatArray value as a growing argument
 * buffer that it reuses. It also maps a one-character consent code to a kind-7 holder. Other
 * members send a payment request over a binder, run a snap decay animation, parse boxed WebVTT
 * cues and caption descriptors, create instances for JSON, transform a canvas, route measurement
 * logs, store a deferred deep link and build payment form elements.
 */
package app.holder

import analytics.ConsentState
import analytics.ConsentStates
import analytics.EventCallback
import analytics.EventLogger
import analytics.Flags
import analytics.LogDispatcher
import analytics.LogTarget
import analytics.MeasurementService
import analytics.UploadCallback
import analytics.UploadController
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.ui.graphics.vector.PathNode
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import collect.ImmutableList
import com.facebook.FacebookSdk
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.EventListenerProxy
import com.google.android.gms.internal.measurement.ListenerTask
import com.google.android.gms.internal.measurement.MeasurementClient
import com.nimbusds.jose.shaded.gson.JsonIOException
import common.Assertions
import common.Consumer
import common.DropdownConfig
import common.ParsableByteArray
import common.Util
import compare.KeyedComparator
import config.SimpleConfig
import cues.Cue
import cues.CueBuilder
import delegate.SharedDelegate
import elements.CheckboxController
import elements.CheckboxElement
import elements.CountryConfig
import elements.CountryElement
import elements.DropdownController
import elements.FieldId
import elements.FormSections
import elements.OtpController
import elements.OtpElement
import elements.TextFieldController
import elements.TextFieldElement
import encoding.Charsets
import fieldconfig.RowFieldConfig
import flows.AbortSignal
import flows.CollectBlock
import flows.UpstreamSource
import format.Format
import format.FormatBuilder
import format.MimeTypes
import forms.AccountRowSpec
import forms.AddressSpec
import forms.CheckboxSpec
import forms.CountrySpec
import forms.DropdownElement
import forms.DropdownSpec
import forms.EmailElement
import forms.EmailSpec
import forms.EmptyElement
import forms.EmptySpec
import forms.FormItemSpec
import forms.HeaderElement
import forms.HeaderSpec
import forms.MandateNoticeElement
import forms.MandateNoticeSpec
import forms.MandateSpec
import forms.MerchantHeaderSpec
import forms.MerchantInfoSpec
import forms.MerchantMandateElement
import forms.MerchantMandateSpec
import forms.MerchantTextSpec
import forms.NameSpec
import forms.NoticeSpec
import forms.OtpSpec
import forms.PhoneSpec
import forms.PlaceholderField
import forms.PlaceholderSpec
import forms.PrimaryTextConfig
import forms.PrimaryTextSpec
import forms.SecondaryTextConfig
import forms.SecondaryTextElement
import forms.SecondaryTextSpec
import forms.SelectorDefaults
import forms.SelectorElement
import forms.SelectorSpec
import forms.StaticTextElement
import forms.StaticTextSpec
import forms.TextFieldSpec
import geometry.Offsets
import geometry.Sizes
import gestures.ScrollScope
import helpers.IntentLabels
import imageloading.ImagePainter
import imageloading.LoadingState
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.EnumMap
import json.ObjectConstructor
import json.UnsafeAllocator
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import legacy.LegacySubtitles
import listeners.EventListenerAdapter
import memory.MemoryKey
import memory.MemoryValue
import memory.StrongMemoryCache
import memory.WeakMemoryCache
import payments.PaymentDataRequest
import paymentsheet.FormArguments
import paymentsheet.PaymentMetadata
import remote.RemoteCall
import resources.FormattedText
import snapping.ApproachAnimation
import snapping.ApproachResult
import snapping.decayApproach
import sorting.SortKeys
import state.ToggleState
import subtitle.CuesWithTiming
import subtitle.OutputOptions
import subtitle.Subtitle
import subtitle.SubtitleParser
import target.ImageTarget
import tasks.SuccessListener
import tasks.TaskSource
import ts.EsInfo
import utils.BitmapUtils
import utils.FormSpecs
import utils.GeometryUtils
import vectorparse.FloatTables
import wallet.WalletCallbacks
import wallet.WalletClientImpl
import wallet.WalletParcels
import wallet.WalletServiceProxy
import webvtt.WebvttCueInfoBuilder
import webvtt.WebvttCueParser

/**
 * Implements several callback and service interfaces at once. Each override casts value to its own
 * type, so calling a member on a holder built for another purpose fails with ClassCastException.
 */
class TypedHolder :
    ImageTarget,
    ObjectConstructor,
    UploadCallback,
    EventCallback,
    SubtitleParser,
    Animations,
    StrongMemoryCache,
    SuccessListener,
    ApproachAnimation<Float>,
    RemoteCall {

    /**
     * Fixed tag chosen at construction. In the code shown, only build and the single-Int
     * constructor branch on it; other members depend on value's runtime type instead.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped payload whose class decides which members work. It is a var because parsePathData
     * swaps in a larger FloatArray when the argument buffer fills.
     */
    @JvmField
    var value: Any? = null

    /**
     * Stores the pair unchanged; callers pick a kind and a value of the type their intended
     * methods will cast to.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * Sets kind and value before registering, so the adapter wrapping this sees an initialised
     * holder. source must hold a MeasurementClient, since addEventListener casts its value to one.
     */
    constructor(source: TypedHolder, config: SimpleConfig) {
        kind = 24
        value = config
        source.addEventListener(EventListenerAdapter(1, this))
    }

    /**
     * Kind 29; the ToggleState receives this holder together with the initial flag.
     */
    constructor(flag: Boolean) {
        kind = 29
        value = ToggleState(this, flag)
    }

    /**
     * Kind 14; the SharedDelegate built from the store, factory and extras is the type that
     * drawShape, resizeLayer, scaleAroundPivot and translateLayer cast value to.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        kind = 14
        val delegate = SharedDelegate(store, factory, extras, 15)
        value = delegate
    }

    /**
     * Chooses value from kind. Kind 12 gets a fresh ParsableByteArray, which parse reuses as its
     * read buffer. Kind 13 gets a named SharedPreferences file opened in private mode (0) from the
     * SDK's application context. Kind 18 and every other kind leave value null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> value = ParsableByteArray()
            13 -> value = FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
            18 -> {}
            else -> value = null
        }
    }

    /**
     * Kind 15; the spring spec uses 0.01f as its visibility threshold, and get returns this same
     * spec whatever index is asked for.
     */
    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 15
        value = FloatSpringSpec(dampingRatio, stiffness, 0.01f)
    }

    companion object {

        // Reads SVG path data into path nodes; the holder's value is the growing float buffer.
        @JvmStatic
        fun parsePathData(holder: TypedHolder, s: String): ArrayList<PathNode> {
            // Works in one pass: trim, find a command letter, read that command's numbers into the
            // holder's FloatArray, then emit nodes grouped by the command's arity. holder.value
            // must already be a FloatArray with at least one slot, because a number is stored
            // before the size check. The array, possibly grown, stays on the holder for the next
            // call. Example: "M10,20 L30,40" gives MoveTo(10,20) and LineTo(30,40).
            val list = ArrayList<PathNode>()
            var end = s.length
            var index = 0
            // Characters at or below a space, control characters included, are trimmed from both
            // ends; end then bounds every later scan.
            while (index < end && s[index] <= ' ') {
                index++
            }
            while (end > index && s[end - 1] <= ' ') {
                end--
            }
            var count = 0
            // Each pass consumes one command and its arguments. index always moves forward,
            // because next is at least index + 1 when a letter is found and equals end when none
            // is.
            while (index < end) {
                var command = '\u0000'
                var next = index
                // skip to the next command letter; 'e' belongs to exponents
                while (true) {
                    next = index + 1
                    command = s[index]
                    // Setting bit 0x20 folds ASCII upper case to lower case. The product is at
                    // most zero exactly when the folded code lies between 'a' (97) and 'z' (122),
                    // so any letter except e or E counts as a command. Digits, signs, dots and
                    // commas before a letter are skipped.
                    val lower = command.code or 0x20
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // If the text ends without another letter, command is cleared and next equals
                    // end, which ends the outer loop.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    index = next
                }
                if (command != '\u0000') {
                    // Close commands take no numbers, so only other letters read arguments. count
                    // restarts at zero, so each command refills the buffer from its start.
                    if ((command.code or 0x20) != 122) {
                        count = 0
                        while (true) {
                            // Whitespace before each number is skipped here; commas are skipped
                            // after it, further down.
                            if (next < end && s[next] <= ' ') {
                                next++
                                continue
                            }
                            // the end position in the upper half, the float bits in the lower half
                            val result: Long = run parse@{
                                // Running out of text yields NaN, which the loop below treats as
                                // the end of the arguments.
                                if (next == end) {
                                    return@parse (next.toLong() shl 32) or
                                        (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                var ch = s[next]
                                // Only a minus sign is recognised. It is applied to the result at
                                // the end, and the fallback parseFloat calls re-read it because
                                // their substring starts at next.
                                val negative = ch == '-'
                                var digitsStart: Int
                                if (negative) {
                                    digitsStart = next + 1
                                    if (digitsStart == end) {
                                        return@parse (digitsStart.toLong() shl 32) or
                                            (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                    ch = s[digitsStart]
                                    // After a minus sign the next character must be a digit or a
                                    // dot. Subtracting '0' and masking to 16 bits makes any
                                    // character below '0' wrap to a large value, so one comparison
                                    // tests 0..9: '/' (47) becomes 65535.
                                    if (((ch.code - 48) and 0xFFFF) >= 10 && ch != '.') {
                                        return@parse (digitsStart.toLong() shl 32) or
                                            (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                } else {
                                    digitsStart = next
                                }
                                // fullLength is the untrimmed length. Reads past end are guarded
                                // against it, while the loops themselves stop at end.
                                val fullLength = s.length
                                var signBits = 0L
                                var intEnd = digitsStart
                                var mantissa = 0L
                                // Integer digits accumulate into mantissa. When digitCount exceeds
                                // 19, the branch below rebuilds the mantissa from the text instead
                                // of using this value.
                                while (intEnd != end) {
                                    val digit = ch.code - 48
                                    if ((digit and 0xFFFF) >= 10) {
                                        break
                                    }
                                    mantissa = mantissa * 10L + digit
                                    if (++intEnd < fullLength) {
                                        ch = s[intEnd]
                                    } else {
                                        ch = '\u0000'
                                    }
                                }
                                // digitCount starts as the integer digit count and later gains the
                                // fraction digits, so it ends as the total number of digits read.
                                var digitCount = intEnd - digitsStart
                                var fracEnd: Int
                                var fracStart: Int
                                var exponent = 0
                                if (intEnd != end && ch == '.') {
                                    fracStart = intEnd + 1
                                    fracEnd = fracStart
                                    // four fraction digits at a time
                                    while (end - fracEnd >= 4) {
                                        // Packs four characters into the four 16-bit lanes of one
                                        // Long. It only runs while at least four characters remain
                                        // before end, so all four reads are in range.
                                        val chunk = s[fracEnd].code.toLong() or
                                            (s[fracEnd + 1].code.toLong() shl 16) or
                                            (s[fracEnd + 2].code.toLong() shl 32) or
                                            (s[fracEnd + 3].code.toLong() shl 48)
                                        val shifted = chunk - 13511005043687472L
                                        val fourDigits: Int
                                        // fourDigits is the chunk's four-digit value, or -1 when
                                        // any of the four characters is not a digit. A rejected
                                        // chunk is left for the one-at-a-time loop below.
                                        if ((((chunk + 19703549022044230L) or shifted) and 0x7f007f007f007fL.inv()) != 0L) {
                                            fourDigits = -1
                                        } else {
                                            fourDigits = ((shifted * 281475406208040961L) ushr 48).toInt()
                                        }
                                        if (fourDigits < 0) {
                                            break
                                        }
                                        // Example: for ".1234" the chunk adds 1234 after shifting
                                        // the mantissa four places, the same result as four
                                        // single-digit steps.
                                        mantissa = mantissa * 10000L + fourDigits
                                        fracEnd += 4
                                    }
                                    var fracCh = '\u0000'
                                    var hasFracCh: Boolean
                                    if (fracEnd < fullLength) {
                                        fracCh = s[fracEnd]
                                        hasFracCh = true
                                    } else {
                                        hasFracCh = false
                                    }
                                    while (true) {
                                        if (hasFracCh) {
                                            if (fracEnd != end) {
                                                val digit = fracCh.code - 48
                                                if ((digit and 0xFFFF) < 10) {
                                                    mantissa = mantissa * 10L + digit
                                                    if (++fracEnd < fullLength) {
                                                        fracCh = s[fracEnd]
                                                        hasFracCh = true
                                                        continue
                                                    }
                                                    hasFracCh = false
                                                    continue
                                                }
                                            }
                                            // exponent becomes minus the number of fraction
                                            // digits. Example: "12.345" leaves mantissa 12345,
                                            // exponent -3 and digitCount 5. ch holds the character
                                            // after the last digit, so an 'e' can still be seen.
                                            exponent = fracStart - fracEnd
                                            digitCount -= exponent
                                            ch = fracCh
                                            break
                                        }
                                        fracCh = '\u0000'
                                        hasFracCh = true
                                    }
                                } else {
                                    // Without a dot the value is a plain integer and exponent
                                    // starts at zero.
                                    fracStart = intEnd
                                    fracEnd = fracStart
                                    exponent = 0
                                }
                                val position: Long
                                val bits: Int
                                // No digit at all, as in "." or "-.", gives NaN, positioned after
                                // what was read.
                                if (digitCount == 0) {
                                    position = fracEnd.toLong() shl 32
                                    bits = Float.NaN.toRawBits()
                                } else {
                                    var numEnd: Int
                                    var expValue: Int
                                    // An 'e' or 'E' after the digits starts an exponent with an
                                    // optional sign. expValue stops growing once it reaches 1024,
                                    // so a long exponent cannot overflow an Int; unless the
                                    // mantissa is zero, such values fall outside both table ranges
                                    // and go to parseFloat. Example: "1.5e-3" gives mantissa 15
                                    // and exponent -1 + -3 = -4.
                                    if ((ch.code or 0x20) == 101) {
                                        numEnd = fracEnd + 1
                                        val signCh: Char
                                        if (numEnd < fullLength) {
                                            signCh = s[numEnd]
                                        } else {
                                            signCh = '\u0000'
                                        }
                                        val expNegative = signCh == '-'
                                        if (expNegative || signCh == '+') {
                                            numEnd = fracEnd + 2
                                        }
                                        var expCh = s[numEnd].code
                                        expValue = 0
                                        while (numEnd != end) {
                                            expCh -= 48
                                            if ((expCh and 0xFFFF) >= 10) {
                                                break
                                            }
                                            if (expValue < 1024) {
                                                expValue = expValue * 10 + expCh
                                            }
                                            if (++numEnd < fullLength) {
                                                expCh = s[numEnd].code
                                            } else {
                                                expCh = 0
                                            }
                                        }
                                        if (expNegative) {
                                            expValue = -expValue
                                        }
                                        exponent += expValue
                                    } else {
                                        numEnd = fracEnd
                                        expValue = 0
                                    }
                                    val truncated: Boolean
                                    // While numEnd is short of end, this scan lowers digitCount by
                                    // the leading '0' characters it passes. Zeros before the first
                                    // significant digit then do not by themselves force the
                                    // rebuild below.
                                    if (digitCount > 19) {
                                        var scanCh = s[digitsStart]
                                        var scan = digitsStart
                                        while (numEnd != end && (scanCh == '0' || scanCh == '.')) {
                                            if (scanCh == '0') {
                                                digitCount--
                                            }
                                            if (++scan < fullLength) {
                                                scanCh = s[scan]
                                                continue
                                            }
                                            scanCh = '\u0000'
                                        }
                                        if (digitCount > 19) {
                                            // too many digits: keep only what fits below 10^18
                                            var digitCh = s[digitsStart].code
                                            // Re-reads digits from the text rather than reusing
                                            // the accumulated value. Integer digits come first,
                                            // then fraction digits, and reading stops once the
                                            // mantissa reaches 10^18.
                                            mantissa = 0L
                                            while (digitsStart != intEnd && mantissa.toULong() < 1000000000000000000UL) {
                                                digitCh -= 48
                                                mantissa = mantissa * 10L + digitCh
                                                digitsStart++
                                                if (digitsStart < fullLength) {
                                                    digitCh = s[digitsStart].code
                                                    continue
                                                }
                                                digitCh = 0
                                            }
                                            if (mantissa.toULong() >= 1000000000000000000UL) {
                                                // The unread integer digits become a positive
                                                // exponent. Example: a 25-digit integer whose first
                                                // digit is nonzero stops after 19 digits, so
                                                // exponent = 6 + expValue.
                                                exponent = intEnd - digitsStart + expValue
                                            } else {
                                                var fracDigitCh = s[fracStart].code
                                                var fracScan = fracStart
                                                while (fracScan != fracEnd && mantissa.toULong() < 1000000000000000000UL) {
                                                    fracDigitCh -= 48
                                                    mantissa = mantissa * 10L + fracDigitCh
                                                    fracScan++
                                                    if (fracScan < fullLength) {
                                                        fracDigitCh = s[fracScan].code
                                                        continue
                                                    }
                                                    fracDigitCh = 0
                                                }
                                                // The integer part is used up, so exponent is minus
                                                // the fraction digits actually consumed, plus any
                                                // written exponent.
                                                exponent = fracStart - fracScan + expValue
                                            }
                                            // truncated rules out the fast path below, because the
                                            // dropped digits mean the mantissa no longer holds the
                                            // exact value.
                                            truncated = true
                                        } else {
                                            truncated = false
                                        }
                                    } else {
                                        truncated = false
                                    }
                                    // Fast path: a mantissa of at most 2^24 is exact as a Float,
                                    // and with a small exponent one multiply or divide by the
                                    // table's power of ten gives the result. Example: "1.5e-3"
                                    // computes 15 / powers[4].
                                    if (-10 <= exponent && exponent < 11 && !truncated &&
                                        mantissa.toULong() <= 16777216UL
                                    ) {
                                        val f = mantissa.toFloat()
                                        val powers = FloatTables.powersOfTen
                                        var parsed: Float
                                        if (exponent < 0) {
                                            parsed = f / powers[-exponent]
                                        } else {
                                            parsed = f * powers[exponent]
                                        }
                                        if (negative) {
                                            parsed = -parsed
                                        }
                                        position = numEnd.toLong() shl 32
                                        bits = parsed.toRawBits()
                                    } else if (mantissa == 0L) {
                                        position = numEnd.toLong() shl 32
                                        bits = (if (negative) -0.0f else 0.0f).toRawBits()
                                    } else if (-126 <= exponent && exponent < 128) {
                                        // 64-bit multiplication with the tabled power of ten
                                        val factor = FloatTables.mantissa64[exponent + 325]
                                        // Shifts the mantissa left until its top bit is set;
                                        // leadingZeros is carried into the binary exponent later.
                                        val leadingZeros = java.lang.Long.numberOfLeadingZeros(mantissa)
                                        val shiftedMantissa = mantissa shl leadingZeros
                                        val low = shiftedMantissa and 0xffffffffL
                                        val high = shiftedMantissa ushr 32
                                        val factorLow = factor and 0xffffffffL
                                        val factorHigh = factor ushr 32
                                        val cross = factorHigh * low
                                        // Assembles the upper 64 bits of the unsigned 128-bit
                                        // product of the normalised mantissa and the table factor
                                        // from 32-by-32 partial products; the lower half is
                                        // dropped.
                                        val product = high * factorHigh +
                                            ((high * factorLow + ((low * factorLow) ushr 32) + (cross and 0xffffffffL)) ushr 32) +
                                            (cross ushr 32)
                                        // If the product's top bit is clear, it is shifted one
                                        // place less, so rounded always keeps 54 bits: the
                                        // significand plus one rounding bit. shift gains one in
                                        // that case to match.
                                        val upperBit = (product ushr 63).toInt()
                                        val rounded = product ushr (upperBit + 9)
                                        var shift = leadingZeros + (upperBit xor 1)
                                        val lowBits = product and 0x1ffL
                                        // lowBits are the nine bits dropped from the product. If
                                        // they are all ones, or all zeros while rounded ends in
                                        // binary 01, the rounding is left undecided and parseFloat
                                        // is used instead. Otherwise adding one and halving rounds
                                        // to 53 bits.
                                        if (lowBits != 511L && (lowBits != 0L || (3L and rounded) != 1L)) {
                                            var significand = (rounded + 1L) ushr 1
                                            // Rounding can carry into bit 2^53. The significand
                                            // then becomes 2^52, and lowering shift raises the
                                            // binary exponent by one.
                                            if (significand >= 9007199254740992L) {
                                                shift--
                                                significand = 4503599627370496L
                                            }
                                            // Clears the implicit leading bit, leaving the 52-bit
                                            // fraction field of a double.
                                            val fraction = significand and 0x10000000000000L.inv()
                                            val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - shift
                                            // Only biased exponents 1..2046, the normal double
                                            // range, are assembled here; anything else is handed
                                            // to parseFloat.
                                            if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                                val doubleBits = (biasedExponent shl 52) or fraction
                                                if (negative) {
                                                    signBits = Long.MIN_VALUE
                                                }
                                                // The value is built as double bits with the sign
                                                // bit set, then converted to Float.
                                                val f = java.lang.Double.longBitsToDouble(doubleBits or signBits).toFloat()
                                                position = numEnd.toLong() shl 32
                                                bits = f.toRawBits()
                                            } else {
                                                val parseFloat = java.lang.Float.parseFloat(s.substring(next, numEnd))
                                                position = numEnd.toLong() shl 32
                                                bits = parseFloat.toRawBits()
                                            }
                                        } else {
                                            val parseFloat = java.lang.Float.parseFloat(s.substring(next, numEnd))
                                            position = numEnd.toLong() shl 32
                                            bits = parseFloat.toRawBits()
                                        }
                                    } else {
                                        // Exponents outside -126..127 skip the table path and
                                        // parse the substring from next, which includes any minus
                                        // sign, up to numEnd.
                                        val parseFloat = java.lang.Float.parseFloat(s.substring(next, numEnd))
                                        position = numEnd.toLong() shl 32
                                        bits = parseFloat.toRawBits()
                                    }
                                }
                                // Raw bits are masked to 32 so a negative float's sign bit does
                                // not spill into the position half.
                                position or (bits.toLong() and 0xffffffffL)
                            }
                            next = (result ushr 32).toInt()
                            val number = java.lang.Float.intBitsToFloat((result and 0xffffffffL).toInt())
                            // NaN is never stored. It marks that no number was found, and it also
                            // ends the loop below.
                            if (!number.isNaN()) {
                                // Re-reads holder.value on every store, because growth below may
                                // have replaced the array.
                                val data = holder.value as FloatArray
                                val newCount = count + 1
                                data[count] = number
                                // When a store fills the last slot, the array doubles to newCount
                                // * 2 and is copied, so there is always room for the next write.
                                // Example: size 2 grows to 4 after the second number.
                                if (newCount >= data.size) {
                                    val grown = FloatArray(newCount * 2)
                                    holder.value = grown
                                    System.arraycopy(data, 0, grown, 0, data.size)
                                }
                                count = newCount
                            }
                            // Any run of commas after a number is skipped. A following non-number,
                            // such as the next command letter, parses as NaN and leaves next on
                            // that character, which ends the arguments. Example: in "M10,20
                            // L30,40", the 'L' stops M's loop and index resumes there.
                            while (next < end && s[next] == ',') {
                                next++
                            }
                            if (next >= end || number.isNaN()) {
                                break
                            }
                        }
                    }
                    // Reads the buffer again, since it may have grown during the loop; only the
                    // first count entries belong to this command.
                    val data = holder.value as FloatArray
                    if (command == 'z' || command == 'Z') {
                        list.add(PathNode.Close)
                    } else if (command == 'm') {
                        // A move's first pair is the move, and every later pair becomes a line in
                        // the same relative or absolute form. With fewer than two numbers, nothing
                        // is added.
                        val last = count - 2
                        if (last >= 0) {
                            list.add(PathNode.RelativeMoveTo(data[0], data[1]))
                            for (i in 2..last step 2) {
                                list.add(PathNode.RelativeLineTo(data[i], data[i + 1]))
                            }
                        }
                    } else if (command == 'M') {
                        val last = count - 2
                        if (last >= 0) {
                            list.add(PathNode.MoveTo(data[0], data[1]))
                            for (i in 2..last step 2) {
                                list.add(PathNode.LineTo(data[i], data[i + 1]))
                            }
                        }
                    } else if (command == 'l') {
                        val last = count - 2
                        // Numbers are taken in groups of the command's size. last = count - size
                        // makes the range empty when a group is incomplete, so a trailing partial
                        // group is ignored. Example: "L1 2 3" yields one LineTo(1, 2).
                        for (i in 0..last step 2) {
                            list.add(PathNode.RelativeLineTo(data[i], data[i + 1]))
                        }
                    } else if (command == 'L') {
                        val last = count - 2
                        for (i in 0..last step 2) {
                            list.add(PathNode.LineTo(data[i], data[i + 1]))
                        }
                    } else if (command == 'h') {
                        // Single-coordinate commands emit one node per number.
                        val last = count - 1
                        for (i in 0..last) {
                            list.add(PathNode.RelativeHorizontalTo(data[i]))
                        }
                    } else if (command == 'H') {
                        val last = count - 1
                        for (i in 0..last) {
                            list.add(PathNode.HorizontalTo(data[i]))
                        }
                    } else if (command == 'v') {
                        val last = count - 1
                        for (i in 0..last) {
                            list.add(PathNode.RelativeVerticalTo(data[i]))
                        }
                    } else if (command == 'V') {
                        val last = count - 1
                        for (i in 0..last) {
                            list.add(PathNode.VerticalTo(data[i]))
                        }
                    } else if (command == 'c') {
                        // Curves take six numbers per node, smooth and quadratic curves take four,
                        // and smooth quadratics take two.
                        val last = count - 6
                        for (i in 0..last step 6) {
                            list.add(
                                PathNode.RelativeCurveTo(
                                    data[i], data[i + 1], data[i + 2], data[i + 3], data[i + 4], data[i + 5]
                                )
                            )
                        }
                    } else if (command == 'C') {
                        val last = count - 6
                        for (i in 0..last step 6) {
                            list.add(
                                PathNode.CurveTo(
                                    data[i], data[i + 1], data[i + 2], data[i + 3], data[i + 4], data[i + 5]
                                )
                            )
                        }
                    } else if (command == 's') {
                        val last = count - 4
                        for (i in 0..last step 4) {
                            list.add(PathNode.RelativeReflectiveCurveTo(data[i], data[i + 1], data[i + 2], data[i + 3]))
                        }
                    } else if (command == 'S') {
                        val last = count - 4
                        for (i in 0..last step 4) {
                            list.add(PathNode.ReflectiveCurveTo(data[i], data[i + 1], data[i + 2], data[i + 3]))
                        }
                    } else if (command == 'q') {
                        val last = count - 4
                        for (i in 0..last step 4) {
                            list.add(PathNode.RelativeQuadTo(data[i], data[i + 1], data[i + 2], data[i + 3]))
                        }
                    } else if (command == 'Q') {
                        val last = count - 4
                        for (i in 0..last step 4) {
                            list.add(PathNode.QuadTo(data[i], data[i + 1], data[i + 2], data[i + 3]))
                        }
                    } else if (command == 't') {
                        val last = count - 2
                        for (i in 0..last step 2) {
                            list.add(PathNode.RelativeReflectiveQuadTo(data[i], data[i + 1]))
                        }
                    } else if (command == 'T') {
                        val last = count - 2
                        for (i in 0..last step 2) {
                            list.add(PathNode.ReflectiveQuadTo(data[i], data[i + 1]))
                        }
                    } else if (command == 'a') {
                        // Arcs take seven numbers. The fourth and fifth are flags, true whenever
                        // the number compares unequal to 0.0f.
                        val last = count - 7
                        for (i in 0..last step 7) {
                            list.add(
                                PathNode.RelativeArcTo(
                                    data[i], data[i + 1], data[i + 2],
                                    data[i + 3].compareTo(0.0f) != 0,
                                    data[i + 4].compareTo(0.0f) != 0,
                                    data[i + 5], data[i + 6]
                                )
                            )
                        }
                    } else {
                        // Any other letter reaching here, such as 'x', throws after its numbers
                        // were read, and nodes already built are not returned.
                        if (command != 'A') {
                            throw IllegalArgumentException("Unknown command for: $command")
                        }
                        val last = count - 7
                        for (i in 0..last step 7) {
                            list.add(
                                PathNode.ArcTo(
                                    data[i], data[i + 1], data[i + 2],
                                    data[i + 3].compareTo(0.0f) != 0,
                                    data[i + 4].compareTo(0.0f) != 0,
                                    data[i + 5], data[i + 6]
                                )
                            )
                        }
                    }
                    // Advances past the command and its arguments; with no arguments, next is one
                    // past the letter.
                    index = next
                } else {
                    index = next
                }
            }
            return list
        }

        /**
         * Only a string of exactly one character is mapped through ConsentStates.fromChar; null,
         * "" or longer strings give UNINITIALIZED. The result is a kind-7 holder.
         */
        @JvmStatic
        fun forConsent(s: String?): TypedHolder {
            val state = if (!TextUtils.isEmpty(s) && s!!.length <= 1) ConsentStates.fromChar(s[0]) else ConsentState.UNINITIALIZED
            return TypedHolder(7, state)
        }
    }

    /**
     * value must be a WeakMemoryCache; the bitmap is stored under key with its allocation byte
     * count as the size.
     */
    override fun renderBitmap(key: MemoryKey, bitmap: Bitmap, extras: Map<*, *>) {
        val size = BitmapUtils.allocationByteCount(bitmap)
        (value as WeakMemoryCache).set(key, bitmap, extras, size)
    }

    /**
     * value must be a PaymentDataRequest, client a WalletClientImpl and completion a TaskSource.
     * The result arrives through the WalletCallbacks binder built around that source.
     */
    override fun accept(client: Any?, completion: Any?) {
        val walletClient = client as WalletClientImpl
        val taskSource = completion as TaskSource
        val request = value as PaymentDataRequest
        val bundle = walletClient.createRequestBundle()
        // The extra is added to the client's request bundle before the bundle is written into the
        // parcel.
        bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
        val callback = WalletCallbacks(1, taskSource)
        try {
            val service = walletClient.getService() as WalletServiceProxy
            val parcel = Parcel.obtain()
            // Write order is interface token, request, bundle, callback binder. The receiving side
            // reads fields in this order, so it must not change.
            parcel.writeInterfaceToken(service.descriptor)
            WalletParcels.writeTyped(parcel, request)
            WalletParcels.writeTyped(parcel, bundle)
            parcel.writeStrongBinder(callback)
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without a reply parcel and
                // the result comes later through the callback.
                service.remote.transact(19, parcel, null, 1)
            } finally {
                // Recycled in finally, so the parcel goes back to the pool even when transact
                // throws.
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            // On RemoteException the callback is handed an internal-error status and a null result
            // directly, so the failure still reaches it.
            Log.e("WalletClientImpl", "RemoteException getting payment data", e)
            val status = Status.RESULT_INTERNAL_ERROR
            val emptyBundle = Bundle.EMPTY
            callback.deliverResult(status, null)
        }
    }

    /**
     * value must be a DecayAnimationSpec<Float>. The animation starts at 0 with the fling velocity
     * and is given the offset's magnitude signed like the velocity. Example: offset -30 with
     * velocity 500 gives 30, and zero velocity gives 0.
     */
    override suspend fun approachAnimation(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit,
    ): ApproachResult {
        val animationState = AnimationState(0.0f, velocity)
        val abs = Math.abs(offset)
        @Suppress("UNCHECKED_CAST")
        return decayApproach(
            scope,
            Math.signum(velocity) * abs,
            offset,
            animationState,
            value as DecayAnimationSpec<Float>,
            onAnimationStep,
        )
    }

    /**
     * value must be the ParsableByteArray from a kind-12 holder. It is reset over data up to
     * offset + length and then positioned at offset, so the loop reads only that slice.
     */
    override fun parse(
        data: ByteArray,
        offset: Int,
        length: Int,
        outputOptions: OutputOptions,
        output: Consumer<CuesWithTiming>,
    ) {
        val buffer = value as ParsableByteArray
        buffer.reset(offset + length, data)
        buffer.setPosition(offset)
        val cues = ArrayList<Cue>()
        while (buffer.bytesLeft() > 0) {
            // Every top-level box needs its 8-byte header, size then type; fewer remaining bytes
            // fail the argument check.
            Assertions.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8)
            val boxSize = buffer.readInt()
            // 'vttc' box
            if (buffer.readInt() == 1987343459) {
                // boxSize includes the 8 header bytes, so the child boxes occupy boxSize - 8
                // bytes.
                var remaining = boxSize - 8
                var text: CharSequence? = null
                var builder: CueBuilder? = null
                while (remaining > 0) {
                    Assertions.checkArgument("Incomplete vtt cue box header found.", remaining >= 8)
                    val size = buffer.readInt()
                    val type = buffer.readInt()
                    remaining -= 8
                    val payloadLength = size - 8
                    val bytes = buffer.data
                    val position = buffer.position
                    val sdkInt = Util.SDK_INT
                    // Every child payload is decoded as UTF-8 and skipped before its type is
                    // checked, so child boxes of unknown type are consumed too.
                    val payload = String(bytes, position, payloadLength, Charsets.UTF_8)
                    buffer.skipBytes(payloadLength)
                    remaining -= payloadLength
                    // 'sttg' settings box
                    if (type == 1937011815) {
                        // Settings produce the cue builder, while the text is attached after the
                        // loop, so settings and text may appear in either order.
                        val infoBuilder = WebvttCueInfoBuilder()
                        WebvttCueParser.parseCueSettings(payload, infoBuilder)
                        builder = infoBuilder.toCueBuilder()
                        continue
                    }
                    // 'payl' text box
                    if (type == 1885436268) {
                        text = WebvttCueParser.parseCueText(null, payload.trim { it <= ' ' }, Collections.EMPTY_LIST)
                    }
                }
                // A cue box without text still yields a cue, with empty text.
                if (text == null) {
                    text = ""
                }
                val cue: Cue
                if (builder != null) {
                    builder.text = text
                    cue = builder.build()
                } else {
                    // Without settings, a default cue info carries the text.
                    val cueHeaderPattern = WebvttCueParser.CUE_HEADER_PATTERN
                    val infoBuilder = WebvttCueInfoBuilder()
                    infoBuilder.text = text
                    cue = infoBuilder.toCueBuilder().build()
                }
                cues.add(cue)
                continue
            }
            // Top-level boxes other than cue boxes are skipped whole.
            buffer.skipBytes(boxSize - 8)
        }
        // All cues in the sample are delivered in one call, with the same constant for both timing
        // values.
        output.accept(CuesWithTiming(cues, -9223372036854775807L, -9223372036854775807L))
    }

    /**
     * Branches on kind. Kind 3 allocates value's Class without calling a constructor; every other
     * kind builds an empty EnumMap for value's Type.
     */
    override fun build(): Any? {
        when (kind) {
            3 -> {
                val type = value as Class<*>
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    // Any allocation failure is rethrown with a message naming the type and the
                    // original exception as cause.
                    throw RuntimeException(
                        "Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                // Only a parameterized type whose first argument is a Class is accepted. For
                // example, EnumMap<Color, String> gives EnumMap(Color::class.java). A raw type,
                // wildcard or type variable throws JsonIOException.
                val type = value as Type
                if (type !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumMap type: " + type.toString())
                }
                val argument = type.actualTypeArguments[0]
                if (argument !is Class<*>) {
                    throw JsonIOException("Invalid EnumMap type: " + type.toString())
                }
                @Suppress("UNCHECKED_CAST")
                return EnumMap<Nothing, Any?>(argument as Class<Nothing>)
            }
        }
    }

    /**
     * value must be an UploadController; all five arguments pass through unchanged.
     */
    override fun notifyLoadError(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (value as UploadController).onUploadResult(url, status, error, body, headers)
    }

    /**
     * Hands this holder, the bytes and the length to LegacySubtitles.parse.
     */
    override fun decodeSample(offset: Int, length: Int, data: ByteArray): Subtitle {
        return LegacySubtitles.parse(this, data, length)
    }

    /**
     * Any index returns the one spring spec held by a kind-15 holder.
     */
    override operator fun get(index: Int): FloatAnimationSpec {
        return value as FloatSpringSpec
    }

    /**
     * Only a null or empty origin is accepted; any other origin throws IllegalStateException. The
     * event is logged as "_err" from origin "auto" with the current time. value must be an
     * EventLogger, and it is cast before the origin check.
     */
    override fun logErrorEvent(params: Bundle, origin: String?, name: String?) {
        val empty = TextUtils.isEmpty(origin)
        val logger = value as EventLogger
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        logger.logEventInternal("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    /**
     * value must be a StateFlow. A non-null current value is returned at once; otherwise the call
     * suspends until the first non-null emission.
     */
    suspend fun awaitValue(): Any? {
        @Suppress("UNCHECKED_CAST")
        val flow = value as StateFlow<Any?>
        val current = flow.value
        if (current == null) {
            return flow.filterNotNull().first()
        }
        return current
    }

    /**
     * Clips the delegate's canvas to the rectangle using the given clip operation.
     */
    fun drawShape(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        (value as SharedDelegate).canvas().clipRect(left, top, right, bottom, clipOp)
    }

    /**
     * Walks descriptors laid out as tag, length, body. value, an ImmutableList, is returned when
     * no caption service descriptor is present. Each such descriptor replaces the result, so the
     * last one wins.
     */
    fun parseCaptionTracks(esInfo: EsInfo): List<*> {
        val buffer = ParsableByteArray(esInfo.descriptorBytes as ByteArray)
        var formats: List<*> = value as ImmutableList<*>
        while (buffer.bytesLeft() > 0) {
            val tag = buffer.readUnsignedByte()
            val length = buffer.readUnsignedByte()
            // Computed before reading the body, so setPosition always lands on the next descriptor
            // whether the body was read fully, partly or not at all.
            val nextPosition = buffer.position + length
            // caption service descriptor
            if (tag == 134) {
                val list = ArrayList<Format>()
                formats = list
                // Only the low five bits hold the service count: a byte 0xE2 gives 2 services.
                val serviceCount = buffer.readUnsignedByte() and 0x1f
                // Each service uses six bytes: three language bytes, a flags byte, a second flags
                // byte and one skipped byte.
                for (i in 0 until serviceCount) {
                    val language = buffer.readString(3, Charsets.UTF_8)
                    val serviceFlags = buffer.readUnsignedByte()
                    // The top bit of the flags byte selects the 708 mime type, with the low six
                    // bits as channel; otherwise the 608 type is used with channel 1.
                    val isDigital = (serviceFlags and 0x80) != 0
                    val channel: Int
                    val mimeType: String
                    if (isDigital) {
                        channel = serviceFlags and 0x3f
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        channel = 1
                    }
                    val flagsByte = buffer.readUnsignedByte().toByte()
                    buffer.skipBytes(1)
                    val initializationData = if (isDigital) {
                        // For 708 services the initialization data is one byte: 1 when bit 0x40 of
                        // the second flags byte is set, 0 otherwise. 608 services get none.
                        listOf(if ((flagsByte.toInt() and 0x40) != 0) byteArrayOf(1) else byteArrayOf(0))
                    } else {
                        null
                    }
                    val builder = FormatBuilder()
                    builder.sampleMimeType = MimeTypes.normalizeMimeType(mimeType)
                    builder.language = language
                    builder.accessibilityChannel = channel
                    builder.initializationData = initializationData
                    list.add(Format(builder))
                }
            }
            buffer.setPosition(nextPosition)
        }
        return formats
    }

    /**
     * value must be a SharedDelegate. The delegate's size shrinks by the insets and the canvas
     * moves by the left and top insets. Example: 100x50 with insets 10, 5, 10, 5 becomes 80x40,
     * translated by (10, 5).
     */
    fun resizeLayer(left: Float, top: Float, right: Float, bottom: Float) {
        val delegate = value as SharedDelegate
        val canvas = delegate.canvas()
        val newSize = GeometryUtils.packSize(
            Sizes.width(delegate.size()) - (right + left),
            Sizes.height(delegate.size()) - (bottom + top)
        )
        // Written as !(x >= 0) so that NaN fails as well as negatives. The check runs before any
        // change, so a rejected call leaves both size and canvas as they were.
        if (!(Sizes.width(newSize) >= 0.0f) || !(Sizes.height(newSize) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        delegate.setSize(newSize)
        canvas.translate(left, top)
    }

    /**
     * value must be a MeasurementClient. The duplicate check and the add share one synchronized
     * block on the listener list, so the check and the add happen together under the lock. The
     * remote call runs outside the lock.
     */
    fun addEventListener(listener: EventListenerAdapter) {
        val client = value as MeasurementClient
        val listeners = client.listeners
        val proxy: EventListenerProxy
        synchronized(listeners) {
            for (i in 0 until listeners.size) {
                // Duplicates are found by equality between listener and each pair's first element;
                // a repeat is logged and nothing else happens.
                if (listener == (listeners[i] as Pair<*, *>).first) {
                    Log.w(client.tag, "OnEventListener already registered.")
                    return
                }
            }
            proxy = EventListenerProxy(listener)
            listeners.add(Pair(listener, proxy))
        }
        // With a bound service, registration is tried on the calling thread and returns on
        // success. Each listed exception is logged and falls through to the queued attempt.
        if (client.service != null) {
            try {
                client.service.registerOnMeasurementEventListener(proxy)
                return
            } catch (e: RemoteException) {
                Log.w(client.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: BadParcelableException) {
                Log.w(client.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalArgumentException) {
                Log.w(client.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalStateException) {
                Log.w(client.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NetworkOnMainThreadException) {
                Log.w(client.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NullPointerException) {
                Log.w(client.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: SecurityException) {
                Log.w(client.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: UnsupportedOperationException) {
                Log.w(client.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        // Reached when there is no service or the direct attempt failed; registration is queued on
        // the client as a ListenerTask.
        client.execute(ListenerTask(client, proxy, 3))
    }

    /**
     * CollectBlock receives this holder and source. coroutineScope waits for all of its child
     * coroutines before returning or throwing.
     */
    suspend fun executeRequest(source: UpstreamSource) {
        try {
            coroutineScope(CollectBlock(this, source, null))
        } catch (e: AbortSignal) {
            // only aborts raised for this holder end the request quietly
            if (e.owner !== this) {
                throw e
            }
        }
    }

    /**
     * Load errors are ignored.
     */
    override fun onError(drawable: Drawable?) {}

    /**
     * value must be an ImagePainter. The start drawable, if any, becomes the loading state's
     * placeholder painter; otherwise the state has none.
     */
    override fun onStart(drawable: Drawable?) {
        val painter = value as ImagePainter
        val placeholder = if (drawable != null) painter.toPainter(drawable) else null
        painter.updateState(LoadingState(placeholder))
    }

    /**
     * value is another holder whose own value is a TaskSource, and that task is completed. result
     * must be null or a Void.
     */
    override fun onSuccess(result: Any?) {
        result as Void?
        ((value as TypedHolder).value as TaskSource).task.complete()
    }

    /**
     * Translate, scale, then translate back, so the pivot stays fixed. Example: pivot (50, 50) at
     * scale 2 maps x = 60 to 50 + 2 * 10 = 70 and leaves 50 in place. Swapping the order would
     * scale about the origin instead.
     */
    fun scaleAroundPivot(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (value as SharedDelegate).canvas()
        canvas.translate(Offsets.x(pivot), Offsets.y(pivot))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Offsets.x(pivot), -Offsets.y(pivot))
    }

    /**
     * value must be FormArguments. Works in four passes: filter the given specs by billing
     * collection mode while noting which standard fields they cover, add specs for uncovered
     * standard fields, sort, then turn each spec into form elements.
     */
    fun buildPaymentFields(metadata: PaymentMetadata?, specs: List<*>, sharedSpecs: List<*>): ArrayList<Any?> {
        val args = value as FormArguments
        val billingConfig = args.billingConfig
        // Standard fields not yet covered. Each spec that covers one removes it, and whatever
        // remains is requested in the second pass.
        val missingFields = arrayListOf(
            PlaceholderField.Name,
            PlaceholderField.Email,
            PlaceholderField.Phone,
            PlaceholderField.BillingAddress,
        )
        val kept = ArrayList<FormItemSpec>()
        val iterator = specs.iterator()
        var collectDefaults = false
        while (true) {
            val hasNext = iterator.hasNext()
            collectDefaults = args.collectDefaults
            if (!hasNext) {
                break
            }
            var spec: FormItemSpec? = iterator.next() as FormItemSpec
            // Coverage is recorded before the mode check, so a field dropped for mode 2 still
            // counts as covered and is not added back later. A placeholder for the billing address
            // without country counts as covering the billing address.
            val isName = spec is NameSpec
            if (isName) {
                missingFields.remove(PlaceholderField.Name)
            } else if (spec is EmailSpec) {
                missingFields.remove(PlaceholderField.Email)
            } else if (spec is PhoneSpec) {
                missingFields.remove(PlaceholderField.Phone)
            } else if (spec is AddressSpec) {
                missingFields.remove(PlaceholderField.BillingAddress)
            } else if (spec is MandateSpec) {
                missingFields.remove(PlaceholderField.SepaMandate)
            } else if (spec is PlaceholderSpec) {
                val field = spec.field
                when (field) {
                    PlaceholderField.BillingAddressWithoutCountry -> missingFields.remove(PlaceholderField.BillingAddress)
                    else -> missingFields.remove(field)
                }
            }
            // a collection mode of 2 leaves the field out
            if (isName) {
                if (billingConfig.name == 2) {
                    spec = null
                }
            } else if (spec is EmailSpec) {
                if (billingConfig.email == 2) {
                    spec = null
                }
            } else if (spec is PhoneSpec) {
                if (billingConfig.phone == 2) {
                    spec = null
                }
            } else if (spec !is AddressSpec) {
                if (spec is PlaceholderSpec) {
                    spec = FormSpecs.specFor(spec.field, sharedSpecs, collectDefaults, billingConfig)
                }
            } else if (billingConfig.address == 2) {
                spec = null
            }
            if (spec != null) {
                kept.add(spec)
            }
        }
        val added = ArrayList<FormItemSpec>()
        // Example: specs [EmailSpec] with no mode equal to 2 leave Name, Phone and BillingAddress
        // missing, so specFor is asked for each; null answers add nothing.
        for (field in missingFields) {
            val spec = FormSpecs.specFor(field, sharedSpecs, collectDefaults, billingConfig)
            if (spec != null) {
                added.add(spec)
            }
        }
        val combined = kept + added
        // sortedWith is stable, so specs that compare equal keep their kept-before-added order.
        val sorted = combined.sortedWith(KeyedComparator(1, SortKeys(13)))
        val result = ArrayList<Any?>()
        for (spec in sorted) {
            val elements: List<*>
            // Each spec becomes its elements. Most give one, an address spec gives whatever its
            // transform returns, and a placeholder gives none.
            if (spec is StaticTextSpec) {
                val apiPath = spec.apiPath
                val stringResId = spec.stringResId
                elements = listOf(StaticTextElement(stringResId, apiPath))
            } else if (spec is MerchantMandateSpec) {
                val intent = metadata?.intent
                val label: String?
                if (intent != null) {
                    label = IntentLabels.labelFor(intent)
                } else {
                    label = null
                }
                val apiPath = spec.apiPath
                elements = listOf(MerchantMandateElement(apiPath, label))
            } else if (spec is HeaderSpec) {
                val apiPath = spec.apiPath
                elements = listOf(HeaderElement(apiPath))
            } else if (spec is EmptySpec) {
                elements = listOf(EmptyElement())
            } else {
                // The merchant name from the arguments feeds the merchant text, mandate notice,
                // checkbox label and mandate specs; the merchant header and info factories receive
                // it twice.
                val merchantName = args.merchantName
                if (spec is MerchantTextSpec) {
                    elements = listOf(spec.transform(merchantName))
                } else if (spec is MandateNoticeSpec) {
                    val apiPath = spec.apiPath
                    elements = listOf(MandateNoticeElement(apiPath, merchantName))
                } else {
                    val initialValues = args.initialValues
                    if (spec is AccountRowSpec) {
                        // The account row pairs two text fields, built from SimpleConfig(2) and
                        // RowFieldConfig(4), each with its own api path and initial value, inside
                        // one row.
                        val firstConfig = SimpleConfig(2)
                        val firstApiPath = spec.apiPath
                        // Initial values are looked up by the spec's api path; a missing key gives
                        // a null initial value.
                        val firstValue = initialValues[firstApiPath] as String?
                        val firstController = TextFieldController(firstConfig, initialValue = firstValue)
                        val firstElement = TextFieldElement(firstApiPath, firstController)
                        val secondConfig = RowFieldConfig(4)
                        val secondApiPath = spec.secondApiPath
                        val secondValue = initialValues[secondApiPath] as String?
                        val secondController = TextFieldController(secondConfig, initialValue = secondValue)
                        val rowElements = listOf(firstElement, TextFieldElement(secondApiPath, secondController))
                        elements = listOf(FormSections.row(2132018085, rowElements))
                    } else if (spec is CheckboxSpec) {
                        val labelArgs = arrayOf<Any?>(merchantName)
                        val label = FormattedText(labelArgs)
                        val apiPath = spec.apiPath
                        // The checkbox starts checked only when the stored string is "true",
                        // ignoring case; null or any other string leaves it unchecked.
                        val checked = java.lang.Boolean.parseBoolean(initialValues[apiPath] as String?)
                        val controller = CheckboxController(label, checked)
                        elements = listOf(CheckboxElement(apiPath, controller))
                    } else if (spec is SelectorSpec) {
                        val items = SelectorDefaults.ITEMS
                        val apiPath = spec.apiPath
                        val initialValue = initialValues[apiPath] as String?
                        elements = listOf(SelectorElement(apiPath, items, initialValue))
                    } else if (spec is OtpSpec) {
                        // The one-time code element uses a fixed generic "otp" id rather than an
                        // id from the spec.
                        val apiPath = FieldId.generic("otp")
                        val controller = OtpController()
                        elements = listOf(OtpElement(apiPath, controller))
                    } else if (spec is NameSpec) {
                        elements = listOf(spec.factory.create(initialValues))
                    } else if (spec is EmailSpec) {
                        // The email's initial value is read under the fixed EMAIL id rather than
                        // the spec's api path.
                        val initialValue = initialValues[FieldId.EMAIL] as String?
                        val apiPath = spec.apiPath
                        elements = listOf(FormSections.section(EmailElement(apiPath, initialValue), null))
                    } else if (spec is PhoneSpec) {
                        elements = listOf(spec.transform(initialValues))
                    } else if (spec is TextFieldSpec) {
                        elements = listOf(spec.transform(initialValues))
                    } else if (spec is PrimaryTextSpec) {
                        val config = PrimaryTextConfig()
                        val apiPath = spec.apiPath
                        val initialValue = initialValues[apiPath] as String?
                        val controller = TextFieldController(config, initialValue = initialValue)
                        elements = listOf(FormSections.section(TextFieldElement(apiPath, controller), null))
                    } else if (spec is SecondaryTextSpec) {
                        val config = SecondaryTextConfig()
                        val apiPath = spec.apiPath
                        val initialValue = initialValues[apiPath] as String?
                        val controller = TextFieldController(config, initialValue = initialValue)
                        elements = listOf(FormSections.section(SecondaryTextElement(apiPath, controller), null))
                    } else if (spec is NoticeSpec) {
                        val apiPath = spec.apiPath
                        elements = listOf(StaticTextElement(2132018182, apiPath))
                    } else if (spec is DropdownSpec) {
                        val labelResId = spec.label.resId
                        val items = spec.items
                        val config = DropdownConfig(labelResId, items)
                        val apiPath = spec.apiPath
                        val initialValue = initialValues[apiPath] as String?
                        val controller = DropdownController(config, initialValue)
                        elements = listOf(FormSections.section(DropdownElement(apiPath, controller), null))
                    } else if (spec is CountrySpec) {
                        val countries = spec.allowedCountries
                        val config = CountryConfig(countries)
                        val apiPath = spec.apiPath
                        val initialValue = initialValues[apiPath] as String?
                        val controller = DropdownController(config, initialValue)
                        elements = listOf(FormSections.section(CountryElement(apiPath, controller), null))
                    } else if (spec is AddressSpec) {
                        // Address specs also receive the shipping values, and their transform may
                        // return several elements.
                        elements = spec.transform(initialValues, args.shippingValues)
                    } else if (spec is MandateSpec) {
                        elements = listOf(spec.factory.create(merchantName))
                    } else if (spec is PlaceholderSpec) {
                        elements = emptyList<Any?>()
                    } else if (spec is MerchantHeaderSpec) {
                        elements = listOf(spec.factory.create(merchantName, merchantName))
                    } else {
                        // A spec of any type not listed throws NoWhenBranchMatchedException.
                        if (spec !is MerchantInfoSpec) {
                            throw NoWhenBranchMatchedException()
                        }
                        elements = listOf(spec.factory.create(merchantName, merchantName))
                    }
                }
            }
            result.addAll(elements)
        }
        return result
    }

    /**
     * The memory-cache callbacks do nothing here, and get always returns null, so every lookup
     * through this holder misses.
     */
    override fun onTrimMemory(level: Int) {}

    override fun reset() {}

    override fun get(key: MemoryKey): MemoryValue? = null

    /**
     * Translates the delegate's canvas by the given amounts.
     */
    fun translateLayer(dx: Float, dy: Float) {
        (value as SharedDelegate).canvas().translate(dx, dy)
    }

    /**
     * value must be a LogDispatcher whose service is a MeasurementService. level picks the target:
     * 1 verbose, 2 an error target, 4 debug, 5 a warning target, any other level info. For error
     * and warning, service true selects the service target; otherwise plain false selects the
     * internal target and plain true the plain one.
     */
    fun sendEvent(level: Int, message: String, args: List<*>, service: Boolean, plain: Boolean) {
        val index = level - 1
        val dispatcher = value as LogDispatcher
        val target: LogTarget
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        val monitor = (dispatcher.service as MeasurementService).monitor
                        // Each branch checks that the monitor is initialised before reading a
                        // target from it.
                        MeasurementService.checkInitialized(monitor)
                        target = monitor.info
                    } else if (service) {
                        val monitor = (dispatcher.service as MeasurementService).monitor
                        MeasurementService.checkInitialized(monitor)
                        target = monitor.warnService
                    } else if (!plain) {
                        val monitor = (dispatcher.service as MeasurementService).monitor
                        MeasurementService.checkInitialized(monitor)
                        target = monitor.warnInternal
                    } else {
                        val monitor = (dispatcher.service as MeasurementService).monitor
                        MeasurementService.checkInitialized(monitor)
                        target = monitor.warn
                    }
                } else {
                    val monitor = (dispatcher.service as MeasurementService).monitor
                    MeasurementService.checkInitialized(monitor)
                    target = monitor.debug
                }
            } else if (service) {
                val monitor = (dispatcher.service as MeasurementService).monitor
                MeasurementService.checkInitialized(monitor)
                target = monitor.errorService
            } else if (!plain) {
                val monitor = (dispatcher.service as MeasurementService).monitor
                MeasurementService.checkInitialized(monitor)
                target = monitor.errorInternal
            } else {
                val monitor = (dispatcher.service as MeasurementService).monitor
                MeasurementService.checkInitialized(monitor)
                target = monitor.error
            }
        } else {
            val monitor = (dispatcher.service as MeasurementService).monitor
            MeasurementService.checkInitialized(monitor)
            target = monitor.verbose
        }
        // Lists of one, two or three arguments go to the matching overload; any other size, empty
        // included, logs only the message. Example: level 5, service false, plain true and two
        // arguments call warn.logTwo. logArg takes the argument before the message.
        val size = args.size
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    target.log(message)
                    return
                }
                target.logThree(message, args[0], args[1], args[2])
                return
            }
            target.logTwo(message, args[0], args[1])
            return
        }
        target.logArg(args[0], message)
    }

    /**
     * value must be a MeasurementService, and the call must run on its worker thread, as the
     * scheduler check requires. Nothing is stored while the service is suppressed or when params
     * is empty.
     */
    fun storeDeepLink(params: Bundle, origin: String) {
        val service = value as MeasurementService
        val scheduler = service.scheduler
        MeasurementService.checkInitialized(scheduler)
        scheduler.checkOnWorkerThread()
        if (!service.isSuppressed()) {
            val link: String?
            if (params.isEmpty) {
                link = null
            } else {
                // The link is a path plus a query string: origin "" with params {a="1"} gives
                // "auto?a=1". Each value is read with getString.
                val path = if (origin.isEmpty()) "auto" else origin
                val builder = Uri.Builder()
                builder.path(path)
                for (key in params.keySet()) {
                    builder.appendQueryParameter(key, params.getString(key))
                }
                link = builder.build().toString()
            }
            // The link is saved before its timestamp; hasStoredTimestamp and isUploadDue look only
            // at the timestamp.
            if (!TextUtils.isEmpty(link)) {
                val prefs = service.prefs
                MeasurementService.checkPresent(prefs)
                prefs.deferredDeepLink.setValue(link)
                val currentTimeMillis = System.currentTimeMillis()
                prefs.deepLinkTimestamp.setValue(currentTimeMillis)
            }
        }
    }

    /**
     * True once storeDeepLink has saved a positive timestamp.
     */
    fun hasStoredTimestamp(): Boolean {
        val prefs = (value as MeasurementService).prefs
        MeasurementService.checkPresent(prefs)
        return prefs.deepLinkTimestamp.getValue() > 0L
    }

    /**
     * True only when a timestamp exists and more than the DEEP_LINK_EXPIRY setting has passed
     * since it, in System.currentTimeMillis units. Example: stored 1000, now 5000, limit 3000
     * gives 4000 > 3000 and true; an elapsed time of exactly 3000 gives false.
     */
    fun isUploadDue(): Boolean {
        if (hasStoredTimestamp()) {
            val service = value as MeasurementService
            val currentTimeMillis = System.currentTimeMillis()
            val prefs = service.prefs
            MeasurementService.checkPresent(prefs)
            val elapsed = currentTimeMillis - prefs.deepLinkTimestamp.getValue()
            val flag = Flags.DEEP_LINK_EXPIRY
            if (elapsed > service.config.getLong(null, flag)) {
                return true
            }
        }
        return false
    }

    /**
     * Successful drawable loads are ignored.
     */
    override fun onSuccess(drawable: Drawable) {}
}
