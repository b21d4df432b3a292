package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Interface for Component initialization.
 */
public interface ComponentInitializer {
    /**
     * Initialize component with valid Context and configuration.
     *
     * @param context  Android Context.
     * @param settings Initialization settings.
     */
    void initialize(@NonNull Context context, @NonNull ComponentConfig settings);
}
