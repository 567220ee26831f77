/*
 * Holds an immutable proxy usage: a source location, a proxy name, the path of the module file
 * that contains it, a dev-dependency flag and a bidirectional map of imports. The Builder rejects
 * nulls in each object setter, records whether the primitive devDependency was set in a bit flag,
 * and lets imports come either from one whole map or from an incremental ImmutableBiMap builder.
 * build() settles imports first, then checks the four required properties, then calls the private
 * constructor. equals and hashCode cover all five properties.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableBiMap;
import com.google.devtools.build.lib.vfs.PathFragment;

import net.syralix.java.syntax.Location;

final class AutoValue_ModuleExtensionUsage_Proxy extends ModuleExtensionUsage.Proxy {

  private final Location location;

  private final String proxyName;

  private final PathFragment containingModuleFilePath;

  private final boolean devDependency;

  private final ImmutableBiMap<String, String> imports;

  /**
   * Only Builder.build() calls this, after checking that no field is null, so equals, hashCode and
   * toString dereference fields without null checks.
   */
  private AutoValue_ModuleExtensionUsage_Proxy(
      Location location,
      String proxyName,
      PathFragment containingModuleFilePath,
      boolean devDependency,
      ImmutableBiMap<String, String> imports) {
    this.location = location;
    this.proxyName = proxyName;
    this.containingModuleFilePath = containingModuleFilePath;
    this.devDependency = devDependency;
    this.imports = imports;
  }

  @Override
  public Location getLocation() {
    return location;
  }

  @Override
  public String getProxyName() {
    return proxyName;
  }

  @Override
  public PathFragment getContainingModuleFilePath() {
    return containingModuleFilePath;
  }

  @Override
  public boolean isDevDependency() {
    return devDependency;
  }

  @Override
  public ImmutableBiMap<String, String> getImports() {
    return imports;
  }

  @Override
  public String toString() {
    return "Proxy{"
        + "location=" + location + ", "
        + "proxyName=" + proxyName + ", "
        + "containingModuleFilePath=" + containingModuleFilePath + ", "
        + "devDependency=" + devDependency + ", "
        + "imports=" + imports
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ModuleExtensionUsage.Proxy and reads the other side through its getters, so
    // equality does not depend on the concrete class.
    if (o instanceof ModuleExtensionUsage.Proxy) {
      ModuleExtensionUsage.Proxy that = (ModuleExtensionUsage.Proxy) o;
      return this.location.equals(that.getLocation())
          && this.proxyName.equals(that.getProxyName())
          && this.containingModuleFilePath.equals(that.getContainingModuleFilePath())
          && this.devDependency == that.isDevDependency()
          && this.imports.equals(that.getImports());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in equals order, multiplies by 1000003 and XORs in that
    // property's hash; the boolean contributes 1231 or 1237, the values Boolean.hashCode gives.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= location.hashCode();
    h$ *= 1000003;
    h$ ^= proxyName.hashCode();
    h$ *= 1000003;
    h$ ^= containingModuleFilePath.hashCode();
    h$ *= 1000003;
    h$ ^= devDependency ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= imports.hashCode();
    return h$;
  }

  static final class Builder extends ModuleExtensionUsage.Proxy.Builder {
    private Location location;
    private String proxyName;
    private PathFragment containingModuleFilePath;
    private boolean devDependency;
    /**
     * At most one of importsBuilder$ and imports holds the pending imports: importsBuilder() moves
     * any set map into the builder and nulls imports.
     */
    private ImmutableBiMap.Builder<String, String> importsBuilder$;
    private ImmutableBiMap<String, String> imports;
    /**
     * Bit 0 marks devDependency as set, because a boolean has no null to show absence.
     */
    private byte set$0;
    Builder() {
    }
    @Override
    public ModuleExtensionUsage.Proxy.Builder setLocation(Location location) {
      if (location == null) {
        throw new NullPointerException("Null location");
      }
      this.location = location;
      return this;
    }
    @Override
    public ModuleExtensionUsage.Proxy.Builder setProxyName(String proxyName) {
      if (proxyName == null) {
        throw new NullPointerException("Null proxyName");
      }
      this.proxyName = proxyName;
      return this;
    }
    /**
     * Throws instead of returning null, so callers can read the name before build() only once it
     * has been set.
     */
    @Override
    public String getProxyName() {
      if (proxyName == null) {
        throw new IllegalStateException("Property \"proxyName\" has not been set");
      }
      return proxyName;
    }
    @Override
    public ModuleExtensionUsage.Proxy.Builder setContainingModuleFilePath(PathFragment containingModuleFilePath) {
      if (containingModuleFilePath == null) {
        throw new NullPointerException("Null containingModuleFilePath");
      }
      this.containingModuleFilePath = containingModuleFilePath;
      return this;
    }
    @Override
    public ModuleExtensionUsage.Proxy.Builder setDevDependency(boolean devDependency) {
      this.devDependency = devDependency;
      // Without this bit, build() would report devDependency as missing even after the value was
      // set.
      set$0 |= (byte) 1;
      return this;
    }
    @Override
    public boolean isDevDependency() {
      if ((set$0 & 1) == 0) {
        throw new IllegalStateException("Property \"devDependency\" has not been set");
      }
      return devDependency;
    }
    @Override
    public ModuleExtensionUsage.Proxy.Builder setImports(ImmutableBiMap<String, String> imports) {
      if (imports == null) {
        throw new NullPointerException("Null imports");
      }
      // Once importsBuilder() has been handed out, build() reads that builder, so a map set here
      // would be silently ignored; this check rejects it instead.
      if (importsBuilder$ != null) {
        throw new IllegalStateException("Cannot set imports after calling importsBuilder()");
      }
      this.imports = imports;
      return this;
    }
    @Override
    ImmutableBiMap.Builder<String, String> importsBuilder() {
      // Creates the builder lazily and returns the same one on later calls. A previously set map
      // is copied in first, so its entries are kept and later puts add to them.
      if (importsBuilder$ == null) {
        if (imports == null) {
          importsBuilder$ = new ImmutableBiMap.Builder<>();
        } else {
          importsBuilder$ = new ImmutableBiMap.Builder<>();
          importsBuilder$.putAll(imports);
          imports = null;
        }
      }
      return importsBuilder$;
    }
    @Override
    public ModuleExtensionUsage.Proxy build() {
      if (importsBuilder$ != null) {
        // buildOrThrow throws IllegalArgumentException if two entries share a key or a value. If
        // imports was never touched, it becomes the empty map, so imports is never a missing
        // property.
        imports = importsBuilder$.buildOrThrow();
      } else if (imports == null) {
        imports = ImmutableBiMap.of();
      }
      // Only bit 0 can ever be set, so set$0 != 1 means devDependency is unset. Example: setting
      // only location, proxyName and the path yields "Missing required properties: devDependency".
      if (set$0 != 1
          || location == null
          || proxyName == null
          || containingModuleFilePath == null) {
        StringBuilder missing = new StringBuilder();
        if (location == null) {
          missing.append(" location");
        }
        if (proxyName == null) {
          missing.append(" proxyName");
        }
        if (containingModuleFilePath == null) {
          missing.append(" containingModuleFilePath");
        }
        if ((set$0 & 1) == 0) {
          missing.append(" devDependency");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ModuleExtensionUsage_Proxy(
          this.location,
          this.proxyName,
          this.containingModuleFilePath,
          this.devDependency,
          this.imports);
    }
  }

}
