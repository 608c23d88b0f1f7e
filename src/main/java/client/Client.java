/*
 * Client-side contract for a key-value store: set, get, rm and close.
 */
package client;

public interface Client {
    void set(String key, String value);

    String get(String key);

    void rm(String key);

    void close();
}
