package com.ibm.ws.channel.framework;

/**
 * Level of the channel framework; this build holds no channel framework,
 * so its level is reported as unknown.
 */
public class Version {
    public static final String versionString = "unknown";
}
