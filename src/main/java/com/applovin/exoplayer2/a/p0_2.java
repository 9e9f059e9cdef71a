/*
 * Implements several factory and parser interfaces without any captured objects; the static
 * instances fix the selector at 0, 1, 4, 5, 6, 7 and 8. createExtractorsForUri goes through d,
 * which returns a ContainerExtractor for selector 3 and a StreamExtractor for any other selector.
 * fromBundle rebuilds a timeline for selector 2 and a text cue for every other selector, filling
 * keys that are absent with sentinel values. readFromJson builds a BinaryImage from a JSON object,
 * getInstallerName looks up the package that installed the context's app, and then returns -1
 * without reading the task.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;
import android.util.JsonReader;

import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.o_2;
import com.google.firebase.FirebaseCommonRegistrar;

import container.ContainerExtractor;

import crash.JsonEncoder;

import crashdata.BinaryImage;
import crashdata.CrashReport;

import extractors.ExtractorFactory;
import extractors.FactoryDefaults;
import extractors.MediaExtractor;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import media.BundleValue;
import media.TimelineData;

import playback.BundleHelper;

import reports.ReportJson;

import shared.Empty;

import stream.StreamExtractor;

import subtitles.TextCue;

import version.VersionComponent;

public final class p0_2 implements p_2.b_2,
        l_2,
        BundleValue.Creator,
        ExtractorFactory,
        VersionComponent.Extractor,
        ReportJson.ObjectParser,
        Continuation {

    /**
     * Only createExtractorsForUri, d and fromBundle read the selector; the other methods behave
     * the same for every value.
     */
    public final int c;

    /**
     * None of these static instances uses 2 or 3, so the timeline branch and the
     * ContainerExtractor branch need an instance built with the constructor.
     */
    public static final p0_2 d = new p0_2(0);
    public static final p0_2 e = new p0_2(1);
    public static final p0_2 f = new p0_2(4);
    public static final p0_2 g = new p0_2(5);
    public static final p0_2 h = new p0_2(6);
    public static final p0_2 i = new p0_2(7);
    public static final p0_2 j = new p0_2(8);

    public p0_2(int type) {
        this.c = type;
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Passes this instance, the uri and the map to c0_2.a and returns its array.
        return com.applovin.exoplayer2.e.c0_2.a(this, uri, map);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.w_2.b();
    }

    @Override
    public final void invoke(Object billingClientWrapper, com.applovin.exoplayer2.l.m_2 flags) {
        // Casts the argument to b_2 and passes it, together with the flags, to a_2.i0.
        a_2.i0((b_2) billingClientWrapper, flags);
    }

    @Override
    public final MediaExtractor[] createExtractorsForUri(Uri uri, Map responseHeaders) {
        switch (c) {
            case 3: {
                int defaultFlags = FactoryDefaults.DEFAULT_FLAGS;
                break;
            }

            default: {
                int defaultFlags = FactoryDefaults.DEFAULT_FLAGS;
                break;
            }
        }

        // The uri and the response headers do not affect the result; only the selector, read in d,
        // chooses the extractor.
        return d();
    }

    public final MediaExtractor[] d() {
        // Each call builds a new single-element array holding a new extractor, so no two callers
        // share an extractor instance.
        switch (c) {
            case 3:
                return new MediaExtractor[]{new ContainerExtractor()};

            default:
                return new MediaExtractor[]{new StreamExtractor()};
        }
    }

    @Override
    public final Object readFromJson(JsonReader reader) throws IOException {
        JsonEncoder encoder = ReportJson.ENCODER;

        BinaryImage.Builder builder = new BinaryImage.Builder();

        // The reader must be positioned at the start of an object. Keys are read until the object
        // ends, and endObject then leaves the reader just past it.
        reader.beginObject();
        while (reader.hasNext()) {

            String key = reader.nextName();
            Objects.requireNonNull(key);
            // Each known key sets one builder field. For any other key, the value is skipped so
            // that the reader stays aligned on the next name.
            switch (key) {

                case "name": {
                    String name = reader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    builder.name = name;
                    continue;
                }

                case "size":
                    builder.size = reader.nextLong();
                    continue;

                case "uuid": {
                    // The uuid is stored as Base64 text. It is decoded with flag 2
                    // (Base64.NO_WRAP) and turned back into a String using CrashReport.UTF_8.
                    byte[] bytes = Base64.decode(reader.nextString(), 2);
                    builder.uuid = new String(bytes, CrashReport.UTF_8);
                    continue;
                }

                case "baseAddress":
                    builder.baseAddress = reader.nextLong();
                    continue;

                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();

        // Keys missing from the JSON leave their builder fields untouched before build is called.
        return builder.build();
    }

    @Override
    public final BundleValue fromBundle(Bundle bundle) {
        int type = this.c;
        int index = 0;

        switch (type) {
            case 2: {
                // Windows and periods are rebuilt from the binder values stored under field keys 0
                // and 1, using the matching CREATOR for each.
                o_2 windows = TimelineData.fromBinder(TimelineData.WindowInfo.CREATOR,
                        BundleHelper.getValue(bundle, TimelineData.keyForField(0)));
                o_2 periods = TimelineData.fromBinder(TimelineData.PeriodInfo.CREATOR,
                        BundleHelper.getValue(bundle, TimelineData.keyForField(1)));
                int[] shuffledIndices = bundle.getIntArray(TimelineData.keyForField(2));
                // Without stored shuffled indices, the order is the identity sized by the window
                // count: 3 windows give {0, 1, 2}.
                if (shuffledIndices == null) {
                    int size = ((com.google.common.collect.c0_2) windows).f;
                    shuffledIndices = new int[size];
                    for (; index < size; index++) {
                        shuffledIndices[index] = index;
                    }
                }
                return new TimelineData.RemoteTimeline(windows, periods, shuffledIndices);
            }

            default: {

                // Text, both alignments and the bitmap are null when their keys are absent; the
                // conditional copies keep that null.
                CharSequence charSeq = bundle.getCharSequence(TextCue.keyForField(0));
                CharSequence text = charSeq != null ? charSeq : null;
                Layout.Alignment storedAlignment = (Layout.Alignment) bundle.getSerializable(TextCue.keyForField(1));
                Layout.Alignment textAlignment = storedAlignment != null ? storedAlignment : null;
                Layout.Alignment storedRowAlignment = (Layout.Alignment) bundle.getSerializable(TextCue.keyForField(2));
                Layout.Alignment rowAlignment = storedRowAlignment != null ? storedRowAlignment : null;
                Bitmap storedBitmap = (Bitmap) bundle.getParcelable(TextCue.keyForField(3));
                Bitmap bitmap = storedBitmap != null ? storedBitmap : null;

                float line;
                int lineType;

                // line and lineType are read only as a pair. If either key is missing, both take
                // sentinels: -Float.MAX_VALUE for the float and Integer.MIN_VALUE for the int.
                if (bundle.containsKey(TextCue.keyForField(4)) && bundle.containsKey(TextCue.keyForField(5))) {
                    line = bundle.getFloat(TextCue.keyForField(4));
                    lineType = bundle.getInt(TextCue.keyForField(5));
                } else {
                    line = -3.4028235E38F;
                    lineType = Integer.MIN_VALUE;
                }

                // Each remaining optional number follows the same rule: when its own key is
                // present it takes the stored value, and when the key is absent it takes the float
                // or int sentinel.
                int lineAnchor = bundle.containsKey(TextCue.keyForField(6))
                        ? bundle.getInt(TextCue.keyForField(6)) : Integer.MIN_VALUE;
                float position = bundle.containsKey(TextCue.keyForField(7))
                        ? bundle.getFloat(TextCue.keyForField(7)) : -3.4028235E38F;
                int positionAnchor = bundle.containsKey(TextCue.keyForField(8))
                        ? bundle.getInt(TextCue.keyForField(8)) : Integer.MIN_VALUE;

                int textSizeType;
                float textSize;

                // Text size needs both keys: the value comes from key 10 and the type from key 9.
                // If either key is missing, both take sentinels.
                if (bundle.containsKey(TextCue.keyForField(10)) && bundle.containsKey(TextCue.keyForField(9))) {
                    textSize = bundle.getFloat(TextCue.keyForField(10));
                    textSizeType = bundle.getInt(TextCue.keyForField(9));
                } else {
                    textSizeType = Integer.MIN_VALUE;
                    textSize = -3.4028235E38F;
                }

                float size = bundle.containsKey(TextCue.keyForField(11))
                        ? bundle.getFloat(TextCue.keyForField(11)) : -3.4028235E38F;
                float bitmapHeight = bundle.containsKey(TextCue.keyForField(12))
                        ? bundle.getFloat(TextCue.keyForField(12)) : -3.4028235E38F;

                int windowColor;
                boolean windowColorSet;

                // windowColorSet records whether a color was stored; without a stored color, a
                // fixed default color value is used.
                if (bundle.containsKey(TextCue.keyForField(13))) {
                    windowColor = bundle.getInt(TextCue.keyForField(13));
                    windowColorSet = true;
                } else {
                    windowColorSet = false;
                    windowColor = -16777216;
                }

                // The window color is marked as shown only when the flag under key 14 is true and
                // a color was stored; a true flag without a stored color still gives false.
                boolean windowColorShown = !bundle.getBoolean(TextCue.keyForField(14), false) ? false : windowColorSet;

                int verticalType = bundle.containsKey(TextCue.keyForField(15))
                        ? bundle.getInt(TextCue.keyForField(15)) : Integer.MIN_VALUE;
                // Unlike the other floats, shear defaults to 0 rather than a sentinel.
                float shear = bundle.containsKey(TextCue.keyForField(16))
                        ? bundle.getFloat(TextCue.keyForField(16)) : 0.0F;

                return new TextCue(text, textAlignment, rowAlignment, bitmap, line, lineType, lineAnchor, position,
                        positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorShown, windowColor,
                        verticalType, shear);
            }
        }
    }

    @Override
    public final String getInstallerName(Object o) {

        Context context = (Context) o;

        // Looks up the installer for this context's own package name.
        String installerPackageName =
                context.getPackageManager().getInstallerPackageName(context.getPackageName());

        // A null installer name gives an empty string; any other name is passed through
        // FirebaseCommonRegistrar.b.
        return installerPackageName != null ? FirebaseCommonRegistrar.b(installerPackageName) : "";
    }

    @Override
    public final Object then(Task task) {
        Object unit = Empty.INSTANCE;

        // The task is never inspected, so every call returns -1 whatever the task's outcome.
        return -1;
    }

}
