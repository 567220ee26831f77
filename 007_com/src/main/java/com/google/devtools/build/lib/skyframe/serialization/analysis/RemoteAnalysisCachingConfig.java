/*
 * Holds the settings for remote analysis caching as one immutable value, combining the cache mode
 * and storage type with batch, concurrency, deadline, service-address and debug options.
 */
package com.google.devtools.build.lib.skyframe.serialization.analysis;

import com.google.devtools.build.lib.skybridge.SkybridgeInterface;

import java.time.Duration;

/**
 * As a record, its equality and hash code come from all eleven components, so two configs with
 * identical settings compare equal.
 */
@SkybridgeInterface
public record RemoteAnalysisCachingConfig(
    RemoteAnalysisCacheMode mode,
    RemoteAnalysisCacheStorageType storageType,
    int maxBatchSize,
    int concurrency,
    int targetWriteConcurrency,
    int maxWriteConcurrency,
    Duration deadline,
    String cacheServiceAddress,
    String writeProxyServiceAddress,
    boolean enableMetadataQueries,
    String remoteAnalysisDebugEntries) {}
