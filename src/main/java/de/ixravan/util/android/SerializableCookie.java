/*
 * Makes an HttpCookie and its URI survive Java serialization. Both fields are transient, so
 * writeObject and readObject move each cookie attribute by hand, in one fixed order that both
 * methods must keep. The expiry is saved as an absolute time and turned back into remaining
 * seconds when read, so time spent in storage is counted.
 */
package de.ixravan.util.android;

import android.util.Log;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;

public class SerializableCookie implements Serializable {
    /**
     * Changing this value makes objects written with the old value fail to deserialize.
     */
    static final long serialVersionUID = 251606380854672213L;
    private transient HttpCookie cookie;
    private transient URI uri;

    public SerializableCookie(URI uri, HttpCookie cookie) {
        this.uri = uri;
        this.cookie = cookie;
    }

    /**
     * Both cookie and uri must be non-null here, because each is dereferenced and the constructor
     * does not check them.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Order written: name, value, domain, path, version, expiry, secure, comment, uri string;
        // readObject must read in exactly this order.
        out.writeObject(cookie.getName());
        out.writeObject(cookie.getValue());
        out.writeObject(cookie.getDomain());
        out.writeObject(cookie.getPath());
        out.writeInt(cookie.getVersion());
        // Stored as an absolute expiry in seconds, -1 keeps the session marker
        long maxAge;
        if (cookie.getMaxAge() == -1) {
            maxAge = cookie.getMaxAge();
        } else {
            // Example: max age 3600 written at epoch second 1000 is stored as 4600.
            maxAge = cookie.getMaxAge() + System.currentTimeMillis() / 1000;
        }
        out.writeLong(maxAge);
        out.writeBoolean(cookie.getSecure());
        out.writeObject(cookie.getComment());
        out.writeObject(uri.toString());
        if (PersistentCookieStore.debug) {
            Log.d("SerializableCookie", "serialized cookie " + cookie.getName() + "=" + cookie.getValue() + " maxAge " + maxAge);
        }
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        // The name and value come first because HttpCookie takes them in its constructor.
        HttpCookie cookie = new HttpCookie(name, value);
        cookie.setDomain((String) in.readObject());
        cookie.setPath((String) in.readObject());
        cookie.setVersion(in.readInt());
        long maxAge = in.readLong();
        if (maxAge == -1) {
            cookie.setMaxAge(maxAge);
        } else {
            // Continuing the example: read back at second 1600, the max age becomes 4600 - 1600 =
            // 3000.
            cookie.setMaxAge(maxAge - System.currentTimeMillis() / 1000);
        }
        if (PersistentCookieStore.debug) {
            Log.d("SerializableCookie", "created new cookie " + name + " maxAge " + cookie.getMaxAge());
        }
        cookie.setSecure(in.readBoolean());
        cookie.setComment((String) in.readObject());
        String cookieUri = null;
        try {
            cookieUri = (String) in.readObject();
            // uri is rebuilt from the stored uri. If that fails, uri stays null but the cookie
            // is still kept.
            uri = new URI(cookieUri);
        } catch (URISyntaxException e) {
            Log.e("Read Cookies Error", "Unable to deserialize cookie, because the syntax of the uri is wrong: " + cookieUri, e);
        } catch (Exception e) {
            Log.e("Read Cookies Error", "Unable to deserialize cookie uri", e);
        }
        this.cookie = cookie;
    }

    public HttpCookie getCookie() {
        return cookie;
    }

    public URI getURI() {
        return uri;
    }
}
