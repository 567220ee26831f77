/*
 * Immutable value holding two JavaPluginInfo parts, the ordinary plugins and the API-generating
 * plugins, with equality and hashing defined by those two parts. The constructor rejects nulls, so
 * equals, hashCode and toString can use both fields without null checks.
 */
package com.google.devtools.build.lib.rules.java;

final class AutoValue_JavaPluginInfoProvider extends JavaPluginInfoProvider {

  private final JavaPluginInfoProvider.JavaPluginInfo plugins;

  private final JavaPluginInfoProvider.JavaPluginInfo apiGeneratingPlugins;

  AutoValue_JavaPluginInfoProvider(
      JavaPluginInfoProvider.JavaPluginInfo plugins,
      JavaPluginInfoProvider.JavaPluginInfo apiGeneratingPlugins) {
    // Each argument is checked before it is stored, so a null fails fast with a message naming
    // that argument.
    if (plugins == null) {
      throw new NullPointerException("Null plugins");
    }
    this.plugins = plugins;
    if (apiGeneratingPlugins == null) {
      throw new NullPointerException("Null apiGeneratingPlugins");
    }
    this.apiGeneratingPlugins = apiGeneratingPlugins;
  }

  @Override
  public JavaPluginInfoProvider.JavaPluginInfo plugins() {
    return plugins;
  }

  @Override
  public JavaPluginInfoProvider.JavaPluginInfo apiGeneratingPlugins() {
    return apiGeneratingPlugins;
  }

  @Override
  public String toString() {
    return "JavaPluginInfoProvider{"
        + "plugins=" + plugins + ", "
        + "apiGeneratingPlugins=" + apiGeneratingPlugins
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any JavaPluginInfoProvider and reads its parts through the accessors, so an instance
    // of another subclass with equal parts is equal too.
    if (o instanceof JavaPluginInfoProvider) {
      JavaPluginInfoProvider that = (JavaPluginInfoProvider) o;
      return (this.plugins.equals(that.plugins()))
           && (this.apiGeneratingPlugins.equals(that.apiGeneratingPlugins()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in order, multiply by 1000003 then XOR in that field's hash; with part hashes
    // a and b the result is ((1000003 ^ a) * 1000003) ^ b, wrapping on int overflow, so swapping
    // the two parts usually changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= plugins.hashCode();
    h$ *= 1000003;
    h$ ^= apiGeneratingPlugins.hashCode();
    return h$;
  }

}
