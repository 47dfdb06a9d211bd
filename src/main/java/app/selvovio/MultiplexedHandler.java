/*
 * One object implementing several unrelated callback interfaces, where the type code given at
 * construction selects the branch that apply and notifyListener run. apply passes the argument to
 * conversion helpers, clears or queries the events and transport_contexts tables, reads a count
 * from a cursor, or wraps a timeout cause in a SynchronizationException. notifyListener forwards
 * one transition event to a listener. map, evaluate, onSchedule and shouldRetry ignore the type
 * code.
 */
package app.selvovio;

import aa.AdLoadWorker;
import aa.InsetsListener;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.impl.model.WorkSpec;

import com.applovin.impl.d3_2;
import com.applovin.impl.k3_2;
import com.applovin.impl.m3_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.u2_2;
import com.applovin.impl.y4_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.net.URL;
import java.util.List;

import o9.SchedulerCallback;

import app.callbacks.AdLoadedBlock;

public final class MultiplexedHandler implements s4.TagDecoder.FramePredicate, AdLoadedBlock.Notification, q.Mapper, k3_2.a_2, x9.RetryStrategy, SchedulerCallback, AdLoadWorker.Operation {
    /**
     * Fixed for the object's life; it selects the branch in apply and notifyListener.
     */
    public final int type;

    public MultiplexedHandler(int type) {
        this.type = type;
    }

    @Override
    public final Object map(Object obj) {
        // The argument must be a Long, or the cast throws ClassCastException.
        return m3_2.b((Long) obj);
    }

    @Override
    public final Object apply(Object obj) {
        // Codes without a case, such as 8, 23 or 24, fall to default and throw the lock timeout
        // exception instead of returning.
        switch (this.type) {
            case 6:
                return WorkSpec.a((List) obj);
            case 7:
                return d3_2.i((y4_2) obj);
            case 9:
                return com.applovin.impl.sdk.ad.b_2.y((y4_2) obj);
            case 10:
                return com.applovin.impl.sdk.ad.b_2.w((y4_2) obj);
            case 11:
                return com.applovin.impl.sdk.ad.b_2.v((y4_2) obj);
            case 12:
                return com.applovin.impl.sdk.ad.b_2.u((y4_2) obj);
            case 13:
                return com.applovin.impl.sdk.ad.b_2.A((y4_2) obj);
            case 14:
                return com.applovin.impl.sdk.ad.b_2.G((y4_2) obj);
            case 15:
                return com.applovin.impl.sdk.ad.b_2.E((y4_2) obj);
            case 16:
                return AppLovinNativeAdImpl.u((y4_2) obj);
            case 17:
                return u2_2.y((y4_2) obj);
            case 18:
                return u2_2.t((y4_2) obj);
            case 19:
                return u2_2.u((y4_2) obj);
            case 20:
                return u2_2.x((y4_2) obj);
            case 21:
                return u2_2.v((y4_2) obj);
            case 22:
                return u2_2.z((y4_2) obj);
            case 25:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                o9.PayloadEncoding clearEncoding = AdLoadWorker.ENCODING;
                // A null where clause deletes every row, so both tables end up empty; events are
                // cleared first.
                database.delete("events", (String) null, new String[0]);
                database.delete("transport_contexts", (String) null, new String[0]);
                return null;
            case 26:
                SQLiteDatabase queryDatabase = (SQLiteDatabase) obj;
                o9.PayloadEncoding queryEncoding = AdLoadWorker.ENCODING;
                String[] selectionArgs = new String[0];
                // The join keeps only contexts that at least one event references, and distinct
                // drops the repeats that appear when a context has several events;
                // AdLoadWorker.withCursor takes the cursor with an InsetsListener(2), and its
                // result is cast to List.
                return (List) AdLoadWorker.withCursor(queryDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", selectionArgs), new InsetsListener(2));
            case 27:
                Throwable openError = (Throwable) obj;
                o9.PayloadEncoding openEncoding = AdLoadWorker.ENCODING;
                // The argument becomes the cause, so the original timeout error stays attached to
                // the thrown exception.
                throw new SynchronizationException("Timed out while trying to open db.", openError);
            case 28:
                Cursor cursor = (Cursor) obj;
                o9.PayloadEncoding countEncoding = AdLoadWorker.ENCODING;
                // Reads column 0 of the first row only; an empty cursor yields 0, while a first
                // row holding 42 yields 42.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            default:
                Throwable lockError = (Throwable) obj;
                o9.PayloadEncoding lockEncoding = AdLoadWorker.ENCODING;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", lockError);
        }
    }

    // Accepts "COMM" frames, and "MLLT" frames; version 2 only needs the first three ids.
    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // If the COMM test fails, the MLLT test decides; for example, version 3 with ids 67, 79,
        // 77, 65 fails both and returns false.
        if (id0 != 67 || id1 != 79 || id2 != 77 || (id3 != 77 && majorVersion != 2)) {
            return id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
        }
        return true;
    }

    @Override
    public final void notifyListener(AdLoadedBlock.Listener listener, AdLoadedBlock adLoadedBlock, boolean reversed) {
        // Codes 1 to 4 give start, end, cancel and pause; any other code, such as 0 or 5, sends
        // resume, and only start and end pass the reversed flag.
        switch (this.type) {
            case 1:
                listener.onTransitionStart(adLoadedBlock, reversed);
                return;
            case 2:
                listener.onTransitionEnd(adLoadedBlock, reversed);
                return;
            case 3:
                listener.onTransitionCancel(adLoadedBlock);
                return;
            case 4:
                listener.onTransitionPause(adLoadedBlock);
                return;
            default:
                listener.onTransitionResume(adLoadedBlock);
                return;
        }
    }

    @Override
    public final void onSchedule(Exception error) {
    }

    @Override
    public final Object shouldRetry(Object input, Object result) {
        p9.TransportBackend.Request request = (p9.TransportBackend.Request) input;
        p9.TransportBackend.Response response = (p9.TransportBackend.Response) result;
        URL url = response.redirectUrl;
        // With a redirect URL, the method returns a new request to that URL that keeps the
        // original body and key; with none, it returns null and no follow-up request is made.
        if (url != null) {
            w9.Logging.d("CctTransportBackend", "Following redirect to: %s", url);
            return new p9.TransportBackend.Request(response.redirectUrl, request.body, request.key);
        }
        return null;
    }
}
