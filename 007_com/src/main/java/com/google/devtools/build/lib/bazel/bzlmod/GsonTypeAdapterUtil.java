package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.function.Function;

/** The Gson that reads and writes the lockfile: versions and module keys as their strings. */
public final class GsonTypeAdapterUtil {
  private GsonTypeAdapterUtil() {}

  /** Reads a value from its string form. */
  private interface Parser<T> {
    T parse(String s) throws IOException;
  }

  private static <T> TypeAdapter<T> asString(Function<T, String> format, Parser<T> parser) {
    return new TypeAdapter<T>() {
      @Override
      public void write(JsonWriter out, T value) throws IOException {
        out.value(format.apply(value));
      }

      @Override
      public T read(JsonReader in) throws IOException {
        return parser.parse(in.nextString());
      }
    }.nullSafe();
  }

  private static ModuleKey parseModuleKey(String s) throws IOException {
    int at = s.lastIndexOf('@');
    if (at < 0) {
      throw new IOException("Not a module key: " + s);
    }
    String version = s.substring(at + 1);
    return new ModuleKey(s.substring(0, at), Version.parse(version.equals("_") ? "" : version));
  }

  private static final TypeAdapterFactory GENERATED =
      new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
          return type.getRawType() == AbridgedModule.class
              ? (TypeAdapter<T>) new AbridgedModule_GsonTypeAdapter(gson)
              : null;
        }
      };

  public static final Gson LOCKFILE_GSON =
      new GsonBuilder()
          .setPrettyPrinting()
          .disableHtmlEscaping()
          .registerTypeAdapter(Version.class, asString(Version::normalized, Version::parse))
          .registerTypeAdapter(
              ModuleKey.class, asString(ModuleKey::toString, GsonTypeAdapterUtil::parseModuleKey))
          .registerTypeAdapterFactory(GENERATED)
          .create();
}
