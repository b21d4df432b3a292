/*
 * Declares a source of device identifiers and a background-running flag.
 */
package unnamed;

public interface DeviceInfoProvider {

    String getSubscriberId();

    String getAndroidId();

    /**
     * 后台是否运行
     */
    boolean isBackgroundRunning();
}
