/*
 * Guice module whose provider method gives each injection point a new XMLInputFactory from
 * XMLInputFactory.newInstance(), since no scope is declared on it.
 */
package com.google.devtools.atsconsole.result.report;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;

import javax.xml.stream.XMLInputFactory;

/**
 * Module for compatibility report.
 */
public final class CompatibilityReportModule extends AbstractModule {

    @Provides
    XMLInputFactory provideXmlInputFactory() {
        return XMLInputFactory.newInstance();
    }

}
