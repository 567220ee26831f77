package com.google.devtools.atsconsole.result.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.google.devtools.atsconsole.result.xml.XmlResultUtil.DevicePropertyInfo;
import org.junit.jupiter.api.Test;

class XmlResultValuesTest {

  private static DevicePropertyInfo device(String serial) {
    return DevicePropertyInfo.create(
        "arm64-v8a", "", "arm64-v8a,armeabi", "armeabi", "arm64-v8a", "board", "", "brand",
        "device", "fp", "id", "maker", "model", "product", "", serial, "release-keys", "user",
        "", "", "42", "14", "34", "2024-01-05");
  }

  @Test
  void devicePropertyInfoHoldsItsValues() {
    DevicePropertyInfo info = device("SER1");
    assertEquals("SER1", info.serial());
    assertEquals("34", info.versionSdk());
    assertEquals(device("SER1"), info);
    assertNotEquals(device("SER2"), info);
  }
}
