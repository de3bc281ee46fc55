/*
 * Assembles the runtime configuration. configBuilder hands a SmallRyeConfigBuilder a fixed map of
 * default values, eleven converters at priority 200, a factory for properties-location sources and
 * all sixteen mapping descriptors that SharedConfig declares. The converters and descriptors are
 * static fields of SharedConfig, so the first read of one of them in configBuilder starts
 * SharedConfig's class initialization, and every later call reuses the same objects. The defaults
 * map is filled once in a static initializer and passed on every call, so anything that mutates it
 * changes what later builders receive.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

public final class RunTimeConfigCustomizer
    extends AbstractConfigBuilder
    implements SmallRyeConfigBuilderCustomizer
{
    /**
     * Eleven entries go in below. HashMap rounds the initial capacity of 15 up to a 16-slot table
     * with a resize threshold of 12, so filling it never rehashes. Keys with a quoted segment,
     * such as quarkus.log.category."io.quarkus.config".level, keep a dotted logger name as a
     * single segment of the property name.
     */
    static Map defaults = new HashMap(15);

    static {
        ((HashMap)defaults).put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        ((HashMap)defaults).put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
        ((HashMap)defaults).put("quarkus.log.category.\"io.quarkus.config\".level", "ERROR");
        ((HashMap)defaults).put("quarkus.log.level", "WARN");
        ((HashMap)defaults).put("quarkus.log.console.darken", "0");
        ((HashMap)defaults).put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        ((HashMap)defaults).put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        ((HashMap)defaults).put("quarkus.banner.enabled", "false");
        ((HashMap)defaults).put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        ((HashMap)defaults).put("platform.quarkus.native.builder-image", "mandrel");
        ((HashMap)defaults).put("quarkus.profile", "prod");
    }

    @Override
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        // This map holds the same eleven entries as StaticInitConfigCustomizer's separate map. A
        // default changed in one must be changed in the other to keep both phases in agreement.
        AbstractConfigBuilder.withDefaultValues(builder, defaults);
        // Every converter is registered at priority 200, above the MicroProfile Config default of
        // 100. For a given target type, named here by its class-name string, these therefore take
        // precedence over a converter left at the default priority.
        AbstractConfigBuilder.withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig.cidrAddressConverter);
        AbstractConfigBuilder.withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, SharedConfig.memorySizeConverter);
        AbstractConfigBuilder.withConverter(builder, "java.util.Locale", 200, SharedConfig.localeConverter);
        AbstractConfigBuilder.withConverter(builder, "java.util.logging.Level", 200, SharedConfig.levelConverter);
        AbstractConfigBuilder.withConverter(builder, "java.net.InetSocketAddress", 200, SharedConfig.inetSocketAddressConverter);
        AbstractConfigBuilder.withConverter(builder, "java.nio.charset.Charset", 200, SharedConfig.charsetConverter);
        AbstractConfigBuilder.withConverter(builder, "java.net.InetAddress", 200, SharedConfig.inetAddressConverter);
        AbstractConfigBuilder.withConverter(builder, "java.util.regex.Pattern", 200, SharedConfig.regexConverter);
        AbstractConfigBuilder.withConverter(builder, "java.time.ZoneId", 200, SharedConfig.zoneIdConverter);
        AbstractConfigBuilder.withConverter(builder, "java.time.Duration", 200, SharedConfig.durationConverter);
        AbstractConfigBuilder.withConverter(builder, "java.nio.file.Path", 200, SharedConfig.pathConverter);
        // A new factory instance is created on each call, and it is the only source this
        // customizer adds.
        AbstractConfigBuilder.withSource(builder, new PropertiesLocationConfigSourceFactory());
        // These six descriptors go through withMappingInstance here, while
        // StaticInitConfigCustomizer passes the same six to withMapping. The ten withMapping calls
        // below have no counterpart in the static-init customizer.
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.jacksonBuildTimeConfig);
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.liveReloadConfig);
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.logBuildTimeConfig);
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.quteConfig);
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.applicationConfig);
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.localesBuildTimeConfig);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.configConfig);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.threadPoolConfig);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.picocliConfiguration);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.quteRuntimeConfig);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.shutdownConfig);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.consoleRuntimeConfig);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.initRuntimeConfig);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.logRuntimeConfig);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.bannerRuntimeConfig);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.launchConfig);
    }
}
