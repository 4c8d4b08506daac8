/*
 * One class implements many single-method interfaces from compose text selection, media, Android
 * Bundle restoring and Firebase tasks. The constructor's type code picks a branch inside each
 * override that has more than one behaviour, and several overrides ignore it entirely. A code that
 * a method does not name falls to that method's else branch, which casts its input to the else
 * branch's type. No mutable state is kept, since type is fixed at construction. Each instance is
 * therefore only meaningful for the interfaces whose branches its code was chosen to reach.
 */
package app.bridge2

import A1.B_2
import A1.m_2

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable

import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.a_2
import androidx.compose.foundation.text.selection.h_2
import androidx.compose.foundation.text.selection.i_2
import androidx.compose.foundation.text.selection.j_2
import androidx.compose.foundation.text.selection.k_2
import androidx.compose.foundation.text.selection.t_2
import androidx.compose.foundation.text.w_2
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException

import biz.welrodor.app.domain.usecase.presentation.LaunchReviewDialogUseCase
import biz.welrodor.common.storage.api.dependencies.Converter
import biz.welrodor.feature.inboundnumberselector.internal.data.api.SelectorAvailableResponse
import biz.welrodor.feature.senddemopage.internal.data.api.UploadDocumentResponse

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

import i2.p_2

import i7.y_2

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

import x1.C_2
import x1.D
import x1.G_2
import x1.J_2
import x1.L_2
import x1.S_2
import x1.V_2
import x1.n
import x1.q_2
import x1.r_2
import x1.s_2
import x1.x_2

/**
 * type is read by every when below; for a method whose branches do not list the code, the else
 * branch runs and its cast throws ClassCastException if the argument is of another type.
 */
