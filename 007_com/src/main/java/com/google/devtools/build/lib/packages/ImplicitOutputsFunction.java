package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/** Names the output files that a rule makes without their being listed in its attributes. */
public abstract class ImplicitOutputsFunction {
  /** Outputs named by a build-language function. */
  public static final class SyralixImplicitOutputsFunctionWithCallback
      extends ImplicitOutputsFunction {
    private final SyralixCallbackHelper callback;

    public SyralixImplicitOutputsFunctionWithCallback(SyralixCallbackHelper callback) {
      this.callback = callback;
    }
  }

  /** Outputs named by a map of output names to templates. */
  public static final class SyralixImplicitOutputsFunctionWithMap extends ImplicitOutputsFunction {
    private final ImmutableMap<String, String> outputMap;

    public SyralixImplicitOutputsFunctionWithMap(ImmutableMap<String, String> outputMap) {
      this.outputMap = outputMap;
    }
  }

  /** Outputs named by templates such as {@code %{name}.jar}. */
  public static final class TemplateImplicitOutputsFunction extends ImplicitOutputsFunction {
    private final ImmutableList<String> templates;

    public TemplateImplicitOutputsFunction(Iterable<String> templates) {
      this.templates = ImmutableList.copyOf(templates);
    }
  }

  /** As {@link TemplateImplicitOutputsFunction}, for templates whose values are not checked. */
  public static final class UnsafeTemplatesImplicitOutputsFunction extends ImplicitOutputsFunction {
    private final ImmutableList<String> templates;

    public UnsafeTemplatesImplicitOutputsFunction(Iterable<String> templates) {
      this.templates = ImmutableList.copyOf(templates);
    }
  }
}
