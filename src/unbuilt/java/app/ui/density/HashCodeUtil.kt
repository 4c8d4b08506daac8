/*
 * Gathers small inline top-level helpers: thin wrappers over compose runtime calls, string
 * builders that assemble messages, and the unit conversions that ScreenDensity implementations
 * delegate to. Each conversion helper takes the density object as a parameter and calls its own
 * dpToPx, pxToDp or textUnitToDp, so results depend on that implementation. Sp values are Longs
 * whose type part must equal 4294967296L, and the sp helpers throw IllegalStateException
 * otherwise. At font scale 1.03 or above, unless forceLinear is set, sp↔dp conversion uses a
 * ScaleConverter looked up for that scale and falls back to the linear factor when none exists.
 */
package app.ui.density

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.l_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.o_2
import androidx.work.w_2
import com.google.android.gms.internal.measurement.M_2
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import fontscale.ScaleConverters
import geometry.PackedSize
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.internal.e_2
import mathutil.MathUtil
import ranges.RangeMath
import units.TextUnits

inline fun composeKeyed(i: Int, l: l_2, i1: Int, noinline function: (Any?, Any?) -> Any?) {
    l.d0(i); l.b(i1, function)
}

inline fun invokeComposable(i: Int, a: a_2, n0: n0_2, l: l_2, i1: Int) {
    a.invoke(n0, l, i); l.S(i1)
}

inline fun appendBooleans(l: l_2, z: Boolean, z1: Boolean, z2: Boolean) {
    l.s(z); l.s(z1); l.s(z2)
}

inline fun appendFourBooleans(l: l_2, z: Boolean, z1: Boolean, z2: Boolean, z3: Boolean) {
    l.s(z); l.s(z1); l.s(z2); l.s(z3)
}

/**
 * Returns normally only for null; any non-null element throws ClassCastException.
 */
inline fun castToNullElement(element: CoroutineContext.Element?) {
    if (element != null) {
        throw ClassCastException()
    }
}

inline fun sumFour(i: Int, i1: Int, i2: Int, i3: Int): Int {
    return i + i1 + i2 + i3
}

inline fun concatThreeBuilder(s: String, s1: String, s2: String): String {
    return StringBuilder(s).append(s1).append(s2).toString()
}

object HashCodeUtil {
    @JvmStatic
    inline fun fillWeight(modifier: o_2): o_2 {
        // The weight is fixed at 1f, so the check passes and coerceAtMost also yields 1f.
        1f.also { require(it > 0.0f) { "invalid weight $it; must be greater than zero" } }
        return modifier.A(LayoutWeightElement(true, RangeMath.coerceAtMost(1f, Float.MAX_VALUE)))
    }
}

inline fun isAtOrAbove(d: androidx.compose.animation.core.d_2, l: Long): Boolean {
    return (l >= d.c())
}

inline fun roundToPx(f: Float, c: ScreenDensity): Int {
    val px = c.dpToPx(f)
    // Either infinity maps to Int.MAX_VALUE instead of being rounded.
    return (if (java.lang.Float.isInfinite(px)) Int.MAX_VALUE else MathUtil.roundToInt(px))
}

inline fun spToDp(l: Long, c: ScreenDensity): Float {
    if (!UnitType.isSame(PackedUnit.rawType(l), 4294967296L)) throw IllegalStateException("Only Sp can convert to Px".toString())
    val scaleTable = ScaleConverters.keys
    // Below 1.03 the conversion is linear: at scale 1.02, 10 sp becomes 10.2 dp.
    return if (c.fontScale >= 1.03f && !(FontScaleFlags.forceLinear.value as Boolean)) {
        val a = ScaleConverters.forScale(c.fontScale)
        if (a == null) c.fontScale * PackedUnit.rawValue(l) else a.convertSpToDp(PackedUnit.rawValue(l))
    } else c.fontScale * PackedUnit.rawValue(l)
}

inline fun toDpSize(l: Long, c: ScreenDensity): Long {
    val d = PackedSize.stability
    // An unspecified size maps to an unspecified dp size. Otherwise each dimension is divided, so
    // at density 2, 100×50 px becomes 50×25 dp.
    return if (l != PackedSize.UNSPECIFIED) {
        M_2.b(c.pxToDp(PackedSize.width(l)), c.pxToDp(PackedSize.height(l)))
    } else {
        val d1 = PackedDpSize.stability
        PackedDpSize.UNSPECIFIED
    }
}


inline fun spToPxFloat(l: Long, c: ScreenDensity): Float {
    if (!UnitType.isSame(PackedUnit.rawType(l), 4294967296L)) throw IllegalStateException("Only Sp can convert to Px".toString())
    // Converts sp → dp through the object's own textUnitToDp, then dp → px.
    return c.dpToPx(c.textUnitToDp(l))
}

