/*
 * p8=app leads, followed only by the parameters that were set, in p-number order whatever order
 * the setters ran in. They are joined with & when the base URL already has a query.
 */
package de.peltezo.owa.lib.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class URLBuilderTest {

  @Test
  public void parametersFollowP8InOrderAndUnsetOnesAreLeftOut() {
    String url = new URLBuilder()
        .setBaseUrl("https://survey.example/s")
        .setBackLink("back")
        .setDisplayname("reader")
        .setSite("site1")
        .setDeviceId("dev9")
        .build();

    // Here the display name is p0, device id p1, site p4 and back link p7.
    assertEquals("https://survey.example/s?p8=app&p0=reader&p1=dev9&p4=site1&p7=back", url);
  }

  @Test
  public void baseUrlWithAQueryIsJoinedWithAmpersand() {
    String url = new URLBuilder()
        .setBaseUrl("https://survey.example/s?lang=de")
        .setSampleID("s1")
        .setTimeStamp("1700000000")
        .setAppName("reader")
        .setLibVersion("2.1")
        .build();

    // The timestamp is p2, sample id p3, app name p5 and library version p6.
    assertEquals("https://survey.example/s?lang=de&p8=app&p2=1700000000&p3=s1&p5=reader&p6=2.1", url);
  }
}
