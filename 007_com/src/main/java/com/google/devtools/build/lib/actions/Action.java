package com.google.devtools.build.lib.actions;

/** An action that the build can execute. */
public interface Action extends ActionAnalysisMetadata {}