class MultiFunctionHandler(
    val type: Int,
) : Converter<Any, Any?>,
    W5.j_2,
    androidx.compose.foundation.gestures.snapping.e_2,
    k_2,
    com.google.common.base.e_2,
    m_2,
    OnCompleteListener<Any>,
    H6.a_2,
    M5.e_2,
    H6.e_2,
    y_2,
    x1.g_2 {
    /**
     * Computes a selection from layout. Codes 5 to 7 derive it from layout alone, while the else
     * branch moves one handle of the previous selection layout.b and may snap it to a boundary
     * that w_2 finds in the text.
     */
    override fun a(layout: t_2): i_2 =
        when (type) {
            // Builds a fresh i_2 from the two anchors that info.a yields for info.a and info.b,
            // marked crossed only when info.b() reports CROSSED; any previous selection is
            // ignored.
            5 -> {
                val info = layout.c
                i_2(info.a(info.a), info.a(info.b), info.b() == CrossStatus.CROSSED)
            }
            6 -> a_2.f(layout, j_2.c)
            7 -> a_2.f(layout, j_2.b)
            else -> {
                // With no previous selection this falls back to exactly what type 6 returns.
                var selection = layout.b
                if (selection == null) {
                    selection = a_2.f(layout, j_2.c)
                } else {
                    val info = layout.c
                    val isStartHandle = layout.a
                    val start = selection.a
                    val end = selection.b
                    val adjusted: h_2
                    val previousAnchor: h_2
                    val newStart: h_2
                    val newEnd: h_2
                    // layout.a tells which handle is dragged; only that end's anchor is recomputed
                    // through a_2.g, and the other end keeps its old anchor.
                    if (isStartHandle) {
                        adjusted = a_2.g(layout, info, start)
                        previousAnchor = start
                        newStart = adjusted
                        newEnd = end
                    } else {
                        adjusted = a_2.g(layout, info, end)
                        previousAnchor = end
                        newStart = start
                        newEnd = adjusted
                    }
                    // Only rebuild the selection when the moved handle's anchor changed
                    if (adjusted != previousAnchor) {
                        // For a COLLAPSED status the flag is derived from offsets, e.g. new start
                        // b 7 and new end b 3 gives crossed true, while 3 and 7 gives false.
                        val crossed = info.b() == CrossStatus.CROSSED ||
                            info.b() == CrossStatus.COLLAPSED && newStart.b > newEnd.b
                        selection = i_2(newStart, newEnd, crossed)
                        val currentInfo = layout.c
                        val selectionStart = selection.a
                        val selectionEnd = selection.b
                        run snap@{
                            // Snapping only applies to a collapsed selection or one spanning the whole text
                            if (selectionStart.c == selectionEnd.c) {
                                if (selectionStart.b != selectionEnd.b) {
                                    return@snap
                                }
                            } else {
                                // When c differs, the end picked by the crossed flag (start if
                                // crossed, else end) must be at 0 and the other at the full text
                                // length, e.g. text of length 12 needs offsets 0 and 12.
                                val handlesCrossed = selection.c
                                if ((if (handlesCrossed) selectionStart else selectionEnd).b != 0) {
                                    return@snap
                                }
                                val other = if (handlesCrossed) selectionEnd else selectionStart
                                if (currentInfo.d.a.a.b.length != other.b) {
                                    return@snap
                                }
                            }
                            val text = currentInfo.d.a.a.b
                            val previous = layout.b
                            // Empty text or no earlier selection leaves the freshly rebuilt
                            // selection as it is.
                            if (previous != null && text.length != 0) {
                                val length = text.length
                                var crossedAfter = false
                                val rawOffset = currentInfo.a
                                // Raw offset 0 snaps through w_2.e; only the moved handle gets a
                                // new anchor from a_2.i, the other argument is null, and crossed
                                // becomes true for a start handle and false for an end handle.
                                if (rawOffset == 0) {
                                    val offset = w_2.e(0, text)
                                    selection = if (isStartHandle) {
                                        i_2.a(selection, a_2.i(selection.a, currentInfo, offset), null, true, 2)
                                    } else {
                                        i_2.a(selection, null, a_2.i(selection.b, currentInfo, offset), false, 1)
                                    }
                                } else if (rawOffset == length) {
                                    val offset = w_2.h(length, text)
                                    selection = if (isStartHandle) {
                                        i_2.a(selection, a_2.i(selection.a, currentInfo, offset), null, false, 2)
                                    } else {
                                        i_2.a(selection, null, a_2.i(selection.b, currentInfo, offset), true, 1)
                                    }
                                } else {
                                    // Inside the text, crossedAfter copies the previous
                                    // selection's c flag.
                                    if (previous.c) {
                                        crossedAfter = true
                                    }
                                    // The xor picks w_2.h for an uncrossed start handle or a
                                    // crossed end handle and w_2.e for the other two cases; e.g. a
                                    // start handle with a crossed previous selection uses w_2.e.
                                    val offset = if (isStartHandle xor crossedAfter) {
                                        w_2.h(rawOffset, text)
                                    } else {
                                        w_2.e(rawOffset, text)
                                    }
                                    selection = if (isStartHandle) {
                                        i_2.a(selection, a_2.i(selection.a, currentInfo, offset), null, crossedAfter, 2)
                                    } else {
                                        i_2.a(selection, null, a_2.i(selection.b, currentInfo, offset), crossedAfter, 1)
                                    }
                                }
                            }
                        }
                    }
                }
                // If the dragged anchor did not change, the previous selection is returned
                // untouched.
                selection
            }
        }

    /**
     * Type 3 reports whether the Cursor has at least one row, 9 delegates to E1.i_2, 16 and 17
     * serialize the message to bytes, 21 only casts, and every other code reads the b time of an
     * l2.a_2.
     */
    override fun apply_2(input: Any?): Any? =
        when (type) {
            3 -> (input as Cursor).count > 0
            9 -> E1.i_2(input as B_2)
            16 -> (input as MessagingClientEventExtension).toByteArray()
            17 -> (input as PerfMetric).toByteArray()
            21 -> input as p_2
            else -> {
                // An unset time is reported as zero
                val value = (input as l2.a_2).b
                // The sentinel equals Long.MIN_VALUE + 1, so only that exact value maps to 0 while
                // Long.MIN_VALUE itself passes through.
                if (value == -9223372036854775807L) 0L else value
            }
        }

    /**
     * Type 0 reads the availability flag, and every other code reads documentId.
     */
    override fun convert(response: Any): Any? =
        when (type) {
            0 -> (response as SelectorAvailableResponse).canListAvailableNumbers
            else -> (response as UploadDocumentResponse).documentId
        }

    /**
     * Restores an x1 object from a Bundle according to type; missing keys fall back to defaults
     * chosen per field, so a partial bundle still builds an object.
     */
    override fun fromBundle(bundle: Bundle): x1.h_2 =
        when (type) {
            24 -> {
                // A missing group list gives an empty array rather than null; each stored bundle
                // is rebuilt in order through x1.a_2.Z.
                val groupBundles = bundle.getParcelableArrayList<Bundle>(x1.b_2.n)
                val groups: Array<x1.a_2?>
                if (groupBundles == null) {
                    groups = arrayOfNulls(0)
                } else {
                    groups = arrayOfNulls(groupBundles.size)
                    for (index in 0 until groupBundles.size) {
                        groups[index] = x1.a_2.Z.fromBundle(groupBundles[index]) as x1.a_2
                    }
                }
                val firstTime = bundle.getLong(x1.b_2.s, 0L)
                // A missing second time defaults to the same Long.MIN_VALUE + 1 sentinel, while a
                // missing first time defaults to 0.
                val secondTime = bundle.getLong(x1.b_2.t, -9223372036854775807L)
                val count = bundle.getInt(x1.b_2.u, 0)
                x1.b_2(groups, firstTime, secondTime, count)
            }
            25 -> {
                // getLong and getInt without a default return 0 or 0L for absent keys, and
                // getBoolean returns false.
                val time = bundle.getLong(x1.a_2.n)
                val count = bundle.getInt(x1.a_2.s)
                val originalCount = bundle.getInt(x1.a_2.Y)
                val uriList = bundle.getParcelableArrayList<Uri>(x1.a_2.t)
                val states = bundle.getIntArray(x1.a_2.u)
                val durations = bundle.getLongArray(x1.a_2.v)
                val offset = bundle.getLong(x1.a_2.w)
                val flag = bundle.getBoolean(x1.a_2.X)
                // Absent arrays are replaced by empty ones so the constructor never gets null; the
                // states array is passed before the Uri array, unlike the order they are read in.
                x1.a_2(
                    time,
                    count,
                    originalCount,
                    states ?: IntArray(0),
                    uriList?.toTypedArray() ?: arrayOf<Uri>(),
                    durations ?: LongArray(0),
                    offset,
                    flag,
                )
            }
            26 -> {
                // Absent ints default to -1, while a missing byte array stays null and is passed
                // last to the constructor, after fourth and fifth.
                val first = bundle.getInt(x1.j_2.n, -1)
                val second = bundle.getInt(x1.j_2.s, -1)
                val third = bundle.getInt(x1.j_2.t, -1)
                val data = bundle.getByteArray(x1.j_2.u)
                val fourth = bundle.getInt(x1.j_2.v, -1)
                val fifth = bundle.getInt(x1.j_2.w, -1)
                x1.j_2(first, second, third, fourth, fifth, data)
            }
            27 -> {
                // Each builder field is copied from the bundle with a fallback from r_2.N0. A
                // bundle with no keys therefore reproduces those defaults except for m (empty
                // list), n and u (null) and w (the builder's own value).
                val builder = q_2()
                // The class loader must be set before the getParcelable calls below so that the
                // app's parcelable classes can be instantiated.
                bundle.setClassLoader(A1.a_2::class.java.classLoader)
                val defaults = r_2.N0
                builder.a = bundle.getString(r_2.O0) ?: defaults.b
                builder.b = bundle.getString(r_2.P0) ?: defaults.c
                builder.c = bundle.getString(r_2.Q0) ?: defaults.d
                builder.d = bundle.getInt(r_2.R0, defaults.e)
                builder.e = bundle.getInt(r_2.S0, defaults.f)
                builder.f = bundle.getInt(r_2.T0, defaults.i)
                builder.g = bundle.getInt(r_2.U0, defaults.j)
                builder.h = bundle.getString(r_2.V0) ?: defaults.n
                builder.i = bundle.getParcelable<Parcelable>(r_2.W0) as L_2? ?: defaults.s
                builder.j = bundle.getString(r_2.X0) ?: defaults.t
                builder.k = bundle.getString(r_2.Y0) ?: defaults.u
                builder.l = bundle.getInt(r_2.Z0, defaults.v)
                // Entries are stored under numbered keys until the first missing one
                val entries = ArrayList<ByteArray>()
                var index = 0
                // Keys are the base name, an underscore and the index in base 36, e.g. index 10
                // gives suffix a and index 36 gives 10; a gap ends reading, so any later entries
                // are dropped.
                while (true) {
                    val entry = bundle.getByteArray(r_2.a1 + "_" + Integer.toString(index, 36)) ?: break
                    entries.add(entry)
                    index++
                }
                builder.m = entries
                builder.n = bundle.getParcelable<Parcelable>(r_2.b1) as n?
                builder.o = bundle.getLong(r_2.c1, defaults.Y)
                builder.p = bundle.getInt(r_2.d1, defaults.Z)
                builder.q = bundle.getInt(r_2.e1, defaults.v0)
                builder.r = bundle.getFloat(r_2.f1, defaults.w0)
                builder.s = bundle.getInt(r_2.g1, defaults.x0)
                builder.t = bundle.getFloat(r_2.h1, defaults.y0)
                builder.u = bundle.getByteArray(r_2.i1)
                builder.v = bundle.getInt(r_2.j1, defaults.A0)
                val colorBundle = bundle.getBundle(r_2.k1)
                // w is only replaced when a nested bundle is present.
                if (colorBundle != null) {
                    builder.w = x1.j_2.X.fromBundle(colorBundle) as x1.j_2
                }
                builder.x = bundle.getInt(r_2.l1, defaults.C0)
                builder.y = bundle.getInt(r_2.m1, defaults.D0)
                builder.z = bundle.getInt(r_2.n1, defaults.E0)
                builder.A = bundle.getInt(r_2.o1, defaults.F0)
                builder.B = bundle.getInt(r_2.p1, defaults.G0)
                builder.C = bundle.getInt(r_2.q1, defaults.H0)
                builder.E = bundle.getInt(r_2.s1, defaults.J0)
                builder.F = bundle.getInt(r_2.t1, defaults.K0)
                builder.G = bundle.getInt(r_2.r1, defaults.L0)
                r_2(builder)
            }
            28 -> {
                // A1.a_2.d receives true only when V_2.b is stored as 0; an absent key reads as -1
                // and gives false.
                A1.a_2.d(bundle.getInt(V_2.b, -1) == 0)
                // The s_2.f flag picks the one-argument constructor; otherwise the no-argument one
                // is used and s_2.i is not read.
                if (bundle.getBoolean(s_2.f, false)) {
                    s_2(bundle.getBoolean(s_2.i, false))
                } else {
                    s_2()
                }
            }
            else -> {
                // The id defaults to an empty string, and each absent nested bundle falls back to
                // a shared value on its class except fifth, which becomes null; the constructor
                // takes the values in a different order from the one they are read in.
                val id: String = bundle.getString(G_2.m, "")
                val firstBundle = bundle.getBundle(G_2.n)
                val first = if (firstBundle == null) x1.B_2.i else x1.B_2.u.fromBundle(firstBundle) as x1.B_2
                val secondBundle = bundle.getBundle(G_2.s)
                val second = if (secondBundle == null) J_2.M0 else J_2.u1.fromBundle(secondBundle) as J_2
                val thirdBundle = bundle.getBundle(G_2.t)
                val third = if (thirdBundle == null) x1.y_2.v else x_2.u.fromBundle(thirdBundle) as x1.y_2
                val fourthBundle = bundle.getBundle(G_2.u)
                val fourth = if (fourthBundle == null) D.d else D.j.fromBundle(fourthBundle) as D
                val fifthBundle = bundle.getBundle(G_2.v)
                val fifth = if (fifthBundle == null) null else C_2.v0.fromBundle(fifthBundle) as C_2
                G_2(id, third, fifth, first, second, fourth)
            }
        }

    /**
     * A null Editable counts as length 0.
     */
    override fun textLength(editable: Editable?): Int =
        editable?.length ?: 0

    override fun matchesTag(
        mode: Int,
        c0: Int,
        c1: Int,
        c2: Int,
        c3: Int,
    ): Boolean =
        when (type) {
            // Type 14 rejects every tag.
            14 -> false
            // Accepts the "COMM" and "MLLT" tags
            else ->
                c0 == 67 &&
                    c1 == 79 &&
                    c2 == 77 &&
                    (c3 == 77 || mode == 2) ||
                    c0 == 77 &&
                    c1 == 76 &&
                    c2 == 76 &&
                    (c3 == 84 || mode == 2)
        }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    /**
     * Looks up an extractor constructor by reflection. Type 1 needs an int argument and the other
     * codes need none, so callers must invoke it with the matching arity.
     */
    override fun getExtractorConstructor(): Constructor<out P1.m_2>? =
        when (type) {
            1 ->
                if (true ==
                    Class
                        .forName("androidx.media3.decoder.flac.FlacLibrary")
                        .getMethod("isAvailable")
                        .invoke(null)
                ) {
                    Class
                        .forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(P1.m_2::class.java)
                        .getConstructor(Int::class.javaPrimitiveType)
                } else {
                    null
                }
            else ->
                Class
                    .forName("androidx.media3.decoder.midi.MidiExtractor")
                    .asSubclass(P1.m_2::class.java)
                    .getConstructor()
        }

    override fun invoke(listener: Any?) {
        val target = listener as S_2
        when (type) {
            // Type 10 hands target.G a playback exception wrapping a timeout; every other code
            // calls target.v().
            10 -> target.G(ExoPlaybackException(2, ExoTimeoutException(1), 1003))
            else -> target.v()
        }
    }

    override fun onComplete(task: Task<Any>) {
        // Ignores type and delegates the finished task to LaunchReviewDialogUseCase.b.
        LaunchReviewDialogUseCase.b(task)
    }

    override fun then(input: Any?): Task<*>? =
        when (type) {
            // Type 18 passes a ConfigContainer to FirebaseRemoteConfig.c, and every other code
            // passes a FetchResponse to FirebaseRemoteConfig.f.
            18 -> FirebaseRemoteConfig.c(input as ConfigContainer)
            else -> FirebaseRemoteConfig.f(input as ConfigFetchHandler.FetchResponse)
        }

    override fun then(task: Task<*>): Any? =
        FcmBroadcastProcessor.d(task)
}
