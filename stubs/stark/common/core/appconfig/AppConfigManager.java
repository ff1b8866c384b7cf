// Stand-in for the maker's remote app configuration (stark.common.core.appconfig.AppConfigManager):
// holds nothing.
package stark.common.core.appconfig;

public class AppConfigManager {

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }
}
