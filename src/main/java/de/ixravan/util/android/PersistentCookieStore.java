/*
 * A public static flag, false by default, that any caller can switch for the whole process.
 */
package de.ixravan.util.android;

/**
 * Stores cookies across starts; its debug flag turns on the cookie log.
 */
public class PersistentCookieStore {
    public static boolean debug = false;
}
