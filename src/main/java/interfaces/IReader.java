/*
 * Callers connect before transceive and close when done; isConnected reports the link between
 * those calls.
 */
package interfaces;

/**
 * The transceive boundary between the card library and a contactless reader (for example
 * Android's IsoDep): one command APDU or native frame out, the card's answer back.
 */
public interface IReader {

    void connect();

    void close();

    boolean isConnected();

    byte[] transceive(byte[] command);
}
