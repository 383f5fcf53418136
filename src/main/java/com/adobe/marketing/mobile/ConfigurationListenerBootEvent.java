/*
 * Runs the configuration extension's boot steps when a boot event arrives. It first restores the
 * rules cached for the rules URL saved in the data store. It then applies one configuration: the
 * cached download for the path from n(), else the bundled ADBMobileConfig.json, else, when k.a is
 * not empty, a call to h with k. A source that yields content returns early, so the later sources
 * are not tried.
 */
package com.adobe.marketing.mobile;

import java.io.InputStream;

public class ConfigurationListenerBootEvent extends ModuleEventListener<ConfigurationExtension> {
    public ConfigurationListenerBootEvent(final ConfigurationExtension extension, final EventType eventType, final EventSource eventSource) {
        super(extension, eventType, eventSource);
    }

    @Override
    public void d(final Event event) {
        // Read the cached remote rules and process them
        LocalStorageService.DataStore dataStore = ConfigurationListenerBootEvent.this.a.l();
        // Stays null when the extension returns no data store.
        String lastKnownRulesUrl = null;

        if (dataStore != null) {
            lastKnownRulesUrl =
                    dataStore.f("config.last.rules.url", null);
            Log.c(
                    "ConfigurationExtension",
                    "Last known rules URL loaded from persistence - %s",
                    lastKnownRulesUrl);
        } else {
            Log.a(
                    "ConfigurationExtension",
                    "Unable to load the last known rules URL from persistence, Storage"
                            + " service not initialized");
        }

        // load the cached remote rules
        if (!StringUtils.a(lastKnownRulesUrl)) {
            // Rules are restored only when the extension's platform services e are present; the
            // downloader is built from three of its services, and what it reads from the cache for
            // the stored URL goes to o().
            if (ConfigurationListenerBootEvent.this.a.e != null) {
                try {
                    RemoteDownloader remoteDownloader =
                            new RulesRemoteDownloader(
                                    ConfigurationListenerBootEvent.this.a.e.c(),
                                    ConfigurationListenerBootEvent.this.a.e.b(),
                                    ConfigurationListenerBootEvent.this.a.e.d(),
                                    lastKnownRulesUrl,
                                    "configRules");

                    // read the remote rules from cache if exists
                    ConfigurationListenerBootEvent.this.a.o(
                            remoteDownloader.a_3.e(
                                    remoteDownloader.c, remoteDownloader.d, false));
                } catch (MissingPlatformServicesException e) {
                    // A missing platform service skips only the cached rules; the boot still goes
                    // on to load configuration.
                    Log.a(
                            "ConfigurationExtension",
                            "Unable to read cached remote rules (%s)",
                            e);
                }
            }
        }

        // load configuration
        Log.c("ConfigurationExtension", "Processing boot configuration event");

        ConfigurationListenerBootEvent.this.a.q();
        final String configFilePath =
                ConfigurationListenerBootEvent.this.a.n();

        // return if a cached configuration was loaded for the stored value
        if (!StringUtils.a(configFilePath)) {
            ConfigurationListenerBootEvent.this.a.f.a(configFilePath);

            // Becomes true only when a cached downloader exists and returns content; otherwise the
            // bundled file is tried next.
            boolean hasLoadedCachedConfiguration = false;

            ConfigurationDownloader cachedDownloader =
                    ConfigurationListenerBootEvent.this.a.k(configFilePath);

            if (cachedDownloader != null) {
                String cachedConfig = cachedDownloader.h();

                if (!StringUtils.a(cachedConfig)) {
                    hasLoadedCachedConfiguration = true;
                    Log.a(
                            "ConfigurationExtension",
                            "Cached configuration loaded. \n %s",
                            cachedConfig);
                    // Cached content is applied with the last flag false, while the bundled file
                    // below passes true.
                    ConfigurationListenerBootEvent.this.a.i(cachedConfig, event, false);
                } else {
                    Log.c(
                            "ConfigurationExtension",
                            "Nothing is loaded from cached file");
                }
            }

            if (hasLoadedCachedConfiguration) {
                return;
            }
        }

        String bundledConfig = null;

        // Each missing service is logged and leaves bundledConfig null, which falls through to the
        // last fallback.
        if (ConfigurationListenerBootEvent.this.a.e == null) {
            Log.b("ConfigurationExtension", "Platform services are not available");
        } else {
            if (ConfigurationListenerBootEvent.this.a.e.b() == null) {
                Log.b("ConfigurationExtension", "System Info services are not available");
            } else {
                SystemInfoService systemInfoService =
                        ConfigurationListenerBootEvent.this.a.e.b();

                if (systemInfoService == null) {
                    Log.a(
                            "ConfigurationExtension",
                            "Unable to read bundled configuration, SystemInfo service not"
                                    + " initialized");
                } else {
                    InputStream bundledConfigurationStream =
                            systemInfoService.l("ADBMobileConfig.json");

                    if (bundledConfigurationStream != null) {
                        bundledConfig = StringUtils.b(bundledConfigurationStream);
                    }
                }
            }
        }

        if (bundledConfig == null) {
            Log.c("ConfigurationExtension", "Nothing is loaded from bundled file");
        } else {
            Log.a("ConfigurationExtension", "Bundled configuration loaded. \n %s", bundledConfig);
            ConfigurationListenerBootEvent.this.a.i(bundledConfig, event, true);
            return;
        }

        // Reached only when neither a cached nor a bundled configuration was applied.
        if (!ConfigurationListenerBootEvent.this.a.k.a.isEmpty()) {
            ConfigurationListenerBootEvent.this.a.h(event, ConfigurationListenerBootEvent.this.a.k, true);
        }
    }

}
