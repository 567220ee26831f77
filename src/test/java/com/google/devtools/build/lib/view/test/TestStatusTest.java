package com.google.devtools.build.lib.view.test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.devtools.build.lib.view.test.TestStatus.BlazeTestStatus;
import com.google.devtools.build.lib.view.test.TestStatus.TestCase;
import com.google.devtools.build.lib.view.test.TestStatus.TestResultData;
import org.junit.jupiter.api.Test;

/** Test status messages build, serialize and parse. */
class TestStatusTest {
  @Test
  void testResultDataRoundTrips() throws Exception {
    TestCase suite = TestCase.newBuilder()
        .setName("Suite")
        .setType(TestCase.Type.TEST_SUITE)
        .addChild(TestCase.newBuilder().setName("passes").setClassName("Suite")
            .setStatus(TestCase.Status.PASSED).setRunDurationMillis(12))
        .build();
    TestResultData data = TestResultData.newBuilder()
        .setTestPassed(false)
        .setStatus(BlazeTestStatus.FAILED)
        .addFailedLogs("/logs/test.log")
        .addTestTimes(40)
        .setTestCase(suite)
        .build();

    TestResultData parsed = TestResultData.parseFrom(data.toByteArray());

    assertEquals(data, parsed);
    assertEquals(BlazeTestStatus.FAILED, parsed.getStatus());
    assertEquals("passes", parsed.getTestCase().getChild(0).getName());
    assertEquals(12, parsed.getTestCase().getChild(0).getRunDurationMillis());
  }
}