inline fun toPxSize(l: Long, c: ScreenDensity): Long {
    val d = PackedDpSize.stability
    // This is the mirror of toDpSize: the unspecified marker passes through, and otherwise both
    // dimensions go through dpToPx.
    return when (PackedDpSize.UNSPECIFIED) {
        l -> {
            val d1 = PackedSize.stability
            PackedSize.UNSPECIFIED
        }
        else -> w_2.c(c.dpToPx(PackedDpSize.width(l)), c.dpToPx(PackedDpSize.height(l)))
    }
}

inline fun dpToPackedSp(f: Float, c: ScreenDensity): Long {
    val scaleTable = ScaleConverters.keys
    // This is the inverse of spToDp: at scale 1.02, 10.2 dp packs to 10 sp.
    return if (c.fontScale >= 1.03f && !(FontScaleFlags.forceLinear.value as Boolean)) {
        val a = ScaleConverters.forScale(c.fontScale)
        TextUnits.pack(if (a != null) a.convertDpToSp(f) else f / c.fontScale, 4294967296L)
    } else TextUnits.pack(f / c.fontScale, 4294967296L)
}

inline fun linearMap(f: Float, f1: Float, f2: Float, f3: Float): Float {
    // For example, (5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
    return (f - f1) * f2 + f3
}

inline fun linearMapInt(i: Int, i1: Int, i2: Int, i3: Int): Int {
    // Integer division truncates toward zero: (7, 1, 4, 0) gives 6 / 4 = 1.
    return (i - i1) / i2 + i3
}

inline fun hashCombine(i: Int, i1: Int, s: String): Int {
    // Int arithmetic wraps silently on overflow.
    return (s.hashCode() + i) * i1
}

inline fun rememberInteractionSource(l: l_2): androidx.compose.foundation.interaction.o_2 {
    // A new instance is created on every call and passed to l.d0 before being returned.
    val o = androidx.compose.foundation.interaction.o_2()
    l.d0(o)
    return o
}

inline fun rememberCoroutineScope(e: e_2, l: l_2): u_2 {
    val u = u_2(e)
    l.d0(u)
    return u
}

inline fun withProtoTag(i: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
    return builder.withProperty(AtProtobuf.builder().tag(i).build()).build()
}

inline fun rememberTwoKeyed(l: l_2, i: Int, i1: Int): Any? {
    l.S(i)
    l.S(i1)
    return l.I()
}

/**
 * Both null checks use the given names in their exceptions, yet the function receives o1, not the
 * checked o.
 */
inline fun invokeChecked(function: ((Any?) -> Any?)?, s: String, o: Any?, s1: String, o1: Any?): Any? {
    Intrinsics.checkNotNullParameter(function, s)
    Intrinsics.checkNotNullParameter(o, s1)
    return function!!(o1)
}

inline fun joinWithChar(c: Char, s: String, s1: String): String {
    val strBuilder = StringBuilder(s)
    strBuilder.append(s1)
    strBuilder.append(c)
    return strBuilder.toString()
}

/**
 * Appends to the caller's builder, so that builder keeps the added text.
 */
inline fun appendLongThenString(l: Long, s: String, builder: StringBuilder): String {
    builder.append(l)
    builder.append(s)
    return builder.toString()
}

inline fun concatWithFloat(s: String, f: Float, s1: String): String {
    return StringBuilder(s).append(f).append(s1).toString()
}

inline fun concatTwo(s: String, s1: String): String {
    return s.plus(s1)
}

inline fun concatThree(s: String, s1: String, s2: String): String {
    return s + s1 + s2
}

inline fun formatRange(s: String, s1: String, s2: String, i: Int, i1: Int): String {
    // Builds s + i + s1 + i1 + s2; for example ("[", ", ", "]", 2, 5) gives "[2, 5]".
    val strBuilder = StringBuilder(s).append(i)
    strBuilder.append(s1)
    return strBuilder.append(i1).append(s2).toString()
}

inline fun appendIntChar(builder: StringBuilder, i: Int, c: Char): String {
    builder.append(i)
    builder.append(c)
    return builder.toString()
}

inline fun appendTwoStrings(builder: StringBuilder, s: String, s1: String): String {
    builder.append(s)
    builder.append(s1)
    return builder.toString()
}

inline fun newBuilderWithInt(i: Int, s: String, s1: String): StringBuilder {
    return StringBuilder(s).append(i).append(s1)
}

inline fun newBuilderTwo(s: String, s1: String): StringBuilder {
    val strBuilder = StringBuilder()
    strBuilder.append(s)

    return strBuilder.append(s1)
}

/**
 * s2 is appended last, after i1, and the builder stays open. checkOffset relies on this order and
 * then finishes the message with appendIntChar.
 */
inline fun newBuilderFour(s: String, s1: String, s2: String, i: Int, i1: Int): StringBuilder {
    val strBuilder = StringBuilder(s)
    strBuilder.append(i)
    strBuilder.append(s1)

    return strBuilder.append(i1).append(s2)
}
