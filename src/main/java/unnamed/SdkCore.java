/*
 * Keeps one process-wide instance holding the context given to init, the SDK version, and a client
 * key. The key is a random UUID with its hyphens removed, so 36 characters become 32. It is made
 * once, when the instance is built, and every ClientKeyProvider returns that same value whatever
 * ClientInfo it is given. getContext returns null until init has run.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

/**
 * The payment SDK's core: its version, the application context it was started with, and the
 * key that identifies this installation to the payment service.
 */
public class SdkCore {
    /** Gives the key of a client. */
    public interface ClientKeyProvider {
        String getClientKey(ClientInfo clientInfo);
    }

    private static final SdkCore INSTANCE = new SdkCore();
    private final String installKey = UUID.randomUUID().toString().replace("-", "");
    private Context context;

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    public String getVersionName() {
        return new SdkInfo().getBaseVersion();
    }

    /** One installation is one client, whatever its accounts. */
    public ClientKeyProvider getClientKeyProvider() {
        return new ClientKeyProvider() {
            @Override
            public String getClientKey(ClientInfo clientInfo) {
                return installKey;
            }
        };
    }

    public void init(Context context, AppConfig config) {
        // Keeping the application context rather than the caller's means an Activity passed here
        // is not held by the singleton.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
