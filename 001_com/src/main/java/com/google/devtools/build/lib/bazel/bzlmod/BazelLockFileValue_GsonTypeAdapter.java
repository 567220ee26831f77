/*
 * Converts BazelLockFileValue to and from a JSON object with the keys lockFileVersion,
 * registryFileHashes, selectedYankedVersions, moduleExtensions, facts and factsVersions, passing
 * each value to a Gson adapter for its full generic type. write emits all six keys in that fixed
 * order and writes an explicit JSON null for a null map. read accepts keys in any order, drops
 * nulls and unknown keys, and feeds the rest to BazelLockFileValue.builder(). The per-field
 * adapters are looked up from the shared Gson on first need and cached in volatile fields that
 * both methods fill and reuse.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.bazel.repository.downloader.Checksum;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Optional;

/**
 * Apart from the Gson used for lookups, its only state is the adapter cache below, which starts
 * empty and fills one field at a time on first use.
 */
final class BazelLockFileValue_GsonTypeAdapter extends TypeAdapter<BazelLockFileValue> {

  private final Gson gson;
  /**
   * Each of these starts null and is set the first time its field is written or read; volatile
   * makes a stored adapter visible to other threads, and if two threads race, both fetch an
   * adapter from Gson and the later store replaces the earlier.
   */
  private volatile TypeAdapter<Integer> lockFileVersionAdapter;
  private volatile TypeAdapter<ImmutableMap<String, Optional<Checksum>>> registryFileHashesAdapter;
  private volatile TypeAdapter<ImmutableMap<ModuleKey, String>> selectedYankedVersionsAdapter;
  private volatile TypeAdapter<
          ImmutableMap<
              ModuleExtensionId, ImmutableMap<ModuleExtensionEvalFactors, LockFileModuleExtension>>>
      moduleExtensionsAdapter;
  private volatile TypeAdapter<ImmutableMap<ModuleExtensionId, Facts>> factsAdapter;
  private volatile TypeAdapter<ImmutableMap<ModuleExtensionId, Integer>> factsVersionsAdapter;

