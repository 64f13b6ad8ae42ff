/*
 * A one-method contract: implementers release the connection they hold when close is called.
 */
package net.dralafen;

/** A network answer that holds a connection until it is closed. */
public interface ConnectionSource {
    void close();
}
