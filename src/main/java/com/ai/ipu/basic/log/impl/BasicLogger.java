/*
 * Adapts ILogger onto a java.util.logging Logger looked up by class or name. Every constructor
 * goes through initBasicLogger, which binds the logger and applies a level, INFO when none is
 * given. Debug calls map to CONFIG and error calls to SEVERE. setLevel also lowers the parent's
 * first handler when the configured console handler level would filter messages out.
 */
package com.ai.ipu.basic.log.impl;

import com.ai.ipu.basic.log.ILogger;
import com.ai.ipu.basic.reflect.ReflectUtil;
import com.ai.ipu.basic.string.StringUtil;

import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public class BasicLogger implements ILogger {
    private Logger logger;

    public BasicLogger(Class<?> cl) {
        initBasicLogger(cl, null);
    }

    public BasicLogger(String name) {
        initBasicLogger(name, null);
    }

    public BasicLogger(Class<?> cl, IpuLevel level) {
        initBasicLogger(cl, level);
    }

    public BasicLogger(String name, IpuLevel level) {
        initBasicLogger(name, level);
    }

    @Override
    public void info(String msg) {
        logger.info(msg);
    }

    @Override
    public void info(String msg, Throwable tr) {
        // tr must be non-null, since its message is appended to msg after a colon.
        logger.log(Level.INFO, msg + ":" + tr.getMessage(), tr);
    }

    @Override
    public void debug(String msg) {
        logger.config(msg);
    }

    @Override
    public void debug(String msg, Throwable tr) {
        logger.log(Level.CONFIG, msg + ":" + tr.getMessage(), tr);
    }

    @Override
    public void warn(String msg) {
        logger.warning(msg);
    }

    @Override
    public void warn(String msg, Throwable tr) {
        logger.log(Level.WARNING, msg + ":" + tr.getMessage(), tr);
    }

    @Override
    public void error(String msg) {
        logger.severe(msg);
    }

    @Override
    public void error(String msg, Throwable tr) {
        logger.log(Level.SEVERE, msg + ":" + tr.getMessage(), tr);
    }

    public void setLevel(IpuLevel newLevel) {
        // Level.parse throws IllegalArgumentException unless the description is a level name or
        // number that java.util.logging accepts.
        logger.setLevel(Level.parse(newLevel.getDescription()));
        // 需要修改系统内部控制台handler的level
        LogManager logManager = LogManager.getLogManager();
        String level = logManager.getProperty("java.util.logging.ConsoleHandler.level");

        // Runs only when the console handler level property is set and its parsed value is higher
        // than the new level's code.
        if (!StringUtil.isEmpty(level) && Level.parse(level).intValue() > newLevel.getCode()) {
            try {
                Logger parent = logger.getParent();
                // Any failure here, such as a parent with no handlers, is swallowed, and then the
                // warning below is not printed.
                parent.getHandlers()[0].setLevel(Level.parse(newLevel.getDescription()));
                ReflectUtil.invokeMethod(System.err, "println",
                        new String[] { "jdk logging配置文件logging.properties里java.util.logging.ConsoleHandler.level项配置错误。请调整后重启应用！否则只输出" + IpuLevel.parse(level) + "日志，" + newLevel + "日志将丢失" });
            } catch (Exception e) {

            }
        }
    }

    void initBasicLogger(Class<?> cl, IpuLevel level) {
        logger = Logger.getLogger(cl.getName());
        if (level != null) {
            setLevel(level);
        } else {
            setLevel(IpuLevel.INFO);
        }
    }

    void initBasicLogger(String name, IpuLevel level) {
        logger = Logger.getLogger(name);
        if (level != null) {
            setLevel(level);
        } else {
            setLevel(IpuLevel.INFO);
        }
    }

    @Override
    public boolean isDebugEnabled() {
        // Returns true whatever level has been set.
        return true;
    }

}