  /**
   * Every nested adapter comes from this Gson, so the adapters it knows for types such as
   * ModuleKey, ModuleExtensionId or Checksum decide how those parts look in the JSON.
   */
  BazelLockFileValue_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  /**
   * A null value becomes a bare JSON null instead of an object; the unchecked suppression covers
   * the casts of the wildcard-typed adapters returned by getAdapter.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void write(JsonWriter jsonWriter, BazelLockFileValue object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("lockFileVersion");
    // The volatile field is copied into a local once, so the null check and the later write use
    // the same adapter.
    TypeAdapter<Integer> lockFileVersionAdapter = this.lockFileVersionAdapter;
    if (lockFileVersionAdapter == null) {
      this.lockFileVersionAdapter = lockFileVersionAdapter = gson.getAdapter(Integer.class);
    }
    // lockFileVersion has no null branch, unlike the map fields below; its value goes straight to
    // the Integer adapter.
    lockFileVersionAdapter.write(jsonWriter, object.getLockFileVersion());
    jsonWriter.name("registryFileHashes");
    // A null map still writes its key followed by null, so every written object carries all six
    // keys; for example, a value with no facts yields "facts": null.
    if (object.getRegistryFileHashes() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<ImmutableMap<String, Optional<Checksum>>> registryFileHashesAdapter =
          this.registryFileHashesAdapter;
      if (registryFileHashesAdapter == null) {
        // An anonymous TypeToken subclass keeps the generic arguments that erasure drops from
        // ImmutableMap.class, so Gson can choose adapters for the String keys and the
        // Optional<Checksum> values.
        Type registryFileHashesTypeToken =
                new TypeToken<ImmutableMap<String, Optional<Checksum>>>() {
                }.getType();
        this.registryFileHashesAdapter =
            (TypeAdapter<ImmutableMap<String, Optional<Checksum>>>)
                (registryFileHashesAdapter = (TypeAdapter<ImmutableMap<String, Optional<Checksum>>>)
                        gson.getAdapter(TypeToken.get(registryFileHashesTypeToken)));
      }
      registryFileHashesAdapter.write(jsonWriter, object.getRegistryFileHashes());
    }
    jsonWriter.name("selectedYankedVersions");
    if (object.getSelectedYankedVersions() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<ImmutableMap<ModuleKey, String>> selectedYankedVersionsAdapter =
          this.selectedYankedVersionsAdapter;
      if (selectedYankedVersionsAdapter == null) {
        Type selectedYankedVersionsTypeToken = new TypeToken<ImmutableMap<ModuleKey, String>>() {
        }.getType();
        this.selectedYankedVersionsAdapter =
            (TypeAdapter<ImmutableMap<ModuleKey, String>>)
                (selectedYankedVersionsAdapter = (TypeAdapter<ImmutableMap<ModuleKey, String>>)
                        gson.getAdapter(TypeToken.get(selectedYankedVersionsTypeToken)));
      }
      selectedYankedVersionsAdapter.write(jsonWriter, object.getSelectedYankedVersions());
    }
    jsonWriter.name("moduleExtensions");
    if (object.getModuleExtensions() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<ImmutableMap<ModuleExtensionId, ImmutableMap<ModuleExtensionEvalFactors, LockFileModuleExtension>>>
          moduleExtensionsAdapter = this.moduleExtensionsAdapter;
      if (moduleExtensionsAdapter == null) {
        this.moduleExtensionsAdapter = (TypeAdapter<
            ImmutableMap<
                ModuleExtensionId,
                ImmutableMap<ModuleExtensionEvalFactors, LockFileModuleExtension>>>)
            (moduleExtensionsAdapter = (TypeAdapter<
                ImmutableMap<
                    ModuleExtensionId,
                    ImmutableMap<
                        ModuleExtensionEvalFactors, LockFileModuleExtension>>>)gson.getAdapter(
                new TypeToken<
                    ImmutableMap<
                        ModuleExtensionId,
                        ImmutableMap<ModuleExtensionEvalFactors, LockFileModuleExtension>>>() {}));
      }
      moduleExtensionsAdapter.write(jsonWriter, object.getModuleExtensions());
    }
    jsonWriter.name("facts");
    if (object.getFacts() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<ImmutableMap<ModuleExtensionId, Facts>> factsAdapter = this.factsAdapter;
      if (factsAdapter == null) {
        Type factsTypeToken = new TypeToken<ImmutableMap<ModuleExtensionId, Facts>>() {
        }.getType();
        this.factsAdapter = (TypeAdapter<ImmutableMap<ModuleExtensionId, Facts>>)
                (factsAdapter = (TypeAdapter<ImmutableMap<ModuleExtensionId, Facts>>)
                        gson.getAdapter(TypeToken.get(factsTypeToken)));
      }
      factsAdapter.write(jsonWriter, object.getFacts());
    }
    jsonWriter.name("factsVersions");
    if (object.getFactsVersions() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<ImmutableMap<ModuleExtensionId, Integer>> factsVersionsAdapter =
          this.factsVersionsAdapter;
      if (factsVersionsAdapter == null) {
        Type factsVersionsTypeToken = new TypeToken<ImmutableMap<ModuleExtensionId, Integer>>() {
        }.getType();
        this.factsVersionsAdapter = (TypeAdapter<ImmutableMap<ModuleExtensionId, Integer>>)
                (factsVersionsAdapter = (TypeAdapter<ImmutableMap<ModuleExtensionId, Integer>>)
                        gson.getAdapter(TypeToken.get(factsVersionsTypeToken)));
      }
      factsVersionsAdapter.write(jsonWriter, object.getFactsVersions());
    }
    jsonWriter.endObject();
  }

  /**
   * A top-level JSON null is consumed before null is returned, so the reader is left past that
   * token.
   */
  @Override
  public BazelLockFileValue read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    BazelLockFileValue.Builder builder = BazelLockFileValue.builder();
    // Members are handled in whatever order the input lists them; for example, {"facts": null,
    // "lockFileVersion": 3, "extra": 1} consumes the null without calling setFacts, sets the
    // version to 3 and skips extra.
    while (jsonReader.hasNext()) {
      String nextName = jsonReader.nextName();
      // A null value is consumed so the reader advances, but no setter runs, which leaves that
      // field as the builder holds it without a value; this is how the explicit nulls from write
      // are read back.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
      } else {
        // If a key appears twice, its setter runs once for each occurrence.
        switch (nextName) {
          case "lockFileVersion":
            TypeAdapter<Integer> lockFileVersionAdapter = this.lockFileVersionAdapter;
            if (lockFileVersionAdapter == null) {
              this.lockFileVersionAdapter = lockFileVersionAdapter = gson.getAdapter(Integer.class);
            }
            builder.setLockFileVersion(lockFileVersionAdapter.read(jsonReader));
            break;
          case "registryFileHashes":
            TypeAdapter<ImmutableMap<String, Optional<Checksum>>> registryFileHashesAdapter =
                this.registryFileHashesAdapter;
            if (registryFileHashesAdapter == null) {
              // This fills the same cache field that write uses, so a read that runs first also
              // spares a later write the lookup.
              this.registryFileHashesAdapter =
                  registryFileHashesAdapter =
                      gson.getAdapter(new TypeToken<ImmutableMap<String, Optional<Checksum>>>() {});
            }
            builder.setRegistryFileHashes(registryFileHashesAdapter.read(jsonReader));
            break;
          case "selectedYankedVersions":
            TypeAdapter<ImmutableMap<ModuleKey, String>> selectedYankedVersionsAdapter =
                this.selectedYankedVersionsAdapter;
            if (selectedYankedVersionsAdapter == null) {
              this.selectedYankedVersionsAdapter =
                  selectedYankedVersionsAdapter =
                      gson.getAdapter(new TypeToken<ImmutableMap<ModuleKey, String>>() {});
            }
            builder.setSelectedYankedVersions(selectedYankedVersionsAdapter.read(jsonReader));
            break;
          case "moduleExtensions":
            TypeAdapter<
                    ImmutableMap<
                        ModuleExtensionId,
                        ImmutableMap<ModuleExtensionEvalFactors, LockFileModuleExtension>>>
                moduleExtensionsAdapter = this.moduleExtensionsAdapter;
            if (moduleExtensionsAdapter == null) {
              this.moduleExtensionsAdapter =
                  moduleExtensionsAdapter =
                      gson.getAdapter(
                          new TypeToken<
                              ImmutableMap<
                                  ModuleExtensionId,
                                  ImmutableMap<
                                      ModuleExtensionEvalFactors, LockFileModuleExtension>>>() {});
            }
            builder.setModuleExtensions(moduleExtensionsAdapter.read(jsonReader));
            break;
          case "facts":
            TypeAdapter<ImmutableMap<ModuleExtensionId, Facts>> factsAdapter = this.factsAdapter;
            if (factsAdapter == null) {
              this.factsAdapter =
                  factsAdapter =
                      gson.getAdapter(
                          new TypeToken<ImmutableMap<ModuleExtensionId, Facts>>() {});
            }
            builder.setFacts(factsAdapter.read(jsonReader));
            break;
          case "factsVersions":
            TypeAdapter<ImmutableMap<ModuleExtensionId, Integer>> factsVersionsAdapter =
                this.factsVersionsAdapter;
            if (factsVersionsAdapter == null) {
              this.factsVersionsAdapter =
                  factsVersionsAdapter =
                      gson.getAdapter(
                          new TypeToken<ImmutableMap<ModuleExtensionId, Integer>>() {});
            }
            builder.setFactsVersions(factsVersionsAdapter.read(jsonReader));
            break;
          // Unknown keys are skipped whole, nested objects and arrays included, so extra members
          // do not stop the read.
          default:
            jsonReader.skipValue();
            break;
        }
      }
    }
    jsonReader.endObject();
    // The adapter itself requires no key to be present; whether missing fields are accepted is up
    // to build().
    return builder.build();
  }

  @Override
  public String toString() {
    // Gives the handled type when the adapter is printed, as TypeAdapter(BazelLockFileValue).
    return "TypeAdapter(" + "BazelLockFileValue" + ")";
  }
}
