package com.google.devtools.build.lib.actions;

import com.google.devtools.build.skyframe.SkyKey;

/** The key of a graph node whose value holds actions, such as an analyzed target. */
public interface ActionLookupKey extends ArtifactOwner, SkyKey {}
