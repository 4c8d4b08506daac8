/*
 * Thirty shared instances, kind0 to kind29, each hold a fixed index that resolve() switches on to
 * fetch one typed value. Every branch first gets an object from a static c.get() on a holder
 * class, casts it twice and calls getClass() on it, so a null or wrongly typed object fails with
 * an exception before any value is read. The branch then calls a() on a static field and casts the
 * result to Boolean, Long or String, or narrows a Long to an Integer, and returns it. combine()
 * ignores its arguments and returns null, so instances are useful only through resolve().
 */
package app.tasks;

import com.google.android.gms.internal.measurement.A3_2;
import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.P4_2;
import com.google.android.gms.internal.measurement.R4_2;
import com.google.android.gms.internal.measurement.S4_2;
import com.google.android.gms.internal.measurement.X3_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.d4;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.gms.internal.measurement.z3_2;

import java.util.List;

public final class FlagValue2 implements StringCombiner, ValueSupplier {
    /**
     * Index 0 has no case of its own in resolve(), so kind0 falls into the default branch, the
     * same as kind29.
     */
    public static final FlagValue2 kind0 = new FlagValue2(0);
    public static final FlagValue2 kind1 = new FlagValue2(1);
    public static final FlagValue2 kind2 = new FlagValue2(2);
    public static final FlagValue2 kind3 = new FlagValue2(3);
    public static final FlagValue2 kind4 = new FlagValue2(4);
    public static final FlagValue2 kind5 = new FlagValue2(5);
    public static final FlagValue2 kind6 = new FlagValue2(6);
    public static final FlagValue2 kind7 = new FlagValue2(7);
    public static final FlagValue2 kind8 = new FlagValue2(8);
    public static final FlagValue2 kind9 = new FlagValue2(9);
    public static final FlagValue2 kind10 = new FlagValue2(10);
    public static final FlagValue2 kind11 = new FlagValue2(11);
    public static final FlagValue2 kind12 = new FlagValue2(12);
    public static final FlagValue2 kind13 = new FlagValue2(13);
    public static final FlagValue2 kind14 = new FlagValue2(14);
    public static final FlagValue2 kind15 = new FlagValue2(15);
    public static final FlagValue2 kind16 = new FlagValue2(16);
    public static final FlagValue2 kind17 = new FlagValue2(17);
    public static final FlagValue2 kind18 = new FlagValue2(18);
    public static final FlagValue2 kind19 = new FlagValue2(19);
    public static final FlagValue2 kind20 = new FlagValue2(20);
    public static final FlagValue2 kind21 = new FlagValue2(21);
    public static final FlagValue2 kind22 = new FlagValue2(22);
    public static final FlagValue2 kind23 = new FlagValue2(23);
    public static final FlagValue2 kind24 = new FlagValue2(24);
    public static final FlagValue2 kind25 = new FlagValue2(25);
    public static final FlagValue2 kind26 = new FlagValue2(26);
    public static final FlagValue2 kind27 = new FlagValue2(27);
    public static final FlagValue2 kind28 = new FlagValue2(28);
    public static final FlagValue2 kind29 = new FlagValue2(29);
    /**
     * Fixed at construction; any value outside 1 to 28 selects the default branch, so new
     * FlagValue2(99) resolves exactly like kind29.
     */
    public final int typeIndex;

    public FlagValue2(int typeIndex) { this.typeIndex = typeIndex; }

    @Override
    public String combine(String left, String right) { return null; }

