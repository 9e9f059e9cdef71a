/*
 * Keeps three captured objects and acts as two callbacks. invoke casts the objects and passes
 * them, with its argument, to a_2.L. apply is the row reader that g0_2.apply hands to the events
 * query: it walks the cursor, rebuilds each row as an EventRecord with a payload and an optional
 * code, and appends a StoredEvent for the captured context to the captured list. apply returns
 * null because the list it fills is the result.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.l.p_2;

import core.CursorMapper;

import java.util.List;
import java.util.Objects;

import store.EventStore;
import store.StoredEventImpl;

import transport.EventContext;
import transport.EventRecord;
import transport.EventRecordImpl;
import transport.Payload;

public final class h0_2 implements p_2.a_2,
        EventStore.Function {

    public final Object c;
    public final Object d;
    public final Object e;

    public h0_2(Object store, Object list, Object context) {
        this.c = store;
        this.d = list;
        this.e = context;
    }

    @Override
    public final void invoke(Object billingClientWrapper) {
        a_2.L(
                (b_2.a_2) c,
                (j_2) d,
                (com.applovin.exoplayer2.h.m_2) e,
                (b_2) billingClientWrapper);
    }

    @Override
    public final Object apply(Object results) {
        EventStore eventStore = (EventStore) c;

        List events = (List) d;

        EventContext eventContext = (EventContext) e;

        Cursor cursor =
                (Cursor) results;

        CursorMapper defaultEncoding = EventStore.DEFAULT_ENCODING;

        Objects.requireNonNull(eventStore);

        // Column indexes follow the projection order of the g0_2 query: 0 id, 1 transport name, 2
        // timestamp, 3 uptime, 4 encoding, 5 payload, 6 code, 7 inline.
        while (cursor.moveToNext()) {

            long id = cursor.getLong(0);

            // Any nonzero value in the inline column counts as true.
            boolean inline = cursor.getInt(7) != 0;

            EventRecord.Builder builder = EventRecord.builder();
            builder.setTransportName(cursor.getString(1));
            builder.setEventMillis(cursor.getLong(2));
            builder.setUptimeMillis(cursor.getLong(3));

            if (inline) {

                // A null encoding column falls back to EventStore.DEFAULT_ENCODING; this rule
                // applies in both branches.
                String encoding = cursor.getString(4);

                Payload payload = new Payload(
                        encoding == null ? EventStore.DEFAULT_ENCODING : new CursorMapper(encoding),
                        cursor.getBlob(5));

                ((EventRecordImpl.Builder) builder).payload = payload;

            } else {

                // Each row that is not inline runs its own query on eventStore.getDatabase(), with
                // chunks ordered by sequence_num. The result of c0_2.k on that cursor is cast to
                // byte[].
                String encoding = cursor.getString(4);

                // Payloads that are not inline are stored in chunks in a separate table
                Payload payload = new Payload(
                        encoding == null ? EventStore.DEFAULT_ENCODING : new CursorMapper(encoding),
                        (byte[]) EventStore.withCursor(eventStore.getDatabase()
                                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                        new String[]{String.valueOf(id)}, null, null, "sequence_num"),
                                com.applovin.exoplayer2.c0_2.k));

                ((EventRecordImpl.Builder) builder).payload = payload;
            }

            // The code is set only when the column is non-null, so a missing code stays unset
            // instead of becoming 0.
            if (!cursor.isNull(6)) {

                Integer code =
                        cursor.getInt(6);

                ((EventRecordImpl.Builder) builder).code = code;
            }

            EventRecord record = builder.build();

            // Every event is paired with the captured context, not with a value read from the row.
            events.add(new StoredEventImpl(id, eventContext, record));
        }

        return null;
    }
}
