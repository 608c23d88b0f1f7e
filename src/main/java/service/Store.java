/*
 * Storage contract with set, get and rm; extends Closeable, so it is released through close.
 */
package service;

import java.io.Closeable;

public interface Store extends Closeable {
    void set(String key, String value);

    String get(String key);

    void rm(String key);
}
