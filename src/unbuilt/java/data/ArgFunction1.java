/*
 * Adapts several single-argument callbacks to Function1, with kind, fixed at construction,
 * choosing which call is made on target with the invoke argument. target and arg are cast
 * according to kind, so a kind paired with the wrong target type fails with ClassCastException
 * only when invoke runs.
 */
package data;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.collection.n;

import app.fax.dao.FaxDao;

import stripped.StrippedHandler;

import io.intercom.android.sdk.blocks.messengercard.CardWebView;
import io.intercom.android.sdk.imageloader.WallpaperLoader;
import io.intercom.android.sdk.m5.data.IntercomEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.t_2;

public final class ArgFunction1
        implements Function1
{
    public final Object target;
    public final int kind;

    public ArgFunction1(final int kind,
                        final Object target)
    {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object arg)
    {
        switch (kind)
        {
        case 1:
            t_2.l(arg);
            final StrippedHandler handler = (StrippedHandler)target;
            handler.getClass();
            throw null;

        // Kind 0 passes arg to AppDatabase.fetchDeletedEntries and then returns Unit.a, not
        // anything obtained from that call.
        case 0:
            ((AppDatabase)target).fetchDeletedEntries((n)arg);
            return Unit.a;

        case 2:
            return CardWebView.a((CardWebView)target, (IntercomEvent)arg);
        case 3:
            return WallpaperLoader.b((ImageView)target, (Drawable)arg);
        // Every kind other than 0 through 3 lands here and goes to FaxDao.fetchRelations, again
        // returning Unit.a.
        default:
            ((FaxDao)target).fetchRelations((n)arg);
            return Unit.a;
        }
    }
}
