/*
 * Tests the static-init configuration on its own: its defaults and profile, which mappings it
 * registers, its value converters, extra files from quarkus.config.locations, and validation of
 * build-time values. Each config is built fresh from system properties or an in-memory source.
 * Nothing is registered globally, so the cleanup only has to clear quarkus.* properties.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.MemorySize;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.smallrye.common.net.CidrAddress;
import io.smallrye.config.ConfigValidationException;
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.logging.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StaticInitConfigCustomizerTest {
    @AfterEach
    void clearProperties() {
        System.getProperties().stringPropertyNames().stream().filter(k -> k.startsWith("quarkus.")).forEach(System::clearProperty);
    }

    static SmallRyeConfig staticInitConfig() {
        return ConfigUtils.configBuilder().withCustomizers(new StaticInitConfigCustomizer()).build();
    }

    @Test
    void staticInitConfigHasDefaultsAndBuildTimeMappingsOnly() {
        System.setProperty("quarkus.application.name", "demo");
        SmallRyeConfig config = staticInitConfig();
        // Default values are visible even though no source sets them, for example WARN for the log
        // level and false for the banner.
        assertEquals("WARN", config.getRawValue("quarkus.log.level"));
        assertEquals(false, config.getValue("quarkus.banner.enabled", Boolean.class));
        // With no profile set, the active profile is prod.
        assertEquals(List.of("prod"), config.getProfiles());
        assertEquals("demo", config.getConfigMapping(ApplicationConfig.class).name().orElseThrow());
        // Runtime mappings are not registered at static init, so asking for one throws instead of
        // returning defaults.
        assertThrows(NoSuchElementException.class, () -> config.getConfigMapping(LogRuntimeConfig.class));
    }

    @Test
    void convertersTurnValuesIntoTheirTypes() throws Exception {
        // Unknown-name validation is off because size, wait and the other keys belong to no
        // mapping.
        SmallRyeConfig config = new SmallRyeConfigBuilder().withValidateUnknown(false)
                .withCustomizers(new StaticInitConfigCustomizer())
                .withSources(new PropertiesConfigSource(Map.of("size", "10M", "wait", "10s", "level", "DEBUG",
                        "locale", "fr-FR", "cidr", "10.0.0.0/8", "bad-size", "ten megs"), "test", 500))
                .build();
        // 10M is read in binary units: 10 × 1024 × 1024 = 10485760 bytes.
        assertEquals(10485760L, config.getValue("size", MemorySize.class).asLongValue());
        assertEquals(Duration.ofSeconds(10), config.getValue("wait", Duration.class));
        // The requested type is java.util.logging.Level, yet the expected value is the JBoss
        // LogManager DEBUG level, which compares equal to the converted value.
        assertEquals(org.jboss.logmanager.Level.DEBUG, config.getValue("level", Level.class));
        assertEquals(Locale.FRANCE, config.getValue("locale", Locale.class));
        assertTrue(config.getValue("cidr", CidrAddress.class).matches(InetAddress.getByName("10.1.2.3")));
        // Text the converter cannot parse surfaces as IllegalArgumentException when the value is
        // looked up.
        assertThrows(IllegalArgumentException.class, () -> config.getValue("bad-size", MemorySize.class));
    }

    @Test
    void configLocationsAddTheFilesValues(@TempDir Path dir) throws Exception {
        Path file = Files.writeString(dir.resolve("extra.properties"), "quarkus.application.name=from-file\n");
        System.setProperty("quarkus.config.locations", file.toUri().toString());
        // emptyConfigBuilder discovers no source factory, so the file comes through the customizer's
        SmallRyeConfig config = ConfigUtils.emptyConfigBuilder().withCustomizers(new StaticInitConfigCustomizer()).build();
        // The value exists only in the file, so reading it back shows the location was loaded.
        assertEquals("from-file", config.getRawValue("quarkus.application.name"));
    }

    @Test
    void malformedBuildTimeValueFailsTheBuild() {
        // The property belongs to a mapping checked at static init, so a malformed duration fails
        // as soon as the config is built, and the error message names the property.
        System.setProperty("quarkus.live-reload.connect-timeout", "soon");
        ConfigValidationException e = assertThrows(ConfigValidationException.class, StaticInitConfigCustomizerTest::staticInitConfig);
        assertTrue(e.getMessage().contains("quarkus.live-reload.connect-timeout"), e.getMessage());
    }
}
