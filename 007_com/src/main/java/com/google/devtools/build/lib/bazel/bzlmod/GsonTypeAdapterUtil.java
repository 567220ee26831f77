package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** The Gson that reads and writes the lockfile: versions and module keys as their strings. */
public final class GsonTypeAdapterUtil {
  private GsonTypeAdapterUtil() {}

  private static final TypeAdapter<Version> VERSION =
      new TypeAdapter<>() {
        @Override
        public void write(JsonWriter out, Version version) throws IOException {
          out.value(version.normalized());
        }

        @Override
        public Version read(JsonReader in) throws IOException {
          return Version.parse(in.nextString());
        }
      };

  private static final TypeAdapter<ModuleKey> MODULE_KEY =
      new TypeAdapter<>() {
        @Override
        public void write(JsonWriter out, ModuleKey key) throws IOException {
          out.value(key.toString());
        }

        @Override
        public ModuleKey read(JsonReader in) throws IOException {
          String s = in.nextString();
          int at = s.lastIndexOf('@');
          if (at < 0) {
            throw new IOException("Not a module key: " + s);
          }
          String version = s.substring(at + 1);
          return new ModuleKey(s.substring(0, at), Version.parse(version.equals("_") ? "" : version));
        }
      };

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
          .registerTypeAdapter(Version.class, VERSION.nullSafe())
          .registerTypeAdapter(ModuleKey.class, MODULE_KEY.nullSafe())
          .registerTypeAdapterFactory(GENERATED)
          .create();
}
