package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.build.lib.events.ExtendedEventHandler;

/** Indicates that remote analysis caching was enabled. */
public record RemoteAnalysisCachingEnabledEvent() implements ExtendedEventHandler.Postable {}
