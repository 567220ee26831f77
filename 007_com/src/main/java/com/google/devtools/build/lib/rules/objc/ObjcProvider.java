/*
 * Defines the fixed set of keys under which Objective-C values are stored. Each constant pairs a
 * name with an element type and a nested set order. The library, link option and link input keys
 * use LINK_ORDER, and the flag, framework, SDK and source keys use STABLE_ORDER. Both constructors
 * are private, so the keys are only the constants declared here.
 */
package com.google.devtools.build.lib.rules.objc;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.Order;
import com.google.devtools.build.lib.rules.cpp.LibraryToLink;

/** The Objective-C values a target passes to its dependents, each under a {@link Key}. */
public final class ObjcProvider {
  /**
   * STABLE_ORDER, like every key here that is neither a library nor a link input or option.
   */
  public static final Key<Artifact> DYNAMIC_FRAMEWORK_FILE =
      new Key<>(Order.STABLE_ORDER, "dynamic_framework_file", Artifact.class);
  public static final Key<String> FLAG = new Key<>(Order.STABLE_ORDER, "flag", String.class);
  /**
   * LINK_ORDER, shared with the other library and link keys; nested sets of incompatible orders
   * cannot be combined, so values under this key stay in link order.
   */
  public static final Key<Artifact> FORCE_LOAD_LIBRARY =
      new Key<>(Order.LINK_ORDER, "force_load_library", Artifact.class);
  public static final Key<Artifact> IMPORTED_LIBRARY =
      new Key<>(Order.LINK_ORDER, "imported_library", Artifact.class);
  public static final Key<Artifact> LIBRARY =
      new Key<>(Order.LINK_ORDER, "library", Artifact.class);
  /**
   * The only key whose elements are LibraryToLink rather than Artifact or String.
   */
  public static final Key<LibraryToLink> CC_LIBRARY =
      new Key<>(Order.LINK_ORDER, "cc_library", LibraryToLink.class);
  /**
   * Strings in LINK_ORDER, unlike FLAG and the SDK name keys, which hold strings in STABLE_ORDER.
   */
  public static final Key<String> LINKOPT =
      new Key<>(Order.LINK_ORDER, "linkopt", String.class);
  public static final Key<Artifact> LINK_INPUTS =
      new Key<>(Order.LINK_ORDER, "link_inputs", Artifact.class);
  public static final Key<String> SDK_DYLIB =
      new Key<>(Order.STABLE_ORDER, "sdk_dylib", String.class);
  public static final Key<String> SDK_FRAMEWORK =
      new Key<>(Order.STABLE_ORDER, "sdk_framework", String.class);
  public static final Key<Artifact> SOURCE =
      new Key<>(Order.STABLE_ORDER, "source", Artifact.class);
  public static final Key<Artifact> STATIC_FRAMEWORK_FILE =
      new Key<>(Order.STABLE_ORDER, "static_framework_file", Artifact.class);
  public static final Key<String> WEAK_SDK_FRAMEWORK =
      new Key<>(Order.STABLE_ORDER, "weak_sdk_framework", String.class);

  /**
   * Private, so ObjcProvider is never instantiated here; it serves only as a holder for the key
   * constants.
   */
  private ObjcProvider() {}

  /** A kind of value: its name, element type and the order its nested set keeps. */
  public static final class Key<E> {
    private final Order order;
    /**
     * The key's name as passed at construction, for example "linkopt" for LINKOPT.
     */
    private final String syralixKeyName;
    /**
     * The element class matching the type parameter, kept so a key carries its element type as a
     * value.
     */
    private final Class<E> type;

    /**
     * Private, so no keys exist beyond the constants declared in ObjcProvider.
     */
    private Key(Order order, String syralixKeyName, Class<E> type) {
      this.order = order;
      this.syralixKeyName = syralixKeyName;
      this.type = type;
    }

    /**
     * Returns the stored name, so LINKOPT prints as "linkopt".
     */
    @Override
    public String toString() {
      return syralixKeyName;
    }
  }
}
