/*
 * Builds the one Gson, LOCKFILE_GSON, that turns lockfile values into JSON and back. Small values
 * go through asString, which writes one formatted string and parses it back, and which throws
 * IOException on text it can't parse. Compound values go through as, which maps each value to a
 * private record form that Gson writes through this same Gson. GUAVA_AND_OPTIONAL adds Guava's
 * immutable collections and Optional. GENERATED hands the top-level lockfile value and the
 * abridged module to their generated adapters, which also look up their field adapters here, so
 * each nested value reaches these string adapters.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.io.BaseEncoding;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.cmdline.LabelSyntaxException;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.rules.repository.RepoRecordedInput;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import javax.annotation.Nullable;

/**
 * The Gson that reads and writes the lockfile: versions, module keys, labels, evaluation factors,
 * recorded inputs and digests (base64) as their strings; module extension entries, their metadata
 * and recorded inputs as JSON objects; attribute values as an object by attribute name.
 */
public final class GsonTypeAdapterUtil {
  private GsonTypeAdapterUtil() {}

  /** Reads a value from its string form. */
  private interface Parser<T> {
    /**
     * Throws IOException for text that is not in the expected form, so a bad lockfile entry fails
     * the whole read rather than yielding a partial value.
     */
    T parse(String s) throws IOException;
  }