    /**
     * Nothing is cached in the instance, so each call repeats the holder check and the read, and
     * returns whatever a() yields at that moment.
     */
    @Override
    public Object resolve() {
        // Cases 1, 3 to 10, 12 and 21 yield a Boolean; 2, 19, 22 to 28 and the default yield a
        // Long; 11 and 13 to 18 yield an Integer; 20 yields a String, so a caller must cast the
        // Object by the index it used.
        switch (typeIndex) {
            // The double cast of c.get() throws ClassCastException if the holder returns an object
            // of another class, and the getClass() call throws NullPointerException if it returns
            // null.
            case 1:
                List list1 = FlagRegistry.flags;
                ((x3_2) (y3_2) v3_2.c.get()).getClass();
                Boolean flag1 = (Boolean) x3_2.b.a();
                // getClass() throws NullPointerException when a() returned null, so a missing
                // value fails here instead of reaching the caller.
                flag1.getClass();
                return flag1;
            case 2:
                List list2 = FlagRegistry.flags;
                ((q3_2) (n3_2) o3_2.c.get()).getClass();
                // Most numeric cases share this q3_2 holder check; they differ only in which
                // static field of q3_2 they read.
                Long value2 = (Long) q3_2.a.a();
                value2.getClass();
                return value2;
            case 3:
                List list3 = FlagRegistry.flags;
                ((I3_2) (F3_2) G3_2.c.get()).getClass();
                Boolean flag3 = (Boolean) I3_2.c.a();
                flag3.getClass();
                return flag3;
            case 4:
                List list4 = FlagRegistry.flags;
                ((I3_2) (F3_2) G3_2.c.get()).getClass();
                Boolean flag4 = (Boolean) I3_2.d.a();
                flag4.getClass();
                return flag4;
            case 5:
                List list5 = FlagRegistry.flags;
                ((a4_2) (X3_2) Y3_2.c.get()).getClass();
                // Cases 5 and 8 pass the same Y3_2 holder check and read fields a and b of a4_2.
                Boolean flag5 = (Boolean) a4_2.a.a();
                flag5.getClass();
                return flag5;
            case 6:
                List list6 = FlagRegistry.flags;
                ((C3_2) (z3_2) A3_2.c.get()).getClass();
                Boolean flag6 = (Boolean) C3_2.a.a();
                flag6.getClass();
                return flag6;
            case 7:
                List list7 = FlagRegistry.flags;
                ((g4_2) (d4) e4_2.c.get()).getClass();
                Boolean flag7 = (Boolean) g4_2.a.a();
                flag7.getClass();
                return flag7;
            case 8:
                List list8 = FlagRegistry.flags;
                ((a4_2) (X3_2) Y3_2.c.get()).getClass();
                Boolean flag8 = (Boolean) a4_2.b.a();
                // booleanValue() stands in for getClass() here; unboxing a null still throws
                // NullPointerException, and the boxed flag8 is returned unchanged.
                flag8.booleanValue();
                return flag8;
            case 9:
                List list9 = FlagRegistry.flags;
                ((R4_2) (S4_2) P4_2.c.get()).getClass();
                // Cases 9 and 12 pass the same P4_2 holder check and read fields a and b of R4_2.
                Boolean flag9 = (Boolean) R4_2.a.a();
                flag9.getClass();
                return flag9;
            case 10:
                List list10 = FlagRegistry.flags;
                ((D3_2) (E3_2) B3_2.c.get()).getClass();
                Boolean flag10 = (Boolean) D3_2.a.a();
                flag10.getClass();
                return flag10;
            case 11:
                List list11 = FlagRegistry.flags;
                ((q3_2) (n3_2) o3_2.c.get()).getClass();
                // The Long is narrowed to int, keeping only its low 32 bits: 5000L stays 5000, but
                // 4294967297L becomes 1; the result is autoboxed to Integer, and a null from a()
                // throws NullPointerException at longValue().
                return (int) ((Long) q3_2.M.a()).longValue();
            case 12:
                List list12 = FlagRegistry.flags;
                ((R4_2) (S4_2) P4_2.c.get()).getClass();
                Boolean flag12 = (Boolean) R4_2.b.a();
                flag12.getClass();
                return flag12;
            case 13:
                List list13 = FlagRegistry.flags;
                ((q3_2) (n3_2) o3_2.c.get()).getClass();
                // Same narrowing as case 11, reading field L instead of M.
                return (int) ((Long) q3_2.L.a()).longValue();
            case 14:
                List list14 = FlagRegistry.flags;
                ((q3_2) (n3_2) o3_2.c.get()).getClass();
                return (int) ((Long) q3_2.N.a()).longValue();
            case 15:
                List list15 = FlagRegistry.flags;
                ((q3_2) (n3_2) o3_2.c.get()).getClass();
                return (int) ((Long) q3_2.K.a()).longValue();
            case 16:
                List list16 = FlagRegistry.flags;
                ((q3_2) (n3_2) o3_2.c.get()).getClass();
                return (int) ((Long) q3_2.O.a()).longValue();
            case 17:
                List list17 = FlagRegistry.flags;
                ((q3_2) (n3_2) o3_2.c.get()).getClass();
                return (int) ((Long) q3_2.l.a()).longValue();
            case 18:
                List list18 = FlagRegistry.flags;
                ((q3_2) (n3_2) o3_2.c.get()).getClass();
                return (int) ((Long) q3_2.Q.a()).longValue();
            case 19:
                List list19 = FlagRegistry.flags;
                ((q3_2) (n3_2) o3_2.c.get()).getClass();
                // Unlike cases 13 to 18, this value stays a Long, so values beyond the int range
                // come back intact.
                Long value19 = (Long) q3_2.F.a();
                value19.getClass();
                return value19;
            case 20:
                List list20 = FlagRegistry.flags;
                ((q3_2) (n3_2) o3_2.c.get()).getClass();
                // The String has no null check, so a null from a() is returned to the caller as
                // is, while a non-String value throws ClassCastException.
                return (String) q3_2.U.a();
            case 21:
                List list21 = FlagRegistry.flags;
                ((r3_2) (s3_2) p3_2.c.get()).getClass();
                // Case 21 is the only branch using the p3_2 holder, but it follows the same
                // check-then-read pattern.
                Boolean flag21 = (Boolean) r3_2.b.a();
                flag21.getClass();
                return flag21;
            case 22:
                List list22 = FlagRegistry.flags;
                ((q3_2) (n3_2) o3_2.c.get()).getClass();
                // Cases 22 to 28 and the default differ only in which q3_2 field they read.
                Long value22 = (Long) q3_2.V.a();
                value22.getClass();
                return value22;
            case 23:
                List list23 = FlagRegistry.flags;
                ((q3_2) (n3_2) o3_2.c.get()).getClass();
                Long value23 = (Long) q3_2.b.a();
                value23.getClass();
                return value23;
            case 24:
                List list24 = FlagRegistry.flags;
                ((q3_2) (n3_2) o3_2.c.get()).getClass();
                Long value24 = (Long) q3_2.H.a();
                value24.getClass();
                return value24;
            case 25:
                List list25 = FlagRegistry.flags;
                ((q3_2) (n3_2) o3_2.c.get()).getClass();
                Long value25 = (Long) q3_2.g.a();
                value25.getClass();
                return value25;
            case 26:
                List list26 = FlagRegistry.flags;
                ((q3_2) (n3_2) o3_2.c.get()).getClass();
                Long value26 = (Long) q3_2.u.a();
                value26.getClass();
                return value26;
            case 27:
                List list27 = FlagRegistry.flags;
                ((q3_2) (n3_2) o3_2.c.get()).getClass();
                Long value27 = (Long) q3_2.q.a();
                value27.getClass();
                return value27;
            case 28:
                List list28 = FlagRegistry.flags;
                ((q3_2) (n3_2) o3_2.c.get()).getClass();
                Long value28 = (Long) q3_2.r.a();
                value28.getClass();
                return value28;
            default:
                // Reached for index 0, 29 and every unlisted index, so an unknown index returns
                // this Long rather than failing on the index itself.
                List list29 = FlagRegistry.flags;
                ((q3_2) (n3_2) o3_2.c.get()).getClass();
                Long value29 = (Long) q3_2.v.a();
                value29.getClass();
                return value29;
        }
    }
}
