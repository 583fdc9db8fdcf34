// Replaces AndroidAutoSize's AutoSizeConfig (an AAR, not served here): OKApplication's startup settings.
package me.jessyan.autosize;

/**
 * Keeps both settings on one shared instance, but nothing here reads them back.
 */
public class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean customFragment;
    private boolean useDeviceSize;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
        return this;
    }

}
