/*
 * Assembles the static-init configuration. configBuilder gives a SmallRyeConfigBuilder the same
 * eleven defaults, the same eleven shared converters at priority 200 and a properties-location
 * source factory as RunTimeConfigCustomizer does. It registers only six of SharedConfig's sixteen
 * mapping descriptors, all through withMapping, whereas RunTimeConfigCustomizer passes these six
 * to withMappingInstance and adds ten more.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

public final class StaticInitConfigCustomizer
    extends AbstractConfigBuilder
    implements SmallRyeConfigBuilderCustomizer
{
    /**
     * This is a separate map from RunTimeConfigCustomizer.defaults with identical entries, so
     * editing one leaves the other unchanged. The capacity of 15 becomes a 16-slot table with a
     * threshold of 12, so the eleven entries fit without a resize.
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
        AbstractConfigBuilder.withDefaultValues(builder, defaults);
        // The converters are read from SharedConfig, so if this customizer runs before
        // RunTimeConfigCustomizer, this line is where SharedConfig's static initialization
        // happens.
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
        // A new factory is created per call, as in the runtime customizer, and it is the only
        // source this customizer registers.
        AbstractConfigBuilder.withSource(builder, new PropertiesLocationConfigSourceFactory());
        // This customizer registers none of SharedConfig's ten other descriptors, such as
        // logRuntimeConfig or launchConfig.
        AbstractConfigBuilder.withMapping(builder, SharedConfig.jacksonBuildTimeConfig);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.liveReloadConfig);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.logBuildTimeConfig);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.quteConfig);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.applicationConfig);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.localesBuildTimeConfig);
    }
}
