/*
 * Holds a device's model name and Android id as a fixed pair; only code in this package can create
 * one.
 */
package unnamed;

/**
 * The device as the payment SDK reports it: its model name and its Android id.
 */
public class DeviceInfo {
    private final String name;
    private final String id;

    DeviceInfo(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
