/*
 * Keeps two captured objects and a selector int so that one instance can act as any of several
 * callbacks, with each callback method casting the objects to the types it needs. The selector c
 * picks the branch inside invoke and onSuccess. apply ignores the selector and always treats the
 * pair as an event store and an event context. apply loads a context's event rows through h0_2,
 * then reads the metadata rows for all those events in a single query, and returns the list with
 * each event rebuilt to carry its metadata.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import analytics.EventType;

import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import app.support.UpdateOptions;

import callbacks.ResultCallback;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnSuccessListener;

import core.CursorMapper;

import app.callbacks.MultiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

import listeners.DrmListener;

import logging.TransportSink;

import messaging.MetricsLogger;

import model.Message;

import playback.ListenerList;

import runtime.Intrinsics;

import store.EventStore;
import store.StoredEvent;
import store.StoredEventImpl;

import transport.EventContext;
import transport.EventRecord;

import ui.ActivityHelper;

import update.UpdateChecker;

public final class g0_2 implements p_2.a_2,
        ResultCallback,
        EventStore.Function,
        ListenerList.EventCallback,
        OnSuccessListener {

    /**
     * Selector: invoke sends 0 to a_2.E and any other value to the DRM keys-loaded callback;
     * onSuccess treats 1 as the update check and any other value as the click metric.
     */
    public final int c;

    /**
     * The type of d and e depends on the method reading them: in apply they are an EventStore and
     * an EventContext, in onSuccess case 1 an UpdateChecker and an UpdateManager, and in its
     * default branch a MetricsLogger and a Message.
     */
    public final Object d;
    public final Object e;

    public g0_2(Object first, Object second, int type) {
        this.c = type;

        this.d = first;
        this.e = second;
    }

    @Override
    public final void invoke(Object billingClientWrapper) {
        // With c equal to 0, the captured pair and the argument are passed to a_2.E; every other
        // value treats the argument as a DrmListener.
        switch (c) {
            case 0:
                a_2.E(
                        (b_2.a_2) d,
                        (String) e,
                        (b_2) billingClientWrapper);
                return;

            default:

                DrmListener listener =
                        (DrmListener) billingClientWrapper;

                listener.onDrmKeysLoaded();

                return;
        }
    }

    @Override
    public final void onSuccess(Object results) {
        switch (c) {
            case 1: {

                UpdateChecker checker = (UpdateChecker) d;
                UpdateManager updateManager = (UpdateManager) e;
                UpdateInfo info = (UpdateInfo) results;

                Intrinsics.checkNotNullParameter(checker, "this$0");
                Intrinsics.checkNotNullParameter(updateManager, "$appUpdateManager");

                // 2 means an update is available
                if (info.updateAvailability() == 2 && info.getIntent(UpdateOptions.defaultOptions()) != null) {
                    // When activityRef yields null, no update flow is started and the result is
                    // dropped without any other action.
                    Activity activity = checker.activityRef.get();
                    if (activity != null) {
                        // A failure to start the flow is not rethrown;
                        // ActivityHelper.handleUpdateFailure receives the activity instead.
                        try {
                            updateManager.startUpdateFlow(info, activity);
                        } catch (Exception ex) {
                            ActivityHelper.handleUpdateFailure(activity);
                        }
                    }
                }

                return;
            }

            default: {

                // The success value is the action id. It is turned into a click event for the
                // message, serialized to bytes and sent through the logger's sink, which must be a
                // TransportSink for the cast below to succeed.
                MetricsLogger logger = (MetricsLogger) d;
                Message message = (Message) e;
                String actionId = (String) results;

                MetricsLogger.Sink sink = logger.sink;

                byte[] bytes = logger.createEvent(message, actionId, EventType.CLICK_EVENT_TYPE).toByteArray();

                ((TransportSink) sink).send(bytes);

                return;
            }
        }
    }

    // Loads the events of a context and attaches their stored metadata.
    @Override
    public final Object apply(Object results) {

        EventStore eventStore = (EventStore) d;
        EventContext eventContext = (EventContext) e;

        SQLiteDatabase database = (SQLiteDatabase) results;

        CursorMapper defaultEncoding = EventStore.DEFAULT_ENCODING;

        // Throws NullPointerException when no store was captured, before any query runs.
        Objects.requireNonNull(eventStore);

        ArrayList list = new ArrayList<>();

        // When the context has no stored id, the events query is skipped and list stays empty; the
        // metadata query below still runs with an empty id list.
        Long contextId = eventStore.getContextId(database, eventContext);

        int index = 0;

        if (contextId != null) {
            // The last query argument caps the number of rows at the configured load batch size.
            // h0_2 turns each row into a StoredEvent and appends it to list.
            EventStore.withCursor(database.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                    "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null,
                    String.valueOf(eventStore.config.getLoadBatchSize())), new h0_2(eventStore, list, eventContext));
        }

        HashMap map = new HashMap<>();

        // Builds the IN clause from the loaded ids, with commas only between them: ids 4, 7 and 9
        // give "event_id IN (4,7,9)".
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (; index < list.size(); index++) {
            builder.append(((StoredEvent) list.get(index)).getId());
            if (index < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder closedBuilder = builder.append(')');

        // MultiCallback with selector 4 fills map from the metadata rows; the lookups below read
        // map as event id to a Set of Metadata.
        EventStore.withCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                closedBuilder.toString(), null, null, null, null), new MultiCallback(map, 4));

        // Events without metadata keep their original object. The others are replaced in place
        // through the iterator, so the list keeps the order of the events query.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {

            StoredEvent storedEvent = (StoredEvent) iterator.next();

            if (!map.containsKey(storedEvent.getId())) {
                continue;
            }

            EventRecord.Builder recordBuilder = storedEvent.getEvent().toBuilder();

            for (EventStore.Metadata metadata : (Set<EventStore.Metadata>) map.get(storedEvent.getId())) {
                recordBuilder.addMetadata(metadata.key, metadata.value);
            }

            long id = storedEvent.getId();
            EventContext storedContext = storedEvent.getContext();
            EventRecord record = recordBuilder.build();

            // A new StoredEventImpl replaces the old one, keeping its id and context and swapping
            // in the record that now carries the metadata.
            iterator.set(new StoredEventImpl(id, storedContext, record));
        }

        return list;
    }
}
