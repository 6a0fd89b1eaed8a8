/*
 * Round-trips a SerializableCookie through Java object serialization in memory and checks that the
 * HttpCookie and its URI come back intact. The max age must count down between writing and
 * reading: a cookie written with 3600 seconds may read back slightly less, because what returns is
 * the remaining age, not the original one. A session cookie with a max age of -1 must keep -1.
 */
package de.ixravan.util.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpCookie;
import java.net.URI;

@RunWith(RobolectricTestRunner.class)
public class SerializableCookieTest {

  /**
   * Writes to a byte array and reads a fresh object back from it, always under the same URI.
   */
  private static SerializableCookie roundTrip(HttpCookie cookie) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // try-with-resources closes, and so flushes, the output before its bytes are taken.
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(new SerializableCookie(new URI("https://news.example.com/"), cookie));
    }
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
      return (SerializableCookie) in.readObject();
    }
  }

  @Test
  public void cookieComesBackWithItsRemainingMaxAge() throws Exception {
    HttpCookie cookie = new HttpCookie("session", "abc123");
    cookie.setDomain("news.example.com");
    cookie.setPath("/reader");
    cookie.setVersion(1);
    cookie.setMaxAge(3600);
    cookie.setSecure(true);
    cookie.setComment("login");

    SerializableCookie read = roundTrip(cookie);

    HttpCookie back = read.getCookie();
    assertEquals("session", back.getName());
    assertEquals("abc123", back.getValue());
    assertEquals("news.example.com", back.getDomain());
    assertEquals("/reader", back.getPath());
    assertEquals(1, back.getVersion());
    // Allows less than ten seconds between writing and reading; a slower round trip would fail
    // this check.
    assertTrue(back.getMaxAge() > 3590 && back.getMaxAge() <= 3600);
    assertTrue(back.getSecure());
    assertEquals("login", back.getComment());
    assertEquals(new URI("https://news.example.com/"), read.getURI());
  }

  @Test
  public void sessionCookieWithoutDomainKeepsMinusOneAndItsUri() throws Exception {
    HttpCookie cookie = new HttpCookie("prefs", "dark");
    // -1 marks a cookie that lasts only for the session. It must come back unchanged rather than
    // turned into a countdown.
    cookie.setMaxAge(-1);

    SerializableCookie read = roundTrip(cookie);

    assertEquals(-1, read.getCookie().getMaxAge());
    assertEquals("dark", read.getCookie().getValue());
    assertEquals(new URI("https://news.example.com/"), read.getURI());
  }
}
