package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.cmdline.LabelSyntaxException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Optional;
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

  /** Parses {@code <bzl label>%<name>}, then {@code %<module>%<usage>} for an isolated usage. */
  private static ModuleExtensionId parseModuleExtensionId(String s) throws IOException {
    String[] parts = s.split("%", -1);
    if (parts.length != 2 && parts.length != 4) {
      throw new IOException("Not a module extension id: " + s);
    }
    try {
      return new ModuleExtensionId(Label.parseCanonical(parts[0]), parts[1],
          parts.length == 2
              ? Optional.empty()
              : Optional.of(
                  new ModuleExtensionId.IsolationKey(parseModuleKey(parts[2]), parts[3])));
    } catch (LabelSyntaxException e) {
      throw new IOException(e);
    }
  }

  private static String formatModuleExtensionId(ModuleExtensionId id) {
    return id.bzlFileLabel().getCanonicalForm() + "%" + id.extensionName()
        + id.isolationKey().map(k -> "%" + k.module() + "%" + k.usageExportedName()).orElse("");
  }

  private static Type typeArgument(TypeToken<?> type, int i) {
    return ((ParameterizedType) type.getType()).getActualTypeArguments()[i];
  }

  /** Immutable maps as JSON objects; optionals as their value or null. */
  private static final TypeAdapterFactory GUAVA_AND_OPTIONAL =
      new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
          if (type.getRawType() == ImmutableMap.class) {
            TypeAdapter<Map<Object, Object>> map = (TypeAdapter<Map<Object, Object>>)
                gson.getAdapter(TypeToken.getParameterized(
                    Map.class, typeArgument(type, 0), typeArgument(type, 1)));
            return (TypeAdapter<T>) new TypeAdapter<ImmutableMap<Object, Object>>() {
              @Override
              public void write(JsonWriter out, ImmutableMap<Object, Object> value)
                  throws IOException {
                map.write(out, value);
              }

              @Override
              public ImmutableMap<Object, Object> read(JsonReader in) throws IOException {
                return ImmutableMap.copyOf(map.read(in));
              }
            }.nullSafe();
          }
          if (type.getRawType() == Optional.class) {
            TypeAdapter<Object> element =
                (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(typeArgument(type, 0)));
            return (TypeAdapter<T>) new TypeAdapter<Optional<Object>>() {
              @Override
              public void write(JsonWriter out, Optional<Object> value) throws IOException {
                element.write(out, value.orElse(null));
              }

              @Override
              public Optional<Object> read(JsonReader in) throws IOException {
                return Optional.ofNullable(element.read(in));
              }
            };
          }
          return null;
        }
      };

  private static final TypeAdapterFactory GENERATED =
      new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
          if (type.getRawType() == BazelLockFileValue.class) {
            return (TypeAdapter<T>) new BazelLockFileValue_GsonTypeAdapter(gson);
          }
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
          .registerTypeAdapter(ModuleExtensionId.class, asString(
              GsonTypeAdapterUtil::formatModuleExtensionId,
              GsonTypeAdapterUtil::parseModuleExtensionId))
          .registerTypeAdapterFactory(GUAVA_AND_OPTIONAL)
          .registerTypeAdapterFactory(GENERATED)
          .enableComplexMapKeySerialization()
          .serializeNulls()
          .create();
}