  /**
   * format and parser never see null, because nullSafe writes a null value as JSON null and reads
   * JSON null back as null before either function runs.
   */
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
      // Label errors become IOException so that every parser here fails in the same way.
      throw new IOException(e);
    }
  }

  private static String formatModuleExtensionId(ModuleExtensionId id) {
    // Inverse of parseModuleExtensionId: the isolation key's module is written with
    // ModuleKey.toString, the form that parseModuleKey reads back.
    return id.bzlFileLabel().getCanonicalForm() + "%" + id.extensionName()
        + id.isolationKey().map(k -> "%" + k.module() + "%" + k.usageExportedName()).orElse("");
  }

  private static Label parseLabel(String s) throws IOException {
    try {
      return Label.parseCanonical(s);
    } catch (LabelSyntaxException e) {
      throw new IOException(e);
    }
  }

  /** {@code <os>,<arch>}, or empty for an extension whose result depends on neither. */
  private static String formatFactors(ModuleExtensionEvalFactors factors) {
    // Both parts are written once either is set, so os "linux" with an empty arch gives "linux,".
    return factors.os().isEmpty() && factors.arch().isEmpty()
        ? ""
        : factors.os() + "," + factors.arch();
  }

  private static ModuleExtensionEvalFactors parseFactors(String s) throws IOException {
    // The empty string maps to two empty factors, since splitting "" would give one part and fail
    // the length check; limit -1 makes "linux," give "linux" and "".
    String[] parts = s.isEmpty() ? new String[] {"", ""} : s.split(",", -1);
    if (parts.length != 2) {
      throw new IOException("Not module extension evaluation factors: " + s);
    }
    return new ModuleExtensionEvalFactors(parts[0], parts[1]);
  }

  /** {@code @@<repo>//<path>} for a path in a repository, else the path itself. */
  private static String formatRecordedInput(RepoRecordedInput input) {
    // Every recorded input written here must be a RepoCacheFriendlyPath; any other subtype makes
    // this cast throw ClassCastException.
    RepoRecordedInput.RepoCacheFriendlyPath path = (RepoRecordedInput.RepoCacheFriendlyPath) input;
    // Repo "foo" with path "a/b" gives "@@foo//a/b"; with no repo it gives just "a/b".
    return path.getRepoName().map(r -> "@@" + r.getName() + "//").orElse("")
        + path.getPath().getPathString();
  }

  private static RepoRecordedInput parseRecordedInput(String s) throws IOException {
    // Without the "@@" prefix the whole string is a path outside any repository.
    if (!s.startsWith("@@")) {
      return new RepoRecordedInput.RepoCacheFriendlyPath(Optional.empty(), PathFragment.create(s));
    }
    // The first "//" ends the repo name: "@@foo//a/b" gives repo "foo" and path "a/b"; a string
    // with "@@" but no "//" is rejected.
    int slashes = s.indexOf("//");
    if (slashes < 0) {
      throw new IOException("Not a recorded input: " + s);
    }
    try {
      return new RepoRecordedInput.RepoCacheFriendlyPath(
          Optional.of(RepositoryName.create(s.substring(2, slashes))),
          PathFragment.create(s.substring(slashes + 2)));
    } catch (LabelSyntaxException e) {
      throw new IOException(e);
    }
  }

  /** The lockfile form of a {@link RepoRecordedInput.WithValue}. */
  private record RecordedInputForm(RepoRecordedInput input, String value) {}

  /** The lockfile form of a {@link LockFileModuleExtension}. */
  private record ExtensionForm(
      byte[] bzlTransitiveDigest,
      byte[] usagesDigest,
      ImmutableList<RepoRecordedInput.WithValue> recordedInputs,
      ImmutableMap<String, RepoSpec> generatedRepoSpecs,
      Optional<LockfileModuleExtensionMetadata> moduleExtensionMetadata) {
    /**
     * Copies the extension's getters into the form so that Gson writes five fields; build reverses
     * this through the extension's builder.
     */
    static ExtensionForm of(LockFileModuleExtension e) {
      return new ExtensionForm(e.getBzlTransitiveDigest(), e.getUsagesDigest(),
          e.getRecordedInputs(), e.getGeneratedRepoSpecs(), e.getModuleExtensionMetadata());
    }

    LockFileModuleExtension build() {
      return LockFileModuleExtension.builder()
          .setBzlTransitiveDigest(bzlTransitiveDigest)
          .setUsagesDigest(usagesDigest)
          .setRecordedInputs(recordedInputs)
          .setGeneratedRepoSpecs(generatedRepoSpecs)
          .setModuleExtensionMetadata(moduleExtensionMetadata)
          .build();
    }
  }

  /** The lockfile form of a {@link LockfileModuleExtensionMetadata}. */
  private record MetadataForm(
      @Nullable ImmutableSet<String> explicitRootModuleDirectDeps,
      @Nullable ImmutableSet<String> explicitRootModuleDirectDevDeps,
      ModuleExtensionMetadata.UseAllRepos useAllRepos,
      boolean reproducible) {}

  /** Writes a {@code T} as the JSON of its form {@code F}, and reads it back from that form. */
  private static <T, F> TypeAdapterFactory as(
      Class<T> type, TypeToken<F> form, Function<T, F> toForm, Function<F, T> fromForm) {
    // Gson asks each factory for every type it needs; this one answers for type and its subtypes
    // and returns null otherwise, so Gson goes on to its other factories.
    return new TypeAdapterFactory() {
      @Override
      @SuppressWarnings("unchecked")
      public <U> TypeAdapter<U> create(Gson gson, TypeToken<U> requested) {
        if (!type.isAssignableFrom(requested.getRawType())) {
          return null;
        }
        // The form's adapter comes from the same Gson, so its fields use the adapters registered
        // in LOCKFILE_GSON, such as base64 strings for the byte[] digests.
        TypeAdapter<F> formAdapter = gson.getAdapter(form);
        return (TypeAdapter<U>) new TypeAdapter<T>() {
          @Override
          public void write(JsonWriter out, T value) throws IOException {
            // toForm and fromForm never get null, since the nullSafe wrapper deals with JSON null
            // first.
            formAdapter.write(out, toForm.apply(value));
          }

          @Override
          public T read(JsonReader in) throws IOException {
            return fromForm.apply(formAdapter.read(in));
          }
        }.nullSafe();
      }
    };
  }

  /**
   * Expects a parameterized type; a raw ImmutableMap, ImmutableList, ImmutableSet or Optional
   * field makes this cast throw.
   */
  private static Type typeArgument(TypeToken<?> type, int i) {
    return ((ParameterizedType) type.getType()).getActualTypeArguments()[i];
  }

  /**
   * Immutable maps as JSON objects, immutable lists and sets as arrays; optionals as their value or
   * null.
   */
  private static final TypeAdapterFactory GUAVA_AND_OPTIONAL =
      new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
          // Writing and reading go through Gson's Map adapter for the same key and value types,
          // and the result is then copied into an ImmutableMap.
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
          // Sets and lists share one Collection adapter that writes a JSON array; the flag picks
          // the copy on read, so a repeated element in a set's array collapses into one.
          boolean set = type.getRawType() == ImmutableSet.class;
          if (set || type.getRawType() == ImmutableList.class) {
            TypeAdapter<Collection<Object>> list =
                (TypeAdapter<Collection<Object>>) gson.getAdapter(
                    TypeToken.getParameterized(Collection.class, typeArgument(type, 0)));
            return (TypeAdapter<T>) new TypeAdapter<Collection<Object>>() {
              @Override
              public void write(JsonWriter out, Collection<Object> value) throws IOException {
                list.write(out, value);
              }

              @Override
              public Collection<Object> read(JsonReader in) throws IOException {
                Collection<Object> elements = list.read(in);
                return set ? ImmutableSet.copyOf(elements) : ImmutableList.copyOf(elements);
              }
            }.nullSafe();
          }
          // This adapter is not wrapped in nullSafe: an empty Optional is written as JSON null
          // through the element adapter, and a JSON null the element adapter reads as null becomes
          // Optional.empty().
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
          // Returning null lets Gson try its other factories for this type.
          return null;
        }
      };

  private static final TypeAdapterFactory GENERATED =
      new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
          // Passes this Gson to the generated adapters so their fields use the adapters registered
          // here.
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
          .registerTypeAdapter(
              Label.class, asString(Label::getCanonicalForm, GsonTypeAdapterUtil::parseLabel))
          .registerTypeAdapter(byte[].class, asString(
              BaseEncoding.base64()::encode, s -> BaseEncoding.base64().decode(s)))
          .registerTypeAdapter(ModuleExtensionEvalFactors.class, asString(
              GsonTypeAdapterUtil::formatFactors, GsonTypeAdapterUtil::parseFactors))
          .registerTypeHierarchyAdapter(RepoRecordedInput.class, asString(
              GsonTypeAdapterUtil::formatRecordedInput, GsonTypeAdapterUtil::parseRecordedInput))
          .registerTypeAdapterFactory(as(RepoRecordedInput.WithValue.class,
              TypeToken.get(RecordedInputForm.class),
              i -> new RecordedInputForm(i.getInput(), i.getValue()),
              f -> new RepoRecordedInput.WithValue(f.input(), f.value())))
          .registerTypeAdapterFactory(as(AttributeValues.class,
              new TypeToken<ImmutableMap<String, Object>>() {},
              AttributeValues::attributes, AttributeValues::new))
          .registerTypeAdapterFactory(as(LockfileModuleExtensionMetadata.class,
              TypeToken.get(MetadataForm.class),
              m -> new MetadataForm(m.getExplicitRootModuleDirectDeps(),
                  m.getExplicitRootModuleDirectDevDeps(), m.getUseAllRepos(), m.getReproducible()),
              f -> new AutoValue_LockfileModuleExtensionMetadata(f.explicitRootModuleDirectDeps(),
                  f.explicitRootModuleDirectDevDeps(), f.useAllRepos(), f.reproducible())))
          .registerTypeAdapterFactory(as(LockFileModuleExtension.class,
              TypeToken.get(ExtensionForm.class), ExtensionForm::of, ExtensionForm::build))
          .registerTypeAdapterFactory(GUAVA_AND_OPTIONAL)
          .registerTypeAdapterFactory(GENERATED)
          .enableComplexMapKeySerialization()
          .serializeNulls()
          .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER)
          .create();
}
