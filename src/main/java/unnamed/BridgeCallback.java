/*
 * The bridge hands each reply message back to the page side through this callback.
 */
package unnamed;

/**
 * Receives the web bridge's replies to the page.
 */
public interface BridgeCallback {
    void onMessage(BridgeMessage message);
}
