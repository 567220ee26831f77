package com.google.devtools.build.lib.actions;

/** What analysis knows of an action, before it is executed. */
public interface ActionAnalysisMetadata {}
