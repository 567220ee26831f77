/*
 * Checks that the Guice module hands out a new XMLInputFactory on every request and that the
 * factory reads element attributes from a small result document.
 */
package com.google.devtools.atsconsole.result.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import com.google.common.collect.ImmutableMap;
import com.google.inject.Guice;
import com.google.inject.Injector;
import java.io.StringReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;
import org.junit.jupiter.api.Test;

class CompatibilityReportModuleTest {

  private static ImmutableMap<String, String> attrs(XMLStreamReader reader) throws Exception {
    // nextTag skips whitespace to the next start or end tag, so the first call lands on Result and
    // the second on Build.
    reader.nextTag();
    ImmutableMap.Builder<String, String> attrs = ImmutableMap.builder();
    for (int i = 0; i < reader.getAttributeCount(); i++) {
      attrs.put(reader.getAttributeLocalName(i), reader.getAttributeValue(i));
    }
    // buildOrThrow fails on a repeated attribute name instead of keeping one of the values.
    return attrs.buildOrThrow();
  }

  @Test
  void injectorGivesFreshFactoryThatParsesResultXml() throws Exception {
    Injector injector = Guice.createInjector(new CompatibilityReportModule());
    XMLInputFactory factory = injector.getInstance(XMLInputFactory.class);
    // Two lookups return distinct objects, so the binding is not a singleton.
    assertNotSame(factory, injector.getInstance(XMLInputFactory.class));

    XMLStreamReader reader =
        factory.createXMLStreamReader(
            new StringReader(
                "<Result suite_name=\"CTS\" start=\"1\"><Build build_fingerprint=\"fp\"/></Result>"));
    assertEquals(ImmutableMap.of("suite_name", "CTS", "start", "1"), attrs(reader));
    assertEquals(ImmutableMap.of("build_fingerprint", "fp"), attrs(reader));
  }
}
