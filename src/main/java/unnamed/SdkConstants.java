/*
 * Holds the SDK's product name as one shared constant string.
 */
package unnamed;

/**
 * Names of the payment SDK.
 */
public class SdkConstants {
    public static final String PRODUCT_NAME = "payment-sdk";
}
