/*
 * Runs configuration startup as a command-line program and leaves the runtime config registered
 * with QuarkusConfigFactory for later global lookups. A validation error in either build escapes
 * main as an exception, and then nothing is printed.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.smallrye.config.SmallRyeConfig;

/**
 * Stands in for the application's startup: builds the static-init config and registers it, then
 * builds and registers the runtime config, whose build-time mappings come from the static-init
 * one. Prints NAME=VALUE for each argument, as the runtime config reads it.
 */
public final class Main {
    public static void main(final String[] args) {
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder().withCustomizers(new StaticInitConfigCustomizer()).build());
        final SmallRyeConfig config = ConfigUtils.configBuilder().withCustomizers(new RunTimeConfigCustomizer()).build();
        QuarkusConfigFactory.setConfig(config);
        for (final String name : args) {
            // A name with no value prints as NAME=null instead of throwing.
            System.out.println(name + "=" + config.getConfigValue(name).getValue());
        }
    }
}
