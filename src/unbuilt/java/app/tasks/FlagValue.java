/*
 * Turns a fixed integer index into one flag read and hands it back through FlagSource.get() as a
 * plain Object. The index picks a switch case, and each case touches FlagRegistry.flags, fetches a
 * holder through a static c.get() call, then reads one static field's a() value. Nothing is cached
 * here, so every get() call reads the flag again. The value type depends on the index, so a caller
 * has to cast the Object to the type that index produces: Long, Integer, Boolean, Double or
 * String.
 */
package app.tasks;

import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.s3_2;

import java.util.List;

public final class FlagValue implements FlagSource {
    /**
     * Fixed at construction. Values 0 to 28 pick their own case, and every other value, 29 and
     * negatives included, falls through to the default case.
     */
    public final int index;

    public FlagValue(int index) {
        this.index = index;
    }

    /**
     * Null handling depends on the case. Long, Boolean and Double results call getClass(), so a
     * null value throws NullPointerException here. Integer results throw the same way when
     * longValue() unboxes. String results are returned without a null check.
     */
    @Override
    public final Object get() {
        // Each case first touches the flag registry so that it is initialized before the flag is read.
        switch (this.index) {
            // Returns the boxed Long as read, with no narrowing. Cases 1, 2, 5, 6, 10, 17, 21 and
            // 22 follow the same pattern through the same holder.
            case 0: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                Long value = (Long) q3_2.y.a();
                value.getClass();
                return value;
            }
            case 1: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                Long value = (Long) q3_2.T.a();
                value.getClass();
                return value;
            }
            case 2: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                Long value = (Long) q3_2.G.a();
                value.getClass();
                return value;
            }
            // Narrows the Long to int and returns an Integer. The cast keeps only the low 32 bits,
            // so 4294967297L would come back as 1 and 2147483648L as -2147483648. Cases 7, 8, 15,
            // 18, 19, 20, 23 and 24 narrow the same way.
            case 3: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                return (int) ((Long) q3_2.S.a()).longValue();
            }
            // The only case that reads through r3_2 and p3_2. It returns a Boolean, and getClass()
            // rejects null before the return.
            case 4: {
                List flags = FlagRegistry.flags;
                ((r3_2) ((s3_2) p3_2.c.get())).getClass();
                Boolean bool = (Boolean) r3_2.a.a();
                bool.getClass();
                return bool;
            }
            case 5: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                Long value = (Long) q3_2.s.a();
                value.getClass();
                return value;
            }
            case 6: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                Long value = (Long) q3_2.P.a();
                value.getClass();
                return value;
            }
            case 7: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                return (int) ((Long) q3_2.n.a()).longValue();
            }
            case 8: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                return (int) ((Long) q3_2.i.a()).longValue();
            }
            // First of the cases that read through n4_2. Cases 11, 12, 14 and 16 use the same
            // holder, but each returns a different type, and this one returns a Boolean.
            case 9: {
                List flags = FlagRegistry.flags;
                ((n4_2) ((o4_2) l4_2.c.get())).getClass();
                Boolean bool = (Boolean) n4_2.a.a();
                bool.getClass();
                return bool;
            }
            case 10: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                Long value = (Long) q3_2.w.a();
                value.getClass();
                return value;
            }
            // Returns a Long without narrowing, unlike case 14, which reads another n4_2 field and
            // narrows it to int.
            case 11: {
                List flags = FlagRegistry.flags;
                ((n4_2) ((o4_2) l4_2.c.get())).getClass();
                Long value = (Long) n4_2.d.a();
                value.getClass();
                return value;
            }
            // Returns the String directly. Unlike the boxed cases there is no getClass() call, so
            // a null value would reach the caller.
            case 12: {
                List flags = FlagRegistry.flags;
                ((n4_2) ((o4_2) l4_2.c.get())).getClass();
                return (String) n4_2.e.a();
            }
            // Cases 13 and 26 read through O3_2 and both return Boolean, from fields a and b
            // respectively.
            case 13: {
                List flags = FlagRegistry.flags;
                ((O3_2) ((L3_2) M3_2.c.get())).getClass();
                Boolean bool = (Boolean) O3_2.a.a();
                bool.getClass();
                return bool;
            }
            // Narrows to int like case 3, but through the n4_2 holder, so the same 32-bit
            // truncation applies.
            case 14: {
                List flags = FlagRegistry.flags;
                ((n4_2) ((o4_2) l4_2.c.get())).getClass();
                return (int) ((Long) n4_2.c.a()).longValue();
            }
            case 15: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                return (int) ((Long) q3_2.m.a()).longValue();
            }
            // The only case that yields a Double. Like the Long cases, it is null-checked with
            // getClass().
            case 16: {
                List flags = FlagRegistry.flags;
                ((n4_2) ((o4_2) l4_2.c.get())).getClass();
                Double value = (Double) n4_2.b.a();
                value.getClass();
                return value;
            }
            case 17: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                Long value = (Long) q3_2.d.a();
                value.getClass();
                return value;
            }
            case 18: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                return (int) ((Long) q3_2.o.a()).longValue();
            }
            case 19: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                return (int) ((Long) q3_2.c.a()).longValue();
            }
            case 20: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                return (int) ((Long) q3_2.k.a()).longValue();
            }
            case 21: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                Long value = (Long) q3_2.E.a();
                value.getClass();
                return value;
            }
            case 22: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                Long value = (Long) q3_2.D.a();
                value.getClass();
                return value;
            }
            case 23: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                return (int) ((Long) q3_2.j.a()).longValue();
            }
            case 24: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                return (int) ((Long) q3_2.p.a()).longValue();
            }
            // String cases 25, 27, 28 and the default all read through q3_2 and, like case 12,
            // return without a null check.
            case 25: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                return (String) q3_2.C.a();
            }
            case 26: {
                List flags = FlagRegistry.flags;
                ((O3_2) ((L3_2) M3_2.c.get())).getClass();
                Boolean bool = (Boolean) O3_2.b.a();
                bool.getClass();
                return bool;
            }
            case 27: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                return (String) q3_2.A.a();
            }
            case 28: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                return (String) q3_2.z.a();
            }
            // Handles index 29 and any out-of-range index, so a bad index still returns a String
            // rather than failing.
            default: {
                List flags = FlagRegistry.flags;
                ((q3_2) ((n3_2) o3_2.c.get())).getClass();
                return (String) q3_2.f.a();
            }
        }
    }

    /**
     * One shared instance per index from 0 to 29, so callers can pass a FlagSource without
     * allocating. A new FlagValue(30) would behave exactly like FLAG_29.
     */
    public static final FlagValue FLAG_0 = new FlagValue(0);
    public static final FlagValue FLAG_1 = new FlagValue(1);
    public static final FlagValue FLAG_2 = new FlagValue(2);
    public static final FlagValue FLAG_3 = new FlagValue(3);
    public static final FlagValue FLAG_4 = new FlagValue(4);
    public static final FlagValue FLAG_5 = new FlagValue(5);
    public static final FlagValue FLAG_6 = new FlagValue(6);
    public static final FlagValue FLAG_7 = new FlagValue(7);
    public static final FlagValue FLAG_8 = new FlagValue(8);
    public static final FlagValue FLAG_9 = new FlagValue(9);
    public static final FlagValue FLAG_10 = new FlagValue(10);
    public static final FlagValue FLAG_11 = new FlagValue(11);
    public static final FlagValue FLAG_12 = new FlagValue(12);
    public static final FlagValue FLAG_13 = new FlagValue(13);
    public static final FlagValue FLAG_14 = new FlagValue(14);
    public static final FlagValue FLAG_15 = new FlagValue(15);
    public static final FlagValue FLAG_16 = new FlagValue(16);
    public static final FlagValue FLAG_17 = new FlagValue(17);
    public static final FlagValue FLAG_18 = new FlagValue(18);
    public static final FlagValue FLAG_19 = new FlagValue(19);
    public static final FlagValue FLAG_20 = new FlagValue(20);
    public static final FlagValue FLAG_21 = new FlagValue(21);
    public static final FlagValue FLAG_22 = new FlagValue(22);
    public static final FlagValue FLAG_23 = new FlagValue(23);
    public static final FlagValue FLAG_24 = new FlagValue(24);
    public static final FlagValue FLAG_25 = new FlagValue(25);
    public static final FlagValue FLAG_26 = new FlagValue(26);
    public static final FlagValue FLAG_27 = new FlagValue(27);
    public static final FlagValue FLAG_28 = new FlagValue(28);
    public static final FlagValue FLAG_29 = new FlagValue(29);
}
