/*
 * One class stands behind several single-method callbacks: nine shared instances differ only in
 * `type`, which apply and fromBundle switch on. apply gives an empty source for type 0 and
 * otherwise tells whether a Cursor has rows. fromBundle picks one of three deserializers,
 * createFromBundle rebuilds request info from its field keys, invoke reports a timeout failure to
 * a player listener, and newExtractors supplies a single container extractor.
 */
package app.ads4;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ab_2;

import java.util.Map;

public final class ExtractorFactory implements functions.Function, com.applovin.exoplayer2.g_2.a_2,
		com.applovin.exoplayer2.e.l_2, eventstore.EventStore.CursorFunction, listeners.ListenerList.EventCallback,
		player.BundleSerializable.Creator, extraction.ExtractorSource {
	public static final ExtractorFactory VARIANT_0;
	public static final ExtractorFactory VARIANT_1;
	public static final ExtractorFactory VARIANT_2;
	public static final ExtractorFactory VARIANT_3;
	public static final ExtractorFactory VARIANT_4;
	public static final ExtractorFactory VARIANT_5;
	public static final ExtractorFactory VARIANT_6;
	public static final ExtractorFactory VARIANT_7;
	public static final ExtractorFactory VARIANT_8;
	public final int type;

	static {
		VARIANT_0 = new ExtractorFactory(0);
		VARIANT_1 = new ExtractorFactory(1);
		VARIANT_2 = new ExtractorFactory(2);
		VARIANT_3 = new ExtractorFactory(3);
		VARIANT_4 = new ExtractorFactory(4);
		VARIANT_5 = new ExtractorFactory(5);
		VARIANT_6 = new ExtractorFactory(6);
		VARIANT_7 = new ExtractorFactory(7);
		VARIANT_8 = new ExtractorFactory(8);
	}

	public ExtractorFactory(final int type) {
		this.type = type;
	}

	@Override
	public final com.applovin.exoplayer2.e.h_2[] a(final Uri uri, final Map map) {
		return com.applovin.exoplayer2.e.c0_2.a(this, uri, map);
	}

	@Override
	public final Object apply(final Object o) {
		// Type 0 ignores the argument; every other type expects a Cursor and returns a Boolean
		// that is true when it has at least one row.
		switch (this.type) {
			case 0: {
				return sources.EmptySource.INSTANCE;
			}
			default: {
				final Cursor cursor = (Cursor)o;
				return cursor.getCount() > 0;
			}
		}
	}

	@Override
	public final extraction.Extractor[] newExtractors(final Uri uri, final Map map) {
		// The Uri and map are ignored, so the result equals that of the no-argument overload.
		return this.newExtractors();
	}

	@Override
	public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
		return com.applovin.exoplayer2.e.a.a_2.e();
	}

	@Override
	public final com.applovin.exoplayer2.g_2 fromBundle(final Bundle bundle) {
		// Types 1 and 3 each get their own deserializer; every other type falls through to the
		// default branch.
		switch (this.type) {
			case 1: {
				return ab_2.b(bundle);
			}
			case 3: {
				return com.applovin.exoplayer2.i.a_2.b(bundle);
			}
			default: {
				return com.applovin.exoplayer2.x_2.c(bundle);
			}
		}
	}

	@Override
	public final player.BundleSerializable createFromBundle(final Bundle bundle) {
		final player.MediaEntry.RequestInfo.Builder builder = new player.MediaEntry.RequestInfo.Builder();
		builder.uri = (Uri)bundle.getParcelable(player.MediaEntry.RequestInfo.keyForField(0));
		builder.query = bundle.getString(player.MediaEntry.RequestInfo.keyForField(1));
		// The nested bundle under field key 2 is read but discarded, so the rebuilt request
		// carries only the uri and query.
		bundle.getBundle(player.MediaEntry.RequestInfo.keyForField(2));
		return new player.MediaEntry.RequestInfo(builder);
	}

	public final extraction.Extractor[] newExtractors() {
		// A new array and extractor are built on each call, so callers never share extractor
		// instances.
		return new extraction.Extractor[] { new formats.ContainerExtractor(0) };
	}

	@Override
	public final void invoke(final Object o) {
		final player.PlayerEvents.Listener listener = (player.PlayerEvents.Listener)o;
		// Each listener receives a fresh failure wrapping a TimeoutError, with 1003 passed as the
		// error code.
		listener.onPlayerError(player.PlaybackFailure.createForUnexpected(new player.TimeoutError(1), 1003));
	}
}
