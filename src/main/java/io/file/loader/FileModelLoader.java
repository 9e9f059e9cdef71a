/*
 * Decoder that accepts every model and wraps it in a FileDataFetcher, ignoring width, height and
 * options. The model must be a File, or decode throws ClassCastException.
 */
package io.file.loader;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

import decoding.DecodeOptions;
import decoding.Decoder;

import resources.LoadedResource;

public final class FileModelLoader implements Decoder {

  @Override
  public final LoadedResource decode(@NonNull Object model, int width, int height, @NonNull DecodeOptions options) throws IOException {
    return new FileDataFetcher((File) model);
  }

  @Override
  public final boolean handles(@NonNull Object model, @NonNull DecodeOptions options) throws IOException {
    // Accepts every model, so the only type check is the cast in decode.
    return true;
  }

}
