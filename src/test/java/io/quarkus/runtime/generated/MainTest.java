/*
 * Tests Main end to end: each test sets quarkus.* system properties or a config file, calls main,
 * then checks the printed lines, the config registered for ConfigProvider, or the validation
 * failure. Each test relies on the cleanup after it, because main registers a config globally and
 * system properties outlive the test.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.picocli.runtime.PicocliConfiguration;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.smallrye.config.ConfigValidationException;
import io.smallrye.config.SmallRyeConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.logmanager.Level;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    /**
     * Without this reset, values such as quarkus.shutdown.timeout and the registered config would
     * carry over into the next test.
     */
    @AfterEach
    void clear() {
        System.getProperties().stringPropertyNames().stream().filter(k -> k.startsWith("quarkus.")).forEach(System::clearProperty);
        QuarkusConfigFactory.setConfig(null);
    }

    @Test
    void printsEachNamedValue(@TempDir Path dir) throws Exception {
        Path file = Files.writeString(dir.resolve("app.properties"), "quarkus.application.name=from-file\n");
        // quarkus.config.locations adds the file as an extra source, so its value shows up in the
        // runtime config.
        System.setProperty("quarkus.config.locations", file.toUri().toString());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush writes each println straight into the buffer, and the finally block restores
        // the real stream even if main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            Main.main(new String[] {"quarkus.log.level", "quarkus.application.name", "no.such.name"});
        } finally {
            System.setOut(out);
        }
        // WARN is the default log level because nothing sets it. Line separators are normalised so
        // the expected text matches on any platform.
        assertEquals("quarkus.log.level=WARN\nquarkus.application.name=from-file\nno.such.name=null\n",
                printed.toString().replace(System.lineSeparator(), "\n"));
    }

    @Test
    void registersTheRuntimeConfig() {
        System.setProperty("quarkus.picocli.top-command", "greet");
        System.setProperty("quarkus.shutdown.timeout", "10s");
        Main.main(new String[0]);
        SmallRyeConfig config = ConfigProvider.getConfig().unwrap(SmallRyeConfig.class);
        // A build-time mapping reaches the runtime config through the static-init config that main
        // builds first.
        assertNotNull(config.getConfigMapping(JacksonBuildTimeConfig.class));
        assertEquals(Level.WARN, config.getConfigMapping(LogRuntimeConfig.class).level());
        assertEquals("greet", config.getConfigMapping(PicocliConfiguration.class).topCommand().orElseThrow());
        assertEquals(Duration.ofSeconds(10), config.getConfigMapping(ShutdownConfig.class).timeout().orElseThrow());
    }

    @Test
    void malformedRuntimeValueFailsTheStart() {
        System.setProperty("quarkus.shutdown.timeout", "soon");
        // soon is not a duration, so building the runtime config fails before any value is
        // printed.
        ConfigValidationException e = assertThrows(ConfigValidationException.class, () -> Main.main(new String[0]));
        assertTrue(e.getMessage().contains("quarkus.shutdown.timeout"), e.getMessage());
    }
}
