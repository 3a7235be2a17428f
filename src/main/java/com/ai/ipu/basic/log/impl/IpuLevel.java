/*
 * Pairs four logging levels with java.util.logging levels, exposes each one's JUL name and integer
 * value, and maps a JUL level name back to one of them.
 */
package com.ai.ipu.basic.log.impl;

import java.util.logging.Level;

public enum IpuLevel {
    DEBUG(Level.CONFIG), INFO(Level.INFO), WARN(Level.WARNING), ERROR(Level.SEVERE);

    private final Level level;

    IpuLevel(Level level) {
        this.level = level;
    }

    public String getDescription() {
        return level.getName();
    }

    public int getCode() {
        return level.intValue();
    }

    /** 按logging.properties里的jdk日志级别取得IpuLevel，即该级别下输出的最低IpuLevel */
    public static IpuLevel parse(String level) {
        int code = Level.parse(level).intValue();
        for (IpuLevel ipuLevel : values()) {
            // The constants are declared in ascending code order, so the first match is the
            // lowest; "WARNING" (900) skips DEBUG (700) and INFO (800) and yields WARN.
            if (ipuLevel.getCode() >= code) {
                return ipuLevel;
            }
        }
        // Only a name above SEVERE, such as OFF, gets here; an unknown name has already thrown
        // from Level.parse.
        return null;
    }
}
