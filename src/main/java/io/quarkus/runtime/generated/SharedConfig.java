/*
 * Holds the converter objects and config-mapping descriptors that both customizers in this package
 * register, all created once during this class's static initialization. Java runs static field
 * initializers and the static block in textual order, so the eleven converters and
 * liveReloadConfig exist before the block assigns the other fifteen descriptors. Each descriptor
 * comes from configClass, which takes a mapping class name and the property prefix it is bound
 * under. Each configClass call is followed by ensureLoaded on the same name and, for some classes,
 * on nested classes too.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.smallrye.config.ConfigMappings;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * The class is abstract and is not constructed in this code; it serves as a holder of
 * package-private static fields. Extending AbstractConfigBuilder does not change how those fields
 * are reached, since every call names AbstractConfigBuilder explicitly.
 */
public abstract class SharedConfig extends AbstractConfigBuilder {
    /**
     * There is one instance per target type, shared by RunTimeConfigCustomizer and
     * StaticInitConfigCustomizer, so both phases convert values with the same objects.
     */
    static Converter cidrAddressConverter = new CidrAddressConverter();
    static Converter memorySizeConverter = new MemorySizeConverter();
    static Converter localeConverter = new LocaleConverter();
    static Converter levelConverter = new LevelConverter();
    static Converter inetSocketAddressConverter = new InetSocketAddressConverter();
    static Converter charsetConverter = new CharsetConverter();
    static Converter inetAddressConverter = new InetAddressConverter();
    static Converter regexConverter = new RegexConverter();
    static Converter zoneIdConverter = new ZoneIdConverter();
    static Converter durationConverter = new DurationConverter();
    static Converter pathConverter = new PathConverter();
    /**
     * This is the only descriptor built in its field initializer rather than in the static block.
     * Because initializers run in order, it exists before the block's first line calls
     * ensureLoaded for the same class.
     */
    static ConfigMappings.ConfigClass liveReloadConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.LiveReloadConfig", "quarkus.live-reload");
    static ConfigMappings.ConfigClass configConfig;
    static ConfigMappings.ConfigClass logBuildTimeConfig;
    static ConfigMappings.ConfigClass quteConfig;
    static ConfigMappings.ConfigClass threadPoolConfig;
    static ConfigMappings.ConfigClass localesBuildTimeConfig;
    static ConfigMappings.ConfigClass picocliConfiguration;
    static ConfigMappings.ConfigClass quteRuntimeConfig;
    static ConfigMappings.ConfigClass shutdownConfig;
    static ConfigMappings.ConfigClass consoleRuntimeConfig;
    static ConfigMappings.ConfigClass initRuntimeConfig;
    static ConfigMappings.ConfigClass jacksonBuildTimeConfig;
    static ConfigMappings.ConfigClass logRuntimeConfig;
    static ConfigMappings.ConfigClass bannerRuntimeConfig;
    static ConfigMappings.ConfigClass launchConfig;
    static ConfigMappings.ConfigClass applicationConfig;

    static {
        // This call pairs with the liveReloadConfig descriptor created above. Every other class
        // gets its ensureLoaded call right after its own configClass call.
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.LiveReloadConfig");
        // ConfigConfig, LocalesBuildTimeConfig and InitRuntimeConfig are all bound to the bare
        // prefix quarkus, so their properties sit side by side at the top level.
        configConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.ConfigConfig", "quarkus");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.ConfigConfig");
        logBuildTimeConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.logging.LogBuildTimeConfig", "quarkus.log");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig");
        // A nested class named with $ gets its own ensureLoaded call but no descriptor; only the
        // outer LogBuildTimeConfig is registered as a mapping.
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig$CategoryBuildTimeConfig");
        // The prefix quarkus.qute is shared by QuteConfig here and QuteRuntimeConfig below, just
        // as LogBuildTimeConfig and LogRuntimeConfig share quarkus.log.
        quteConfig = AbstractConfigBuilder.configClass("io.quarkus.qute.runtime.QuteConfig", "quarkus.qute");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.qute.runtime.QuteConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.qute.runtime.QuteTestModeConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.qute.runtime.QuteDevModeConfig");
        threadPoolConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.ThreadPoolConfig", "quarkus.thread-pool");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.ThreadPoolConfig");
        localesBuildTimeConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.LocalesBuildTimeConfig");
        picocliConfiguration = AbstractConfigBuilder.configClass("io.quarkus.picocli.runtime.PicocliConfiguration", "quarkus.picocli");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.picocli.runtime.PicocliConfiguration");
        quteRuntimeConfig = AbstractConfigBuilder.configClass("io.quarkus.qute.runtime.QuteRuntimeConfig", "quarkus.qute");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.qute.runtime.QuteRuntimeConfig");
        shutdownConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.shutdown.ShutdownConfig", "quarkus.shutdown");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.shutdown.ShutdownConfig");
        consoleRuntimeConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.console.ConsoleRuntimeConfig", "quarkus.console");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.console.ConsoleRuntimeConfig");
        initRuntimeConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.init.InitRuntimeConfig");
        jacksonBuildTimeConfig = AbstractConfigBuilder.configClass("io.quarkus.jackson.runtime.JacksonBuildTimeConfig", "quarkus.jackson");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.jackson.runtime.JacksonBuildTimeConfig");
        logRuntimeConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.logging.LogRuntimeConfig", "quarkus.log");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig");
        // Eight nested LogRuntimeConfig classes follow, one ensureLoaded call each, and none of
        // them has a descriptor of its own.
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SyslogConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$AsyncConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$ConsoleConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig$RotationConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SocketConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CleanupFilterConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CategoryConfig");
        bannerRuntimeConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.BannerRuntimeConfig", "quarkus.banner");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.BannerRuntimeConfig");
        launchConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.LaunchConfig", "quarkus.launch");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.LaunchConfig");
        // This is the last assignment. Once the block finishes, all sixteen descriptor fields are
        // non-null.
        applicationConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.ApplicationConfig", "quarkus.application");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.ApplicationConfig");
    }
}
