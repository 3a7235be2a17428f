/*
 * Declares the logging contract callers use: four severity levels, each with an optional
 * throwable, plus a way to set the level and a debug check.
 */
package com.ai.ipu.basic.log;

import com.ai.ipu.basic.log.impl.IpuLevel;

public interface ILogger {

    public void info(String msg);

    public void info(String msg, Throwable tr);

    public void debug(String msg);

    public void debug(String msg, Throwable tr);

    public void warn(String msg);

    public void warn(String msg, Throwable tr);

    public void error(String msg);

    public void error(String msg, Throwable tr);

    public void setLevel(IpuLevel level);

    public boolean isDebugEnabled();
}
