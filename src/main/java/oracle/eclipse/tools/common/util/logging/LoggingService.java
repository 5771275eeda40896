/*
 * Writes a message at INFO level through java.util.logging, using the plugin id as the logger name
 * so each plugin's messages share one logger.
 */
package oracle.eclipse.tools.common.util.logging;

import java.util.logging.Logger;

/**
 * Logs the tooling's messages under the id of the plugin that reports them.
 */
public class LoggingService {

    /**
     * @param pluginId the id of the reporting plugin, used as the logger name
     * @param message the message to log at INFO level
     */
    public static void logInfo(String pluginId, String message) {
        Logger.getLogger(pluginId).info(message);
    }
}
