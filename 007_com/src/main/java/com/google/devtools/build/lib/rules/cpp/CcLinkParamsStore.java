package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;

/** A link parameters store that the targets of a rule pass on. */
public abstract class CcLinkParamsStore extends AbstractCcLinkParamsStore {

  /** The stores of several dependencies, taken together. */
  public static final class CcLinkParamsInfoCollection extends CcLinkParamsStore {
    private final Iterable<CcLinkParamsStore> ccLinkParamStores;

    public CcLinkParamsInfoCollection(Iterable<CcLinkParamsStore> ccLinkParamStores) {
      this.ccLinkParamStores = ImmutableList.copyOf(ccLinkParamStores);
    }
  }
}
