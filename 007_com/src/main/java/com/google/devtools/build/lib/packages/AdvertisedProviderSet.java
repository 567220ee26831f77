package com.google.devtools.build.lib.packages;

/** The providers that a rule class says its targets give. */
public interface AdvertisedProviderSet {}
